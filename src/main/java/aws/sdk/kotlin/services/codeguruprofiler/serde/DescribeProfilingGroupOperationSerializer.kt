/*
 * Builds the HTTP request for DescribeProfilingGroup from its input. It sets only the method and
 * the path, and the non-null profilingGroupName of the request becomes the last path segment.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class DescribeProfilingGroupOperationSerializer : HttpSerializer.NonStreaming<DescribeProfilingGroupRequest> {
    override fun serialize(context: ExecutionContext, input: DescribeProfilingGroupRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The request is GET /profilingGroups/{profilingGroupName} with no query and no body. The
        // name is label-encoded, so it stays one segment.
        builder.method = HttpMethod.GET
        builder.url {
            path.encodedSegments {
                // Segments are added in order, giving /profilingGroups/<name>. The fixed segment
                // uses plain path encoding and the name uses label encoding.
                add(PercentEncoding.Path.encode("profilingGroups"))
                add(PercentEncoding.SmithyLabel.encode(input.profilingGroupName))
            }
        }
        return builder
    }
}
