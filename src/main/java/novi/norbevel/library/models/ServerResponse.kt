/*
 * Holds either a value or any Throwable. T is bounded to Any and both factories take non-null
 * arguments, so each instance is exactly one of success or failed.
 */
package novi.norbevel.library.models

class ServerResponse<T : Any> private constructor(
    private val rawValue: T?,
    private val error: Throwable?
) {

    val isSuccess get() = rawValue != null
    val isFailed get() = error != null

    val value: T? get() = if (isSuccess) rawValue else null
    val failed: Throwable? get() = if (isFailed) error else null

    companion object {

        fun <T : Any> createOnSuccess(value: T) = ServerResponse(value, null)
        fun <T : Any> createOnError(exception: Throwable) = ServerResponse<T>(null, exception)

    }
}
