// Stand-in for the client runtime that the generated code imports; not the maker's runtime.
package aws.smithy.kotlin.runtime.time

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Only ISO 8601 here; the runtime also has epoch seconds.
 */
public enum class TimestampFormat { ISO_8601 }

/**
 * A point in time, read from and written as ISO 8601 text through java.time.
 */
public data class Instant(val value: java.time.Instant) {
    public fun format(format: TimestampFormat): String = when (format) {
        TimestampFormat.ISO_8601 -> DateTimeFormatter.ISO_INSTANT.format(value)
    }

    override fun toString(): String = format(TimestampFormat.ISO_8601)

    public companion object {
        /**
         * Accepts a date-time with `Z` or a numeric offset, such as 2026-03-01T10:00:00Z.
         */
        public fun fromIso8601(text: String): Instant =
            Instant(OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant())
    }
}
