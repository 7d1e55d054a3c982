/*
 * Writes a Channel as a JSON object through the given serializer and mirrors
 * deserializeChannelDocument. Each non-null property becomes one field, and null properties are
 * left out entirely.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.Channel
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeChannelDocument(serializer: Serializer, input: Channel) {
    val EVENTPUBLISHERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("eventPublishers"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val URI_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("uri"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(EVENTPUBLISHERS_DESCRIPTOR)
            field(ID_DESCRIPTOR)
            field(URI_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are written in the order id, uri, eventPublishers, not in the order the
        // descriptors are listed above.
        input.id?.let{field(ID_DESCRIPTOR, it)}
            input.uri?.let{field(URI_DESCRIPTOR, it)}
            input.eventPublishers?.let{inputVal->listField(EVENTPUBLISHERS_DESCRIPTOR) {
                for (el0 in inputVal) {
                    // Each publisher is written as its string value, which is the same form that
                    // fromValue reads back.
                    serializeString(el0.value)
                }
            }
}
    }
}
