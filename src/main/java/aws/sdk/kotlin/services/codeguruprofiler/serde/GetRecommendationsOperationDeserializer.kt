/*
 * Reads a GetRecommendations response. A non-success status is handed to
 * throwGetRecommendationsError, which always throws. Otherwise, a present JSON body fills a
 * response builder. correctErrors runs whether or not a payload exists, so even an empty body
 * still yields a built response.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.GetRecommendationsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer implementation for the GetRecommendations operation
 */
class GetRecommendationsOperationDeserializer : HttpDeserializer.NonStreaming<GetRecommendationsResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetRecommendationsResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetRecommendationsError(context, call, payload)
        }

        val builder = GetRecommendationsResponse.Builder()
        if (payload != null) {
            deserializeGetRecommendationsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
