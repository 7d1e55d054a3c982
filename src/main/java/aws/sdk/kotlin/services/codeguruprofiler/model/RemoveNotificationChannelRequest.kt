/*
 * Holds the channel id and profiling group name needed to remove a notification channel. The
 * companion invoke runs the caller's block on a new Builder and then calls build. build passes the
 * Builder to the private constructor, and its init block rejects any field that is still null.
 * correctErrors offers another route, filling missing fields with empty strings so that build then
 * succeeds.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RemoveNotificationChannelRequest private constructor(builder: Builder) {
    /**
     * The id of the channel to remove.
     */
    public val channelId: String

    /**
     * The name of the profiling group.
     */
    public val profilingGroupName: String

    init {
        // requireNotNull throws IllegalArgumentException with this message, so a missing channelId
        // fails here before profilingGroupName is checked.
        channelId = requireNotNull(builder.channelId) { "A non-null value must be provided for channelId" }
        profilingGroupName = requireNotNull(builder.profilingGroupName) { "A non-null value must be provided for profilingGroupName" }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): RemoveNotificationChannelRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("RemoveNotificationChannelRequest(")
        append("channelId=$channelId,")
        append("profilingGroupName=$profilingGroupName")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The id of the channel to remove.
         */
        public var channelId: String? = null

        /**
         * The name of the profiling group.
         */
        public var profilingGroupName: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RemoveNotificationChannelRequest = RemoveNotificationChannelRequest(this)

        /**
         * When this runs before build, an unset channelId becomes "" and the init checks pass
         * instead of throwing.
         */
        internal fun correctErrors(): Builder {
            if (channelId == null) channelId = ""
            if (profilingGroupName == null) profilingGroupName = ""
            return this
        }
    }
}
