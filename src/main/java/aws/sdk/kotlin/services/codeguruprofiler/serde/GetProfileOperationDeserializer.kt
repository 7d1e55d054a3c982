package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.GetProfileResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Deserializer implementation for the GetProfile operation
 */
class GetProfileOperationDeserializer : HttpDeserializer.NonStreaming<GetProfileResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetProfileResponse {
        // payload holds the body already read, because the response body cannot be read a second
        // time here.
        val response = call.response
        // throwGetProfileError never returns, so the code below only runs for a successful status.
        if (!response.status.isSuccess()) {
            throwGetProfileError(context, call, payload)
        }

        val builder = GetProfileResponse.Builder()
        // The body is the raw profile, kept as bytes and not parsed. Its type and encoding come
        // from the response headers.
        builder.profile = payload
        // A header that is absent leaves the field null.
        builder.contentType = response.headers["Content-Type"]
        builder.contentEncoding = response.headers["Content-Encoding"]
        builder.correctErrors()
        return builder.build()
    }
}
