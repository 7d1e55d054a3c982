/*
 * Builds the HTTP request for RemoveNotificationChannel. It is a DELETE with no body, and its path
 * names the profiling group and the channel. Each name is label-encoded before the path segments
 * are joined.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.RemoveNotificationChannelRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class RemoveNotificationChannelOperationSerializer : HttpSerialize<RemoveNotificationChannelRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RemoveNotificationChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // For group g1 and channel c1, this yields
            // /profilingGroups/g1/notificationConfiguration/c1. The prefix supplies the leading
            // slash.
            path = listOf("profilingGroups", input.profilingGroupName.toString().encodeLabel(), "notificationConfiguration", input.channelId.toString().encodeLabel()).joinToString(prefix = "/", separator = "/")
        }
        return builder
    }
}
