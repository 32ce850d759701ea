/*
 * A supplier that creates a new RegisterController on every call.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.RegisterController

private object RegisterControllerFactory : () -> RegisterController {
    override fun invoke() = RegisterController()
}
