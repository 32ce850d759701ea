/*
 * Runs the supplied callback at once, on the caller's thread, passing Unit.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

class GrInitialCallsDetailsAccountConformer(

) : InitialCallsDetailsAccountConformer{

    override fun initCalls(codeToBeExecuted: (Unit) -> Unit) {
        codeToBeExecuted(Unit)
    }

}
