/*
 * Builds an AggregatedProfileTime from a JSON object with a period and a start time. Two
 * descriptors register the known keys, and a loop reads fields in whatever order they arrive. Each
 * value is converted to its model type and set on a builder. Keys that are not listed are skipped,
 * and the builder is corrected and built once the object ends.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.AggregatedProfileTime
import aws.sdk.kotlin.services.codeguruprofiler.model.AggregationPeriod
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

public fun deserializeAggregatedProfileTimeDocument(deserializer: Deserializer): AggregatedProfileTime {
    val builder = AggregatedProfileTime.Builder()

    val PERIOD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("period"))
    val START_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("start"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PERIOD_DESCRIPTOR)
        field(START_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                PERIOD_DESCRIPTOR.index -> {
                    // The period arrives as a plain JSON string. AggregationPeriod.fromValue
                    // converts it to the model type instead of storing the raw text.
                    builder.period = AggregationPeriod.fromValue(deserializeString())
                }
                // start is read as an ISO 8601 timestamp string and parsed into an instant.
                START_DESCRIPTOR.index -> builder.start = deserializeInstant(TimestampFormat.ISO_8601)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
