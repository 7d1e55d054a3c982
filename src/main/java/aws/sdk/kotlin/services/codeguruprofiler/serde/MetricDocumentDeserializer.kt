/*
 * Reads one metric object from JSON into a Metric: a frame name, a list of thread state strings
 * and a metric type. Scalar fields go straight into the Builder. The threadStates array is read
 * element by element into a new list, and the type text goes through MetricType.fromValue. Unknown
 * fields are skipped, and the loop ends with the object before correctErrors and build.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.Metric
import aws.sdk.kotlin.services.codeguruprofiler.model.MetricType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeMetricDocument(deserializer: Deserializer): Metric {
    val builder = Metric.Builder()

    val FRAMENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("frameName"))
    val THREADSTATES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("threadStates"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("type"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FRAMENAME_DESCRIPTOR)
        field(THREADSTATES_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FRAMENAME_DESCRIPTOR.index -> builder.frameName = deserializeString()
                THREADSTATES_DESCRIPTOR.index -> builder.threadStates =
                    deserializer.deserializeList(THREADSTATES_DESCRIPTOR) {
                        val col0 = mutableListOf<String>()
                        while (hasNextElement()) {
                            // A null element fails the whole metric with DeserializationException,
                            // so ["a", null] is rejected rather than becoming a one-item list.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'threadStates'.")
                            val el0 = deserializeString()
                            col0.add(el0)
                        }
                        // The list keeps wire order and duplicates, and an empty JSON array gives
                        // an empty list rather than null.
                        col0
                    }
                // Unknown wire values are kept as MetricType.SdkUnknown rather than rejected.
                TYPE_DESCRIPTOR.index -> builder.type = MetricType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
