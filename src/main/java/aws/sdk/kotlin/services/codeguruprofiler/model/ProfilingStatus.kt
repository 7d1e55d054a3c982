/*
 * Records a profiling group's latest agent activity: when an agent last asked for its
 * configuration, when it last reported a profile, and the latest aggregated profile. A Builder
 * gathers the three nullable fields, and build() hands the builder to the private constructor,
 * which reads each field once. The class overrides equals and hashCode together, field by field,
 * so two statuses with equal fields compare equal and hash alike.
 */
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

    /**
     * Starts from the first field's hash, then for each later field multiplies by 31 and adds its
     * hash, with null counting as 0. For example, all fields null gives 0, and only
     * latestAggregatedProfile set gives that field's hash.
     */
    override fun hashCode(): Int {
        var result = latestAgentOrchestratedAt?.hashCode() ?: 0
        result = 31 * result + (latestAgentProfileReportedAt?.hashCode() ?: 0)
        result = 31 * result + (latestAggregatedProfile?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        other as ProfilingStatus

        if (latestAgentOrchestratedAt != other.latestAgentOrchestratedAt) return false
        if (latestAgentProfileReportedAt != other.latestAgentProfileReportedAt) return false
        if (latestAggregatedProfile != other.latestAggregatedProfile) return false

        return true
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

        /**
         * Returns the builder as is, since no field is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
