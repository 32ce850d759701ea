package norbevel.novi.sportsbook.ui.viewmodels.liveevent

/**
 * Forwards each received value to the given action.
 */
class ObserveLiveInPlayDisposable<T>(private val action: (T) -> Unit) : (T) -> Unit {
    /**
     * The value and the action's result pass through unchanged.
     */
    override fun invoke(value: T) = action(value)
}
