/*
 * Builds an AnomalyInstance from a JSON object with an id, start and end times, and a nested
 * user-feedback object. Descriptors register the four known keys, and a loop dispatches on each
 * field index in the order the fields appear. Timestamps are parsed as ISO 8601 strings, and
 * userFeedback is read by its own document deserializer. Unknown keys are skipped, and the builder
 * is corrected and built once the object ends.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.AnomalyInstance
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializeAnomalyInstanceDocument(deserializer: Deserializer): AnomalyInstance {
    val builder = AnomalyInstance.Builder()

    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endTime"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val USERFEEDBACK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("userFeedback"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDTIME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(USERFEEDBACK_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // endTime and startTime are both parsed from ISO 8601 strings. A field that is
                // missing leaves its builder value unset.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = deserializeInstant(TimestampFormat.ISO_8601)
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                STARTTIME_DESCRIPTOR.index -> builder.startTime = deserializeInstant(TimestampFormat.ISO_8601)
                // The nested feedback object is read by deserializeUserFeedbackDocument on the
                // shared deserializer.
                USERFEEDBACK_DESCRIPTOR.index -> builder.userFeedback = deserializeUserFeedbackDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
