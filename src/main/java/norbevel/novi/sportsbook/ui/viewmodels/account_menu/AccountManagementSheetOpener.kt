/*
 * Shows the account management bottom sheet when invoked with Unit, so it fits any (Unit) -> Unit
 * callback slot. It passes the sheet tag to popIfExists, then shows a new sheet on the transaction
 * that call returns, filled with the view model's options and given its callback handler.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.fragments.compose.user_menu.GamblingFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.bottomSheets.AccountManagementBottomSheet
import norbevel.novi.sportsbook.utils.extensions.popIfExists

internal class AccountManagementSheetOpener(
  private val fragment: GamblingFragment,
  private val viewModel: GamblingViewModel
) : (Unit) -> Unit {
  override operator fun invoke(it: Unit) {
    // Nothing is shown when the fragment has no activity or popIfExists returns null; the tag must
    // match in both calls.
    fragment
      .activity
      ?.supportFragmentManager
      ?.popIfExists("ACCOUNT_MANAGEMENT_BOTTOM_SHEET.TAG")
      ?.let { transaction ->
        AccountManagementBottomSheet.newInstance(viewModel.dataFactory.getAccountManagementOptions())
          .apply { accountManagementBsCallback = viewModel.accountManagementBsCallbackHandler }
          .show(transaction, "ACCOUNT_MANAGEMENT_BOTTOM_SHEET.TAG")
      }
  }
}
