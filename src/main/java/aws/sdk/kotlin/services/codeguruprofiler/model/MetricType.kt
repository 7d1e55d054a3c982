/*
 * Maps a metric type's wire string to a typed value. fromValue turns the one known string into its
 * singleton and wraps any other string in SdkUnknown, and values() lists only the known
 * singletons.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

/**
 * Known wire values map to singletons; any other string is kept in SdkUnknown.
 */
public sealed class MetricType() {
    public abstract val value: String

    public object AggregatedRelativeTotalTime : MetricType() {
        override val value: String = "AggregatedRelativeTotalTime"

        override fun toString(): String = value
    }

    public data class SdkUnknown(override val value: String) : MetricType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * For example, fromValue("Other") gives SdkUnknown("Other"), whose value is still "Other".
         */
        public fun fromValue(value: String): MetricType = when (value) {
            "AggregatedRelativeTotalTime" -> AggregatedRelativeTotalTime
            else -> SdkUnknown(value)
        }

        public fun values(): List<MetricType> = values

        private val values: List<MetricType> by lazy {
            listOf(
                AggregatedRelativeTotalTime,
            )
        }
    }
}
