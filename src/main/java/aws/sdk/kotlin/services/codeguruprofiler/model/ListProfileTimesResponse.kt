package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * One page of profile start times. Both fields are optional, so build() never throws.
 */
public class ListProfileTimesResponse private constructor(builder: Builder) {
    /**
     * The token of the next page, or null on the last page.
     */
    public val nextToken: String? = builder.nextToken

    /**
     * The start times of the available profiles.
     */
    public val profileTimes: List<ProfileTime>? = builder.profileTimes

    override fun toString(): String = buildString {
        append("ListProfileTimesResponse(")
        append("nextToken=$nextToken,")
        append("profileTimes=$profileTimes")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The token of the next page, or null on the last page.
         */
        public var nextToken: String? = null

        /**
         * The start times of the available profiles.
         */
        public var profileTimes: List<ProfileTime>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListProfileTimesResponse = ListProfileTimesResponse(this)

        /**
         * Nothing is required, so the builder is returned as it is.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
