/*
 * Builds the HTTP request for RemovePermission from a RemovePermissionRequest. It sets the method,
 * a path of two fixed segments and two input-derived segments, and a revisionId query parameter,
 * then returns the builder unsent.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.RemovePermissionRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class RemovePermissionOperationSerializer : HttpSerializer.NonStreaming<RemovePermissionRequest> {
    override fun serialize(context: ExecutionContext, input: RemovePermissionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // The request is DELETE /profilingGroups/{profilingGroupName}/policy/{actionGroup} with no
        // body. The action group is sent by its wire value.
        builder.method = HttpMethod.DELETE
        builder.url {
            path.encodedSegments {
                // Fixed segments use Path encoding, while the two values taken from input use
                // SmithyLabel encoding; each value is added as one already-encoded segment.
                add(PercentEncoding.Path.encode("profilingGroups"))
                add(PercentEncoding.SmithyLabel.encode(input.profilingGroupName))
                add(PercentEncoding.Path.encode("policy"))
                // actionGroup is dereferenced without a null check, so the request must carry an
                // action group, whose value string becomes the last segment.
                add(PercentEncoding.SmithyLabel.encode(input.actionGroup.value))
            }
            // revisionId is required, so it is always sent.
            parameters.decodedParameters(PercentEncoding.SmithyLabel) {
                // The parameter is added in decoded form under SmithyLabel encoding, which is
                // applied when the URL is produced.
                add("revisionId", input.revisionId)
            }
        }
        return builder
    }
}
