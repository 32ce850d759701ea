/*
 * Implements the conformer by returning a callback that first pushes the received captions into
 * the shared view model and then opens the market tuner bottom sheet for the given key and screen.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.fragments.MarketTunerBottomSheetFragment
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import java.lang.ref.WeakReference
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

class MarketTunerConformerImp(
        private val activity: WeakReference<FragmentActivity?>,
        private val marketTunerViewModel: MarketTunerViewModel
) : MarketTunerConformer {

    override fun onMarketTunerAction(
            betViewKey: String?,
            screen: MarketTunerViewModel.MarketTunerScreen,
            showWarning: Boolean
    ): (captions: List<GenericEventMarketCaptionsModel>?) -> Unit {
        // Captions are updated in the view model before the sheet is created and shown.
        return { caption ->
            marketTunerViewModel.updateMarketCaptions().invoke(caption)
            openMarketTuner(showWarning).invoke(Pair(betViewKey, screen))
        }
    }

    private fun openMarketTuner(showWarning: Boolean): (Pair<String?, MarketTunerViewModel.MarketTunerScreen>) -> Unit =
            { data ->
                MarketTunerBottomSheetFragment.newInstance(data, showWarning).apply {
                    // The activity is held weakly; if it is gone, the sheet is built but never
                    // shown.
                    this@MarketTunerConformerImp.activity.get()?.supportFragmentManager?.let {
                        this.show(it, "MarketTunerBottomSheetFragment.TAG")
                    }
                }
            }

}
