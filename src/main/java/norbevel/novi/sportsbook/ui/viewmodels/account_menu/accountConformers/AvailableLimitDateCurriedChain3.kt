package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

/**
 * Chains two untyped functions: the value goes through curriedChain, and its output is then handed
 * to g.
 */
private class AvailableLimitDateCurriedChain3(private val g: (Any?) -> Any?, private val curriedChain: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return g.invoke(curriedChain.invoke(value))
    }

}
