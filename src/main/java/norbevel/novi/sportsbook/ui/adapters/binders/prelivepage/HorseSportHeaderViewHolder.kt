/*
 * Shows a horse sport header by copying the model's title into the bound title text view on each
 * bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHeaderHorseSportBinding

class HorseSportHeaderViewHolder(
    private val binding: HolderHeaderHorseSportBinding
) : BaseItemViewHolder<HorseSportHeaderModel>(binding.root) {
    override fun bind(data: HorseSportHeaderModel) {
        binding.title.text = data.title
    }
}
