/*
 * Declares one hook that takes a callback accepting Unit, run as part of the initial
 * account-details calls.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

interface InitialCallsDetailsAccountConformer {

    fun initCalls(codeToBeExecuted: (Unit) -> Unit)

}
