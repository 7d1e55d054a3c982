/*
 * Defines the error for a request the service failed to handle. A Builder holds the optional
 * message, and build() passes it to the CodeGuruProfilerException constructor.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The service failed to handle the request.
 */
public class InternalServerException private constructor(builder: Builder) : CodeGuruProfilerException(builder.message) {
    @SdkDsl
    public class Builder {
        /**
         * The message from the service.
         */
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): InternalServerException = InternalServerException(this)

        /**
         * Returns the builder unchanged, since message may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
