/*
 * Wraps a single profile start time, read once from its Builder when build() runs. The start may
 * be null, and toString prints it as ProfileTime(start=...).
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class ProfileTime private constructor(builder: Builder) {
    /**
     * The start time of the profile.
     */
    public val start: Instant? = builder.start

    override fun toString(): String = buildString {
        append("ProfileTime(")
        append("start=$start")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * The start time of the profile.
         */
        public var start: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProfileTime = ProfileTime(this)

        /**
         * Returns the builder unchanged, because start is optional.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
