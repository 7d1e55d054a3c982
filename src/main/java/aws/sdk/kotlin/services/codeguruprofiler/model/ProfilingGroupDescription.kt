package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * This class overrides equals and hashCode over all seven fields, so two descriptions with the
 * same content are equal.
 */
public class ProfilingGroupDescription private constructor(builder: Builder) {
    /**
     * Whether profiling is enabled.
     */
    public val agentOrchestrationConfig: AgentOrchestrationConfig? = builder.agentOrchestrationConfig

    /**
     * The ARN of the profiling group.
     */
    public val arn: String? = builder.arn

    /**
     * The compute platform of the profiled application.
     */
    public val computePlatform: ComputePlatform? = builder.computePlatform

    /**
     * When the profiling group was created.
     */
    public val createdAt: Instant? = builder.createdAt

    /**
     * The name of the profiling group.
     */
    public val name: String? = builder.name

    /**
     * The latest profiling activity of the group.
     */
    public val profilingStatus: ProfilingStatus? = builder.profilingStatus

    /**
     * When the profiling group was last changed.
     */
    public val updatedAt: Instant? = builder.updatedAt

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ProfilingGroupDescription = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ProfilingGroupDescription(")
        append("agentOrchestrationConfig=$agentOrchestrationConfig,")
        append("arn=$arn,")
        append("computePlatform=$computePlatform,")
        append("createdAt=$createdAt,")
        append("name=$name,")
        append("profilingStatus=$profilingStatus,")
        append("updatedAt=$updatedAt")
        append(")")
    }

    /**
     * Folds the fields in declaration order, multiplying by 31 at each step and wrapping on Int
     * overflow. A null field adds 0. For example, if only arn is set, the result is arn.hashCode()
     * * 31^5.
     */
    override fun hashCode(): Int {
        var result = agentOrchestrationConfig?.hashCode() ?: 0
        result = 31 * result + (arn?.hashCode() ?: 0)
        result = 31 * result + (computePlatform?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (profilingStatus?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        return result
    }

    /**
     * Two descriptions are equal only if they have the same runtime class and every field matches
     * by ==. Two null fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        // This cast cannot fail, because the class check above has already matched.
        other as ProfilingGroupDescription

        // profilingStatus is compared by value, since ProfilingStatus overrides equals.
        if (agentOrchestrationConfig != other.agentOrchestrationConfig) return false
        if (arn != other.arn) return false
        if (computePlatform != other.computePlatform) return false
        if (createdAt != other.createdAt) return false
        if (name != other.name) return false
        if (profilingStatus != other.profilingStatus) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether profiling is enabled.
         */
        public var agentOrchestrationConfig: AgentOrchestrationConfig? = null

        /**
         * The ARN of the profiling group.
         */
        public var arn: String? = null

        /**
         * The compute platform of the profiled application.
         */
        public var computePlatform: ComputePlatform? = null

        /**
         * When the profiling group was created.
         */
        public var createdAt: Instant? = null

        /**
         * The name of the profiling group.
         */
        public var name: String? = null

        /**
         * The latest profiling activity of the group.
         */
        public var profilingStatus: ProfilingStatus? = null

        /**
         * When the profiling group was last changed.
         */
        public var updatedAt: Instant? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ProfilingGroupDescription = ProfilingGroupDescription(this)

        /**
         * Nothing is required, so the builder is returned unchanged.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
