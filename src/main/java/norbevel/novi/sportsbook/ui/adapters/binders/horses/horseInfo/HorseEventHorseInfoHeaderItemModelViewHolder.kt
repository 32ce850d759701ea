/*
 * Shows one header info line by resolving the model's resourceInfo to a string resource and
 * formatting it with the model's info value.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHorseInfoHeaderItemBinding
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoHeaderItemModel

class HorseEventHorseInfoHeaderItemModelViewHolder(private val binding: HolderHorseInfoHeaderItemBinding) :
    BaseItemViewHolder<HorseEventHorseInfoHeaderItemModel>(itemView = binding.root) {
    override fun bind(data: HorseEventHorseInfoHeaderItemModel) {
        // A null resourceInfo throws here. An unknown name yields 0, and the getString call below
        // then throws Resources.NotFoundException.
        val infoText = context.resIdByName(data.resourceInfo)
        // data.info fills the placeholder of the resolved string.
        binding.infoText.text = context.getString(infoText, data.info)
    }

}
