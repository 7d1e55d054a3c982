/*
 * Represents the order of listed profile times. fromValue maps the two known strings to the
 * TimestampAscending and TimestampDescending singletons and keeps any other string in SdkUnknown,
 * so an unrecognized value keeps its text.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

/**
 * Known wire values map to singletons; any other string is kept in SdkUnknown.
 */
public sealed class OrderBy() {
    public abstract val value: String

    public object TimestampAscending : OrderBy() {
        override val value: String = "TimestampAscending"

        override fun toString(): String = value
    }

    public object TimestampDescending : OrderBy() {
        override val value: String = "TimestampDescending"

        override fun toString(): String = value
    }

    /**
     * As a data class, two SdkUnknown values with the same string are equal, while the known
     * values are single objects and compare by identity.
     */
    public data class SdkUnknown(override val value: String) : OrderBy() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): OrderBy = when (value) {
            "TimestampAscending" -> TimestampAscending
            "TimestampDescending" -> TimestampDescending
            else -> SdkUnknown(value)
        }

        public fun values(): List<OrderBy> = values

        private val values: List<OrderBy> by lazy {
            listOf(
                TimestampAscending,
                TimestampDescending,
            )
        }
    }
}
