/*
 * Supplies a new ChangeAccountLimitController each time this object is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.limits.ChangeAccountLimitController

internal object ChangeLimitsControllerFactory : () -> ChangeAccountLimitController by {
    ChangeAccountLimitController()
}
