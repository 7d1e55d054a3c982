/*
 * Converts a ListProfilingGroups HTTP call into a response: a non-success status is handed to
 * throwListProfilingGroupsError, which never returns, and otherwise the JSON body, if any, is read
 * into a builder.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfilingGroupsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

public class ListProfilingGroupsOperationDeserializer : HttpDeserializer.NonStreaming<ListProfilingGroupsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListProfilingGroupsResponse {
        if (!call.response.status.isSuccess()) throwListProfilingGroupsError(context, call, payload)
        val builder = ListProfilingGroupsResponse.Builder()
        // A null payload skips body parsing, and correctErrors still runs on the builder before
        // build in both cases.
        if (payload != null) {
            deserializeListProfilingGroupsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
