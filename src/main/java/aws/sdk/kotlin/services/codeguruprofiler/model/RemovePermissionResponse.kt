package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Both fields are nullable and stay null when the response carried neither value.
 */
public class RemovePermissionResponse private constructor(builder: Builder) {
    /**
     * The resource-based policy, as JSON text.
     */
    public val policy: String? = builder.policy

    /**
     * The revision of the policy.
     */
    public val revisionId: String? = builder.revisionId

    override fun toString(): String = buildString {
        append("RemovePermissionResponse(")
        append("policy=$policy,")
        append("revisionId=$revisionId")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The resource-based policy, as JSON text.
         */
        public var policy: String? = null

        /**
         * The revision of the policy.
         */
        public var revisionId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RemovePermissionResponse = RemovePermissionResponse(this)

        /**
         * No field is required, so the builder is returned as it is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
