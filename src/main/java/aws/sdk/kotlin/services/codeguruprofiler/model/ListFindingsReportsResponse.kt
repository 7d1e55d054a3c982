package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of findings report summaries. Both fields are nullable and nothing is checked, so
 * build() never throws.
 */
public class ListFindingsReportsResponse private constructor(builder: Builder) {
    /**
     * The summaries of the findings reports.
     */
    public val findingsReportSummaries: List<FindingsReportSummary>? = builder.findingsReportSummaries

    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken

    override fun toString(): String = buildString {
        append("ListFindingsReportsResponse(")
        append("findingsReportSummaries=$findingsReportSummaries,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The summaries of the findings reports.
         */
        public var findingsReportSummaries: List<FindingsReportSummary>? = null

        /**
         * The token of the next page, or null on the last page.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListFindingsReportsResponse = ListFindingsReportsResponse(this)

        /**
         * No member is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
