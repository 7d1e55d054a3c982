package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ProfilingStatus private constructor(builder: Builder) {
    /**
     * When an agent last asked for its configuration.
     */
    public val latestAgentOrchestratedAt: Instant? = builder.latestAgentOrchestratedAt

    /**
     * When an agent last reported a profile.
     */
    public val latestAgentProfileReportedAt: Instant? = builder.latestAgentProfileReportedAt

    /**
     * The latest aggregated profile.
     */
    public val latestAggregatedProfile: AggregatedProfileTime? = builder.latestAggregatedProfile

    override fun toString(): String = buildString {
        append("ProfilingStatus(")
        append("latestAgentOrchestratedAt=$latestAgentOrchestratedAt,")
        append("latestAgentProfileReportedAt=$latestAgentProfileReportedAt,")
        append("latestAggregatedProfile=$latestAggregatedProfile")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * When an agent last asked for its configuration.
         */
        public var latestAgentOrchestratedAt: Instant? = null

        /**
         * When an agent last reported a profile.
         */
        public var latestAgentProfileReportedAt: Instant? = null

        /**
         * The latest aggregated profile.
         */
        public var latestAggregatedProfile: AggregatedProfileTime? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProfilingStatus = ProfilingStatus(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
