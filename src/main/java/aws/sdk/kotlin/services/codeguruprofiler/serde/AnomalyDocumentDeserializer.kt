/*
 * Builds an Anomaly from a JSON object. The object holds a list of instances, a nested metric
 * object and a reason string. The list elements and the metric are handed to their own document
 * deserializers, which share the same Deserializer. So each nested object is read in place, and
 * the outer loop continues after it. Keys that are not listed are skipped, and the builder is
 * corrected and built at the end.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.Anomaly
import aws.sdk.kotlin.services.codeguruprofiler.model.AnomalyInstance
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeAnomalyDocument(deserializer: Deserializer): Anomaly {
    val builder = Anomaly.Builder()

    val INSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("instances"))
    val METRIC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("metric"))
    val REASON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("reason"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCES_DESCRIPTOR)
        field(METRIC_DESCRIPTOR)
        field(REASON_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when(findNextFieldIndex()) {
                // Each instance object is read in order into a fresh mutable list. An empty JSON
                // array gives an empty list, and a key that is absent leaves instances unset.
                INSTANCES_DESCRIPTOR.index -> builder.instances = deserializer.deserializeList(INSTANCES_DESCRIPTOR) {
                    val col0 = mutableListOf<AnomalyInstance>()
                    while(hasNextElement()) {
					    // A null list element is rejected with a DeserializationException instead
					    // of being added. One null element therefore fails the whole Anomaly.
					    val el0 = if (nextHasValue()) (deserializeAnomalyInstanceDocument(deserializer)) else { throw DeserializationException("Invalid server response, missing required field from 'instances'.") }
                        col0.add(el0)
					}
                    col0
                }
                // The metric object is read by deserializeMetricDocument, using the same
                // deserializer so the stream position carries on.
                METRIC_DESCRIPTOR.index -> builder.metric = deserializeMetricDocument(deserializer)
                REASON_DESCRIPTOR.index -> builder.reason = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
