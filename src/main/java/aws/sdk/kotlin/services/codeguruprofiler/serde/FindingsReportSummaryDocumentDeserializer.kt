/*
 * Reads one findings report summary object from JSON into a FindingsReportSummary. Five
 * descriptors are registered in an object descriptor. The loop matches each field it finds against
 * their indexes, stores the typed value in the Builder and skips unknown fields. Fields may arrive
 * in any order or be absent, and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.FindingsReportSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeFindingsReportSummaryDocument(deserializer: Deserializer): FindingsReportSummary {
    val builder = FindingsReportSummary.Builder()

    // Each descriptor pairs a wire name with a kind. A new field must be registered below and
    // given a when branch, or its value is skipped.
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val PROFILEENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("profileEndTime"))
    val PROFILESTARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("profileStartTime"))
    val PROFILINGGROUPNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("profilingGroupName"))
    val TOTALNUMBEROFFINDINGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("totalNumberOfFindings"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(PROFILEENDTIME_DESCRIPTOR)
        field(PROFILESTARTTIME_DESCRIPTOR)
        field(PROFILINGGROUPNAME_DESCRIPTOR)
        field(TOTALNUMBEROFFINDINGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // If a field repeats in the JSON, it is read again and the later value replaces
                // the earlier one in the Builder.
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // Both profile times are ISO 8601 text, not epoch numbers.
                PROFILEENDTIME_DESCRIPTOR.index -> builder.profileEndTime = deserializeInstant(TimestampFormat.ISO_8601)
                PROFILESTARTTIME_DESCRIPTOR.index -> builder.profileStartTime = deserializeInstant(TimestampFormat.ISO_8601)
                PROFILINGGROUPNAME_DESCRIPTOR.index -> builder.profilingGroupName = deserializeString()
                TOTALNUMBEROFFINDINGS_DESCRIPTOR.index -> builder.totalNumberOfFindings = deserializeInt()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
