package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * There is no equals or hashCode override, so two anomalies with the same fields compare unequal,
 * and so do lists holding them.
 */
public class Anomaly private constructor(builder: Builder) {
    /**
     * The occurrences of the anomaly.
     */
    public val instances: List<AnomalyInstance>? = builder.instances

    /**
     * The metric the anomaly was found in.
     */
    public val metric: Metric? = builder.metric

    /**
     * Why the anomaly was reported.
     */
    public val reason: String? = builder.reason

    /**
     * Nested lists and the metric print through their own toString.
     */
    override fun toString(): String = buildString {
        append("Anomaly(")
        append("instances=$instances,")
        append("metric=$metric,")
        append("reason=$reason")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The occurrences of the anomaly.
         */
        public var instances: List<AnomalyInstance>? = null

        /**
         * The metric the anomaly was found in.
         */
        public var metric: Metric? = null

        /**
         * Why the anomaly was reported.
         */
        public var reason: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Anomaly = Anomaly(this)

        /**
         * Every field is optional, so nothing needs filling in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
