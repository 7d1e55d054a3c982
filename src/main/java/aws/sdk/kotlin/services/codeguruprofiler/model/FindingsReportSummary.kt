package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Every field is optional, and equality is by identity. A null totalNumberOfFindings means the
 * count was absent, which is not the same as 0. The two profile times may each be null, and
 * nothing here checks their order.
 */
public class FindingsReportSummary private constructor(builder: Builder) {
    /**
     * The id of the report.
     */
    public val id: String? = builder.id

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
     * The number of findings in the report.
     */
    public val totalNumberOfFindings: Int? = builder.totalNumberOfFindings

    /**
     * Prints every field, including nulls, in declaration order.
     */
    override fun toString(): String = buildString {
        append("FindingsReportSummary(")
        append("id=$id,")
        append("profileEndTime=$profileEndTime,")
        append("profileStartTime=$profileStartTime,")
        append("profilingGroupName=$profilingGroupName,")
        append("totalNumberOfFindings=$totalNumberOfFindings")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The id of the report.
         */
        public var id: String? = null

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
         * The number of findings in the report.
         */
        public var totalNumberOfFindings: Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): FindingsReportSummary = FindingsReportSummary(this)

        /**
         * Every field is optional, so nothing needs filling in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
