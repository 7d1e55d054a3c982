/*
 * Turns the HTTP result of a RemovePermission call into a response. A non-success status is passed
 * to throwRemovePermissionError. Otherwise the body, when present, is read into a
 * RemovePermissionResponse builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.RemovePermissionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class RemovePermissionOperationDeserializer : HttpDeserializer.NonStreaming<RemovePermissionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RemovePermissionResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwRemovePermissionError(context, call, payload)
        }
        val builder = RemovePermissionResponse.Builder()
        // A null payload skips body reading entirely.
        if (payload != null) {
            deserializeRemovePermissionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
