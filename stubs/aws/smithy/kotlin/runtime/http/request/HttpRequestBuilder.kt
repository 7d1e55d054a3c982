// Stand-in for the client runtime that the generated code imports; not the maker's runtime.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: Headers = Headers()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit) {
    url.apply(block)
}

/**
 * The path and query of a request, both held already percent-encoded.
 */
public class UrlBuilder {
    public val path: PathBuilder = PathBuilder()
    public val parameters: ParametersBuilder = ParametersBuilder()

    /**
     * The path and query as they go on the wire, e.g. `/profilingGroups/a%2Fb?maxResults=5`.
     */
    public fun encodedPathAndQuery(): String {
        val query = parameters.encoded.joinToString("&") { (key, value) -> "$key=$value" }
        return path.encoded.joinToString("/", prefix = "/") + if (query.isEmpty()) "" else "?$query"
    }
}

public class PathBuilder {
    internal val encoded = mutableListOf<String>()

    public fun encodedSegments(block: MutableList<String>.() -> Unit) {
        encoded.block()
    }
}

public class ParametersBuilder {
    internal val encoded = mutableListOf<Pair<String, String>>()

    /**
     * Takes plain keys and values, and encodes each with [encoding].
     */
    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit) {
        DecodedParameters { key, value -> encoded.add(encoding.encode(key) to encoding.encode(value)) }.block()
    }
}

public fun interface DecodedParameters {
    public fun add(key: String, value: String)
}
