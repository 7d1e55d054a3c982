package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request was refused because too many requests were made.
 */
public class ThrottlingException private constructor(builder: Builder) : CodeGuruProfilerException(builder.message) {
    /**
     * Only message is carried. It is passed to CodeGuruProfilerException and may be null.
     */
    @SdkDsl
    public class Builder {
        /**
         * The message from the service.
         */
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ThrottlingException = ThrottlingException(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
