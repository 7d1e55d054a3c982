package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * actionGroup, principals and profilingGroupName are required. revisionId may be null.
 */
public class PutPermissionRequest private constructor(builder: Builder) {
    /**
     * The group of actions the principals are allowed.
     */
    public val actionGroup: ActionGroup

    /**
     * The principals to grant the permissions to.
     */
    public val principals: List<String>

    /**
     * The name of the profiling group.
     */
    public val profilingGroupName: String

    /**
     * The revision of the policy to change.
     */
    public val revisionId: String? = builder.revisionId

    /**
     * Checked in this order. The first of actionGroup, principals and profilingGroupName that is
     * null is named in the IllegalArgumentException. An empty principals list passes.
     */
    init {
        actionGroup = requireNotNull(builder.actionGroup) { "A non-null value must be provided for actionGroup" }
        principals = requireNotNull(builder.principals) { "A non-null value must be provided for principals" }
        profilingGroupName = requireNotNull(builder.profilingGroupName) { "A non-null value must be provided for profilingGroupName" }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): PutPermissionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("PutPermissionRequest(")
        append("actionGroup=$actionGroup,")
        append("principals=$principals,")
        append("profilingGroupName=$profilingGroupName,")
        append("revisionId=$revisionId")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The group of actions the principals are allowed.
         */
        public var actionGroup: ActionGroup? = null

        /**
         * The principals to grant the permissions to.
         */
        public var principals: List<String>? = null

        /**
         * The name of the profiling group.
         */
        public var profilingGroupName: String? = null

        /**
         * The revision of the policy to change.
         */
        public var revisionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): PutPermissionRequest = PutPermissionRequest(this)

        /**
         * Fills only the required fields that are still null, so build() cannot throw.
         */
        internal fun correctErrors(): Builder {
            // actionGroup becomes an SdkUnknown holding "no value was set", principals an empty
            // list and the name an empty string.
            if (actionGroup == null) actionGroup = ActionGroup.SdkUnknown("no value was set")
            if (principals == null) principals = emptyList()
            if (profilingGroupName == null) profilingGroupName = ""
            return this
        }
    }
}
