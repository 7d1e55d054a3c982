/*
 * Turns a RemovePermission HTTP call into a RemovePermissionResponse. A non-success status is
 * handed to the error helper. Otherwise the whole body is read and, if present, parsed into a
 * builder, which is then corrected and built.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.RemovePermissionResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RemovePermissionOperationDeserializer : HttpDeserialize<RemovePermissionResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): RemovePermissionResponse {
        val response = call.response
        // The status is checked before the body is read, so the parsing below only runs for
        // success replies.
        if (!response.status.isSuccess()) throwRemovePermissionError(context, call)

        val builder = RemovePermissionResponse.Builder()
        val payload = response.body.readAll()
        // A null body skips parsing and leaves policy and revisionId unset on the builder.
        if (payload != null) {
            deserializeRemovePermissionOperationBody(builder, payload)
        }
        return builder.apply {

            correctErrors()
        }.build()
    }
}
