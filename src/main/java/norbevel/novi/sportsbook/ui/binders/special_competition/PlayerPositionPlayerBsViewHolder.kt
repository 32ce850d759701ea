/*
 * Fills one plain-item row from a PlainItemBsModel and wires its click to the callback supplied by
 * PlayerPositionPlayerBsBinder.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SpecialCompetitionPlainItemBsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.PlainItemBsModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class PlayerPositionPlayerBsViewHolder(
    private val binding: SpecialCompetitionPlainItemBsHolderBinding,
    private val clickAction: (Int) -> Unit
) : BaseItemViewHolder<PlainItemBsModel>(binding.root) {

    override fun bind(data: PlainItemBsModel) {
        // Start and end margins come from the model, while the bottom margin is always 1f. Every
        // property is set on each bind so a recycled row keeps nothing from its previous item.
        binding.root.setMargins(
            start = data.marginStart,
            end = data.marginEnd,
            bottom = 1f,
        )

        binding.root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.backgroundColorItemList))
        binding.itemCaption.setText(data.itemCaption)
        binding.prefixIcon.toggleView(data.showPrefixIcon)
        // A click reports the model's itemId, and when itemId is null the click does nothing.
        binding.root.setSafeOnClickListener { data.itemId?.let(clickAction) }

    }

}
