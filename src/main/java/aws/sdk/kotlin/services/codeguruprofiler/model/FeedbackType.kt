/*
 * Maps feedback strings onto a sealed set: Negative and Positive singletons, plus SdkUnknown,
 * which keeps any unrecognised string unchanged. fromValue parses raw strings without ever
 * failing, and value returns the exact wire string.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

public sealed class FeedbackType() {
    public abstract val value: String

    public object Negative : aws.sdk.kotlin.services.codeguruprofiler.model.FeedbackType() {
        override val value: String = "Negative"

        /**
         * Returns the raw string, so interpolating Negative yields "Negative" rather than a class
         * name.
         */
        override fun toString(): String = value
    }

    public object Positive : aws.sdk.kotlin.services.codeguruprofiler.model.FeedbackType() {
        override val value: String = "Positive"

        override fun toString(): String = value
    }

    /**
     * As a data class, SdkUnknown compares by its string, so two SdkUnknown("x") instances are
     * equal.
     */
    public data class SdkUnknown(override val value: String) : aws.sdk.kotlin.services.codeguruprofiler.model.FeedbackType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact: "positive" in lower case gives SdkUnknown("positive"), not Positive.
         */
        public fun fromValue(value: String): aws.sdk.kotlin.services.codeguruprofiler.model.FeedbackType = when (value) {
            "Negative" -> Negative
            "Positive" -> Positive
            else -> SdkUnknown(value)
        }

        public fun values(): List<aws.sdk.kotlin.services.codeguruprofiler.model.FeedbackType> = values

        /**
         * Holds the known singletons in declaration order and excludes SdkUnknown; it is created
         * lazily on first call to values().
         */
        private val values: List<aws.sdk.kotlin.services.codeguruprofiler.model.FeedbackType> by lazy {
            listOf(
                Negative,
                Positive,
            )
        }
    }
}
