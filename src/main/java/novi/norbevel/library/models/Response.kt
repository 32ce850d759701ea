/*
 * Holds either a success value or a HandledException. Because T is unbounded,
 * createOnSuccess(null) builds a response that is neither successful nor failed, since success is
 * judged by a non-null value.
 */
package novi.norbevel.library.models

class Response<T> private constructor(
    private val rawValue: T?,
    private val error: HandledException?
) {

    val isSuccess get() = rawValue != null
    val isFailed get() = error != null

    val value: T? get() = if (isSuccess) rawValue else null
    val failed: HandledException? get() = if (isFailed) error else null

    companion object {

        fun <T> createOnSuccess(value: T) = Response(value, null)

        fun <T> createOnError(exception: HandledException) =
            Response<T>(null, exception)
    }
}
