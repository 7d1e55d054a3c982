/*
 * Reads a GetRecommendations response. A non-success status goes to the error thrower; otherwise
 * the whole body is read and its fields are filled into a response builder.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.GetRecommendationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetRecommendationsOperationDeserializer : HttpDeserialize<GetRecommendationsResponse> {
    override suspend fun deserialize(context: ExecutionContext, call: HttpCall): GetRecommendationsResponse {
        if (!call.response.status.isSuccess()) throwGetRecommendationsError(context, call)

        val builder = GetRecommendationsResponse.Builder()
        val payload = call.response.body.readAll()
        // With no body the builder keeps its defaults, and correctErrors and build still run.
        payload?.let { deserializeGetRecommendationsOperationBody(builder, it) }
        builder.correctErrors()
        return builder.build()
    }
}
