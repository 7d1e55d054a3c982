/*
 * Holds the single flag saying whether profiling is on for a group. The flag is built through
 * Builder, and equality and hashing use only that flag. A Builder left unset makes build throw
 * unless correctErrors runs first.
 */
package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AgentOrchestrationConfig private constructor(builder: Builder) {
    /**
     * Whether profiling is enabled for the profiling group.
     */
    public val profilingEnabled: Boolean

    init {
        // requireNotNull throws IllegalArgumentException with this message when the builder's flag
        // is still null.
        profilingEnabled = requireNotNull(builder.profilingEnabled) { "A non-null value must be provided for profilingEnabled" }
    }

    override fun toString(): String = buildString {
        append("AgentOrchestrationConfig(")
        append("profilingEnabled=$profilingEnabled")
        append(")")
    }

    override fun hashCode(): Int {
        return profilingEnabled.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other === null || this::class != other::class) return false

        other as AgentOrchestrationConfig

        if (profilingEnabled != other.profilingEnabled) return false

        return true
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether profiling is enabled for the profiling group.
         */
        public var profilingEnabled: Boolean? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): AgentOrchestrationConfig = AgentOrchestrationConfig(this)

        /**
         * Calling this before build turns a missing flag into false, so building succeeds instead
         * of throwing.
         */
        internal fun correctErrors(): Builder {
            if (profilingEnabled == null) profilingEnabled = false
            return this
        }
    }
}
