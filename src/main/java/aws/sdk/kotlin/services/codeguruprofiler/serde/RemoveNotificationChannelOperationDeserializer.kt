/*
 * Turns the HTTP result of a RemoveNotificationChannel call into a response object. A non-success
 * status is passed to the error reader, which always throws. Otherwise the optional JSON body
 * fills a response builder.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.RemoveNotificationChannelResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class RemoveNotificationChannelOperationDeserializer : HttpDeserializer.NonStreaming<RemoveNotificationChannelResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): RemoveNotificationChannelResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwRemoveNotificationChannelError(context, call, payload)
        }
        val builder = RemoveNotificationChannelResponse.Builder()
        // With no payload, the response is built with nothing read from the body.
        if (payload != null) {
            deserializeRemoveNotificationChannelOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
