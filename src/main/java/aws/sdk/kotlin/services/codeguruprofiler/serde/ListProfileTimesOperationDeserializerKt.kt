/*
 * Turns a ListProfileTimes HTTP response into either a thrown CodeGuruProfilerException or a
 * filled ListProfileTimesResponse builder. The error path parses the restJson1 error envelope,
 * picks a typed exception deserializer by error code, attaches error metadata and throws. The body
 * path walks one JSON object, setting nextToken and a list of ProfileTime values on the builder
 * and skipping keys it does not know.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.CodeGuruProfilerException
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfileTimesResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.ProfileTime
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The Nothing return type means every path ends in a throw; the payload is re-attached to the
 * response with withPayload so the copied call given to each typed deserializer and the metadata
 * step carry the same bytes.
 */
internal fun throwListProfileTimesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, a generic exception wrapping the cause is
    // thrown instead, with response metadata but null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeGuruProfilerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // The error code picks the deserializer: for example a code of ThrottlingException yields the
    // throttling exception, while any code not listed here falls back to the base exception
    // carrying only the parsed message.
    val ex: CodeGuruProfilerException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeGuruProfilerException(errorDetails.message)
    }
    // Metadata is set after the choice so that every branch, the fallback included, carries the
    // response and parsed error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Writes into the caller's builder in place; a field absent from the body leaves the builder's
 * value as it was.
 */
internal fun deserializeListProfileTimesOperationBody(builder: ListProfileTimesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PROFILETIMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("profileTimes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PROFILETIMES_DESCRIPTOR)
    }

    // Fields are read in whatever order they appear; findNextFieldIndex returns null at the end of
    // the object, which ends the loop, and unrecognised keys are skipped rather than rejected.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                PROFILETIMES_DESCRIPTOR.index -> builder.profileTimes =
                    deserializer.deserializeList(PROFILETIMES_DESCRIPTOR) {
                        val col0 = mutableListOf<ProfileTime>()
                        while (hasNextElement()) {
                            // A null element inside profileTimes throws DeserializationException
                            // instead of being added, so the built list never holds null entries.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'profileTimes'.")
                            // Each element is read by the shared ProfileTime document reader on
                            // the same deserializer, which moves past that element before the next
                            // hasNextElement check.
                            val el0 = deserializeProfileTimeDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
