/*
 * Reads one match object from JSON into a Match: the frame address as text, the target frame index
 * as an Int and the threshold breach value as a Double. The loop stores each known field in the
 * Builder, skips any other field and stops at the end of the object. correctErrors and build then
 * produce the result.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.Match
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMatchDocument(deserializer: Deserializer): Match {
    // Each call gets a new Builder, so no value carries over between matches read from the same
    // list.
    val builder = Match.Builder()

    val FRAMEADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("frameAddress"))
    val TARGETFRAMESINDEX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("targetFramesIndex"))
    val THRESHOLDBREACHVALUE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("thresholdBreachValue"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FRAMEADDRESS_DESCRIPTOR)
        field(TARGETFRAMESINDEX_DESCRIPTOR)
        field(THRESHOLDBREACHVALUE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FRAMEADDRESS_DESCRIPTOR.index -> builder.frameAddress = deserializeString()
                // targetFramesIndex points into the pattern's targetFrames list.
                TARGETFRAMESINDEX_DESCRIPTOR.index -> builder.targetFramesIndex = deserializeInt()
                THRESHOLDBREACHVALUE_DESCRIPTOR.index -> builder.thresholdBreachValue = deserializeDouble()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
