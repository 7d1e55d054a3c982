package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Every field is optional. A request with nothing set is valid, and build() never throws.
 */
public class ListProfilingGroupsRequest private constructor(builder: Builder) {
    /**
     * Whether to return full descriptions as well as names.
     */
    public val includeDescription: Boolean? = builder.includeDescription

    /**
     * The maximum number of profiling groups in one page.
     */
    public val maxResults: Int? = builder.maxResults

    /**
     * The token of the page to return, from an earlier response.
     */
    public val nextToken: String? = builder.nextToken

    public companion object {
        /**
         * ListProfilingGroupsRequest { } with an empty block is accepted and yields a request
         * whose fields are all null.
         */
        public operator fun invoke(block: Builder.() -> Unit): ListProfilingGroupsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListProfilingGroupsRequest(")
        append("includeDescription=$includeDescription,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    @SdkDsl
    public class Builder {
        /**
         * Whether to return full descriptions as well as names.
         */
        public var includeDescription: Boolean? = null

        /**
         * The maximum number of profiling groups in one page.
         */
        public var maxResults: Int? = null

        /**
         * The token of the page to return, from an earlier response.
         */
        public var nextToken: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal fun build(): ListProfilingGroupsRequest = ListProfilingGroupsRequest(this)

        /**
         * There is no required field to fill, so this returns the same builder.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
