package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AgentOrchestrationConfig private constructor(builder: Builder) {
    /**
     * Whether profiling is enabled for the profiling group.
     */
    public val profilingEnabled: Boolean

    init {
        profilingEnabled = requireNotNull(builder.profilingEnabled) { "A non-null value must be provided for profilingEnabled" }
    }

    override fun toString(): String = buildString {
        append("AgentOrchestrationConfig(")
        append("profilingEnabled=$profilingEnabled")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether profiling is enabled for the profiling group.
         */
        public var profilingEnabled: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AgentOrchestrationConfig = AgentOrchestrationConfig(this)

        internal fun correctErrors(): Builder {
            if (profilingEnabled == null) profilingEnabled = false
            return this
        }
    }
}
