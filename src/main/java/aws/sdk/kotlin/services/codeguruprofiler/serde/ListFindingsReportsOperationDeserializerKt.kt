/*
 * Handles both outcomes of a ListFindingsReports call. One function maps a failed response to an
 * exception by its restJson1 error code, and the other reads a successful JSON body into the
 * response builder. The error path first parses the error code and message, then hands the same
 * payload to the exception's own deserializer, and attaches response metadata before throwing. The
 * body reader walks the top-level object field by field and builds the report list element by
 * element.
 */
@file:JvmName("ListFindingsReportsOperationDeserializerKt")

package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.CodeGuruProfilerException
import aws.sdk.kotlin.services.codeguruprofiler.model.FindingsReportSummary
import aws.sdk.kotlin.services.codeguruprofiler.model.ListFindingsReportsResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

internal fun throwListFindingsReportsError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is attached again to a copy of the call for the
    // exception deserializers and the error metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = CodeGuruProfilerException("Failed to parse response as 'restJson1' error", ex)
        // Parsing failed, so no error details exist and null is passed in their place.
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }
    
    // Every matched branch throws. Any other code, or a null one, falls through to the generic
    // exception below.
    when (errorDetails.code) {
        "ThrottlingException" -> {
            val ex = ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "InternalServerException" -> {
            val ex = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "ValidationException" -> {
            val ex = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
        "ResourceNotFoundException" -> {
            val ex = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            ex.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw ex
        }
    }

    // fallback for error codes without a modeled exception
    val ex = CodeGuruProfilerException(errorDetails.message)
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeListFindingsReportsOperationBody(builder: ListFindingsReportsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FINDINGSREPORTSUMMARIES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("findingsReportSummaries"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FINDINGSREPORTSUMMARIES_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }
    
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FINDINGSREPORTSUMMARIES_DESCRIPTOR.index -> builder.findingsReportSummaries =
                    deserializer.deserializeList(FINDINGSREPORTSUMMARIES_DESCRIPTOR) {
                        val col0 = mutableListOf<FindingsReportSummary>()
                        while (hasNextElement()) {
                            // A null element fails the whole response. For example, [{...}, null]
                            // throws on the second entry.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'findingsReportSummaries'.")
                            // Each element is read through the same deserializer instance that
                            // drives the list loop.
                            val el0 = deserializeFindingsReportSummaryDocument(deserializer)
                            col0.add(el0)
                        }
                        col0
                    }
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                
                // The loop ends at the close of the object. Unknown fields are skipped, and absent
                // fields stay unset on the builder.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
