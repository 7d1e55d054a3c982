// Stand-in for the client runtime that the generated code imports; not the maker's runtime.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.util.TreeMap

/**
 * Only three methods here; the runtime's HttpMethod also has POST, PATCH and HEAD.
 */
public enum class HttpMethod { GET, PUT, DELETE }

/**
 * The body of a request or response, held whole in memory.
 */
public sealed class HttpBody {
    public abstract fun readAll(): ByteArray?

    public object Empty : HttpBody() {
        override fun readAll(): ByteArray? = null
    }

    public class Bytes(private val bytes: ByteArray) : HttpBody() {
        override fun readAll(): ByteArray = bytes
    }

    public companion object {
        public fun fromBytes(bytes: ByteArray): HttpBody = if (bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

public class HttpStatusCode(public val value: Int)

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

/**
 * Header names match without regard to case; a name may hold several values.
 */
public class Headers {
    private val values = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)

    public fun append(name: String, value: String) {
        values.getOrPut(name) { mutableListOf() }.add(value)
    }

    public fun setMissing(name: String, value: String) {
        if (name !in values) append(name, value)
    }

    public operator fun get(name: String): String? = values[name]?.firstOrNull()

    public fun entries(): Map<String, List<String>> = values
}

public data class HttpCall(val request: HttpRequestBuilder, val response: HttpResponse)
