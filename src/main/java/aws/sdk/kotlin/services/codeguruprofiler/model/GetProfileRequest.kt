package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Only profilingGroupName is required. period is a plain String rather than an AggregationPeriod,
 * so no value is checked against the known periods. maxDepth is not range-checked. There is no
 * equals override.
 */
public class GetProfileRequest private constructor(builder: Builder) {
    /**
     * The format of the returned profile, sent as the Accept header.
     */
    public val accept: String? = builder.accept

    /**
     * The end of the time range of the requested profile.
     */
    public val endTime: Instant? = builder.endTime

    /**
     * The maximum depth of the stacks in the returned profile.
     */
    public val maxDepth: Int? = builder.maxDepth

    /**
     * The aggregation period of the requested profile, as an ISO 8601 duration.
     */
    public val period: String? = builder.period

    /**
     * The name of the profiling group.
     */
    public val profilingGroupName: String

    /**
     * The start of the time range of the requested profile.
     */
    public val startTime: Instant? = builder.startTime

    init {
        // build() throws IllegalArgumentException when profilingGroupName is null, unless
        // correctErrors ran first.
        profilingGroupName = requireNotNull(builder.profilingGroupName) { "A non-null value must be provided for profilingGroupName" }
    }

    public companion object {
        /**
         * Builds through the DSL, for example GetProfileRequest { profilingGroupName = "g" }.
         * Leaving the name unset makes this throw.
         */
        public operator fun invoke(block: Builder.() -> Unit): GetProfileRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetProfileRequest(")
        append("accept=$accept,")
        append("endTime=$endTime,")
        append("maxDepth=$maxDepth,")
        append("period=$period,")
        append("profilingGroupName=$profilingGroupName,")
        append("startTime=$startTime")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The format of the returned profile, sent as the Accept header.
         */
        public var accept: String? = null

        /**
         * The end of the time range of the requested profile.
         */
        public var endTime: Instant? = null

        /**
         * The maximum depth of the stacks in the returned profile.
         */
        public var maxDepth: Int? = null

        /**
         * The aggregation period of the requested profile, as an ISO 8601 duration.
         */
        public var period: String? = null

        /**
         * The name of the profiling group.
         */
        public var profilingGroupName: String? = null

        /**
         * The start of the time range of the requested profile.
         */
        public var startTime: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetProfileRequest = GetProfileRequest(this)

        internal fun correctErrors(): Builder {
            // Replaces a null name with an empty string so that build() does not throw.
            if (profilingGroupName == null) profilingGroupName = ""
            return this
        }
    }
}
