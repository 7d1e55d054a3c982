package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Request for one page of profile times. endTime, period, profilingGroupName and startTime are
 * required; maxResults, nextToken and orderBy may stay null.
 */
public class ListProfileTimesRequest private constructor(builder: Builder) {
    /**
     * The end of the time range of the profiles.
     */
    public val endTime: Instant

    /**
     * The maximum number of profile times in one page.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * The token of the page to return, from an earlier response.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The order of the returned profile times.
     */
    public val orderBy: OrderBy? = builder.orderBy

    /**
     * The aggregation period of the profiles.
     */
    public val period: AggregationPeriod

    /**
     * The name of the profiling group.
     */
    public val profilingGroupName: String

    /**
     * The start of the time range of the profiles.
     */
    public val startTime: Instant

    /**
     * The checks run in this order. The IllegalArgumentException names the first null among
     * endTime, period, profilingGroupName and startTime.
     */
    init {
        endTime = requireNotNull(builder.endTime) { "A non-null value must be provided for endTime" }
        period = requireNotNull(builder.period) { "A non-null value must be provided for period" }
        profilingGroupName = requireNotNull(builder.profilingGroupName) { "A non-null value must be provided for profilingGroupName" }
        startTime = requireNotNull(builder.startTime) { "A non-null value must be provided for startTime" }
    }

    public companion object {
        /**
         * Equivalent to creating a Builder, applying block and calling build(). Throws if a
         * required field is still null.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListProfileTimesRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListProfileTimesRequest(")
        append("endTime=$endTime,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("orderBy=$orderBy,")
        append("period=$period,")
        append("profilingGroupName=$profilingGroupName,")
        append("startTime=$startTime")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The end of the time range of the profiles.
         */
        public var endTime: Instant? = null

        /**
         * The maximum number of profile times in one page.
         */
        public var maxResults: Int? = null

        /**
         * The token of the page to return, from an earlier response.
         */
        public var nextToken: String? = null

        /**
         * The order of the returned profile times.
         */
        public var orderBy: OrderBy? = null

        /**
         * The aggregation period of the profiles.
         */
        public var period: AggregationPeriod? = null

        /**
         * The name of the profiling group.
         */
        public var profilingGroupName: String? = null

        /**
         * The start of the time range of the profiles.
         */
        public var startTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListProfileTimesRequest = ListProfileTimesRequest(this)

        /**
         * Gives each required field that is still null a placeholder, so build() succeeds. Fields
         * the caller set are left as they are.
         */
        internal fun correctErrors(): Builder {
            if (endTime == null) endTime = Instant.fromIso8601("1970-01-01T00:00:00Z")
            // period has no natural default. It gets an SdkUnknown holding the text "no value was
            // set", and this text then appears as period in toString().
            if (period == null) period = AggregationPeriod.SdkUnknown("no value was set")
            if (profilingGroupName == null) profilingGroupName = ""
            if (startTime == null) startTime = Instant.fromIso8601("1970-01-01T00:00:00Z")
            return this
        }
    }
}
