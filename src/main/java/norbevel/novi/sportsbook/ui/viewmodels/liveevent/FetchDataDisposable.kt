package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Forwards each received value to the given action.
 */
@Suppress("unused")
class FetchDataDisposable<T>(private val action: (T) -> Unit) : (T) -> Unit {

    /**
     * The value is passed through unchanged and the action's result is returned, so this adds no
     * behaviour of its own.
     */
    override fun invoke(value: T) = action(value)

}
