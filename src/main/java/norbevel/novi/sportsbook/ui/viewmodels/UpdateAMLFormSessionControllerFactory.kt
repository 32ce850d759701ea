/*
 * A supplier that constructs a new UpdateAMLFormSessionController on each invocation, passing no
 * arguments.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.userAccount.UpdateAMLFormSessionController

private object UpdateAMLFormSessionControllerFactory : () -> UpdateAMLFormSessionController {
    override fun invoke() = UpdateAMLFormSessionController()
}
