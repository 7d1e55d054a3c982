// Stand-in for the client runtime that the generated code imports; not the maker's runtime.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads a restJson1 error: the code from the `X-Amzn-Errortype` header, else from the body's
 * `code` or `__type`; the message from the body's `message`, `Message` or `errorMessage`.
 * Throws when a body is there and is not a JSON object.
 */
public object RestJsonErrorDeserializer {
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val code = SdkFieldDescriptor(SerialKind.String, JsonSerialName("code"))
        val type = SdkFieldDescriptor(SerialKind.String, JsonSerialName("__type"))
        val messages = listOf("message", "Message", "errorMessage").map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
        val objDescriptor = SdkObjectDescriptor.build {
            field(code)
            field(type)
            messages.forEach { field(it) }
        }
        var bodyCode: String? = null
        var message: String? = null
        if (payload != null && payload.isNotEmpty()) {
            JsonDeserializer(payload).deserializeStruct(objDescriptor) {
                loop@while (true) {
                    when (findNextFieldIndex()) {
                        code.index, type.index -> bodyCode = deserializeString()
                        null -> break@loop
                        in messages.map { it.index } -> message = deserializeString()
                        else -> skipValue()
                    }
                }
            }
        }
        val rawCode = headers["X-Amzn-Errortype"] ?: bodyCode
        return ErrorDetails(rawCode?.let { sanitize(it) }, message, headers["X-Amzn-Requestid"])
    }

    // "aws.protocoltests#FooError:http://..." gives "FooError".
    private fun sanitize(code: String): String = code.substringBefore(':').substringAfter('#')
}
