/*
 * Composes two functions: invoking it passes the input to source, then passes source's result to g
 * and returns what g gives.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class DetailsAccountViewModelCommunicationLanguageChangeCallCurriedChain<A, B, C>(val g: (B) -> C, val source: (A) -> B): (A) -> C {
    override fun invoke(p1: A): C {
        return g(source(p1));
    }
}
