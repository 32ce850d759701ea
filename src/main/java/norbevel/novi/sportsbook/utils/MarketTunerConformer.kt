/*
 * Declares one method that, given a bet view key and market tuner screen, returns a callback that
 * consumes market captions.
 */
package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

interface MarketTunerConformer {
     fun onMarketTunerAction(
            betViewKey: String?,
            screen: MarketTunerViewModel.MarketTunerScreen,
            showWarning: Boolean = false
    ): (captions: List<GenericEventMarketCaptionsModel>?) -> Unit
}
