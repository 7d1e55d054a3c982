// Stand-in for the client runtime that the generated code imports; not the maker's runtime.
package aws.smithy.kotlin.runtime.text.encoding

/**
 * Percent-encodes text after RFC 3986: each UTF-8 byte outside [validChars] becomes `%XX`.
 */
public class PercentEncoding(private val validChars: Set<Char>) {
    public fun encode(decoded: String): String = buildString {
        for (byte in decoded.encodeToByteArray()) {
            val char = (byte.toInt() and 0xff).toChar()
            if (char in validChars) append(char) else append('%').append("%02X".format(byte.toInt() and 0xff))
        }
    }

    public companion object {
        private val unreserved = (('A'..'Z') + ('a'..'z') + ('0'..'9') + listOf('-', '.', '_', '~')).toSet()
        private val subDelims = "!$&'()*+,;=".toSet()

        /** One path segment: unreserved characters, sub-delimiters, `:` and `@` stay as they are. */
        @JvmField public val Path: PercentEncoding = PercentEncoding(unreserved + subDelims + ':' + '@')

        /** A label or query value: everything but unreserved characters is escaped, `/` too. */
        @JvmField public val SmithyLabel: PercentEncoding = PercentEncoding(unreserved)
    }
}
