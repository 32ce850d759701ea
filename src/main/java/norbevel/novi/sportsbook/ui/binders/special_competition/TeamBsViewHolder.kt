/*
 * Binds one plain bottom sheet row: its margins, caption and an optional SVG prefix icon. A tap
 * reports the row's itemId through teamClicked.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.SpecialCompetitionPlainItemBsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.PlainItemBsModel
import norbevel.novi.sportsbook.utils.extensions.loadSvg
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class TeamBsViewHolder(
    private val binding: SpecialCompetitionPlainItemBsHolderBinding,
    private val teamClicked: (itemId: Int) -> Unit
) : BaseItemViewHolder<PlainItemBsModel>(binding.root) {

    override fun bind(data: PlainItemBsModel) {
        binding.root.setMargins(data.marginStart, null, data.marginEnd, 1f)

        binding.itemCaption.text = data.itemCaption
        // Whether the icon shows depends only on showPrefixIcon, not on whether a URL was given.
        binding.prefixIcon.loadSvg(data.prefixIconUrl ?: "")
        binding.prefixIcon.toggleView(data.showPrefixIcon)
        // Only clickableArea reacts to taps, not the whole root. A row with a null itemId ignores
        // taps.
        binding.clickableArea.setSafeOnClickListener {
            data.itemId?.let(teamClicked)
        }
    }
}
