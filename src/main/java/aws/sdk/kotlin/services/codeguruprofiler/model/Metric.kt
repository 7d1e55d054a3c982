package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is nullable. type may be the known MetricType singleton or an SdkUnknown holding
 * some other string.
 */
public class Metric private constructor(builder: Builder) {
    /**
     * The name of the frame.
     */
    public val frameName: String? = builder.frameName

    /**
     * The thread states counted.
     */
    public val threadStates: List<String>? = builder.threadStates

    /**
     * The kind of metric.
     */
    public val type: MetricType? = builder.type

    override fun toString(): String = buildString {
        append("Metric(")
        append("frameName=$frameName,")
        append("threadStates=$threadStates,")
        append("type=$type")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The name of the frame.
         */
        public var frameName: String? = null

        /**
         * The thread states counted.
         */
        public var threadStates: List<String>? = null

        /**
         * The kind of metric.
         */
        public var type: MetricType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Metric = Metric(this)

        /**
         * Nothing is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
