/*
 * Turns an error response into a ResourceNotFoundException. A present payload is parsed onto a
 * builder by deserializeResourceNotFoundExceptionError, then correctErrors and build run; context
 * and call are not read.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ResourceNotFoundException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ResourceNotFoundExceptionDeserializer : HttpDeserializer.NonStreaming<ResourceNotFoundException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ResourceNotFoundException {
        val builder = ResourceNotFoundException.Builder()
        
        // deserialize payload
        if (payload != null) {
            // With a null payload nothing is parsed and the exception is built with its message
            // unset.
            deserializeResourceNotFoundExceptionError(builder, payload)
        }
        
        builder.correctErrors()

        return builder.build()
    }
}
