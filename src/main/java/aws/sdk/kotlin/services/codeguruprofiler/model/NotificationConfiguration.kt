/*
 * Holds a profiling group's nullable list of notification channels. Its Builder passes itself to
 * the private constructor, which reads channels once, so reassigning the builder's channels after
 * build() does not change the built object's field.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

public class NotificationConfiguration private constructor(builder: Builder) {
    /**
     * The notification channels.
     */
    public val channels: List<Channel>? = builder.channels

    override fun toString(): String = buildString {
        append("NotificationConfiguration(")
        append("channels=$channels")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The notification channels.
         */
        public var channels: List<Channel>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): NotificationConfiguration = NotificationConfiguration(this)

        /**
         * Returns the builder unchanged, since channels may be null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
