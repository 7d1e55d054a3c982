package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is nullable. build() does not check the range of thresholdPercent or the shape of
 * targetFrames.
 */
public class Pattern private constructor(builder: Builder) {
    /**
     * The counters the pattern adds up.
     */
    public val countersToAggregate: List<String>? = builder.countersToAggregate

    /**
     * What the pattern finds.
     */
    public val description: String? = builder.description

    /**
     * The id of the pattern.
     */
    public val id: String? = builder.id

    /**
     * The name of the pattern.
     */
    public val name: String? = builder.name

    /**
     * How to fix what the pattern finds.
     */
    public val resolutionSteps: String? = builder.resolutionSteps

    /**
     * The frames the pattern looks for.
     */
    public val targetFrames: List<List<String>>? = builder.targetFrames

    /**
     * The share of time above which the pattern is reported.
     */
    public val thresholdPercent: Double? = builder.thresholdPercent

    override fun toString(): String = buildString {
        append("Pattern(")
        append("countersToAggregate=$countersToAggregate,")
        append("description=$description,")
        append("id=$id,")
        append("name=$name,")
        append("resolutionSteps=$resolutionSteps,")
        // targetFrames is a list of lists and prints nested, for example [[a, b], [c]].
        append("targetFrames=$targetFrames,")
        append("thresholdPercent=$thresholdPercent")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The counters the pattern adds up.
         */
        public var countersToAggregate: List<String>? = null

        /**
         * What the pattern finds.
         */
        public var description: String? = null

        /**
         * The id of the pattern.
         */
        public var id: String? = null

        /**
         * The name of the pattern.
         */
        public var name: String? = null

        /**
         * How to fix what the pattern finds.
         */
        public var resolutionSteps: String? = null

        /**
         * The frames the pattern looks for.
         */
        public var targetFrames: List<List<String>>? = null

        /**
         * The share of time above which the pattern is reported.
         */
        public var thresholdPercent: Double? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Pattern = Pattern(this)

        /**
         * Nothing is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
