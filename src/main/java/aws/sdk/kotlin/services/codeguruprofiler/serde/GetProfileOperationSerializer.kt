/*
 * Builds, but does not send, the HTTP GET request for GetProfile from a GetProfileRequest. The
 * path is profilingGroups/{profilingGroupName}/profile. The optional time window, depth and period
 * become query parameters, and an optional Accept header is copied as given.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.GetProfileRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Serializer implementation for the GetProfile operation
 */
class GetProfileOperationSerializer : HttpSerializer.NonStreaming<GetProfileRequest> {
    override fun serialize(context: ExecutionContext, input: GetProfileRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        builder.url {
            path.encodedSegments {
                add(PercentEncoding.Path.encode("profilingGroups"))
                // The group name is the only input-dependent path segment, so it uses label
                // encoding rather than the plain path encoding of the fixed literals.
                add(PercentEncoding.SmithyLabel.encode(input.profilingGroupName))
                add(PercentEncoding.Path.encode("profile"))
            }
            // Each parameter is added only when it is set; for example, maxDepth 3 alone gives
            // ?maxDepth=3. Both timestamps are written as ISO 8601 text.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                input.endTime?.let { add("endTime", it.format(TimestampFormat.ISO_8601)) }
                input.maxDepth?.let { add("maxDepth", it.toString()) }
                input.period?.let { add("period", it) }
                input.startTime?.let { add("startTime", it.format(TimestampFormat.ISO_8601)) }
            }
        }
        if (input.accept != null) {
            builder.headers.append("Accept", input.accept)
        }
        return builder
    }
}
