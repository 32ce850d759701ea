/*
 * Binds one special-match row: team names and flags, either a pre-match time or a live badge, a
 * stream icon, a nested vertical odds list and a market ribbon whose tap opens a tooltip. The
 * constructor builds the nested adapter and layout manager once per holder. Each bind reuses them
 * and pushes the match's bet items into that adapter. MatchMarketHelper styles the ribbon and
 * decides whether the extra-elements block shows. The third value of marketTags supplies the
 * tooltip text.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.Gravity
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSpecialGameBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialMatchModelItem
import norbevel.novi.sportsbook.ui.adapters.binders.PreLiveSpecialOddViewModelBinder
import norbevel.novi.sportsbook.utils.MatchMarketHelper
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.getTooltipView
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setTopMargin
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

class SpecialMatchViewHolder(
    private val binding: HolderSpecialGameBinding,
    private val onItemViewClick: (SpecialMatchModelItem) -> Unit
) : BaseItemViewHolder<SpecialMatchModelItem>(binding.root) {

    /**
     * Created in init and kept for the holder's whole life, so a recycled row reuses one odds
     * adapter instead of building a new one per item.
     */
    private var adapterBinder: AdapterBinder? = null

    init {
        if (adapterBinder == null) {
            adapterBinder =
                getAdapterBinder(PreLiveSpecialOddViewModelBinder())
        }
        // The layout manager is only set when the layout does not already give one.
        if (binding.oddsRecycler.layoutManager == null) {
            binding.oddsRecycler.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            // Measurement caching is turned off so odds rows are measured again rather than
            // reusing cached sizes.
            binding.oddsRecycler.layoutManager?.setMeasurementCacheEnabled(
                false
            )
            binding.oddsRecycler.layoutManager = binding.oddsRecycler.layoutManager
        }

    }

    override fun bind(data: SpecialMatchModelItem) {
        binding.txtGameHome.text = data.teamHome
        binding.txtGameAway.text = data.teamAway
        binding.txtGameHome.visibility = data.teamHomeVisibility
        binding.txtGameAway.visibility = data.teamAwayVisibility
        binding.txtGameStatus.text = data.time

        // isLive is nullable, and null counts as not live. Only true hides the time and shows the
        // three live views.
        if (data.isLive == false || data.isLive == null) {
            binding.txtGameStatus.visibility = View.VISIBLE
            binding.clLive.visibility = View.GONE
            binding.liveImg.visibility = View.GONE
            binding.textViewGoLive.visibility = View.GONE
        } else {
            binding.txtGameStatus.visibility = View.GONE
            binding.clLive.visibility = View.VISIBLE
            binding.liveImg.visibility = View.VISIBLE
            binding.textViewGoLive.visibility = View.VISIBLE
        }

        // Shown only when hasStream is exactly true, so a missing liveGameModel hides the icon.
        binding.imgGameStream.visibility =
            if (data.liveGameModel?.hasStream == true) View.VISIBLE else View.GONE
        // Replaced on every bind so a tap reports the item now bound, not one bound earlier to
        // this recycled view.
        binding.root.setSafeOnClickListener { onItemViewClick(data) }
        binding.flagHome.load(data.teamHomeImage)
        binding.flagAway.load(data.teamAwayImage)
        // The adapter is attached on the first bind only; later binds just replace its list.
        if (binding.oddsRecycler.adapter == null) {
            binding.oddsRecycler.adapter = adapterBinder
        }
        // toList hands the adapter a new list copy, and a null betItemModel passes null through.
        adapterBinder?.submitList(data.betItemModel?.toList())

        val marketTags = data.marketTags

        // The callback says whether extra elements should show. Hiding them also resets the top
        // margin to 0 so no 9-unit gap stays behind.
        MatchMarketHelper.setMarketTag(marketTags, binding.gameRibbon) { showExtraElements ->
            if (showExtraElements) {
                binding.extraElements.visibility = View.VISIBLE
                binding.extraElements.setTopMargin(9f)
            } else {
                binding.extraElements.visibility = View.GONE
                binding.extraElements.setTopMargin(0f)
            }
        }

        // A null marketTags or third value gives null, and openTooltip then ignores taps on the
        // ribbon.
        clickOnRibbon(marketTags?.third)
    }

    private fun clickOnRibbon(@StringRes hintText: Int?) {
        binding.gameRibbon.setSafeOnClickListener {
            openTooltip(hintText)
        }
    }

    override fun onAttach() {
        super.onAttach()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * A null hint makes the tap do nothing. Otherwise a tooltip appears above the ribbon with no
     * arrow or animation and a transparent overlay. R.id.tooltip_txt_dummy names the text view
     * inside the content view that receives the string.
     */
    private fun openTooltip(@StringRes hintText: Int?) {
        if (hintText == null) return

        with(itemView) {
            SimpleTooltip.Builder(itemView.context)
                .anchorView(binding.gameRibbon)
                .gravity(Gravity.TOP)
                .animated(false)
                .margin(1F)
                .showArrow(false)
                .transparentOverlay(true)
                .contentView(
                    itemView.context.getTooltipView(
                        (itemView.context.resources.getString(
                            hintText
                        ))
                    ), R.id.tooltip_txt_dummy
                )
                .focusable(true)
                .build()
                .show()
        }
    }
}
