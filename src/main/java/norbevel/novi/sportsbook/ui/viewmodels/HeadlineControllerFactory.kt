/*
 * Produces a fresh HeadlineController on every invoke via its no-argument constructor.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.sportsbook.controllers.HeadlineController

internal object HeadlineControllerFactory : () -> HeadlineController {
    override fun invoke() = HeadlineController()
}
