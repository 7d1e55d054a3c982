/*
 * Pairs an aggregation period with the start time of a profile. Both are optional, and both take
 * part in equality and hashing. It is built only through Builder, and correctErrors leaves both
 * values untouched.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class AggregatedProfileTime private constructor(builder: Builder) {
    /**
     * The aggregation period of the profile.
     */
    public val period: AggregationPeriod? = builder.period

    /**
     * The start time of the profile.
     */
    public val start: Instant? = builder.start

    override fun toString(): String = buildString {
        append("AggregatedProfileTime(")
        append("period=$period,")
        append("start=$start")
        append(")")
    }

    override fun hashCode(): Int {
        // A null field counts as 0. For example, with period null and a start hashing to h, the
        // result is 31 * 0 + h = h; with both null, the result is 0.
        var result = period?.hashCode() ?: 0
        result = 31 * result + (start?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        other as AggregatedProfileTime

        // Known periods are singletons and compare by identity, while SdkUnknown periods compare
        // by their string value.
        if (period != other.period) return false
        if (start != other.start) return false

        return true
    }

    @SdkDsl
    public class Builder {
        /**
         * The aggregation period of the profile.
         */
        public var period: AggregationPeriod? = null

        /**
         * The start time of the profile.
         */
        public var start: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AggregatedProfileTime = AggregatedProfileTime(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
