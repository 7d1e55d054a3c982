// Calls the profiler service at the endpoint given as the first argument, e.g. the stand-in
// service of stubs/, and prints what comes back.
package example

import aws.sdk.kotlin.services.codeguruprofiler.CodeGuruProfilerClient
import aws.sdk.kotlin.services.codeguruprofiler.model.ActionGroup
import aws.sdk.kotlin.services.codeguruprofiler.model.AggregationPeriod
import aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfileTimesRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfilingGroupsRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.PutPermissionRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.RemovePermissionRequest
import aws.smithy.kotlin.runtime.time.Instant

/**
 * args[0] must hold the endpoint URL, or indexing throws before any call is made; the calls then
 * run in a fixed order, because each one after the first uses the group name or revision that an
 * earlier response returned.
 */
fun main(args: Array<String>) {
    val client = CodeGuruProfilerClient(args[0])

    val groups = client.listProfilingGroups(ListProfilingGroupsRequest {})
    println("Profiling groups: ${groups.profilingGroupNames}")

    // first() throws NoSuchElementException when the service lists no groups, so the rest of the
    // run needs at least one group to exist.
    val name = groups.profilingGroupNames.first()
    val group = client.describeProfilingGroup(DescribeProfilingGroupRequest { profilingGroupName = name }).profilingGroup
    println("Described: $group")

    // The window runs from the group's creation until now.
    val times = client.listProfileTimes(
        ListProfileTimesRequest {
            profilingGroupName = name
            period = AggregationPeriod.Pt1H
            // group is nullable; if the describe response carries no group, startTime is left null
            // rather than failing here.
            startTime = group?.createdAt
            // Wraps the current JVM clock time in the runtime's Instant type, which the request
            // builder expects.
            endTime = Instant(java.time.Instant.now())
        },
    )
    // profileTimes may be null, in which case the safe call prints "null" instead of a list of
    // start times.
    println("Profile times: ${times.profileTimes?.map { it.start }}")

    val granted = client.putPermission(
        PutPermissionRequest {
            profilingGroupName = name
            actionGroup = ActionGroup.AgentPermissions
            principals = listOf("arn:aws:iam::123456789012:role/ProfilerAgent")
        },
    )
    println("Granted: policy ${granted.policy}, revision ${granted.revisionId}")

    val removed = client.removePermission(
        RemovePermissionRequest {
            profilingGroupName = name
            actionGroup = ActionGroup.AgentPermissions
            // Passes the revision id returned by the grant, so the removal refers to the policy
            // revision that putPermission just produced.
            revisionId = granted.revisionId
        },
    )
    println("Removed: policy ${removed.policy}, revision ${removed.revisionId}")
}
