/*
 * Maps aggregation periods to and from their wire strings, which are ISO 8601 durations of one
 * day, one hour and five minutes. fromValue turns a string into a period, and value or toString
 * gives the string back.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

/**
 * Known wire values map to singletons; any other string is kept in SdkUnknown.
 */
public sealed class AggregationPeriod() {
    public abstract val value: String

    public object P1D : AggregationPeriod() {
        override val value: String = "P1D"

        override fun toString(): String = value
    }

    public object Pt1H : AggregationPeriod() {
        /**
         * The Kotlin name Pt1H differs in case from the wire string; toString returns the wire
         * string "PT1H".
         */
        override val value: String = "PT1H"

        override fun toString(): String = value
    }

    public object Pt5M : AggregationPeriod() {
        override val value: String = "PT5M"

        override fun toString(): String = value
    }

    public data class SdkUnknown(override val value: String) : AggregationPeriod() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is case-sensitive, so "pt1h" becomes SdkUnknown("pt1h") rather than Pt1H.
         */
        public fun fromValue(value: String): AggregationPeriod = when (value) {
            "P1D" -> P1D
            "PT1H" -> Pt1H
            "PT5M" -> Pt5M
            else -> SdkUnknown(value)
        }

        public fun values(): List<AggregationPeriod> = values

        /**
         * Lazily built in the order P1D, Pt1H, Pt5M, and it excludes SdkUnknown.
         */
        private val values: List<AggregationPeriod> by lazy {
            listOf(
                P1D,
                Pt1H,
                Pt5M,
            )
        }
    }
}
