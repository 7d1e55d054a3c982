// A plain stand-in for the profiler service, used by the tests, the README and the example; not the
// real service. It serves the REST-JSON routes the client's serializers write, computed from a JSON
// state file that is read at start. Changes live in memory only; the file is never written.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Path
import java.time.Duration
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.UUID

/**
 * Starts the stand-in on the port in args[0] with the state file in args[1] and keeps serving.
 */
fun main(args: Array<String>) {
    val service = ProfilerServiceStandIn(args[0].toInt(), Path.of(args[1]))
    service.start()
    println("Profiler service stand-in listening on http://localhost:${service.port}")
}

/**
 * The stand-in server, bound to the loopback address. Port 0 picks a free port; [port] tells which.
 */
class ProfilerServiceStandIn(port: Int, private val stateFile: Path) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val mapper = ObjectMapper()
    private val groups = LinkedHashMap<String, ObjectNode>()
    private val policies = HashMap<String, Policy>()

    /** The port the server is bound to. */
    val port: Int get() = server.address.port

    /** The principals per action group of one profiling group, and the revision they form. */
    private class Policy(val principals: MutableMap<String, MutableSet<String>>, var revisionId: String?)

    /** An error answered the restJson1 way. */
    private class ApiError(val status: Int, val type: String, message: String) : Exception(message)

    /** Reads the state file and starts serving. */
    fun start() {
        groups.clear()
        policies.clear()
        for (group in mapper.readTree(stateFile.toFile()).path("profilingGroups")) {
            groups[group.path("description").path("name").asText()] = group as ObjectNode
        }
        server.createContext("/") { exchange ->
            try { handle(exchange) } finally { exchange.close() }
        }
        server.start()
    }

    /** Stops serving at once. */
    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        try {
            // The raw path is split before decoding, so an encoded '/' stays inside its segment.
            val segments = exchange.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val parts = it.split('=', limit = 2)
                decode(parts[0]) to decode(parts.getOrElse(1) { "" })
            }
            val method = exchange.requestMethod
            when {
                method == "GET" && segments == listOf("profilingGroups") -> sendJson(exchange, listProfilingGroups(query))
                method == "GET" && segments.size == 2 && segments[0] == "profilingGroups" ->
                    sendJson(exchange, group(segments[1]).path("description"))
                method == "GET" && segments.size == 3 && segments[0] == "profilingGroups" && segments[2] == "profile" -> {
                    val profile = group(segments[1]).path("profile")
                    send(exchange, 200, profile.path("contentType").asText(), profile.path("text").asText().toByteArray())
                }
                method == "GET" && segments.size == 3 && segments[0] == "profilingGroups" && segments[2] == "profileTimes" ->
                    sendJson(exchange, listProfileTimes(group(segments[1]), query))
                method == "GET" && segments.size == 4 && segments[0] == "internal" && segments[1] == "profilingGroups" && segments[3] == "recommendations" ->
                    sendJson(exchange, getRecommendations(group(segments[2]), query))
                method == "GET" && segments.size == 4 && segments[0] == "internal" && segments[1] == "profilingGroups" && segments[3] == "findingsReports" ->
                    sendJson(exchange, listFindingsReports(group(segments[2]), query))
                method == "PUT" && segments.size == 4 && segments[0] == "profilingGroups" && segments[2] == "policy" ->
                    sendJson(exchange, putPermission(segments[1], segments[3], mapper.readTree(exchange.requestBody)))
                method == "DELETE" && segments.size == 4 && segments[0] == "profilingGroups" && segments[2] == "policy" ->
                    sendJson(exchange, removePermission(segments[1], segments[3], query["revisionId"]))
                method == "DELETE" && segments.size == 4 && segments[0] == "profilingGroups" && segments[2] == "notificationConfiguration" ->
                    sendJson(exchange, removeNotificationChannel(group(segments[1]), segments[3]))
                else -> throw ApiError(404, "UnknownOperationException", "No route for $method ${exchange.requestURI.rawPath}")
            }
        } catch (e: ApiError) {
            sendError(exchange, e.status, e.type, e.message)
        } catch (e: IllegalArgumentException) {
            // A malformed escape or number in the request.
            sendError(exchange, 400, "ValidationException", e.message)
        } catch (e: DateTimeParseException) {
            sendError(exchange, 400, "ValidationException", e.message)
        } catch (e: Exception) {
            sendError(exchange, 500, "InternalServerException", e.toString())
        }
    }

    private fun listProfilingGroups(query: Map<String, String>): ObjectNode {
        val answer = mapper.createObjectNode()
        val page = page(groups.values.toList(), query, answer)
        answer.putArray("profilingGroupNames").apply { page.forEach { add(it.path("description").path("name")) } }
        if (query["includeDescription"] == "true") {
            answer.putArray("profilingGroups").apply { page.forEach { add(it.path("description")) } }
        }
        return answer
    }

    private fun listProfileTimes(group: ObjectNode, query: Map<String, String>): ObjectNode {
        // The period is required but never applied; the service uses it to group the returned
        // times.
        required(query, "period")
        val start = Instant.parse(required(query, "startTime"))
        val end = Instant.parse(required(query, "endTime"))
        var times = group.path("profileTimes").map { Instant.parse(it.asText()) }
            .filter { !it.isBefore(start) && it.isBefore(end) }.sorted()
        if (query["orderBy"] == "TimestampDescending") times = times.reversed()
        val answer = mapper.createObjectNode()
        val page = page(times, query, answer)
        answer.putArray("profileTimes").apply { page.forEach { addObject().put("start", it.toString()) } }
        return answer
    }

    private fun getRecommendations(group: ObjectNode, query: Map<String, String>): ObjectNode {
        val start = Instant.parse(required(query, "startTime"))
        val end = Instant.parse(required(query, "endTime"))
        if (start.isAfter(end)) throw ApiError(400, "ValidationException", "startTime $start is after endTime $end")
        return mapper.createObjectNode().apply {
            set<JsonNode>("profilingGroupName", group.path("description").path("name"))
            put("profileStartTime", start.toString())
            put("profileEndTime", end.toString())
            set<JsonNode>("recommendations", group.path("recommendations"))
            set<JsonNode>("anomalies", group.path("anomalies"))
        }
    }

    private fun listFindingsReports(group: ObjectNode, query: Map<String, String>): ObjectNode {
        val start = Instant.parse(required(query, "startTime"))
        val end = Instant.parse(required(query, "endTime"))
        val dailyOnly = query["dailyReportsOnly"] == "true"
        val summaries = group.path("findingsReportSummaries").filter {
            val from = Instant.parse(it.path("profileStartTime").asText())
            val to = Instant.parse(it.path("profileEndTime").asText())
            from.isBefore(end) && to.isAfter(start) && (!dailyOnly || Duration.between(from, to) == Duration.ofDays(1))
        }
        val answer = mapper.createObjectNode()
        answer.putArray("findingsReportSummaries").addAll(page(summaries, query, answer))
        return answer
    }

    private fun putPermission(name: String, actionGroup: String, body: JsonNode): ObjectNode {
        group(name)
        val policy = policies.getOrPut(name) { Policy(LinkedHashMap(), null) }
        checkRevision(policy, body.path("revisionId").textValue())
        val principals = policy.principals.getOrPut(actionGroup) { LinkedHashSet() }
        body.path("principals").forEach { principals.add(it.asText()) }
        return policyAnswer(policy)
    }

    private fun removePermission(name: String, actionGroup: String, revisionId: String?): ObjectNode {
        group(name)
        val policy = policies.getOrPut(name) { Policy(LinkedHashMap(), null) }
        // A missing revisionId passes here, while the service requires one to remove a permission.
        checkRevision(policy, revisionId)
        policy.principals.remove(actionGroup)
        return policyAnswer(policy)
    }

    private fun checkRevision(policy: Policy, revisionId: String?) {
        if (revisionId != null && revisionId != policy.revisionId) {
            throw ApiError(409, "ConflictException", "revisionId $revisionId is not the current revision")
        }
    }

    /** Starts a new revision and answers the policy text with it. */
    private fun policyAnswer(policy: Policy): ObjectNode {
        policy.revisionId = UUID.randomUUID().toString()
        // The policy text is the action-group-to-principals map as JSON, not an IAM policy
        // document as the service returns.
        return mapper.createObjectNode()
            .put("policy", mapper.writeValueAsString(policy.principals))
            .put("revisionId", policy.revisionId)
    }

    private fun removeNotificationChannel(group: ObjectNode, channelId: String): ObjectNode {
        val channels = group.path("notificationChannels") as ArrayNode
        val index = channels.indexOfFirst { it.path("id").asText() == channelId }
        if (index < 0) throw ApiError(404, "ResourceNotFoundException", "Notification channel $channelId not found")
        channels.remove(index)
        val answer = mapper.createObjectNode()
        answer.putObject("notificationConfiguration").set<JsonNode>("channels", channels)
        return answer
    }

    private fun group(name: String): ObjectNode =
        groups[name] ?: throw ApiError(404, "ResourceNotFoundException", "Profiling group $name not found")

    private fun required(query: Map<String, String>, key: String): String =
        query[key] ?: throw ApiError(400, "ValidationException", "Missing required parameter $key")

    /** The items from the index in nextToken on, at most maxResults; sets nextToken when more remain. */
    private fun <T> page(items: List<T>, query: Map<String, String>, answer: ObjectNode): List<T> {
        // nextToken is a plain index here, where the service's tokens are opaque: with 10 items,
        // nextToken 2 and maxResults 3, items 2 to 4 come back with nextToken 5.
        val from = (query["nextToken"]?.toInt() ?: 0).coerceIn(0, items.size)
        val to = query["maxResults"]?.let { minOf(from + it.toInt(), items.size) } ?: items.size
        if (to < items.size) answer.put("nextToken", to.toString())
        return items.subList(from, to)
    }

    /** Percent-decodes %XX as UTF-8; a '+' stays a '+'. */
    private fun decode(text: String): String = URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8)

    private fun sendJson(exchange: HttpExchange, body: JsonNode) =
        send(exchange, 200, "application/json", mapper.writeValueAsBytes(body))

    private fun sendError(exchange: HttpExchange, status: Int, type: String, message: String?) {
        exchange.responseHeaders.set("X-Amzn-Errortype", type)
        send(exchange, status, "application/json", mapper.writeValueAsBytes(mapOf("message" to message)))
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.write(body)
    }
}
