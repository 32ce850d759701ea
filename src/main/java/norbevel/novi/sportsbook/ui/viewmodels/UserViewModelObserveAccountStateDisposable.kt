/*
 * Forwards every argument unchanged to action, once per call, with no checks, state or extra work.
 */
package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Adapts an action with any result to one returning Unit, discarding the result.
 */
class UserViewModelObserveAccountStateDisposable<T> (
    private val action: (T) -> Any?
): (T) -> Unit {

    override fun invoke(t: T) {
        action(t)
    }
}
