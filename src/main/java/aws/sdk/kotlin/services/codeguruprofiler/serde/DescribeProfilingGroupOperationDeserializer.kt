/*
 * Turns a DescribeProfilingGroup HTTP response into a response object. A non-success status goes
 * to throwDescribeProfilingGroupError, which has return type Nothing, so the parsing below only
 * ever sees a successful call. The body is then read as one profiling group description.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

public class DescribeProfilingGroupOperationDeserializer : HttpDeserializer.NonStreaming<DescribeProfilingGroupResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DescribeProfilingGroupResponse {
        if (!call.response.status.isSuccess()) throwDescribeProfilingGroupError(context, call, payload)
        val builder = DescribeProfilingGroupResponse.Builder()
        // The whole body is the profiling group description, not an object wrapping it.
        if (payload != null) {
            builder.profilingGroup = deserializeProfilingGroupDescriptionDocument(JsonDeserializer(payload))
        }
        // With no payload, profilingGroup stays unset and the response is still built.
        builder.correctErrors()
        return builder.build()
    }
}
