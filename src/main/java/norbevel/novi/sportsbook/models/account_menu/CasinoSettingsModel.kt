/*
 * Wraps the list of casino settings rows under one fixed title string resource.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class CasinoSettingsModel(
    val casinoInnerFlowList: List<CasinoSettingsInnerModel>? = null
) {
    val title = R.string.account_casino_settings
}
