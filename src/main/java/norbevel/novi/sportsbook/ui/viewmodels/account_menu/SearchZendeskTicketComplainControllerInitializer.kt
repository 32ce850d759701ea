/*
 * Returns a new instance of the imported controller on each invocation, and as a () -> T object it
 * fits an initializer such as lazy.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.userAccount.SearchZendeskTicketComplainController

internal object SearchZendeskTicketComplainControllerInitializer : () -> SearchZendeskTicketComplainController {
    override fun invoke(): SearchZendeskTicketComplainController = SearchZendeskTicketComplainController()
}
