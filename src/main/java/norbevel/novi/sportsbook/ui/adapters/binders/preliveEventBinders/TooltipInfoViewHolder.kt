/*
 * Shows one plain string in a list row; each bind replaces the row's text with the given string.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.TooltipMatchViewBinding

class TooltipInfoViewHolder(private val binding: TooltipMatchViewBinding) : BaseItemViewHolder<String>(binding.root) {

    override fun bind(data: String) {
        binding.tooltipInfoTxt.text = data
    }
}
