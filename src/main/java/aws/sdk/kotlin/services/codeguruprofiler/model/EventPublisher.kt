/*
 * Maps publisher strings onto a sealed set: one singleton per recognised value, plus SdkUnknown,
 * which keeps any other string unchanged so that parsing never fails. fromValue turns raw strings
 * into instances, and value turns them back.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

public sealed class EventPublisher() {
    public abstract val value: String

    public object AnomalyDetection : aws.sdk.kotlin.services.codeguruprofiler.model.EventPublisher() {
        override val value: String = "AnomalyDetection"

        override fun toString(): String = value
    }

    public data class SdkUnknown(override val value: String) : aws.sdk.kotlin.services.codeguruprofiler.model.EventPublisher() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "anomalydetection" gives
         * SdkUnknown("anomalydetection") rather than AnomalyDetection.
         */
        public fun fromValue(value: String): aws.sdk.kotlin.services.codeguruprofiler.model.EventPublisher = when (value) {
            "AnomalyDetection" -> AnomalyDetection
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.codeguruprofiler.model.EventPublisher> = values

        /**
         * Lists only the known singletons, never SdkUnknown, and is built on first access.
         */
        private val values: List<aws.sdk.kotlin.services.codeguruprofiler.model.EventPublisher> by lazy {
            listOf(
                AnomalyDetection,
            )
        }
    }
}
