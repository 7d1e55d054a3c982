/*
 * Reads one recommendation object from a JSON stream into a Recommendation, field by field,
 * through a builder. Six field descriptors are registered in one object descriptor, and the struct
 * loop maps each field index the reader finds back to a builder property. Nested pattern and match
 * objects are handed to their own document readers, which read from the same deserializer at its
 * current position.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.Recommendation
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

/**
 * Fields may arrive in any order. If a name appears twice, the later value overwrites the earlier
 * one, and this includes a whole topMatches list.
 */
internal fun deserializeRecommendationDocument(deserializer: Deserializer): Recommendation {
    val builder = Recommendation.Builder()
    val allMatchesCountDescriptor = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("allMatchesCount"))
    val allMatchesSumDescriptor = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("allMatchesSum"))
    val endTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("endTime"))
    val patternDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("pattern"))
    val startTimeDescriptor = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("startTime"))
    val topMatchesDescriptor = SdkFieldDescriptor(SerialKind.List, JsonSerialName("topMatches"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(allMatchesCountDescriptor)
        field(allMatchesSumDescriptor)
        field(endTimeDescriptor)
        field(patternDescriptor)
        field(startTimeDescriptor)
        field(topMatchesDescriptor)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                allMatchesCountDescriptor.index -> builder.allMatchesCount = deserializeInt()
                allMatchesSumDescriptor.index -> builder.allMatchesSum = deserializeDouble()
                // Both timestamps are read as ISO 8601 strings, not as epoch numbers.
                endTimeDescriptor.index -> builder.endTime = deserializeInstant(TimestampFormat.ISO_8601)
                patternDescriptor.index -> builder.pattern = deserializePatternDocument(deserializer)
                startTimeDescriptor.index -> builder.startTime = deserializeInstant(TimestampFormat.ISO_8601)
                // A JSON null element anywhere in topMatches throws, so one null entry fails the
                // whole recommendation instead of being dropped. An empty array gives an empty
                // list.
                topMatchesDescriptor.index -> builder.topMatches = buildList {
                    deserializer.deserializeList(topMatchesDescriptor) {
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) {
                                deserializeMatchDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'topMatches'.")
                            }
                            add(el0)
                        }
                    }
                }
                // A null index means the object has ended. Unknown field names fall to skipValue
                // and are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs only after the whole object has been read, and before build.
    builder.correctErrors()
    return builder.build()
}
