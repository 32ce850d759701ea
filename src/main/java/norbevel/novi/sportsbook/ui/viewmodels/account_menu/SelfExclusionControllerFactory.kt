/*
 * Zero-argument function that builds a new SelfExclusionController on every call.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.controllers.SelfExclusionController

internal object SelfExclusionControllerFactory : () -> SelfExclusionController {
  override fun invoke() = SelfExclusionController()
}
