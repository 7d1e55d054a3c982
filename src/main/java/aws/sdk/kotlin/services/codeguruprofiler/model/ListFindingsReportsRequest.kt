package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Request for one page of findings reports. endTime, profilingGroupName and startTime are
 * required; the other fields may stay null.
 */
public class ListFindingsReportsRequest private constructor(builder: Builder) {
    /**
     * Whether to list only the daily reports.
     */
    public val dailyReportsOnly: Boolean? = builder.dailyReportsOnly

    /**
     * The end of the time range of the reports.
     */
    public val endTime: Instant

    /**
     * The maximum number of reports in one page.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * The token of the page to return, from an earlier response.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The name of the profiling group.
     */
    public val profilingGroupName: String

    /**
     * The start of the time range of the reports.
     */
    public val startTime: Instant

    /**
     * requireNotNull throws IllegalArgumentException. The checks run in this order, so the message
     * names the first of endTime, profilingGroupName and startTime that is still null.
     */
    init {
        endTime = requireNotNull(builder.endTime) { "A non-null value must be provided for endTime" }
        profilingGroupName = requireNotNull(builder.profilingGroupName) { "A non-null value must be provided for profilingGroupName" }
        startTime = requireNotNull(builder.startTime) { "A non-null value must be provided for startTime" }
    }

    public companion object {
        /**
         * Runs block on a new Builder and then builds. Leaving a required field unset makes this
         * throw.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListFindingsReportsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListFindingsReportsRequest(")
        append("dailyReportsOnly=$dailyReportsOnly,")
        append("endTime=$endTime,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken,")
        append("profilingGroupName=$profilingGroupName,")
        append("startTime=$startTime")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether to list only the daily reports.
         */
        public var dailyReportsOnly: Boolean? = null

        /**
         * The end of the time range of the reports.
         */
        public var endTime: Instant? = null

        /**
         * The maximum number of reports in one page.
         */
        public var maxResults: Int? = null

        /**
         * The token of the page to return, from an earlier response.
         */
        public var nextToken: String? = null

        /**
         * The name of the profiling group.
         */
        public var profilingGroupName: String? = null

        /**
         * The start of the time range of the reports.
         */
        public var startTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListFindingsReportsRequest = ListFindingsReportsRequest(this)

        /**
         * Fills only the required fields that are still null, so build() cannot throw. Both times
         * become the Unix epoch and the name becomes empty. Values the caller set are kept.
         */
        internal fun correctErrors(): Builder {
            if (endTime == null) endTime = Instant.fromIso8601("1970-01-01T00:00:00Z")
            if (profilingGroupName == null) profilingGroupName = ""
            if (startTime == null) startTime = Instant.fromIso8601("1970-01-01T00:00:00Z")
            return this
        }
    }
}
