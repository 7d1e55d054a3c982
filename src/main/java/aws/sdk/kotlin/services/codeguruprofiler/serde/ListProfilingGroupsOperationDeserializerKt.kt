/*
 * Handles the two outcomes of a ListProfilingGroups call. On failure it parses the restJson1 error
 * envelope, maps the error code to a typed exception, attaches response metadata and throws. On
 * success it reads the JSON object into the response builder, filling nextToken, a list of group
 * name strings and a list of ProfilingGroupDescription values, and skipping any other key.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.CodeGuruProfilerException
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfilingGroupsResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.ProfilingGroupDescription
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
 * Never returns; the copied call built around the re-attached payload is what the typed
 * deserializers and the metadata step receive.
 */
internal fun throwListProfilingGroupsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // When the error body or headers cannot be parsed as a restJson1 error, a generic exception
    // wrapping the parse failure is thrown with null error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw CodeGuruProfilerException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Only two codes map to typed exceptions here; for example a ResourceNotFoundException code
    // falls to the else branch and becomes a base exception holding just the message.
    val ex: CodeGuruProfilerException = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ThrottlingException" -> ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> CodeGuruProfilerException(errorDetails.message)
    }
    // Every branch, the fallback included, gets the response and parsed error details attached
    // before the throw.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

/**
 * Fills the given builder in place; fields missing from the body keep whatever value the builder
 * already had.
 */
internal fun deserializeListProfilingGroupsOperationBody(builder: ListProfilingGroupsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val PROFILINGGROUPNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("profilingGroupNames"))
    val PROFILINGGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("profilingGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NEXTTOKEN_DESCRIPTOR)
        field(PROFILINGGROUPNAMES_DESCRIPTOR)
        field(PROFILINGGROUPS_DESCRIPTOR)
    }

    // Keys may arrive in any order; the null index marks the end of the object and exits the loop,
    // and unknown keys are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                PROFILINGGROUPNAMES_DESCRIPTOR.index -> builder.profilingGroupNames =
                    deserializer.deserializeList(PROFILINGGROUPNAMES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A JSON null in profilingGroupNames throws DeserializationException,
                            // so the list only ever holds real strings.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'profilingGroupNames'.")
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                // Same pattern as the names list, but each element is a nested object read by the
                // shared ProfilingGroupDescription reader.
                PROFILINGGROUPS_DESCRIPTOR.index -> builder.profilingGroups =
                    deserializer.deserializeList(PROFILINGGROUPS_DESCRIPTOR) {
                        val col0 = mutableListOf<ProfilingGroupDescription>()
                        while (hasNextElement()) {
                            // A null entry in profilingGroups is rejected the same way rather than
                            // being stored.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'profilingGroups'.")
                            // The element reader uses the same deserializer and advances past the
                            // whole nested object, so the next hasNextElement call sees the
                            // following entry.
                            val el0 = deserializeProfilingGroupDescriptionDocument(deserializer)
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
