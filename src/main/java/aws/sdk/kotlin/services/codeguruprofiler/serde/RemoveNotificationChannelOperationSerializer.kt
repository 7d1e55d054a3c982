/*
 * Builds the HTTP request for RemoveNotificationChannel: a DELETE with no body, whose path carries
 * the profiling group name and the channel ID as labels.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.RemoveNotificationChannelRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class RemoveNotificationChannelOperationSerializer : HttpSerializer.NonStreaming<RemoveNotificationChannelRequest> {
    override fun serialize(context: ExecutionContext, input: RemoveNotificationChannelRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE
        builder.url {
            // Segments are added in this order, so profilingGroupName pg1 and channelId ch1 give
            // /profilingGroups/pg1/notificationConfiguration/ch1.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("profilingGroups"))
                // Label values use label encoding, so a slash or space in them stays inside one
                // segment instead of splitting the path.
                add(PercentEncoding.SmithyLabel.encode(input.profilingGroupName))
                add(PercentEncoding.Path.encode("notificationConfiguration"))
                add(PercentEncoding.SmithyLabel.encode(input.channelId))
            }
        }
        return builder
    }
}
