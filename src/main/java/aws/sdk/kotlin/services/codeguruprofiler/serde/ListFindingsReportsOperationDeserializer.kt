/*
 * Turns a ListFindingsReports HTTP response into a response object, or throws the matching
 * exception when the status is not a success.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ListFindingsReportsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListFindingsReportsOperationDeserializer : HttpDeserializer.NonStreaming<ListFindingsReportsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFindingsReportsResponse {
        val response = call.response
        
        // short-circuit deserialization if a modeled error
        if (!response.status.isSuccess()) {
            // This call is declared to return Nothing, so it always throws and the code below runs
            // only for successful statuses.
            throwListFindingsReportsError(context, call, payload)
        }
        
        val builder = ListFindingsReportsResponse.Builder()
        
        // deserialize payload
        if (payload != null) {
            deserializeListFindingsReportsOperationBody(builder, payload)
        }
        
        builder.correctErrors()

        return builder.build()
    }
}
