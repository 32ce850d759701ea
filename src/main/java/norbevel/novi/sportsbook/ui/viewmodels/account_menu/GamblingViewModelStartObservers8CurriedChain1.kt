/*
 * Composes two functions by applying curriedChain to the input first, then passing its result to
 * next and returning whatever next returns.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

internal class GamblingViewModelStartObservers8CurriedChain1(private val next: Function1<Any?, Any?>, private val curriedChain: Function1<Any?, Any?>): Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return this.next
            .invoke(
                this.curriedChain
                    .invoke(it)
            )
    }
}
