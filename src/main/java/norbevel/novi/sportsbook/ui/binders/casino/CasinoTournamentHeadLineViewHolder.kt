/*
 * Binds the casino tournament header by loading the model's image URL into the background view
 * with the load extension rather than loadSvg. There are no other fields and no click handling.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoTournamentHeaderBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoTournamentHeadLineModel
import norbevel.novi.sportsbook.utils.extensions.load

class CasinoTournamentHeadLineViewHolder(
    val binding: CasinoTournamentHeaderBinding,
) : BaseItemViewHolder<CasinoTournamentHeadLineModel>(binding.root) {

    override fun bind(data: CasinoTournamentHeadLineModel) = with(binding){
        tournamentsBackground.load(data.getImageUrl())
    }
}
