/*
 * Turns a RemovePermission HTTP reply into either a thrown service exception or a filled response
 * builder. The error path parses the restJson1 error code and message from the headers and
 * payload. It then maps a known code to that exception's own deserializer and attaches error
 * metadata before throwing. If the error cannot be parsed, it throws a generic
 * CodeGuruProfilerException instead. The body path reads one JSON object and copies only its
 * policy and revisionId strings onto the builder.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.CodeGuruProfilerException
import aws.sdk.kotlin.services.codeguruprofiler.model.RemovePermissionResponse
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun throwRemovePermissionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Both wrapped copies carry the payload bytes passed in, so each per-code deserializer below
    // receives them together with the call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = CodeGuruProfilerException("Failed to parse response as 'restJson1' error", ex)
        // Error details are null here because parsing failed, so only the response goes into the
        // metadata.
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // Codes are matched exactly. Any other code, including a null one, falls back to a generic
    // exception that carries the parsed message.
    val ex = when (errorDetails.code) {
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictException" -> ConflictExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeGuruProfilerException(errorDetails.message)
    }

    // Metadata is set on every branch's exception before throwing. The Nothing return type means
    // this function never returns normally.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeRemovePermissionOperationBody(builder: RemovePermissionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // The when below compares field indices against these descriptors, so a key must be listed
    // here to be read.
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revisionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Loops until findNextFieldIndex returns null at the end of the object. Unknown keys are
        // skipped, so {"policy":"p","x":1,"revisionId":"r"} sets policy to p and revisionId to r.
        loop@ while (true) {
            when (findNextFieldIndex()) {
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeString()
                REVISIONID_DESCRIPTOR.index -> builder.revisionId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
