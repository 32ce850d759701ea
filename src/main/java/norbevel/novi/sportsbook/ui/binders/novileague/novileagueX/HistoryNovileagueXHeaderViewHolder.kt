/*
 * Binds a collapsible history header. It shows the date, the correct and total prediction counts,
 * and which bonus markers are visible. The arrow's rotation is restored from the model on each
 * bind. A click on the arrow plays a bounce rotation whose direction depends on isExpanded, then
 * reports the model through arrowAction and asks the list to scroll down.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.novileagueX

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderNovileagueXHistoryHeaderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_x.HistoryNovileagueXHeaderModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import android.view.animation.BounceInterpolator

internal class HistoryNovileagueXHeaderViewHolder(
        private val binding: HolderNovileagueXHistoryHeaderBinding,
        private val arrowAction: (HistoryNovileagueXHeaderModel) -> Unit,
        private val smoothScrollDown: () -> Unit,
) : BaseItemViewHolder<HistoryNovileagueXHeaderModel>(binding.root) {

    override fun bind(data: HistoryNovileagueXHeaderModel) {
        binding.run {
            // Sets the angle straight from the model so a recycled arrow never keeps the angle a
            // past animation left it at.
            categoryArrow.rotation = data.rotation
            // displayDate is a pair whose two parts fill the two arguments of the
            // history_header_date format string.
            date.text = context.getString(R.string.history_header_date, data.displayDate.first, data.displayDate.second)
            correctPredictions.text = data.correctPredictions.toString()
            totalPredictions.text = data.totalQuestions.toString()
            plus.visibility = data.superMatchVisibility
            multiplication.visibility = data.superMatchVisibility
            plusSecond.visibility = data.firstScorerVisibility
            multiplicationSecond.visibility = data.firstScorerVisibility

            // The listener is replaced on every bind, so each click acts on the model from the
            // latest bind.
            actionArrowPressed(data)
        }
    }

    private fun actionArrowPressed(data: HistoryNovileagueXHeaderModel) {
        binding.categoryArrow.setSafeOnClickListener {
            // isExpanded is read from the model captured when the row was bound. Expanded rotates
            // the arrow clockwise and collapsed rotates it counterclockwise, both over 800 ms with
            // a bounce.
            if(data.isExpanded) binding.categoryArrow.semiRotateClockWise()
                    .duration(800)
                    .interpolate(BounceInterpolator())
                    .start()
            else binding.categoryArrow.semiRotateCounterClockWise()
                    .duration(800)
                    .interpolate(BounceInterpolator())
                    .start()
            // The animation is started before the callbacks run. arrowAction gets the same model
            // object that was bound, then smoothScrollDown runs with no arguments.
            arrowAction(data)
            smoothScrollDown()
        }
    }
}
