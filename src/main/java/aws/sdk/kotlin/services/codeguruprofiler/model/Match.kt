package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * A single match result. Every field is nullable and nothing is range-checked, so build() never
 * throws.
 */
public class Match private constructor(builder: Builder) {
    /**
     * The address of the matched frame.
     */
    public val frameAddress: String? = builder.frameAddress

    /**
     * The index of the matched target frames in the pattern.
     */
    public val targetFramesIndex: Int? = builder.targetFramesIndex

    /**
     * The value by which the threshold was passed.
     */
    public val thresholdBreachValue: Double? = builder.thresholdBreachValue

    override fun toString(): String = buildString {
        append("Match(")
        append("frameAddress=$frameAddress,")
        append("targetFramesIndex=$targetFramesIndex,")
        append("thresholdBreachValue=$thresholdBreachValue")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The address of the matched frame.
         */
        public var frameAddress: String? = null

        /**
         * The index of the matched target frames in the pattern.
         */
        public var targetFramesIndex: Int? = null

        /**
         * The value by which the threshold was passed.
         */
        public var thresholdBreachValue: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Match = Match(this)

        /**
         * Nothing is required, so this returns the builder unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
