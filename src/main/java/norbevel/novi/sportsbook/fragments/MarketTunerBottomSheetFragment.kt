/*
 * Shows the market tuner in a bottom sheet, bound to a view model shared with the activity, for
 * the sport key and screen given as arguments. The current-markets map decides whether the switch
 * is on and the list is shown. The item list fills a two-column grid, and the selected count sets
 * the title text. The switch and the initial-options control ask the view model to change mode.
 * setData runs last, after every observer is in place. Closing the sheet clears the selection in
 * the view model.
 */
package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.databinding.MarketTunnerBottomLayoutBinding
import norbevel.novi.sportsbook.ui.adapters.binders.MarketTunerBinder
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The market tuner of a sport: the user keeps the predefined markets of the coupon or chooses up
 * to three markets of their own. The choice goes to the shared [MarketTunerViewModel], whose
 * sport-to-markets map the coupon screens observe.
 */
class MarketTunerBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Shared with the activity, so the choice outlives this sheet and other screens can read the
     * same map.
     */
    private val marketTunerViewModel: MarketTunerViewModel by sharedViewModel()

    private var binding: MarketTunnerBottomLayoutBinding? = null

    /**
     * Built once per fragment and reattached to each new list view, so a view recreation keeps the
     * same adapter.
     */
    private var adapterBinder: AdapterBinder? = null

    /**
     * Null when no key was passed; a null key looks up the map's null entry.
     */
    private val betViewKey: String? by lazy { arguments?.getString(BET_VIEW_KEY) }

    private val screen: MarketTunerViewModel.MarketTunerScreen? by lazy {
        // valueOf throws on a name outside the enum; newInstance always stores a constant's name.
        arguments?.getString(SCREEN)?.let { MarketTunerViewModel.MarketTunerScreen.valueOf(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MarketTunnerBottomLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.warningLayout?.visibility =
            if (arguments?.getBoolean(SHOW_WARNING) == true) View.VISIBLE else View.GONE

        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(MarketTunerBinder(marketTunerViewModel.updateItemSelection()))
        }
        binding?.bottomSheetList?.layoutManager = GridLayoutManager(context, COLUMNS)
        binding?.bottomSheetList?.adapter = adapterBinder

        // Null items are dropped before the list is submitted.
        marketTunerViewModel.observeMarketTunerModelData(viewLifecycleOwner) { models ->
            adapterBinder?.submitList(models?.filterNotNull())
        }
        // A null count is shown as 0.
        marketTunerViewModel.observeSelectedItemsSet(viewLifecycleOwner) { count ->
            binding?.titleTunerMarketsSelection?.text = marketTunerViewModel.textCounter(count ?: 0)
        }
        marketTunerViewModel.observeCurrentMarkets(viewLifecycleOwner) { markets ->
            // A sport with an entry (even an empty one) is on its own markets; without one it
            // keeps the predefined markets of the coupon.
            showChooseMarkets(markets?.get(betViewKey) != null)
        }

        binding?.switchChooseMarkets?.setOnClickListener {
            // A click has already toggled the switch, so isChecked is the new state: on asks for
            // the user's own markets and off returns to the predefined ones.
            if (binding?.switchChooseMarkets?.isChecked == true) {
                marketTunerViewModel.onChooseMarketSelection()
            } else {
                marketTunerViewModel.onChoosePredefinedMarket()
            }
        }
        binding?.initialOptions?.setSafeOnClickListener {
            marketTunerViewModel.onChoosePredefinedMarket()
        }
        binding?.closeFragmentButton?.setSafeOnClickListener {
            dismiss()
        }

        // Loads the data for this sport and screen once every observer above is registered.
        marketTunerViewModel.setData(Pair(betViewKey, screen))
    }

    private fun showChooseMarkets(chooseMarkets: Boolean) {
        // Setting isChecked from code does not fire the click listener, so the observer causes no
        // mode change of its own.
        binding?.switchChooseMarkets?.isChecked = chooseMarkets
        binding?.bottomSheetList?.visibility = if (chooseMarkets) View.VISIBLE else View.GONE
        binding?.titleTunerMarketsSelection?.visibility =
            if (chooseMarkets) View.VISIBLE else View.GONE
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The selection is read back from the stored map on the next opening.
        marketTunerViewModel.clearSelectedItems()
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val BET_VIEW_KEY = "BET_VIEW_KEY"
        private const val SCREEN = "SCREEN"
        private const val SHOW_WARNING = "SHOW_WARNING"
        private const val COLUMNS = 2

        fun newInstance(
            data: Pair<String?, MarketTunerViewModel.MarketTunerScreen>,
            showWarning: Boolean
        ): MarketTunerBottomSheetFragment {
            return MarketTunerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(BET_VIEW_KEY, data.first)
                    // Stored by name and read back with valueOf in the screen property.
                    putString(SCREEN, data.second.name)
                    putBoolean(SHOW_WARNING, showWarning)
                }
            }
        }
    }
}
