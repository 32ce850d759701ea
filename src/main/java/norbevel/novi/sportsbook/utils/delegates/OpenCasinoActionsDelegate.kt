/*
 * Declares casino navigation and game-opening operations. Most members return a function instead
 * of acting directly, so a caller gets the handler once and invokes it for each string, banner
 * action or demo model. showLuckyGame's handler makes a ComposeView from LuckyGameData, and
 * removeLuckyGame's handler takes a ComposeView for the given ViewGroup.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import norbevel.novi.sportsbook.fragments.casinoLoyalty.CasinoLoyaltyFragment
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.models.casino.models.GameDemoBottomSheetModel
import norbevel.novi.sportsbook.models.casino.models.LuckyGameData

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

interface OpenCasinoActionsDelegate {

    fun openNormalGame(): (String) -> Unit
    fun showBannerAction(): (BannerActionsValues) -> Unit
    fun showLuckyGame(viewGroup: ViewGroup, action: (LuckyGameData) -> Unit): (LuckyGameData) -> ComposeView
    fun removeLuckyGame(viewGroup: ViewGroup): (ComposeView) -> Unit

    fun handleOpenGame(ga4Analytics: GA4Analytics? = null) : (GameDemoBottomSheetModel) -> Unit

    fun goToCasinoLoyalty(destination: CasinoLoyaltyFragment.CasinoLoyaltyDestination)

    fun getCalendarRequestParam(actionLink : String) : String



}
