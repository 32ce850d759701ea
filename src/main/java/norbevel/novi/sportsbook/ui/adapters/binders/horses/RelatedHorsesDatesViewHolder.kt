/*
 * Binds one date entry: the title fills the text view, and the underline view is visible only
 * while data.isSelected is true, which marks the chosen date.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import androidx.core.view.isVisible
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.RelatedHorsesDateHolderBinding
import norbevel.novi.sportsbook.models.horses.RelatedHorsesDateModel

class RelatedHorsesDatesViewHolder(val binding: RelatedHorsesDateHolderBinding) : BaseItemViewHolder<RelatedHorsesDateModel>(binding.root) {
    override fun bind(data: RelatedHorsesDateModel) {
        binding.dateHorseRelatedTxt.text = data.title
        binding.underLineView.isVisible = data.isSelected
    }
}
