/*
 * Builds the JSON request body for BatchGetFrameMetricData, which carries only the frameMetrics
 * list. Each list element is written by serializeFrameMetricDocument, and the finished bytes are
 * returned to the operation serializer.
 */
package aws.sdk.kotlin.services.codeguruprofiler.transform

import aws.sdk.kotlin.services.codeguruprofiler.model.BatchGetFrameMetricDataRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeBatchGetFrameMetricDataOperationBody(context: ExecutionContext, input: BatchGetFrameMetricDataRequest): ByteArray {
    val serializer = JsonSerializer()
    val FRAMEMETRICS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("frameMetrics"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(FRAMEMETRICS_DESCRIPTOR)
    }
    val struct = serializer.beginStruct(OBJ_DESCRIPTOR)
    // When frameMetrics is null the field is left out and the body is the empty object {}; an
    // empty list still writes the field, with no entries.
    input.frameMetrics?.let{inputVal->struct.listField(FRAMEMETRICS_DESCRIPTOR) {
                for (el0 in inputVal) {
                    el0.let { listEntry0-> serializeSdkSerializable(listEntry0.asSdkSerializable(::serializeFrameMetricDocument)) }
                }
            }
}
    // endStruct must run before toByteArray so that the JSON object is closed in the returned
    // bytes.
    struct.endStruct()
return serializer.toByteArray()
}
