/*
 * Holds the two GetRecommendations readers: one turns an error response into a thrown exception,
 * the other fills the response builder from a success body. The error path parses the restJson1
 * code and message, then maps four known codes to typed exception deserializers and any other code
 * to a generic CodeGuruProfilerException, attaching metadata each time. The body reader declares
 * descriptors for five fields and walks the JSON object one field at a time. It dispatches on
 * descriptor index and hands each list element to the anomaly or recommendation document reader.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.Anomaly
import aws.sdk.kotlin.services.codeguruprofiler.model.CodeGuruProfilerException
import aws.sdk.kotlin.services.codeguruprofiler.model.GetRecommendationsResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.Recommendation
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
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun throwGetRecommendationsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already consumed, so the call is rebuilt around it; the typed deserializers
    // below reread the body from this wrapped call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // A parse failure keeps the original exception as the cause, and metadata is set with null
        // details.
        val err = CodeGuruProfilerException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }

    // Codes match exactly, and an unmatched or null code falls through to the generic exception
    // below.
    when (errorDetails.code) {
        "ThrottlingException" -> {
            val ex = ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "InternalServerException" -> {
            val ex = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "ValidationException" -> {
            val ex = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "ResourceNotFoundException" -> {
            val ex = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
    }

    // This fallback covers every code not listed above and carries only the parsed message.
    val ex = CodeGuruProfilerException(errorDetails.message)
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeGetRecommendationsOperationBody(builder: GetRecommendationsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    // These descriptors are created anew on each call. findNextFieldIndex reports a field as the
    // index of its descriptor within OBJ_DESCRIPTOR, which the when below matches on.
    val ANOMALIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("anomalies"))
    val PROFILEENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("profileEndTime"))
    val PROFILESTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("profileStartTime"))
    val PROFILINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("profilingGroupName"))
    val RECOMMENDATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("recommendations"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ANOMALIES_DESCRIPTOR)
        field(PROFILEENDTIME_DESCRIPTOR)
        field(PROFILESTARTTIME_DESCRIPTOR)
        field(PROFILINGGROUPNAME_DESCRIPTOR)
        field(RECOMMENDATIONS_DESCRIPTOR)
    }

    // Fields are read in whatever order the JSON gives them, until findNextFieldIndex returns null
    // at the end of the object. Unknown keys are passed over with skipValue instead of failing.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ANOMALIES_DESCRIPTOR.index -> {
                    // A JSON null element throws instead of being added. For example, "anomalies":
                    // [] sets an empty list, while an absent key leaves builder.anomalies unset.
                    val col0 = mutableListOf<Anomaly>()
                    deserializer.deserializeList(ANOMALIES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) deserializeAnomalyDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'anomalies'.")
                            col0.add(el0)
                        }
                    }
                    builder.anomalies = col0
                }
                // Both profile timestamps are parsed from ISO 8601 strings.
                PROFILEENDTIME_DESCRIPTOR.index -> builder.profileEndTime = deserializeInstant(TimestampFormat.ISO_8601)
                PROFILESTARTTIME_DESCRIPTOR.index -> builder.profileStartTime = deserializeInstant(TimestampFormat.ISO_8601)
                PROFILINGGROUPNAME_DESCRIPTOR.index -> builder.profilingGroupName = deserializeString()
                RECOMMENDATIONS_DESCRIPTOR.index -> {
                    // The same element rules as anomalies apply: a null element throws, and an
                    // empty array gives an empty list.
                    val col0 = mutableListOf<Recommendation>()
                    deserializer.deserializeList(RECOMMENDATIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) deserializeRecommendationDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'recommendations'.")
                            col0.add(el0)
                        }
                    }
                    builder.recommendations = col0
                }
                // Null marks the end of the object and stops the loop; any other unrecognized
                // index is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
