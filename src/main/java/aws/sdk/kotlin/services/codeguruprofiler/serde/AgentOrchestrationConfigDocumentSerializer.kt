/*
 * Writes an AgentOrchestrationConfig as a JSON object with a single boolean profilingEnabled
 * field. It builds the same descriptor shape that the matching deserializer reads, so what is
 * written can be read back.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.AgentOrchestrationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAgentOrchestrationConfigDocument(
    serializer: Serializer,
    input: AgentOrchestrationConfig
) {
    val PROFILINGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("profilingEnabled"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILINGENABLED_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The key comes from JsonSerialName("profilingEnabled"), which must stay the same as the
        // deserializer's key or the flag would be skipped on read.
        field(PROFILINGENABLED_DESCRIPTOR, input.profilingEnabled)
    }
}
