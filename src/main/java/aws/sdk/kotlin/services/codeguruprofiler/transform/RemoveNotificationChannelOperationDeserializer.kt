/*
 * Turns an HTTP call for RemoveNotificationChannel into a response object. A non-success status
 * goes to throwRemoveNotificationChannelError, which never returns. Otherwise the whole body is
 * read and, if present, parsed into the response builder before correctErrors and build.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.RemoveNotificationChannelResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RemoveNotificationChannelOperationDeserializer : HttpDeserialize<RemoveNotificationChannelResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): RemoveNotificationChannelResponse {
        val response = call.response
        if (!response.status.isSuccess()) throwRemoveNotificationChannelError(context, call)
        val builder = RemoveNotificationChannelResponse.Builder()
        val payload = response.body.readAll()
        // When there is no body, nothing is parsed and the builder goes straight to correctErrors
        // and build.
        if (payload != null) deserializeRemoveNotificationChannelOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}
