/*
 * Draws one previous-match result badge: a background drawable sized from the model's dp values, a
 * caption taken from a string resource, and an end margin chosen by the model.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTeamStatisticsPreviousResultsBinding
import norbevel.novi.sportsbook.models.special_competition.PreviousMatchesResultsViewModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setHeight
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setWidth

internal class TeamStatisticsPreviousMatchesResultsBinderViewHolder(
    private val binding: HolderTeamStatisticsPreviousResultsBinding,
) : BaseItemViewHolder<PreviousMatchesResultsViewModel>(binding.root) {
    override fun bind(data: PreviousMatchesResultsViewModel) {
        with(binding) {

            // The margin is set on every bind, so a recycled badge never keeps the spacing of a
            // previous item.
            root.setMargins(end = data.marginEnd)

            with(previousMatchImageResult) {
                background = ContextCompat.getDrawable(context, data.backgroundImage)
                // Width and height are stored in dp and converted to pixels for the screen
                // density; for example, 20 dp becomes 40 px at a density of 2.
                setHeight(dpToPx(data.height))
                setWidth(dpToPx(data.width))
            }

            previousMatchTextResult.text = context.getString(data.imageText)
        }
    }
}
