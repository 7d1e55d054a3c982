/*
 * Turns a failed GetProfile HTTP response into a thrown exception. The body is read once, and an
 * error code is parsed from the headers and JSON payload. That code picks a specific error
 * deserializer, or the generic service exception if none matches. The exception thrown from the
 * parse failure path and from the dispatch path both carry metadata from the buffered response.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.CodeGuruProfilerException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal suspend fun throwGetProfileError(context: ExecutionContext, call: HttpCall): Nothing {
    val payload = call.response.body.readAll()
    // The body stream was consumed above, so the response is rebuilt around the buffered bytes;
    // the per-error deserializers get wrappedCall and read the payload from it.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (err: Exception) {
        throw CodeGuruProfilerException("Failed to parse response as 'restJson1' error", err).also { ex -> ex.setAseErrorMetadata(wrappedResponse) }
    }

    // A code not listed here still throws, as a generic exception with the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
        else -> CodeGuruProfilerException(errorDetails.message)
    }.also { ex -> ex.setAseErrorMetadata(wrappedResponse, errorDetails) }

    throw ex
}
