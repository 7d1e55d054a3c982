/*
 * Feeds fixed JSON bodies to two operation deserializers. The first body has reordered keys,
 * unknown keys, nested values and explicit nulls, and must read cleanly. The second has a null
 * inside a required list and must fail with a message that names the list.
 */
package aws.sdk.kotlin.services.codeguruprofiler

import aws.sdk.kotlin.services.codeguruprofiler.model.AggregationPeriod
import aws.sdk.kotlin.services.codeguruprofiler.model.ComputePlatform
import aws.sdk.kotlin.services.codeguruprofiler.serde.DescribeProfilingGroupOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListProfilingGroupsOperationDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class ResponseBodyTest {
    private val context = ExecutionContext()

    @Test
    fun fieldsInAnyOrderUnknownKeysAndNullValuesAreRead() {
        // The unknown keys hold nested arrays, objects and a null, and each whole value must be
        // skipped so that the keys after it still line up.
        val body = """
            {"updatedAt":"2026-02-20T16:45:00Z",
             "tags":{"team":"payments","history":[1,{"nested":[]}]},
             "profilingStatus":{"unknown":[null],"latestAggregatedProfile":{"start":"2026-03-01T04:00:00Z","period":"PT5M"}},
             "arn":null,"name":"batch","computePlatform":"AWSLambda"}
        """.trimIndent()
        val group = DescribeProfilingGroupOperationDeserializer().deserialize(context, call(200), body.encodeToByteArray()).profilingGroup!!
        assertEquals("batch", group.name)
        assertEquals(ComputePlatform.AwsLambda, group.computePlatform)
        assertEquals(Instant.fromIso8601("2026-02-20T16:45:00Z"), group.updatedAt)
        // PT5M maps to Pt5M two structures down, after an unknown key in the same object.
        assertEquals(AggregationPeriod.Pt5M, group.profilingStatus?.latestAggregatedProfile?.period)
        // "arn":null gives a null field, because keys whose value is null are passed over as if
        // absent.
        assertNull(group.arn)
    }

    @Test
    fun nullElementInARequiredListRaisesDeserializationException() {
        val error = assertThrows(DeserializationException::class.java) {
            ListProfilingGroupsOperationDeserializer().deserialize(context, call(200), """{"profilingGroupNames":["a",null]}""".encodeToByteArray())
        }
        // The message names the list, not the element's position in it.
        assertEquals("Invalid server response, missing required field from 'profilingGroupNames'.", error.message)
    }
}
