/*
 * Shows one selected-provider chip with its title. When the close icon is tapped, it passes the
 * bound chip model to removeChipFromList.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoProvidersChipsBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class CasinoProvidersChipsViewHolder(
    val binding: CasinoProvidersChipsBinding,
    private val removeChipFromList: (CasinoProvidersChipModel) -> Unit
) : BaseItemViewHolder<CasinoProvidersChipModel>(binding.root) {

    override fun bind(data: CasinoProvidersChipModel) = with(binding){
        chipTitle.text = data.title
        // The lambda captures the data from this bind call, so a rebound holder reports its newest
        // chip.
        iconClose.setSafeOnClickListener {
            removeChipFromList(data)
        }

    }
}
