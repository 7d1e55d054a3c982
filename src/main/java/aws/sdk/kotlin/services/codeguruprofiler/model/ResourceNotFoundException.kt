/*
 * Error type for a resource that does not exist; its Builder's message goes to the
 * CodeGuruProfilerException constructor.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The named resource does not exist.
 */
public class ResourceNotFoundException private constructor(builder: Builder) : CodeGuruProfilerException(builder.message) {
    @SdkDsl
    public class Builder {
        /**
         * The message from the service.
         */
        public var message: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)

        /**
         * No field is required, so the Builder comes back unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
