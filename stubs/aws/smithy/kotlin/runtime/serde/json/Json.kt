// Stand-in for the client runtime that the generated code imports; not the maker's runtime.
// JSON tokens are read and written by jackson-core.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream
import java.time.format.DateTimeParseException

/**
 * The name of a field's key in a JSON object.
 */
public class JsonSerialName(public val name: String) : FieldTrait

private val factory = JsonFactory()

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().single().name

/**
 * Reads one JSON document as a stream: nested structures and lists are read from the same
 * deserializer, each where its parent left off.
 */
public class JsonDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer {
    private val parser = factory.createParser(payload)

    // True when the current token was looked at but not yet read.
    private var peeked = false

    private fun peek(): JsonToken? {
        if (!peeked) {
            advance()
            peeked = true
        }
        return parser.currentToken()
    }

    private fun take(): JsonToken? {
        if (peeked) peeked = false else advance()
        return parser.currentToken()
    }

    private fun advance() {
        try {
            parser.nextToken()
        } catch (e: JsonProcessingException) {
            throw DeserializationException("Invalid JSON: ${e.originalMessage}", e)
        }
    }

    private fun take(expected: JsonToken, what: String): JsonToken {
        val token = take()
        if (token != expected) throw DeserializationException("Expected $what but found $token")
        return token
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        take(JsonToken.START_OBJECT, "an object")
        return Fields(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator {
        take(JsonToken.START_ARRAY, "a list")
        return Elements()
    }

    override fun deserializeString(): String {
        take(JsonToken.VALUE_STRING, "a string")
        return parser.text
    }

    override fun deserializeInt(): Int {
        take(JsonToken.VALUE_NUMBER_INT, "an integer")
        return parser.intValue
    }

    /**
     * Only JSON numbers are accepted. The strings "NaN", "Infinity" and "-Infinity", which
     * restJson1 uses for those doubles and the runtime reads, raise DeserializationException here.
     */
    override fun deserializeDouble(): Double = when (take()) {
        JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT -> parser.doubleValue
        else -> throw DeserializationException("Expected a number but found ${parser.currentToken()}")
    }

    override fun deserializeBoolean(): Boolean = when (take()) {
        JsonToken.VALUE_TRUE -> true
        JsonToken.VALUE_FALSE -> false
        else -> throw DeserializationException("Expected a boolean but found ${parser.currentToken()}")
    }

    /**
     * The format argument is ignored: every timestamp is read as an ISO 8601 string. The runtime
     * instead reads the form that the format names, such as epoch seconds given as a number.
     */
    override fun deserializeInstant(format: TimestampFormat): Instant {
        val text = deserializeString()
        return try {
            Instant.fromIso8601(text)
        } catch (e: DateTimeParseException) {
            throw DeserializationException("Expected an ISO 8601 timestamp but found '$text'", e)
        }
    }

    override fun deserializeNull(): Nothing? {
        take(JsonToken.VALUE_NULL, "null")
        return null
    }

    private inner class Fields(descriptor: SdkObjectDescriptor) : FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {
        private val indexByName = descriptor.fields.associate { it.serialName to it.index }

        override fun findNextFieldIndex(): Int? {
            while (true) {
                when (take()) {
                    JsonToken.END_OBJECT -> return null
                    JsonToken.FIELD_NAME -> {
                        val name = parser.currentName()
                        // A key whose value is null is passed over, as if it were not there.
                        if (peek() == JsonToken.VALUE_NULL) take() else return indexByName[name] ?: -1
                    }
                    else -> throw DeserializationException("Expected a key but found ${parser.currentToken()}")
                }
            }
        }

        override fun skipValue() {
            val token = take()
            if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
        }
    }

    private inner class Elements : ElementIterator, PrimitiveDeserializer by this@JsonDeserializer {
        override fun hasNextElement(): Boolean {
            if (peek() != JsonToken.END_ARRAY) return true
            take()
            return false
        }

        override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL
    }
}

/**
 * Writes one JSON document; [toByteArray] gives what was written.
 */
public class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private val output = ByteArrayOutputStream()
    private val generator = factory.createGenerator(output)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer {
        generator.writeStartObject()
        return this
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeStringField(descriptor.serialName, value)
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Boolean) {
        generator.writeBooleanField(descriptor.serialName, value)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.serialName)
        block()
        generator.writeEndArray()
    }

    override fun endStruct() {
        generator.writeEndObject()
    }

    override fun serializeString(value: String) {
        generator.writeString(value)
    }

    public fun toByteArray(): ByteArray {
        generator.flush()
        return output.toByteArray()
    }
}
