/*
 * Checks how operation deserializers turn error responses into exceptions. Modeled error codes
 * become their typed exceptions carrying the body's message. An unmodeled code falls back to
 * CodeGuruProfilerException with the code kept in errorDetails. A body that is not JSON leaves the
 * parse failure as the cause. Some cases go through the client; others call an operation
 * deserializer directly with a call from call and a JSON payload written by hand.
 */
package aws.sdk.kotlin.services.codeguruprofiler

import aws.sdk.kotlin.services.codeguruprofiler.model.ActionGroup
import aws.sdk.kotlin.services.codeguruprofiler.model.CodeGuruProfilerException
import aws.sdk.kotlin.services.codeguruprofiler.model.ConflictException
import aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.GetRecommendationsRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.InternalServerException
import aws.sdk.kotlin.services.codeguruprofiler.model.PutPermissionRequest
import aws.sdk.kotlin.services.codeguruprofiler.model.ResourceNotFoundException
import aws.sdk.kotlin.services.codeguruprofiler.model.ThrottlingException
import aws.sdk.kotlin.services.codeguruprofiler.model.ValidationException
import aws.sdk.kotlin.services.codeguruprofiler.serde.GetProfileOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.GetRecommendationsOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.ListProfileTimesOperationDeserializer
import aws.sdk.kotlin.services.codeguruprofiler.serde.PutPermissionOperationDeserializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.time.Instant
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

/**
 * An HTTP call with [status] and [headers], as the client hands it to a deserializer; the body
 * goes beside it as the payload.
 */
fun call(status: Int, vararg headers: Pair<String, String>): HttpCall {
    // Headers are appended in the order given; with no pairs the response has no headers, so any
    // error code must come from the body.
    val responseHeaders = Headers()
    headers.forEach { (name, value) -> responseHeaders.append(name, value) }
    // The request builder carries no request details, and the response body is HttpBody.Empty
    // because the deserializers here receive the body as their payload argument.
    return HttpCall(HttpRequestBuilder(), HttpResponse(HttpStatusCode(status), responseHeaders, HttpBody.Empty))
}

/**
 * The throwXError functions: the error code picks the exception, which carries the server's message.
 */
class ErrorMappingTest : StandInTest() {
    /**
     * One empty ExecutionContext is shared by every direct deserializer call in this class.
     */
    private val context = ExecutionContext()

    @Test
    fun eachModeledCodeGivesItsTypedExceptionWithTheServerMessage() {
        val notFound = assertThrows(ResourceNotFoundException::class.java) {
            // An unknown group name is expected to come back as a 404 ResourceNotFoundException
            // that keeps the status code.
            client.describeProfilingGroup(DescribeProfilingGroupRequest { profilingGroupName = "no-such-group" })
        }
        assertEquals("Profiling group no-such-group not found", notFound.message)
        assertEquals(404, notFound.statusCode)

        val invalid = assertThrows(ValidationException::class.java) {
            client.getRecommendations(
                GetRecommendationsRequest {
                    profilingGroupName = "checkout-service"
                    // A startTime later than endTime is what triggers the ValidationException
                    // checked below.
                    startTime = Instant.fromIso8601("2026-03-02T00:00:00Z")
                    endTime = Instant.fromIso8601("2026-03-01T00:00:00Z")
                },
            )
        }
        assertEquals("startTime 2026-03-02T00:00:00Z is after endTime 2026-03-01T00:00:00Z", invalid.message)

        val conflict = assertThrows(ConflictException::class.java) {
            client.putPermission(
                PutPermissionRequest {
                    profilingGroupName = "checkout-service"
                    actionGroup = ActionGroup.AgentPermissions
                    principals = listOf("arn:aws:iam::123456789012:role/Agent")
                    // A revisionId that is not current triggers the ConflictException.
                    revisionId = "stale"
                },
            )
        }
        assertEquals("revisionId stale is not the current revision", conflict.message)

        // The stand-in never throttles: with no header, the code comes from the body's __type,
        // without its namespace and URL.
        val throttled = assertThrows(ThrottlingException::class.java) {
            // Status 429 is given with no error-type header.
            ListProfileTimesOperationDeserializer().deserialize(
                context,
                call(429),
                """{"__type":"com.example#ThrottlingException:http://internal.example/","message":"Slow down"}""".encodeToByteArray(),
            )
        }
        assertEquals("Slow down", throttled.message)

        val internal = assertThrows(InternalServerException::class.java) {
            GetRecommendationsOperationDeserializer().deserialize(
                context,
                call(500, "X-Amzn-Errortype" to "InternalServerException"),
                """{"message":"Try again"}""".encodeToByteArray(),
            )
        }
        assertEquals("Try again", internal.message)
    }

    @Test
    fun unmodeledCodeFallsBackToTheBaseExceptionAndTheBodyIsNeverTheResult() {
        // GetProfile keeps any success body as the profile, so only the status check keeps this
        // error body out of a response.
        val error = assertThrows(CodeGuruProfilerException::class.java) {
            GetProfileOperationDeserializer().deserialize(
                context,
                call(503, "X-Amzn-Errortype" to "ServiceUnavailableException"),
                """{"message":"Unavailable"}""".encodeToByteArray(),
            )
        }
        // assertThrows also accepts subclasses, so comparing the exact class proves the fallback
        // to the base type.
        assertEquals(CodeGuruProfilerException::class.java, error::class.java)
        assertEquals("Unavailable", error.message)
        // The unmodeled code from the header is kept in errorDetails.
        assertEquals("ServiceUnavailableException", error.errorDetails?.code)
    }

    @Test
    fun errorBodyThatIsNotJsonKeepsTheParseFailureAsCause() {
        val error = assertThrows(CodeGuruProfilerException::class.java) {
            // Status 502 with an HTML body and no header makes the JSON error parse fail.
            PutPermissionOperationDeserializer().deserialize(context, call(502), "<html>Bad gateway</html>".encodeToByteArray())
        }
        assertEquals("Failed to parse response as 'restJson1' error", error.message)
        // The exception wraps the parser's DeserializationException as its cause and carries a
        // fixed message.
        assertInstanceOf(DeserializationException::class.java, error.cause)
    }
}
