/*
 * Reads one JSON object into a Channel by filling a Channel.Builder field by field.
 * findNextFieldIndex matches each key against the descriptors, and each known key sets the
 * matching builder property. Unknown keys are skipped, and a null index ends the loop.
 * correctErrors then runs on the builder before build produces the result.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.Channel
import aws.sdk.kotlin.services.codeguruprofiler.model.EventPublisher
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeChannelDocument(deserializer: Deserializer): Channel {
    val builder = Channel.Builder()
    val EVENTPUBLISHERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("eventPublishers"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("uri"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(EVENTPUBLISHERS_DESCRIPTOR)
            field(ID_DESCRIPTOR)
            field(URI_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
                loop@while (true) {
                    when (findNextFieldIndex()) {
                        // eventPublishers is read as a list of strings, and each string is turned
                        // into an EventPublisher with fromValue.
                        EVENTPUBLISHERS_DESCRIPTOR.index -> builder.eventPublishers =
                deserializer.deserializeList(EVENTPUBLISHERS_DESCRIPTOR) {
                    val col0 = mutableListOf<EventPublisher>()
                    while (hasNextElement()) {
                        // Null entries are consumed with deserializeNull and dropped, so a list of
                        // two strings and one null yields two entries.
                        if (nextHasValue()) {
                        val el0 = deserializeString().let{ EventPublisher.fromValue(it) }
                        col0.add(el0)
                    } else {
                        deserializeNull()
                    }
                }
                    col0
                }
                        ID_DESCRIPTOR.index -> builder.id = deserializeString()
                        URI_DESCRIPTOR.index -> builder.uri = deserializeString()
                        // findNextFieldIndex returns null once no fields remain, which is the
                        // normal exit from this loop.
                        null -> break@loop
                        else -> skipValue()
                    }
                }
            }
    builder.correctErrors()
    return builder.build()
}
