/*
 * Builds the HTTP GET request for ListProfileTimes, putting the profiling group name into the URL
 * path and the remaining request fields into the query string.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfileTimesRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding
import aws.smithy.kotlin.runtime.time.TimestampFormat

public class ListProfileTimesOperationSerializer : HttpSerializer.NonStreaming<ListProfileTimesRequest> {
    override fun serialize(context: ExecutionContext, input: ListProfileTimesRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        // The path becomes profilingGroups, then the group name, then profileTimes; the fixed
        // segments use path encoding while the name uses label encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("profilingGroups"))
            add(PercentEncoding.SmithyLabel.encode(input.profilingGroupName))
            add(PercentEncoding.Path.encode("profileTimes"))
        }

        builder.url.parameters.decodedParameters(PercentEncoding.SmithyLabel) {
            // Both timestamps are sent as ISO 8601 text; endTime, period and startTime are always
            // added, whereas maxResults, nextToken and orderBy appear only when non-null.
            add("endTime", input.endTime.format(TimestampFormat.ISO_8601))
            if (input.maxResults != null) {
                add("maxResults", input.maxResults.toString())
            }
            if (input.nextToken != null) {
                add("nextToken", input.nextToken)
            }
            if (input.orderBy != null) {
                // The enum's wire string is sent through value rather than its Kotlin name.
                add("orderBy", input.orderBy.value)
            }
            add("period", input.period.value)
            add("startTime", input.startTime.format(TimestampFormat.ISO_8601))
        }

        return builder
    }
}
