/*
 * Turns a recommendations request into an HTTP GET request. The method is set first, then a
 * four-segment path with the profiling group name as the only variable segment, then query
 * parameters for the time window and an optional locale. Each call starts from a fresh builder and
 * returns it for the caller to finish.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.GetRecommendationsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Serializer for the `GetRecommendations` API operation (`GET /internal/profilingGroups/${profilingGroupName}/recommendations`).
 */
internal class GetRecommendationsOperationSerializer : HttpSerializer.NonStreaming<GetRecommendationsRequest> {
    override fun serialize(context: ExecutionContext, input: GetRecommendationsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        
        builder.url {
            path
                .encodedSegments {
                    add(PercentEncoding.Path.encode("internal"))
                    add(PercentEncoding.Path.encode("profilingGroups"))
                    // The group name uses label encoding, unlike the literal segments around it,
                    // so characters in it are escaped on their own before the path is joined.
                    add(PercentEncoding.SmithyLabel.encode(input.profilingGroupName))
                    add(PercentEncoding.Path.encode("recommendations"))
                }
            
            parameters
                .decodedParameters(PercentEncoding.SmithyLabel) {
                    add("endTime", input.endTime.format(TimestampFormat.ISO_8601))
                    // A null locale leaves the parameter out entirely. Both timestamps are always
                    // sent, formatted as ISO 8601 strings.
                    input.locale?.let {
                        add("locale", it)
                    }
                    
                    add("startTime", input.startTime.format(TimestampFormat.ISO_8601))
                }
        }
        
        return builder
    }
}
