package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request conflicts with the current state of the resource.
 */
public class ConflictException private constructor(builder: Builder) : CodeGuruProfilerException(builder.message) {
    /**
     * The only field is the message, which is handed to the base class when the exception is
     * built.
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
        internal fun build(): ConflictException = ConflictException(this)

        /**
         * The message may stay null, so nothing needs filling in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
