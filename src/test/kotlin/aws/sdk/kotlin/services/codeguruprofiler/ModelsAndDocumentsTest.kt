/*
 * Checks model behavior with no network: a request builder's required-field check, how enum
 * fromValue treats text it does not recognize, and that the JSON document writers and readers for
 * two shapes agree. Each round trip writes a shape with JsonSerializer, reads the bytes with a
 * fresh JsonDeserializer and compares fields, so a change to either side of a pair shows up here.
 */
package aws.sdk.kotlin.services.codeguruprofiler

import aws.sdk.kotlin.services.codeguruprofiler.model.AgentOrchestrationConfig
import aws.sdk.kotlin.services.codeguruprofiler.model.Channel
import aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.EventPublisher
import aws.sdk.kotlin.services.codeguruprofiler.model.FeedbackType
import aws.sdk.kotlin.services.codeguruprofiler.serde.deserializeAgentConfigurationPayload
import aws.sdk.kotlin.services.codeguruprofiler.serde.deserializeAgentOrchestrationConfigDocument
import aws.sdk.kotlin.services.codeguruprofiler.serde.serializeAgentOrchestrationConfigDocument
import aws.sdk.kotlin.services.codeguruprofiler.transform.deserializeChannelDocument
import aws.sdk.kotlin.services.codeguruprofiler.transform.serializeChannelDocument
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ModelsAndDocumentsTest {
    @Test
    fun requestWithoutItsRequiredNameThrowsNamingTheField() {
        // An empty block leaves profilingGroupName null, and the build itself throws before any
        // serializer runs.
        val error = assertThrows(IllegalArgumentException::class.java) { DescribeProfilingGroupRequest {} }
        // The message names the wire field, so renaming that field breaks this exact-text check.
        assertEquals("A non-null value must be provided for profilingGroupName", error.message)
    }

    @Test
    fun enumsKeepUnknownAndCaseChangedValuesAsSdkUnknown() {
        // fromValue matches exact case, and only the exact spelling gives the shared constant,
        // which is why assertSame is used.
        assertSame(FeedbackType.Positive, FeedbackType.fromValue("Positive"))
        // Lowercase text is not folded onto the known value: it becomes SdkUnknown holding the
        // text unchanged, and SdkUnknown values compare by that text.
        assertEquals(FeedbackType.SdkUnknown("positive"), FeedbackType.fromValue("positive"))
        // "Neutral" is not a known value here, so it also lands in SdkUnknown instead of failing.
        assertEquals(FeedbackType.SdkUnknown("Neutral"), FeedbackType.fromValue("Neutral"))
        assertEquals(EventPublisher.SdkUnknown("anomalydetection"), EventPublisher.fromValue("anomalydetection"))
    }

    @Test
    fun agentOrchestrationConfigReadsBackWhatItsSerializerWrites() {
        val serializer = JsonSerializer()
        serializeAgentOrchestrationConfigDocument(serializer, AgentOrchestrationConfig.Builder().apply { profilingEnabled = true }.build())
        // Only profilingEnabled is set and only it is read back, so extra written fields would
        // still pass.
        assertEquals(true, deserializeAgentOrchestrationConfigDocument(JsonDeserializer(serializer.toByteArray())).profilingEnabled)
    }

    @Test
    fun channelReadsBackWhatItsSerializerWrites() {
        val channel = Channel.Builder().apply {
            id = "c1"
            uri = "arn:aws:sns:us-east-1:123456789012:alerts"
            // The SdkUnknown entry checks that an unrecognized value keeps its raw text, "Digest",
            // through both writing and reading.
            eventPublishers = listOf(EventPublisher.AnomalyDetection, EventPublisher.SdkUnknown("Digest"))
        }.build()
        val serializer = JsonSerializer()
        serializeChannelDocument(serializer, channel)
        val read = deserializeChannelDocument(JsonDeserializer(serializer.toByteArray()))
        assertEquals(channel.id, read.id)
        assertEquals(channel.uri, read.uri)
        // List equality also compares order, so elements must be read in the order they were
        // written.
        assertEquals(channel.eventPublishers, read.eventPublishers)
    }

    @Test
    fun agentConfigurationPayloadReadsShouldProfileAndPeriod() {
        // The keys come in the reverse of the assertion order, which shows the reader does not
        // depend on key order.
        val configuration = deserializeAgentConfigurationPayload("""{"periodInSeconds":300,"shouldProfile":true}""".encodeToByteArray())
        assertEquals(true, configuration.shouldProfile)
        assertEquals(300, configuration.periodInSeconds)
    }
}
