/*
 * Reads an agent configuration object from a JSON deserializer into an AgentConfiguration. Two
 * field descriptors are registered in an object descriptor. A loop then asks for the next known
 * field index, stores that field's value in the Builder and skips any field it does not know.
 * After the loop, correctErrors runs and then build.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.AgentConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAgentConfigurationDocument(deserializer: Deserializer): AgentConfiguration {
    val builder = AgentConfiguration.Builder()

    val PERIODINSECONDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("periodInSeconds"))
    val SHOULDPROFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("shouldProfile"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PERIODINSECONDS_DESCRIPTOR)
        field(SHOULDPROFILE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PERIODINSECONDS_DESCRIPTOR.index -> builder.periodInSeconds = deserializeInt()
                SHOULDPROFILE_DESCRIPTOR.index -> builder.shouldProfile = deserializeBoolean()
                // A null index means no fields are left, and the loop exits.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
