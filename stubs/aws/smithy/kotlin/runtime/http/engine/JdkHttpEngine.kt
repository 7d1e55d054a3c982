// Stand-in for the client runtime's HTTP engine, sending through the JDK's java.net.http client;
// not the maker's runtime.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

/**
 * Sends each request to [endpointUrl] and reads the whole response body.
 */
public class JdkHttpEngine(private val endpointUrl: String) {
    private val client = HttpClient.newHttpClient()

    public fun roundTrip(request: HttpRequestBuilder): HttpCall {
        val body = request.body.readAll()
        val jdkRequest = HttpRequest.newBuilder(URI.create(endpointUrl.trimEnd('/') + request.url.encodedPathAndQuery()))
            .method(
                request.method.name,
                if (body == null) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofByteArray(body),
            )
        request.headers.entries().forEach { (name, values) -> values.forEach { jdkRequest.header(name, it) } }
        // send blocks the thread until the whole body is read, while the runtime's engines expose
        // roundTrip as a suspend function.
        val jdkResponse = client.send(jdkRequest.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray())
        val headers = Headers()
        jdkResponse.headers().map().forEach { (name, values) -> values.forEach { headers.append(name, it) } }
        val response = HttpResponse(HttpStatusCode(jdkResponse.statusCode()), headers, HttpBody.fromBytes(jdkResponse.body()))
        return HttpCall(request, response)
    }
}
