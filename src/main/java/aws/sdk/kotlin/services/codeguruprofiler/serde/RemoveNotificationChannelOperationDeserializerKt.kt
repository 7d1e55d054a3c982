/*
 * Reads both outcomes of a RemoveNotificationChannel call as restJson1: an error body becomes a
 * thrown exception, and a success body fills the response builder's notificationConfiguration. The
 * error path first parses the error code and message, then picks a per-error deserializer by code.
 * Every exception it throws carries the wrapped response plus the parsed details. The JvmName
 * annotation fixes the JVM class name that holds these top-level functions.
 */
@file:JvmName("RemoveNotificationChannelOperationDeserializerKt")

package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.CodeGuruProfilerException
import aws.sdk.kotlin.services.codeguruprofiler.model.RemoveNotificationChannelResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns Nothing, because every path through it ends in a throw.
 */
internal fun throwRemoveNotificationChannelError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?
): Nothing {
    // The already-read payload is reattached to a copy of the call. This gives the per-error
    // deserializers and the metadata a response whose body is those same bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body can't be parsed, the generic service exception is thrown with the
        // parse failure as its cause and null error details.
        throw CodeGuruProfilerException("Failed to parse response as 'restJson1' error", ex)
            .apply { setAseErrorMetadata(wrappedCall.response, null) }
    }

    // Codes are matched exactly. Every exception, modeled or not, gets the error metadata the
    // same way.
    when (errorDetails.code) {
        "InternalServerException" -> throw InternalServerExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
            .apply { setAseErrorMetadata(wrappedResponse, errorDetails) }

        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
            .apply { setAseErrorMetadata(wrappedResponse, errorDetails) }

        "ThrottlingException" -> throw ThrottlingExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
            .apply { setAseErrorMetadata(wrappedResponse, errorDetails) }

        "ValidationException" -> throw ValidationExceptionDeserializer()
            .deserialize(context, wrappedCall, payload)
            .apply { setAseErrorMetadata(wrappedResponse, errorDetails) }

        else -> throw CodeGuruProfilerException(errorDetails.message)
            .apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
    }
}

internal fun deserializeRemoveNotificationChannelOperationBody(builder: RemoveNotificationChannelResponse.Builder, payload: ByteArray) {
    // Only notificationConfiguration is read, and every other top-level field is skipped. An
    // object without that field leaves the builder property unset.
    val deserializer = JsonDeserializer(payload)
    val notificationConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("notificationConfiguration"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(notificationConfigurationDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                notificationConfigurationDescriptor.index -> builder.notificationConfiguration = deserializeNotificationConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
