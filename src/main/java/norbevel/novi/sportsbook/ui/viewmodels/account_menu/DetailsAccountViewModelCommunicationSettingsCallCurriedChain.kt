/*
 * Composes two functions: invoking it runs source on the input, then passes that result through g
 * and returns it.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class DetailsAccountViewModelCommunicationSettingsCallCurriedChain<A, B, C>(val g: (B) -> C, val source: (A) -> B): (A) -> C {
    override fun invoke(p1: A): C {
        return g(source(p1));
    }
}
