/*
 * Supplies a new CmsWarningController each time it is invoked, with no arguments.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.CmsWarningController

internal object CmsWarningControllerFactory : () -> CmsWarningController {
    override fun invoke(): CmsWarningController = CmsWarningController()
}
