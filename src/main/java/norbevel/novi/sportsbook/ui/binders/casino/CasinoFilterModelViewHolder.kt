/*
 * Fills one filter row from a FilterModel (caption, caption color, SVG image) and sends taps on
 * the whole row to onFilterClick with that model.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoFilterHolderBinding
import norbevel.novi.sportsbook.models.casino.models.FilterModel
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class CasinoFilterModelViewHolder(
    val binding: CasinoFilterHolderBinding,
    private val onFilterClick: (FilterModel) -> Unit
) : BaseItemViewHolder<FilterModel>(binding.root) {

    override fun bind(data: FilterModel) {
        binding.filterCaption.apply {
            text = data.caption
            // data.textColor is treated as a color resource id and turned into a color through the
            // holder's context.
            setTextColor(ContextCompat.getColor(this@CasinoFilterModelViewHolder.context, data.textColor))
        }
        binding.imageFilter.loadSvg(data.getImageUrl())

        // The listener is set again on every bind, so a recycled row reports the model it shows
        // now.
        binding.root.setSafeOnClickListener {
            onFilterClick(data)
        }
    }
}
