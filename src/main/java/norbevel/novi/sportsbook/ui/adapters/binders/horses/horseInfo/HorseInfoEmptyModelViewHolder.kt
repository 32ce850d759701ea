/*
 * Holds the empty-message layout for HorseInfoEmptyModel. Because the model has no fields, bind
 * sets nothing and the layout shows exactly as inflated.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHorseRacingHorseInfoEmptyMessageBinding

class HorseInfoEmptyModelViewHolder(private val binding: HolderHorseRacingHorseInfoEmptyMessageBinding) :
    BaseItemViewHolder<HorseInfoEmptyModel>(itemView = binding.root) {
    override fun bind(data: HorseInfoEmptyModel) {
    }
}
