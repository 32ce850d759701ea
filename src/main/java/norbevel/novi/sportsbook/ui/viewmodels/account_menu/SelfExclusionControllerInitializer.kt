/*
 * Builds a new SelfExclusionController on every call, and its () -> T shape fits an initializer
 * such as lazy.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.SelfExclusionController

internal object SelfExclusionControllerInitializer : () -> SelfExclusionController {
    override fun invoke(): SelfExclusionController = SelfExclusionController()
}
