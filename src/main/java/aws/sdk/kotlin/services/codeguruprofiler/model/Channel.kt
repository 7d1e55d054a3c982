package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * There is no equals or hashCode override, so channels with the same id and uri still compare
 * unequal.
 */
public class Channel private constructor(builder: Builder) {
    /**
     * The events published to the channel.
     */
    public val eventPublishers: List<EventPublisher>? = builder.eventPublishers

    /**
     * The id of the channel.
     */
    public val id: String? = builder.id

    /**
     * The URI the notifications are sent to.
     */
    public val uri: String? = builder.uri

    /**
     * The list of publishers prints through its own toString.
     */
    override fun toString(): String = buildString {
        append("Channel(")
        append("eventPublishers=$eventPublishers,")
        append("id=$id,")
        append("uri=$uri")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The events published to the channel.
         */
        public var eventPublishers: List<EventPublisher>? = null

        /**
         * The id of the channel.
         */
        public var id: String? = null

        /**
         * The URI the notifications are sent to.
         */
        public var uri: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): Channel = Channel(this)

        /**
         * Every field is optional, so nothing needs filling in.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
