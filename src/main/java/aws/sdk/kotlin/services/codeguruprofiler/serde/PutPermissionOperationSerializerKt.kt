/*
 * Writes a PutPermissionRequest as a JSON object with a principals array and an optional
 * revisionId, and returns the bytes.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.PutPermissionRequest
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializePutPermissionOperationBody(context: ExecutionContext, input: PutPermissionRequest): ByteArray {
    val serializer = JsonSerializer()
    val PRINCIPALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("principals"))
    val REVISIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("revisionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRINCIPALS_DESCRIPTOR)
        field(REVISIONID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        listField(PRINCIPALS_DESCRIPTOR) {
            // Each principal is written in order as a JSON string. An empty list gives an empty
            // array.
            for (el0 in input.principals) {
                serializeString(el0)
            }
        }
        // A null revisionId leaves the key out, so principals ["a","b"] with no revisionId give
        // {"principals":["a","b"]}.
        input.revisionId?.let { field(REVISIONID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
