/*
 * Builds the PUT request for PutPermission with the path
 * /profilingGroups/{profilingGroupName}/policy/{actionGroup} and a JSON body from
 * serializePutPermissionOperationBody.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.PutPermissionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class PutPermissionOperationSerializer : HttpSerializer.NonStreaming<PutPermissionRequest> {
    override fun serialize(context: ExecutionContext, input: PutPermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("profilingGroups"))
            // Input values are label-encoded, while the fixed segments use plain path encoding.
            add(PercentEncoding.SmithyLabel.encode(input.profilingGroupName))
            add(PercentEncoding.Path.encode("policy"))
            // The wire string of the actionGroup enum becomes the last path segment.
            add(PercentEncoding.SmithyLabel.encode(input.actionGroup.value))
        }
        val payload = serializePutPermissionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // Content-Type is added only for a non-empty body and only when no value is already set.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}
