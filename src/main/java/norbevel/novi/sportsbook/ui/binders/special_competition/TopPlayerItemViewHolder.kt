/*
 * Binds one top-player card. Each bind fixes the card's margin and size, then fills the jersey
 * number and its color, the jersey image, the name and the team text from the model. A tap on the
 * card reports a (teamId, playerId) pair through the callback the holder was created with.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.graphics.Color
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.TopPlayerItemHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TopPlayerItemBinderModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setWidth

class TopPlayerItemViewHolder(
    private val binding: TopPlayerItemHolderBinding,
    private val onPlayerClickAction: (Pair<Int, Int>) -> Unit
) : BaseItemViewHolder<TopPlayerItemBinderModel>(binding.root) {

    override fun bind(data: TopPlayerItemBinderModel) = binding.run {
        // The margin and the 120 by 100 dp size are set again on every bind, so a recycled view
        // always ends up with the same card size whatever its content.
        root.setMargins(start = 4f)
        root.setWidth(root.dpToPx(120f))
        root.setHeight(root.dpToPx(100f))

        jerseyNumber.apply {
            text = data.jerseyNumber
            // Color.parseColor throws IllegalArgumentException when the string is not a valid
            // color such as "#RRGGBB", so the model must carry a well-formed code.
            setTextColor(Color.parseColor(data.jerseyNumberColorCode))
        }

        playerJerseyImageView.apply {
            // The transparent shape is used both while loading and on failure, so a missing image
            // leaves the jersey area empty.
            load(
                url = data.jerseyImage,
                placeholder = R.drawable.shape_normal_transparent,
                error = R.drawable.shape_normal_transparent
            )
        }
        playerName.text = data.playerName
        playerCountry.text = data.playerTeam

        topPlayerCardView.setSafeOnClickListener {
            // Taps do nothing unless both ids are present. The pair is ordered with the team first
            // and the player second.
            if (data.teamId != null && data.playerId != null) onPlayerClickAction.invoke(Pair(data.teamId, data.playerId))
        }
    }
}
