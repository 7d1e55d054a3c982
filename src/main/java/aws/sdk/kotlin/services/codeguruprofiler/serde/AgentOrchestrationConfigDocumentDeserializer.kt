/*
 * Reads an AgentOrchestrationConfig from a JSON object. Each key is matched against a single
 * profilingEnabled descriptor, and the value is collected in a builder that is then finished.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.AgentOrchestrationConfig
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeAgentOrchestrationConfigDocument(deserializer: Deserializer): AgentOrchestrationConfig {
    val builder = AgentOrchestrationConfig.Builder()

    val PROFILINGENABLED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("profilingEnabled"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PROFILINGENABLED_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // A null index means the object has ended and stops the loop. Keys the descriptor does
            // not list fall to skipValue, so extra fields in a response do not stop parsing.
            when(findNextFieldIndex()) {
                PROFILINGENABLED_DESCRIPTOR.index -> builder.profilingEnabled = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs on the builder before build, after every key in the object has been read.
    builder.correctErrors()
    return builder.build()
}
