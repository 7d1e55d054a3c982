/*
 * Wraps a raw JSON byte payload in a JsonDeserializer and hands it to the AgentConfiguration
 * document deserializer, which builds the model object.
 */
package aws.sdk.kotlin.services.codeguruprofiler.serde

import aws.sdk.kotlin.services.codeguruprofiler.model.AgentConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer

/**
 * Deserializes AgentConfiguration from its payload
 */
public fun deserializeAgentConfigurationPayload(payload: ByteArray): AgentConfiguration {
    val deserializer = JsonDeserializer(payload)
    return deserializeAgentConfigurationDocument(deserializer)
}
