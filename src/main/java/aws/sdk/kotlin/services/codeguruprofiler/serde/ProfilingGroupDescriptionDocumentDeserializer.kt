/*
 * Reads a ProfilingGroupDescription from a JSON stream into a builder. Scalar keys are set
 * directly, and computePlatform goes through ComputePlatform.fromValue. The two struct keys are
 * handed to their own document deserializers, which share this deserializer. Both timestamps are
 * parsed as ISO 8601, unknown keys are skipped, and correctErrors and build run once the object
 * has no keys left.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.ComputePlatform
import aws.sdk.kotlin.services.codeguruprofiler.model.ProfilingGroupDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeProfilingGroupDescriptionDocument(deserializer: Deserializer): ProfilingGroupDescription {
    val builder = ProfilingGroupDescription.Builder()

    // Struct kind marks agentOrchestrationConfig and profilingStatus as nested objects; their
    // inner keys are described by the nested deserializers, not by this descriptor.
    val AGENTORCHESTRATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("agentOrchestrationConfig"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val COMPUTEPLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("computePlatform"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createdAt"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val PROFILINGSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("profilingStatus"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updatedAt"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTORCHESTRATIONCONFIG_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(COMPUTEPLATFORM_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PROFILINGSTATUS_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested objects are read from the same stream, which resumes with this object's
                // next key.
                AGENTORCHESTRATIONCONFIG_DESCRIPTOR.index -> builder.agentOrchestrationConfig = deserializeAgentOrchestrationConfigDocument(deserializer)
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // The wire string is passed to ComputePlatform.fromValue, so the mapping of any
                // given string, including an unrecognised one, is decided by that type.
                COMPUTEPLATFORM_DESCRIPTOR.index -> builder.computePlatform = ComputePlatform.fromValue(deserializeString())
                // createdAt and updatedAt are both parsed as ISO 8601 text.
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeInstant(TimestampFormat.ISO_8601)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // profilingStatus is read by its own document deserializer from the shared stream,
                // in the same way as agentOrchestrationConfig.
                PROFILINGSTATUS_DESCRIPTOR.index -> builder.profilingStatus = deserializeProfilingStatusDocument(deserializer)
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.ISO_8601)
                // Null ends the loop at the object's end; skipValue discards the value of any key
                // not registered above.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
