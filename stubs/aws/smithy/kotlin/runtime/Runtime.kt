// Stand-in for the client runtime that the generated code imports; not the maker's runtime.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails

/**
 * Marks the model builders' DSL, so an outer builder's members are not reachable by accident
 * inside an inner block.
 */
@DslMarker
public annotation class SdkDsl

/**
 * Base of every service exception: carries the HTTP status and the error details that the
 * response gave.
 */
public open class ServiceException : RuntimeException {
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public var statusCode: Int? = null
    public var errorDetails: ErrorDetails? = null
}
