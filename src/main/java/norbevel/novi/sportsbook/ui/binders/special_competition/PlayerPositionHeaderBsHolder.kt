/*
 * Draws a player-position header with a top margin of 8, a title from a string resource id and an
 * optional background.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.SpecialCompetitionPlainHeaderBsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.BsPlayerPositionHeaderBinderModel
import norbevel.novi.sportsbook.utils.extensions.setMargins

class PlayerPositionHeaderBsHolder(
    private val binding: SpecialCompetitionPlainHeaderBsHolderBinding
) : BaseItemViewHolder<BsPlayerPositionHeaderBinderModel>(binding.root) {

    override fun bind(data: BsPlayerPositionHeaderBinderModel): Unit = binding.run {
        root.setMargins(top = 8F)

        headerTitle.text = context.getString(data.headerTitle)
        // backgroundColor is used as a drawable resource id. When it is null, the root keeps
        // whatever background it already has, for example one from a previous bind.
        data.backgroundColor?.let {
            root.background = ContextCompat.getDrawable(
                context,
                it
            )
        }
    }
}
