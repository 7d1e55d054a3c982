/*
 * Holds one optional feedback type, set on the Builder and copied into the immutable object by
 * build; a null type is allowed and shows as type=null in toString.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UserFeedback private constructor(builder: Builder) {
    /**
     * Whether the feedback is positive or negative.
     */
    public val type: FeedbackType? = builder.type

    override fun toString(): String = buildString {
        append("UserFeedback(")
        append("type=$type")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether the feedback is positive or negative.
         */
        public var type: FeedbackType? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): UserFeedback = UserFeedback(this)

        /**
         * type is left as it is, null included.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
