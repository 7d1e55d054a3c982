package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RemovePermissionRequest private constructor(builder: Builder) {
    /**
     * The group of actions whose permissions are removed.
     */
    public val actionGroup: ActionGroup

    /**
     * The name of the profiling group.
     */
    public val profilingGroupName: String

    /**
     * The revision of the policy to change.
     */
    public val revisionId: String

    /**
     * All three fields are required. The first one still null makes build() throw
     * IllegalArgumentException naming it, and the later checks do not run.
     */
    init {
        actionGroup = requireNotNull(builder.actionGroup) { "A non-null value must be provided for actionGroup" }
        profilingGroupName = requireNotNull(builder.profilingGroupName) { "A non-null value must be provided for profilingGroupName" }
        revisionId = requireNotNull(builder.revisionId) { "A non-null value must be provided for revisionId" }
    }

    public companion object {
        /**
         * Builds from a DSL block that sets actionGroup, profilingGroupName and revisionId.
         */
        public operator fun invoke(block: Builder.() -> Unit): RemovePermissionRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RemovePermissionRequest(")
        append("actionGroup=$actionGroup,")
        append("profilingGroupName=$profilingGroupName,")
        append("revisionId=$revisionId")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The group of actions whose permissions are removed.
         */
        public var actionGroup: ActionGroup? = null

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
        internal fun build(): RemovePermissionRequest = RemovePermissionRequest(this)

        /**
         * Replaces nulls so build() cannot throw. The enum field takes a placeholder variant and
         * the strings become empty.
         */
        internal fun correctErrors(): Builder {
            // actionGroup cannot be an empty string, so it becomes ActionGroup.SdkUnknown carrying
            // a fixed text.
            if (actionGroup == null) actionGroup = ActionGroup.SdkUnknown("no value was set")
            if (profilingGroupName == null) profilingGroupName = ""
            if (revisionId == null) revisionId = ""
            return this
        }
    }
}
