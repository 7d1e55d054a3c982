/*
 * Builds the request that lists profiling groups: one fixed path segment plus query parameters
 * taken from the optional input fields. No body is set, and unset fields add nothing, so an empty
 * input yields just /profilingGroups.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfilingGroupsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Serializer for the `ListProfilingGroups` API operation (`GET /profilingGroups`).
 */
internal class ListProfilingGroupsOperationSerializer : HttpSerializer.NonStreaming<ListProfilingGroupsRequest> {
    override fun serialize(context: ExecutionContext, input: ListProfilingGroupsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        
        builder.url {
            path
                .encodedSegments {
                    add(PercentEncoding.Path.encode("profilingGroups"))
                }
            
            // decodedParameters takes raw values and applies SmithyLabel encoding to them, so
            // callers add values unescaped and escaping happens when the URL is built.
            parameters
                .decodedParameters(PercentEncoding.SmithyLabel) {
                    // Every parameter is optional and sent only when set. Booleans and numbers
                    // use toString, so includeDescription true becomes "includeDescription=true".
                    input.includeDescription?.let {
                        add("includeDescription", it.toString())
                    }
                    input.maxResults?.let {
                        add("maxResults", it.toString())
                    }
                    input.nextToken?.let {
                        // nextToken is already a String, so it is added without toString.
                        add("nextToken", it)
                    }
                }
        }
        
        return builder
    }
}
