/*
 * Runs each client operation against the service set up by StandInTest, checking that requests
 * serialize and responses deserialize into the expected model values. Each test builds a request,
 * calls the client and asserts on fields of the answer. The removePermission test chains two
 * calls, passing the revisionId from putPermission into the removal. Expected timestamps are built
 * by at from ISO 8601 text, so they compare as Instant values.
 */
package aws.sdk.kotlin.services.codeguruprofiler

import aws.sdk.kotlin.services.codeguruprofiler.model.ActionGroup
import aws.sdk.kotlin.services.codeguruprofiler.model.AggregationPeriod
import aws.sdk.kotlin.services.codeguruprofiler.model.ComputePlatform
import aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.EventPublisher
import aws.sdk.kotlin.services.codeguruprofiler.model.FeedbackType
import aws.sdk.kotlin.services.codeguruprofiler.model.GetProfileRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.GetRecommendationsRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListFindingsReportsRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfileTimesRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfilingGroupsRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.OrderBy
import aws.sdk.kotlin.services.codeguruprofiler.model.PutPermissionRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.RemoveNotificationChannelRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.RemovePermissionRequest
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

/**
 * One test per operation, through the client and the stand-in service.
 */
class ClientOperationsTest : StandInTest() {
    /**
     * Parses ISO 8601 text into an Instant, so expected times compare equal to the deserialized
     * timestamp fields.
     */
    private fun at(text: String) = Instant.fromIso8601(text)

    @Test
    fun describeProfilingGroupReturnsTheDescription() {
        val request = DescribeProfilingGroupRequest { profilingGroupName = "checkout-service" }
        val response = client.describeProfilingGroup(request)
        // Two answers with the same description are equal responses.
        assertEquals(response, client.describeProfilingGroup(request))
        // The !! makes a missing profilingGroup fail the test at once, before any field assertion.
        val group = response.profilingGroup!!
        assertEquals("checkout-service", group.name)
        assertEquals(ComputePlatform.Default, group.computePlatform)
        // The safe call turns a missing agentOrchestrationConfig into null, which fails against
        // true instead of throwing.
        assertEquals(true, group.agentOrchestrationConfig?.profilingEnabled)
        assertEquals(at("2026-01-12T09:30:00Z"), group.createdAt)
        // This value sits two nested documents deep, under profilingStatus and then
        // latestAggregatedProfile, so it checks the nested reads on the shared stream.
        assertEquals(AggregationPeriod.Pt1H, group.profilingStatus?.latestAggregatedProfile?.period)
    }

    @Test
    fun getProfileReturnsTheProfileBytesAndContentType() {
        // The group name contains a slash and a space, which must travel as one path label, and
        // accept chooses the content type the answer reports back.
        val profile = client.getProfile(GetProfileRequest { profilingGroupName = "payments/batch jobs"; accept = "text/plain" })
        // The profile is kept as raw bytes rather than parsed as JSON, and decoded here as UTF-8
        // text.
        assertEquals("com.example.payments.SettleBatch.run;com.example.payments.Ledger.post 120\n", profile.profile?.decodeToString())
        assertEquals("text/plain", profile.contentType)
    }

    @Test
    fun getRecommendationsReturnsTheWindowRecommendationsAndAnomalies() {
        val answer = client.getRecommendations(
            GetRecommendationsRequest {
                profilingGroupName = "checkout-service"
                startTime = at("2026-03-01T00:00:00Z")
                endTime = at("2026-03-01T06:00:00Z")
            },
        )
        assertEquals("checkout-service", answer.profilingGroupName)
        assertEquals(at("2026-03-01T00:00:00Z"), answer.profileStartTime)
        assertEquals(at("2026-03-01T06:00:00Z"), answer.profileEndTime)
        // single() fails unless there is exactly one recommendation.
        val recommendation = answer.recommendations!!.single()
        assertEquals(3, recommendation.allMatchesCount)
        assertEquals("jackson-object-mapper-creation", recommendation.pattern?.id)
        // targetFrames is a list of lists, which exercises the nested array read in the Pattern
        // deserializer.
        assertEquals(listOf(listOf("com.fasterxml.jackson.databind.ObjectMapper.<init>")), recommendation.pattern?.targetFrames)
        // 7.25 is exactly representable as a Double, so assertEquals can compare it without a
        // tolerance.
        assertEquals(7.25, recommendation.topMatches!!.single().thresholdBreachValue)
        val anomaly = answer.anomalies!!.single()
        assertEquals(listOf("RUNNABLE", "BLOCKED"), anomaly.metric?.threadStates)
        // The feedback types are compared in list order, so the instances must come back in the
        // order sent.
        assertEquals(listOf(FeedbackType.Positive, FeedbackType.Negative), anomaly.instances!!.map { it.userFeedback?.type })
    }

    @Test
    fun listFindingsReportsKeepsTheDailyReportsOfTheWindow() {
        val answer = client.listFindingsReports(
            ListFindingsReportsRequest {
                profilingGroupName = "checkout-service"
                startTime = at("2026-02-28T00:00:00Z")
                endTime = at("2026-03-01T00:00:00Z")
                // With dailyReportsOnly set, the window is expected to yield exactly one summary.
                dailyReportsOnly = true
            },
        )
        val summary = answer.findingsReportSummaries!!.single()
        assertEquals("1e7a3b5c-2d4f-4a6b-8c8d-9e0f1a2b3c4d", summary.id)
        assertEquals(1, summary.totalNumberOfFindings)
        assertEquals(at("2026-02-28T00:00:00Z"), summary.profileStartTime)
    }

    @Test
    fun listProfileTimesReturnsTheTimesInsideTheWindowOnly() {
        val answer = client.listProfileTimes(
            ListProfileTimesRequest {
                profilingGroupName = "checkout-service"
                period = AggregationPeriod.Pt1H
                startTime = at("2026-03-01T01:00:00Z")
                endTime = at("2026-03-01T03:00:00Z")
                orderBy = OrderBy.TimestampDescending
            },
        )
        // With an hourly period and descending order, the answer holds two start times, the later
        // first, and none at the window's end.
        assertEquals(listOf(at("2026-03-01T02:00:00Z"), at("2026-03-01T01:00:00Z")), answer.profileTimes!!.map { it.start })
    }

    @Test
    fun listProfilingGroupsPagesWithNextToken() {
        // maxResults of 1 limits each page to one group; includeDescription asks for full
        // descriptions, which the second request omits, so its profilingGroups is null.
        val first = client.listProfilingGroups(ListProfilingGroupsRequest { maxResults = 1; includeDescription = true })
        assertEquals(listOf("checkout-service"), first.profilingGroupNames)
        assertEquals(listOf("checkout-service"), first.profilingGroups!!.map { it.name })

        // The first page's nextToken resumes the listing, and the last page returns a null
        // nextToken.
        val second = client.listProfilingGroups(ListProfilingGroupsRequest { maxResults = 1; nextToken = first.nextToken })
        assertEquals(listOf("payments/batch jobs"), second.profilingGroupNames)
        assertNull(second.profilingGroups)
        assertNull(second.nextToken)
    }

    @Test
    fun putPermissionGrantsThePrincipals() {
        val answer = client.putPermission(
            PutPermissionRequest {
                profilingGroupName = "checkout-service"
                actionGroup = ActionGroup.AgentPermissions
                principals = listOf("arn:aws:iam::123456789012:role/Agent", "arn:aws:iam::123456789012:role/Ci")
            },
        )
        // The policy comes back as a JSON string and is compared as exact text, so key order and
        // spacing matter.
        assertEquals("""{"agentPermissions":["arn:aws:iam::123456789012:role/Agent","arn:aws:iam::123456789012:role/Ci"]}""", answer.policy)
    }

    @Test
    fun removeNotificationChannelAnswersTheRemainingChannels() {
        val answer = client.removeNotificationChannel(
            RemoveNotificationChannelRequest {
                profilingGroupName = "checkout-service"
                channelId = "c3a9e5f1-7b2d-4e8a-9c1f-5d0b8a6e2f70"
            },
        )
        // After one channel is removed, exactly one channel is expected to remain, and single()
        // enforces that count.
        val channel = answer.notificationConfiguration!!.channels!!.single()
        assertEquals("d4b0f6a2-8c3e-4f9b-8d2a-6e1c9b7f3a81", channel.id)
        assertEquals("arn:aws:sns:us-east-1:123456789012:oncall-pager", channel.uri)
        assertEquals(listOf(EventPublisher.AnomalyDetection), channel.eventPublishers)
    }

    @Test
    fun removePermissionTakesTheGrantBackAtItsRevision() {
        val granted = client.putPermission(
            PutPermissionRequest {
                profilingGroupName = "checkout-service"
                actionGroup = ActionGroup.AgentPermissions
                principals = listOf("arn:aws:iam::123456789012:role/Agent")
            },
        )
        val removed = client.removePermission(
            RemovePermissionRequest {
                profilingGroupName = "checkout-service"
                actionGroup = ActionGroup.AgentPermissions
                // The revisionId from the grant is the current revision, so the removal is
                // accepted rather than refused as stale.
                revisionId = granted.revisionId
            },
        )
        assertEquals("{}", removed.policy)
        // Removing the only grant empties the policy, and the change yields a new revisionId.
        assertNotEquals(granted.revisionId, removed.revisionId)
    }
}
