package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Both fields are optional. There is no equals or hashCode override, so two instances with the
 * same values compare unequal.
 */
public class AgentConfiguration private constructor(builder: Builder) {
    /**
     * How often the agent reports a profile, in seconds.
     */
    public val periodInSeconds: Int? = builder.periodInSeconds

    /**
     * Whether the agent should profile.
     */
    public val shouldProfile: Boolean? = builder.shouldProfile

    override fun toString(): String = buildString {
        append("AgentConfiguration(")
        append("periodInSeconds=$periodInSeconds,")
        append("shouldProfile=$shouldProfile")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * How often the agent reports a profile, in seconds.
         */
        public var periodInSeconds: Int? = null

        /**
         * Whether the agent should profile.
         */
        public var shouldProfile: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AgentConfiguration = AgentConfiguration(this)

        /**
         * No field is required, so nulls are left as they are.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
