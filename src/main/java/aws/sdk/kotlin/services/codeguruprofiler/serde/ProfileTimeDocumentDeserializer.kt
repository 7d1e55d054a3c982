/*
 * Reads a ProfileTime object, whose only known key is start, into a builder and returns the built
 * value; other keys are skipped, and a missing start leaves the field unset.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ProfileTime
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeProfileTimeDocument(deserializer: Deserializer): ProfileTime {
    val builder = ProfileTime.Builder()

    val START_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("start"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(START_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The timestamp format is fixed here at ISO 8601 rather than taken from the
                // descriptor, so start is parsed as ISO 8601 text.
                START_DESCRIPTOR.index -> builder.start = deserializeInstant(TimestampFormat.ISO_8601)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs after the loop has consumed the whole object, before build.
    builder.correctErrors()
    return builder.build()
}
