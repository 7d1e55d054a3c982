/*
 * Holds the action groups a permission can name. Matching in fromValue is exact and
 * case-sensitive. SdkUnknown is a data class, so SdkUnknown("agentPermissions") is not equal to
 * AgentPermissions even though both carry the same value.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

/**
 * Known wire values map to singletons; any other string is kept in SdkUnknown.
 */
public sealed class ActionGroup() {
    public abstract val value: String

    public object AgentPermissions : ActionGroup() {
        override val value: String = "agentPermissions"

        override fun toString(): String = value
    }

    public data class SdkUnknown(override val value: String) : ActionGroup() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): ActionGroup = when (value) {
            "agentPermissions" -> AgentPermissions
            else -> SdkUnknown(value)
        }

        public fun values(): List<ActionGroup> = values

        /**
         * Built lazily on first use and holds only the known singletons, never SdkUnknown values.
         */
        private val values: List<ActionGroup> by lazy {
            listOf(
                AgentPermissions,
            )
        }
    }
}
