/*
 * Wraps the optional profiling group description returned by a describe call. Like the request, it
 * is made only through its nested Builder, via the companion invoke or copy. Unlike the request,
 * it has no required field, so build never rejects a builder and a null description is kept as
 * null. The builder also offers a block overload that builds a nested description through the
 * companion reference declared alongside this class, so callers can nest DSL blocks.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeProfilingGroupResponse private constructor(builder: Builder) {
    /**
     * The full details of the profiling group.
     */
    public val profilingGroup: aws.sdk.kotlin.services.codeguruprofiler.model.ProfilingGroupDescription? = builder.profilingGroup

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse = aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeProfilingGroupResponse(")
        append("profilingGroup=$profilingGroup")
        append(")")
    }

    override fun hashCode(): Int {
        // Maps a null description to 0, so two responses without a description hash alike and also
        // compare equal.
        return profilingGroup?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse

        if (profilingGroup != other.profilingGroup) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse = aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse.Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The full details of the profiling group.
         */
        public var profilingGroup: aws.sdk.kotlin.services.codeguruprofiler.model.ProfilingGroupDescription? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse) : this() {
            // Carries the existing description over so that copy only changes what its block sets.
            profilingGroup = x.profilingGroup
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse = aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupResponse(this)

        /**
         * The full details of the profiling group.
         */
        public fun profilingGroup(block: aws.sdk.kotlin.services.codeguruprofiler.model.ProfilingGroupDescription.Builder.() -> kotlin.Unit) {
            // Calls invoke on the description companion with the caller's block and stores the
            // result, replacing any value set earlier.
            profilingGroup = awsSdkKotlinServicesCodeguruprofilerModelProfilingGroupDescriptionDslBuilderRef.invoke(block)
        }

        internal fun correctErrors(): Builder {
            // Nothing needs correcting because the only field may legitimately be null; returns
            // the same builder unchanged.
            return this
        }
    }
}
