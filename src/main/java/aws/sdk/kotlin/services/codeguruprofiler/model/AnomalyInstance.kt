package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * startTime and endTime may each be null, and nothing here checks that the start comes before the
 * end. Equality is by identity, since there is no equals override.
 */
public class AnomalyInstance private constructor(builder: Builder) {
    /**
     * When the anomaly ended.
     */
    public val endTime: Instant? = builder.endTime

    /**
     * The id of the occurrence.
     */
    public val id: String? = builder.id

    /**
     * When the anomaly started.
     */
    public val startTime: Instant? = builder.startTime

    /**
     * The feedback a user gave on the occurrence.
     */
    public val userFeedback: UserFeedback? = builder.userFeedback

    /**
     * userFeedback prints through its own toString.
     */
    override fun toString(): String = buildString {
        append("AnomalyInstance(")
        append("endTime=$endTime,")
        append("id=$id,")
        append("startTime=$startTime,")
        append("userFeedback=$userFeedback")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * When the anomaly ended.
         */
        public var endTime: Instant? = null

        /**
         * The id of the occurrence.
         */
        public var id: String? = null

        /**
         * When the anomaly started.
         */
        public var startTime: Instant? = null

        /**
         * The feedback a user gave on the occurrence.
         */
        public var userFeedback: UserFeedback? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AnomalyInstance = AnomalyInstance(this)

        /**
         * Every field is optional, so nothing needs filling in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
