package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is optional. There is no equals override, and the profile array would compare by
 * reference in any case.
 */
public class GetProfileResponse private constructor(builder: Builder) {
    /**
     * The encoding of the profile, from the Content-Encoding header.
     */
    public val contentEncoding: String? = builder.contentEncoding

    /**
     * The format of the profile, from the Content-Type header.
     */
    public val contentType: String? = builder.contentType

    /**
     * The profile bytes, as the response body holds them.
     */
    public val profile: ByteArray? = builder.profile

    override fun toString(): String = buildString {
        append("GetProfileResponse(")
        append("contentEncoding=$contentEncoding,")
        append("contentType=$contentType,")
        // A ByteArray prints as its type and identity hash, not its contents.
        append("profile=$profile")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The encoding of the profile, from the Content-Encoding header.
         */
        public var contentEncoding: String? = null

        /**
         * The format of the profile, from the Content-Type header.
         */
        public var contentType: String? = null

        /**
         * The profile bytes, as the response body holds them.
         */
        public var profile: ByteArray? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): GetProfileResponse = GetProfileResponse(this)

        /**
         * Every field is optional, so nothing needs filling in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
