/*
 * Maps compute platform wire strings to Kotlin values: fromValue resolves the two known strings to
 * singletons, and value or toString returns the wire string.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

/**
 * Known wire values map to singletons; any other string is kept in SdkUnknown.
 */
public sealed class ComputePlatform() {
    public abstract val value: String

    public object AwsLambda : ComputePlatform() {
        override val value: String = "AWSLambda"

        override fun toString(): String = value
    }

    public object Default : ComputePlatform() {
        override val value: String = "Default"

        override fun toString(): String = value
    }

    public data class SdkUnknown(override val value: String) : ComputePlatform() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact: "AWSLambda" gives AwsLambda, while "awslambda" gives
         * SdkUnknown("awslambda").
         */
        public fun fromValue(value: String): ComputePlatform = when (value) {
            "AWSLambda" -> AwsLambda
            "Default" -> Default
            else -> SdkUnknown(value)
        }

        public fun values(): List<ComputePlatform> = values

        /**
         * Built on the first call to values(), in the order AwsLambda, Default; SdkUnknown values
         * never appear in it.
         */
        private val values: List<ComputePlatform> by lazy {
            listOf(
                AwsLambda,
                Default,
            )
        }
    }
}
