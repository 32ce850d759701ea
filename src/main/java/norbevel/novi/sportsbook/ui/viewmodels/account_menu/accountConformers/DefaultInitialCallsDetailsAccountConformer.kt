/*
 * Runs the given block immediately and exactly once, inside the call itself.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

class DefaultInitialCallsDetailsAccountConformer : InitialCallsDetailsAccountConformer {
    override fun initCalls(codeToBeExecuted: (Unit) -> Unit) {
        codeToBeExecuted(Unit)
    }
}
