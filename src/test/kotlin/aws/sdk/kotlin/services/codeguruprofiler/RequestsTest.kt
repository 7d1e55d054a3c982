/*
 * Runs each operation serializer on a hand-built request and compares the path and query, headers
 * and body it produces. One request is also sent through the client to the service that
 * StandInTest starts. The checks cover percent-encoding of a path label, leaving out unset query
 * parameters and null body members, and the JSON body of a PUT.
 */
package aws.sdk.kotlin.services.codeguruprofiler

import aws.sdk.kotlin.services.codeguruprofiler.model.ActionGroup
import aws.sdk.kotlin.services.codeguruprofiler.model.AggregationPeriod
import aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.GetProfileRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfileTimesRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfilingGroupsRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.PutPermissionRequest
import aws.sdk.kotlin.services.codeguruprofiler.serde.DescribeProfilingGroupOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.GetProfileOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListProfileTimesOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListProfilingGroupsOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.PutPermissionOperationSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class RequestsTest : StandInTest() {
    private val context = ExecutionContext()

    @Test
    fun nameWithSlashAndSpaceTravelsAsOnePathSegment() {
        val request = DescribeProfilingGroupRequest { profilingGroupName = "payments/batch jobs" }
        // The name fills one path label: "/" becomes %2F and the space becomes %20, so it stays a
        // single segment instead of splitting into two.
        assertEquals("/profilingGroups/payments%2Fbatch%20jobs", DescribeProfilingGroupOperationSerializer().serialize(context, request).url.encodedPathAndQuery())
        // The service answers with the name decoded back to its plain form, so encoding and
        // decoding agree end to end.
        assertEquals("payments/batch jobs", client.describeProfilingGroup(request).profilingGroup?.name)
    }

    @Test
    fun optionalQueryParametersAreLeftOutWhenUnset() {
        // With no parameters set, no "?" is added, because encodedPathAndQuery appends a query
        // only when there is at least one parameter.
        assertEquals("/profilingGroups", ListProfilingGroupsOperationSerializer().serialize(context, ListProfilingGroupsRequest {}).url.encodedPathAndQuery())

        val profile = GetProfileOperationSerializer().serialize(context, GetProfileRequest { profilingGroupName = "g" })
        assertEquals("/profilingGroups/g/profile", profile.url.encodedPathAndQuery())
        // When the request leaves Accept unset, no Accept header is written.
        assertNull(profile.headers["Accept"])

        val times = ListProfileTimesRequest {
            profilingGroupName = "g"
            period = AggregationPeriod.Pt5M
            startTime = Instant.fromIso8601("2026-03-01T01:00:00Z")
            endTime = Instant.fromIso8601("2026-03-01T03:00:00Z")
        }
        // The period goes out as its wire value PT5M and the colons in the timestamps as %3A. The
        // expected string fixes the parameter order, so reordering them in the serializer fails
        // here.
        assertEquals(
            "/profilingGroups/g/profileTimes?endTime=2026-03-01T03%3A00%3A00Z&period=PT5M&startTime=2026-03-01T01%3A00%3A00Z",
            ListProfileTimesOperationSerializer().serialize(context, times).url.encodedPathAndQuery(),
        )
    }

    @Test
    fun putPermissionWritesEmptyPrincipalsAndLeavesOutANullRevisionId() {
        val request = PutPermissionOperationSerializer().serialize(
            context,
            PutPermissionRequest {
                profilingGroupName = "g"
                actionGroup = ActionGroup.AgentPermissions
                // The list is set to empty, not left null, and the body must still carry it as [].
                principals = emptyList()
            },
        )
        // ActionGroup.AgentPermissions goes into the path as its wire value, agentPermissions.
        assertEquals("/profilingGroups/g/policy/agentPermissions", request.url.encodedPathAndQuery())
        // No revisionId is set, so the body holds only principals: a null member is left out
        // instead of being written as null.
        assertEquals("""{"principals":[]}""", request.body.readAll()?.decodeToString())
        assertEquals("application/json", request.headers["Content-Type"])
    }
}
