/*
 * Turns a PutPermission HTTP response into a PutPermissionResponse. A non-success status goes to
 * throwPutPermissionError, which always throws.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.PutPermissionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class PutPermissionOperationDeserializer : HttpDeserializer.NonStreaming<PutPermissionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutPermissionResponse {
        if (!call.response.status.isSuccess()) throwPutPermissionError(context, call, payload)

        val builder = PutPermissionResponse.Builder()
        // With no payload, the response is built without reading any body fields.
        if (payload != null) {
            deserializePutPermissionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
