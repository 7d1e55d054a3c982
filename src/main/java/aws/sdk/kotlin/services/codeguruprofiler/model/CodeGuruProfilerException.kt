package aws.sdk.kotlin.services.codeguruprofiler.model

import aws.smithy.kotlin.runtime.ServiceException

/**
 * Base class of all exceptions the service reports.
 */
public open class CodeGuruProfilerException : ServiceException {
    /**
     * The message may be null.
     */
    public constructor(message: String?) : super(message)

    /**
     * Keeps the underlying failure as the cause.
     */
    public constructor(message: String?, cause: Throwable?) : super(message, cause)
}
