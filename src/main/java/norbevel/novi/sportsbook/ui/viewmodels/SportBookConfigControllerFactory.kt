/*
 * A supplier that builds a fresh SportBookConfigController each time it is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.SportBookConfigController

private object SportBookConfigControllerFactory : () -> SportBookConfigController {
    override fun invoke() = SportBookConfigController()
}
