/*
 * Builds the HTTP GET request for GetProfile. The profiling group name becomes an encoded path
 * segment, and the optional times, depth and period become query parameters. A non-empty accept
 * value becomes the Accept header, and null fields are left out of the request.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.GetProfileRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.headers
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.TimestampFormat

class GetProfileOperationSerializer : HttpSerialize<GetProfileRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        builder.url {
            // The name is label-encoded so it stays a single path segment; with a name of demo the
            // path is /profilingGroups/demo/profile.
            path = listOf("profilingGroups", input.profilingGroupName.toString().encodeLabel(), "profile").joinToString("/", prefix = "/")
            parameters {
                // Both timestamps are sent as ISO 8601 strings; period is appended unchanged and
                // maxDepth as its decimal text.
                input.endTime?.let { append("endTime", it.format(TimestampFormat.ISO_8601)) }
                input.maxDepth?.let { append("maxDepth", it.toString()) }
                input.period?.let { append("period", it) }
                input.startTime?.let { append("startTime", it.format(TimestampFormat.ISO_8601)) }
            }
        }
        builder.headers {
            // An empty accept string is treated like null, so no Accept header is sent.
            if (null != input.accept && input.accept.isNotEmpty()) append("Accept", input.accept)
        }
        return builder
    }
}
