/*
 * Composes source and g, so invoking it returns g applied to source's output.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class DetailsAccountViewModelWithdrawSettingsCallCurriedChain<A, B, C>(val g: (B) -> C, val source: (A) -> B): (A) -> C {
    override fun invoke(p1: A): C {
        return g(source(p1));
    }
}
