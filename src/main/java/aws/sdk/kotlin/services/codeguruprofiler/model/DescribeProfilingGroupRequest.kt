/*
 * Holds the single required profiling group name for a describe call. Instances are made only
 * through the nested Builder: the companion invoke and copy each seed a Builder, apply the
 * caller's block, then call build. The private constructor reads the builder once and rejects a
 * missing name, so every instance carries a non-null name. Equality, hashing and toString all
 * derive from that one field.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeProfilingGroupRequest private constructor(builder: Builder) {
    /**
     * The name of the profiling group.
     */
    public val profilingGroupName: String

    init {
        // requireNotNull throws IllegalArgumentException with this message when the builder's name
        // is still null. For example, DescribeProfilingGroupRequest {} fails here.
        profilingGroupName = requireNotNull(builder.profilingGroupName) { "A non-null value must be provided for profilingGroupName" }
    }

    public companion object {
        /**
         * Starts from an empty builder, runs the block on it and builds the result; the builder is
         * not kept afterwards.
         */
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest = aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest.Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DescribeProfilingGroupRequest(")
        append("profilingGroupName=$profilingGroupName")
        append(")")
    }

    override fun hashCode(): Int {
        return profilingGroupName.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest

        if (profilingGroupName != other.profilingGroupName) return false

        return true
    }

    /**
     * Seeds a builder with this instance's name, lets the block override it, and builds a new
     * instance. The default empty block gives an instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest = aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest.Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The name of the profiling group.
         */
        public var profilingGroupName: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest) : this() {
            profilingGroupName = x.profilingGroupName
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest = aws.sdk.kotlin.services.codeguruprofiler.model.DescribeProfilingGroupRequest(this)

        // Replaces a null name with an empty string and returns the same builder, so a later build
        // passes the non-null check instead of throwing.
        internal fun correctErrors(): Builder {
            if (profilingGroupName == null) profilingGroupName = ""
            return this
        }
    }
}
