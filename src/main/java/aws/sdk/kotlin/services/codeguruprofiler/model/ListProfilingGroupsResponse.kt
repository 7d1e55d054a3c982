package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * profilingGroupNames is the only required field. nextToken and profilingGroups are nullable.
 */
public class ListProfilingGroupsResponse private constructor(builder: Builder) {
    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The names of the profiling groups.
     */
    public val profilingGroupNames: List<String>

    /**
     * The descriptions of the profiling groups, when requested.
     */
    public val profilingGroups: List<ProfilingGroupDescription>? = builder.profilingGroups

    /**
     * Throws IllegalArgumentException when profilingGroupNames is null. An empty list passes this
     * check.
     */
    init {
        profilingGroupNames = requireNotNull(builder.profilingGroupNames) { "A non-null value must be provided for profilingGroupNames" }
    }

    override fun toString(): String = buildString {
        append("ListProfilingGroupsResponse(")
        append("nextToken=$nextToken,")
        append("profilingGroupNames=$profilingGroupNames,")
        append("profilingGroups=$profilingGroups")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The token of the next page, or null on the last page.
         */
        public var nextToken: String? = null

        /**
         * The names of the profiling groups.
         */
        public var profilingGroupNames: List<String>? = null

        /**
         * The descriptions of the profiling groups, when requested.
         */
        public var profilingGroups: List<ProfilingGroupDescription>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListProfilingGroupsResponse = ListProfilingGroupsResponse(this)

        internal fun correctErrors(): Builder {
            // An empty list stands in for missing names. build() then succeeds, and callers see no
            // names instead of an exception.
            if (profilingGroupNames == null) profilingGroupNames = emptyList()
            return this
        }
    }
}
