/*
 * Builds a ConflictException from an HTTP error response. When a payload is present,
 * deserializeConflictExceptionError parses it into the Builder, and correctErrors and build run in
 * both cases.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ConflictException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class ConflictExceptionDeserializer : HttpDeserializer.NonStreaming<ConflictException> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ConflictException {
        val builder = ConflictException.Builder()
        
        // deserialize payload
        if (payload != null) {
            // Without a payload, the Builder's message is never set.
            deserializeConflictExceptionError(builder, payload)
        }
        
        builder.correctErrors()

        return builder.build()
    }
}
