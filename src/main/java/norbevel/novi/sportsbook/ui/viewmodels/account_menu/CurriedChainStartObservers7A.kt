/*
 * Chains two functions so that invoking it returns next applied to first's result for the given
 * input.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class CurriedChainStartObservers7A(
    private val next: Function1<Any?, Any?>,
    private val first: Function1<Any?, Any?>
) : Function1<Any?, Any?>
{
    override fun invoke(p1: Any?): Any? = next(first(p1))
}
