/*
 * Reads one Recommendation object from a JSON deserializer into a builder, one field at a time.
 * Six field descriptors are registered on an object descriptor. The struct loop then compares each
 * field index the deserializer finds against those descriptors. The pattern and each topMatches
 * element are handed to their own document readers, which read from the same deserializer. Unknown
 * fields are skipped, and once no field is left the builder is corrected and built.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.Recommendation
import aws.sdk.kotlin.services.codeguruprofiler.serde.deserializeMatchDocument
import aws.sdk.kotlin.services.codeguruprofiler.serde.deserializePatternDocument
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

internal fun deserializeRecommendationDocument(deserializer: Deserializer): Recommendation {
    val builder = Recommendation.Builder()
    // Descriptors are rebuilt on every call, and the index each one answers to is set when it is
    // added to OBJ_DESCRIPTOR below; the when branches depend on that.
    val ALLMATCHESCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("allMatchesCount"))
    val ALLMATCHESSUM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("allMatchesSum"))
    val ENDTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endTime"))
    val PATTERN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pattern"))
    val STARTTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val TOPMATCHES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("topMatches"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLMATCHESCOUNT_DESCRIPTOR)
        field(ALLMATCHESSUM_DESCRIPTOR)
        field(ENDTIME_DESCRIPTOR)
        field(PATTERN_DESCRIPTOR)
        field(STARTTIME_DESCRIPTOR)
        field(TOPMATCHES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALLMATCHESCOUNT_DESCRIPTOR.index -> builder.allMatchesCount = deserializeInt()
                ALLMATCHESSUM_DESCRIPTOR.index -> builder.allMatchesSum = deserializeDouble()
                // Timestamps arrive as ISO-8601 text and are parsed here, the same way as
                // startTime.
                ENDTIME_DESCRIPTOR.index -> builder.endTime = Instant.fromIso8601(deserializeString())
                PATTERN_DESCRIPTOR.index -> builder.pattern = deserializePatternDocument(deserializer)
                STARTTIME_DESCRIPTOR.index -> builder.startTime = Instant.fromIso8601(deserializeString())
                // A JSON null element is consumed with deserializeNull and left out of the list,
                // so for example [m1, null, m2] yields a two-entry topMatches.
                TOPMATCHES_DESCRIPTOR.index -> builder.topMatches = buildList {
                    deserializer.deserializeList(TOPMATCHES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) { add(deserializeMatchDocument(deserializer)) } else deserializeNull()
                        }
                    }
                }
                // A null index means the struct has no more fields and ends the loop; any
                // unrecognised field falls to else and its value is skipped so that reading stays
                // aligned with the next field.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole struct has been consumed, so it sees every field the payload set.
    builder.correctErrors()
    return builder.build()
}
