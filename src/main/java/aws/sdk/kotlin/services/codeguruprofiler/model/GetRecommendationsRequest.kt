package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * endTime, profilingGroupName and startTime are required, and locale is optional. Nothing checks
 * that startTime comes before endTime. There is no equals override.
 */
public class GetRecommendationsRequest private constructor(builder: Builder) {
    /**
     * The end of the time range to analyze.
     */
    public val endTime: Instant

    /**
     * The language of the recommendation text.
     */
    public val locale: String? = builder.locale

    /**
     * The name of the profiling group.
     */
    public val profilingGroupName: String

    /**
     * The start of the time range to analyze.
     */
    public val startTime: Instant

    /**
     * Checks the required fields in this order, so the first null among endTime,
     * profilingGroupName and startTime is the one the IllegalArgumentException names.
     */
    init {
        endTime = requireNotNull(builder.endTime) { "A non-null value must be provided for endTime" }
        profilingGroupName = requireNotNull(builder.profilingGroupName) { "A non-null value must be provided for profilingGroupName" }
        startTime = requireNotNull(builder.startTime) { "A non-null value must be provided for startTime" }
    }

    public companion object {
        /**
         * Builds through the DSL. This throws unless all three required fields are set.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetRecommendationsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetRecommendationsRequest(")
        append("endTime=$endTime,")
        append("locale=$locale,")
        append("profilingGroupName=$profilingGroupName,")
        append("startTime=$startTime")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The end of the time range to analyze.
         */
        public var endTime: Instant? = null

        /**
         * The language of the recommendation text.
         */
        public var locale: String? = null

        /**
         * The name of the profiling group.
         */
        public var profilingGroupName: String? = null

        /**
         * The start of the time range to analyze.
         */
        public var startTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetRecommendationsRequest = GetRecommendationsRequest(this)

        internal fun correctErrors(): Builder {
            // Both times default to the Unix epoch, so after this step a request with neither time
            // set has startTime equal to endTime.
            if (endTime == null) endTime = Instant.fromIso8601("1970-01-01T00:00:00Z")
            // Replaces a null name with an empty string so that build() does not throw.
            if (profilingGroupName == null) profilingGroupName = ""
            if (startTime == null) startTime = Instant.fromIso8601("1970-01-01T00:00:00Z")
            return this
        }
    }
}
