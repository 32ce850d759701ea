/*
 * Fills one super-odds market card from a SpecialOddsViewModel: optional width, an enhanced-odds
 * icon taken from marketTags, title, super-odds tag, market text, date and the odds layout.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderViewSpecialSuperOddsMarketBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialOddsViewModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView

class SpecialViewSuperOddsViewHolder(private val binding: HolderViewSpecialSuperOddsMarketBinding) :
    BaseItemViewHolder<SpecialOddsViewModel>(binding.root) {

    override fun bind(data: SpecialOddsViewModel) {
        with(binding) {
            // The 4F end margin is applied on every bind, spacing cards apart.
            root.setMargins(end = 4F)
            // The width is given in dp and converted to pixels. A null width leaves whatever width
            // the view already has, which on a recycled view may come from an earlier item.
            data.width?.let { width ->
                root.setWidth(width.dpToPx())
            }

            showEnhancedOddsIcon(data.marketTags)

            betType.text = data.titleText

            superOdds.toggleView(data.superEnhancedTagVisibility)
            // A null superOddsText falls back to R.string.empty, so getString always receives a
            // real resource id.
            superOdds.text = context.getString(data.superOddsText ?: R.string.empty)

            marketText.text = data.marketText
            txtGameStatus.text = data.date
            oddsLayout.bind(data.colorsConformer, data.colorsConformer)
        }
    }

    // First value is the icon's visibility, second its image resource
    private fun showEnhancedOddsIcon(enhancedOddsIcon: Triple<Int, Int?, Int?>?) {
        // A null triple hides the icon and returns before any image is set.
        val (visible, img, _) = enhancedOddsIcon ?: run {
            binding.titleIcon.isVisible = false
            return
        }

        binding.titleIcon.visibility = visible
        // A null image keeps the drawable set by an earlier bind.
        img?.let {
            binding.titleIcon.setImageResource(it)
        }
    }
}
