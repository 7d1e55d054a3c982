/*
 * Wraps the notification configuration returned after a channel is removed. Code fills a Builder,
 * and build copies the value into the immutable response; the field is optional, so build cannot
 * fail on a missing value.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RemoveNotificationChannelResponse private constructor(builder: Builder) {
    /**
     * The notification configuration left after the removal.
     */
    public val notificationConfiguration: NotificationConfiguration? = builder.notificationConfiguration

    override fun toString(): String = buildString {
        append("RemoveNotificationChannelResponse(")
        append("notificationConfiguration=$notificationConfiguration")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The notification configuration left after the removal.
         */
        public var notificationConfiguration: NotificationConfiguration? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): RemoveNotificationChannelResponse = RemoveNotificationChannelResponse(this)

        /**
         * Nothing needs a default here, because the only field may stay null.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
