package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Every field is nullable and no field is required, so a Recommendation can be built with nothing
 * set; an unset field stays null.
 */
public class Recommendation private constructor(builder: Builder) {
    /**
     * How many times the pattern matched.
     */
    public val allMatchesCount: Int? = builder.allMatchesCount

    /**
     * The sum of the values of all matches.
     */
    public val allMatchesSum: Double? = builder.allMatchesSum

    /**
     * The end of the analyzed time range.
     */
    public val endTime: Instant? = builder.endTime

    /**
     * The pattern that matched.
     */
    public val pattern: Pattern? = builder.pattern

    /**
     * The start of the analyzed time range.
     */
    public val startTime: Instant? = builder.startTime

    /**
     * The largest matches.
     */
    public val topMatches: List<Match>? = builder.topMatches

    /**
     * Prints every field, unset ones as "null", e.g.
     * "Recommendation(allMatchesCount=3,allMatchesSum=null,...)".
     */
    override fun toString(): String = buildString {
        append("Recommendation(")
        append("allMatchesCount=$allMatchesCount,")
        append("allMatchesSum=$allMatchesSum,")
        append("endTime=$endTime,")
        append("pattern=$pattern,")
        append("startTime=$startTime,")
        append("topMatches=$topMatches")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * How many times the pattern matched.
         */
        public var allMatchesCount: Int? = null

        /**
         * The sum of the values of all matches.
         */
        public var allMatchesSum: Double? = null

        /**
         * The end of the analyzed time range.
         */
        public var endTime: Instant? = null

        /**
         * The pattern that matched.
         */
        public var pattern: Pattern? = null

        /**
         * The start of the analyzed time range.
         */
        public var startTime: Instant? = null

        /**
         * The largest matches.
         */
        public var topMatches: List<Match>? = null

        @PublishedApi
        internal constructor()

        /**
         * Kept reachable from public inline DSL code while hidden from callers.
         */
        @PublishedApi
        internal fun build(): Recommendation = Recommendation(this)

        /**
         * Nothing to fill in, because no field here is required.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
