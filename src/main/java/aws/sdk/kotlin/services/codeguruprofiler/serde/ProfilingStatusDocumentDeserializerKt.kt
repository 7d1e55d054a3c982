/*
 * Reads a JSON object into a ProfilingStatus by matching each field name to a descriptor and
 * storing the value in a builder. Both agent timestamps are parsed as ISO 8601. The nested
 * latestAggregatedProfile object is handed to deserializeAggregatedProfileTimeDocument.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ProfilingStatus
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeProfilingStatusDocument(deserializer: Deserializer): ProfilingStatus {
    val builder = ProfilingStatus.Builder()
    val LATESTAGENTORCHESTRATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("latestAgentOrchestratedAt"))
    val LATESTAGENTPROFILEREPORTEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("latestAgentProfileReportedAt"))
    val LATESTAGGREGATEDPROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("latestAggregatedProfile"))
    // The order in which fields are registered gives each descriptor its index, which the when
    // branches below compare against.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(LATESTAGENTORCHESTRATEDAT_DESCRIPTOR)
        field(LATESTAGENTPROFILEREPORTEDAT_DESCRIPTOR)
        field(LATESTAGGREGATEDPROFILE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Fields that match no descriptor are skipped, so extra keys in the JSON do not stop
            // parsing.
            when (findNextFieldIndex()) {
                LATESTAGENTORCHESTRATEDAT_DESCRIPTOR.index -> builder.latestAgentOrchestratedAt = deserializeInstant(TimestampFormat.ISO_8601)
                LATESTAGENTPROFILEREPORTEDAT_DESCRIPTOR.index -> builder.latestAgentProfileReportedAt = deserializeInstant(TimestampFormat.ISO_8601)
                // The same deserializer is passed on, so the nested object is read from the
                // current position in the stream.
                LATESTAGGREGATEDPROFILE_DESCRIPTOR.index -> builder.latestAggregatedProfile = deserializeAggregatedProfileTimeDocument(deserializer)
                // A null index means the object has no more fields, so the loop ends.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs correctErrors() on the builder after parsing and before build().
    builder.correctErrors()
    return builder.build()
}
