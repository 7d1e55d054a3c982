/*
 * Turns a BatchGetFrameMetricDataRequest into an HTTP POST request. The profiling group name goes
 * into the URL path, and the optional time window and resolution go into the query string. The
 * frame metric list becomes a JSON body built by serializeBatchGetFrameMetricDataOperationBody.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.BatchGetFrameMetricDataRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.http.util.encodeLabel
import aws.smithy.kotlin.runtime.net.parameters
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.TimestampFormat

class BatchGetFrameMetricDataOperationSerializer : HttpSerialize<BatchGetFrameMetricDataRequest> {
    override suspend fun serialize(context: ExecutionContext, input: BatchGetFrameMetricDataRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
            builder.method = HttpMethod.POST
            builder.url {
            // The group name is label-encoded so it stays a single path segment; for a name of
            // prod the joined path is /profilingGroups/prod/frames/-/metrics.
            val pathSegments = listOf<String>("profilingGroups", input.profilingGroupName.toString().encodeLabel(), "frames", "-", "metrics")
            path = pathSegments.joinToString(separator = "/", prefix = "/")
            parameters {
            // Each query parameter is appended only when its field is non-null, and timestamps are
            // written as ISO 8601 strings.
            input.endTime?.let{value->append("endTime", value.format(TimestampFormat.ISO_8601))}
            input.period?.let{value->append("period", value)}
            input.startTime?.let{value->append("startTime", value.format(TimestampFormat.ISO_8601))}
            input.targetResolution?.let{value->append("targetResolution", value.value)}
        }
        }
        val payload = serializeBatchGetFrameMetricDataOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type header that is already present and only adds the JSON
        // type when none is set.
        if (builder.body !is HttpBody.Empty
            ) { builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
