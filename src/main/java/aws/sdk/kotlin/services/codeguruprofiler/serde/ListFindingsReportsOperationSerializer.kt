/*
 * Turns a findings-report listing request into an HTTP GET request. It builds a four-segment path
 * with the profiling group name as its variable segment, plus query parameters for the time
 * window, paging and a daily-only filter. No state is kept, and each call returns a new builder.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ListFindingsReportsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Serializer for the `ListFindingsReports` API operation (`GET /internal/profilingGroups/${profilingGroupName}/findingsReports`).
 */
internal class ListFindingsReportsOperationSerializer : HttpSerializer.NonStreaming<ListFindingsReportsRequest> {
    override fun serialize(context: ExecutionContext, input: ListFindingsReportsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        
        builder.url {
            path
                .encodedSegments {
                    add(PercentEncoding.Path.encode("internal"))
                    add(PercentEncoding.Path.encode("profilingGroups"))
                    // Label encoding escapes the group name separately from the fixed segments
                    // around it.
                    add(PercentEncoding.SmithyLabel.encode(input.profilingGroupName))
                    add(PercentEncoding.Path.encode("findingsReports"))
                }
            
            parameters
                .decodedParameters(PercentEncoding.SmithyLabel) {
                    // Optional values are added only when non-null, so omitted ones do not appear
                    // in the query at all. The flag and the count are sent as their string forms;
                    // for example, true becomes "true" and 50 becomes "50".
                    input.dailyReportsOnly?.let {
                        add("dailyReportsOnly", it.toString())
                    }
                    add("endTime", input.endTime.format(TimestampFormat.ISO_8601))
                    input.maxResults?.let {
                        add("maxResults", it.toString())
                    }
                    input.nextToken?.let {
                        add("nextToken", it)
                    }
                    add("startTime", input.startTime.format(TimestampFormat.ISO_8601))
                }
        }
        
        return builder
    }
}
