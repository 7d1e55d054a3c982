/*
 * Exposes the profiler service's operations as blocking methods, each taking a request model and
 * returning a response model. Every public method pairs its request with that operation's
 * serializer and deserializer and passes all three to send. send turns the request into an HTTP
 * request, makes one round trip on the engine and parses the fully read body. The engine is the
 * only state kept across calls; a new execution context is made for every call.
 */
package aws.sdk.kotlin.services.codeguruprofiler

import aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.GetProfileRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.GetProfileResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.GetRecommendationsRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.GetRecommendationsResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.ListFindingsReportsRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListFindingsReportsResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfileTimesRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfileTimesResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfilingGroupsRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ListProfilingGroupsResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.PutPermissionRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.PutPermissionResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.RemoveNotificationChannelRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.RemoveNotificationChannelResponse
import aws.sdk.kotlin.services.codeguruprofiler.model.RemovePermissionRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.RemovePermissionResponse
import aws.sdk.kotlin.services.codeguruprofiler.serde.DescribeProfilingGroupOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.DescribeProfilingGroupOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.GetProfileOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.GetProfileOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.GetRecommendationsOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.GetRecommendationsOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListFindingsReportsOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListFindingsReportsOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListProfileTimesOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListProfileTimesOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListProfilingGroupsOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListProfilingGroupsOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.PutPermissionOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.PutPermissionOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.RemoveNotificationChannelOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.RemoveNotificationChannelOperationSerializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.RemovePermissionOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.RemovePermissionOperationSerializer
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Client for the profiler service at [endpointUrl]. Each call sends one unsigned HTTP request and
 * returns the parsed response, or throws the exception that the error response maps to.
 */
public class CodeGuruProfilerClient(endpointUrl: String) {
    /**
     * One engine per client, bound to the endpoint URL at construction and reused by every
     * operation.
     */
    private val engine = JdkHttpEngine(endpointUrl)

    /**
     * Generic path for all non-streaming operations. The same context goes to the serializer and
     * the deserializer of one call, so anything the serializer records is visible while parsing.
     * send catches nothing, so exceptions from serializing, from the round trip, or from the
     * deserializer mapping an error response all reach the caller unchanged.
     */
    private fun <I, O> send(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        val context = ExecutionContext()
        // Serialization runs before the round trip, so a request that fails to serialize never
        // reaches the network.
        val call = engine.roundTrip(serializer.serialize(context, input))
        // The whole body is read into memory before parsing, so a large response such as a profile
        // is buffered in full; the deserializer also receives the call, which gives it the status
        // and headers as well as the bytes.
        return deserializer.deserialize(context, call, call.response.body.readAll())
    }

    /**
     * Each operation method builds fresh serializer and deserializer instances per call, so these
     * objects are never shared between concurrent calls.
     */
    public fun describeProfilingGroup(input: DescribeProfilingGroupRequest): DescribeProfilingGroupResponse =
        send(input, DescribeProfilingGroupOperationSerializer(), DescribeProfilingGroupOperationDeserializer())

    public fun getProfile(input: GetProfileRequest): GetProfileResponse =
        send(input, GetProfileOperationSerializer(), GetProfileOperationDeserializer())

    public fun getRecommendations(input: GetRecommendationsRequest): GetRecommendationsResponse =
        send(input, GetRecommendationsOperationSerializer(), GetRecommendationsOperationDeserializer())

    public fun listFindingsReports(input: ListFindingsReportsRequest): ListFindingsReportsResponse =
        send(input, ListFindingsReportsOperationSerializer(), ListFindingsReportsOperationDeserializer())

    public fun listProfileTimes(input: ListProfileTimesRequest): ListProfileTimesResponse =
        send(input, ListProfileTimesOperationSerializer(), ListProfileTimesOperationDeserializer())

    public fun listProfilingGroups(input: ListProfilingGroupsRequest): ListProfilingGroupsResponse =
        send(input, ListProfilingGroupsOperationSerializer(), ListProfilingGroupsOperationDeserializer())

    public fun putPermission(input: PutPermissionRequest): PutPermissionResponse =
        send(input, PutPermissionOperationSerializer(), PutPermissionOperationDeserializer())

    public fun removeNotificationChannel(input: RemoveNotificationChannelRequest): RemoveNotificationChannelResponse =
        send(input, RemoveNotificationChannelOperationSerializer(), RemoveNotificationChannelOperationDeserializer())

    public fun removePermission(input: RemovePermissionRequest): RemovePermissionResponse =
        send(input, RemovePermissionOperationSerializer(), RemovePermissionOperationDeserializer())
}
