package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Every field is optional, and equality is by identity. A null list means the field was absent,
 * which is not the same as an empty list. The two profile times may each be null, and nothing here
 * checks their order.
 */
public class GetRecommendationsResponse private constructor(builder: Builder) {
    /**
     * The anomalies found in the analyzed profile.
     */
    public val anomalies: List<Anomaly>? = builder.anomalies

    /**
     * The end of the analyzed time range.
     */
    public val profileEndTime: Instant? = builder.profileEndTime

    /**
     * The start of the analyzed time range.
     */
    public val profileStartTime: Instant? = builder.profileStartTime

    /**
     * The name of the profiling group.
     */
    public val profilingGroupName: String? = builder.profilingGroupName

    /**
     * The recommendations for the analyzed profile.
     */
    public val recommendations: List<Recommendation>? = builder.recommendations

    /**
     * Nested lists print through their elements' own toString.
     */
    override fun toString(): String = buildString {
        append("GetRecommendationsResponse(")
        append("anomalies=$anomalies,")
        append("profileEndTime=$profileEndTime,")
        append("profileStartTime=$profileStartTime,")
        append("profilingGroupName=$profilingGroupName,")
        append("recommendations=$recommendations")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The anomalies found in the analyzed profile.
         */
        public var anomalies: List<Anomaly>? = null

        /**
         * The end of the analyzed time range.
         */
        public var profileEndTime: Instant? = null

        /**
         * The start of the analyzed time range.
         */
        public var profileStartTime: Instant? = null

        /**
         * The name of the profiling group.
         */
        public var profilingGroupName: String? = null

        /**
         * The recommendations for the analyzed profile.
         */
        public var recommendations: List<Recommendation>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetRecommendationsResponse = GetRecommendationsResponse(this)

        /**
         * Every field is optional, so nothing needs filling in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
