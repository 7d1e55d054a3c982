/*
 * Reads one Pattern object from a JSON stream into a Pattern builder and returns the built value.
 * Seven field descriptors are registered in one object descriptor. deserializeStruct then walks
 * the object's keys and dispatches each key's index to the matching builder setter. Strings and
 * the double are read directly, while the two list fields are read element by element from the
 * same stream. Keys outside the seven are skipped, and a key that never appears leaves its builder
 * field unset. correctErrors runs only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.Pattern
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePatternDocument(deserializer: Deserializer): Pattern {
    val builder = Pattern.Builder()

    // The when branches below compare against these instances' indexes, so every descriptor
    // matched there must also be registered in OBJ_DESCRIPTOR, and each call builds its own fresh
    // set.
    val COUNTERSTOAGGREGATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("countersToAggregate"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val RESOLUTIONSTEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("resolutionSteps"))
    val TARGETFRAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("targetFrames"))
    val THRESHOLDPERCENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("thresholdPercent"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COUNTERSTOAGGREGATE_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(RESOLUTIONSTEPS_DESCRIPTOR)
        field(TARGETFRAMES_DESCRIPTOR)
        field(THRESHOLDPERCENT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // countersToAggregate is an array of strings: an empty array yields an empty list
                // because the loop never runs, and a null element, as in ["a", null], throws
                // DeserializationException rather than adding an entry.
                COUNTERSTOAGGREGATE_DESCRIPTOR.index -> builder.countersToAggregate =
                    deserializer.deserializeList(COUNTERSTOAGGREGATE_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'countersToAggregate'.")
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        col0
                    }
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                RESOLUTIONSTEPS_DESCRIPTOR.index -> builder.resolutionSteps = deserializeString()
                // Each element of targetFrames is itself an array of frame names, read with the
                // same descriptor from the same stream.
                TARGETFRAMES_DESCRIPTOR.index -> builder.targetFrames =
                    deserializer.deserializeList(TARGETFRAMES_DESCRIPTOR) {
                        val col0 = mutableListOf<List<String>>()
                        while (hasNextElement()) {
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'targetFrames'.")
                            // For example [["f1","f2"],["f3"]] becomes listOf(listOf("f1","f2"),
                            // listOf("f3")); a null at either the outer or inner level throws, and
                            // an inner [] adds an empty list.
                            val el0 = deserializer.deserializeList(TARGETFRAMES_DESCRIPTOR) {
                                val col1 = mutableListOf<String>()
                                while (hasNextElement()) {
                                    if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'targetFrames'.")
                                    val el1 = deserializeString()
                                    col1.add(el1)
                                }
                                col1
                            }
                            col0.add(el0)
                        }
                        col0
                    }
                // thresholdPercent is read as a JSON number into a Double, so a value such as 7.25
                // is kept exactly.
                THRESHOLDPERCENT_DESCRIPTOR.index -> builder.thresholdPercent = deserializeDouble()
                // A null index means the object has no more keys and ends the loop; the else
                // branch consumes an unknown key's whole value so the next findNextFieldIndex
                // starts at the following key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Runs after every key has been read, so it sees the final builder state, and only then is the
    // Pattern built.
    builder.correctErrors()
    return builder.build()
}
