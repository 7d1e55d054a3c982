/*
 * Reads a notification configuration object from JSON; its only known field is a channels array.
 * Each array element is parsed as a Channel and appended in order to a new list, which is stored
 * in the Builder. Other fields are skipped, and the loop stops at the end of the object before
 * correctErrors and build.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.Channel
import aws.sdk.kotlin.services.codeguruprofiler.model.NotificationConfiguration
import aws.sdk.kotlin.services.codeguruprofiler.transform.deserializeChannelDocument
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeNotificationConfigurationDocument(deserializer: Deserializer): NotificationConfiguration {
    val builder = NotificationConfiguration.Builder()

    val CHANNELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("channels"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CHANNELS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CHANNELS_DESCRIPTOR.index -> builder.channels =
                    deserializer.deserializeList(CHANNELS_DESCRIPTOR) {
                        val col0 = mutableListOf<Channel>()
                        while (hasNextElement()) {
                            // A null entry in channels aborts the whole configuration with
                            // DeserializationException instead of being dropped.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'channels'.")
                            // Each channel is read by the document deserializer kept in transform/.
                            val el0 = deserializeChannelDocument(deserializer)
                            col0.add(el0)
                        }
                        // An empty channels array yields an empty list, while a missing channels
                        // field never assigns the Builder value at all.
                        col0
                    }
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
