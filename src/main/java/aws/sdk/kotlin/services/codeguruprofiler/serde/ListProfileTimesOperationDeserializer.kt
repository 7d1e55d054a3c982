/*
 * Turns a ListProfileTimes HTTP response into a response object, passing any non-success status to
 * throwListProfileTimesError before any builder is created.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfileTimesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListProfileTimesOperationDeserializer : HttpDeserializer.NonStreaming<ListProfileTimesResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListProfileTimesResponse {
        val response = call.response
        
        // short-circuit deserialization if a modeled error
        if (!response.status.isSuccess()) {
            throwListProfileTimesError(context, call, payload)
        }
        
        val builder = ListProfileTimesResponse.Builder()
        
        // deserialize payload
        if (payload != null) {
            // The body is read only when present. When it is null, the builder still goes through
            // correctErrors and build.
            deserializeListProfileTimesOperationBody(builder, payload)
        }
        
        builder.correctErrors()

        return builder.build()
    }
}
