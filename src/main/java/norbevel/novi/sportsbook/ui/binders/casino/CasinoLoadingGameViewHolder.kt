/*
 * Holds a placeholder row for a game that is still loading. Binding does nothing, so the inflated
 * layout is shown as it is.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLoadingCasinoGameBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoLoadingGameModel

class CasinoLoadingGameViewHolder(binding: HolderLoadingCasinoGameBinding) : BaseItemViewHolder<CasinoLoadingGameModel>(binding.root) {
    override fun bind(data: CasinoLoadingGameModel) {
    }
}
