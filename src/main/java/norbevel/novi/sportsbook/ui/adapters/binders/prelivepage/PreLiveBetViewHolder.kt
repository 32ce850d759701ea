/*
 * Binds one section of pre-live odds: its background and padding depend on whether it is the last
 * section, and up to three fixed odd views in oddsLayout are shown and filled from the model's
 * list while the rest are hidden.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetSectionPreLiveBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveBetModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModelExtra
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setMargins

import java.util.LinkedList
import java.util.Queue

class PreLiveBetViewHolder(private val binding: HolderBetSectionPreLiveBinding) :
    BaseItemViewHolder<PreLiveBetModel>(binding.root) {
    override fun bind(data: PreLiveBetModel) {
        binding.run {
            val padding = 8f
            // The last section gets a rounded bottom and 8 dp of bottom padding, and other
            // sections get a plain grey background.
            if (data.isLast) {
                betSectionLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_rounded_bottom)

                betSectionLayout.setPadding(
                    0, 0, 0,
                    padding.dpToPx()
                )
            } else {
                betSectionLayout.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_grey_rect)
                // Padding is reset here because holders are recycled, so a row that was last
                // before would otherwise keep its bottom padding.
                betSectionLayout.setPadding(0, 0, 0, 0)
            }
            betSectionLayout.setMargins(
                start = padding,
                end = padding
            )
            transformBets(data.betItemModel)
        }
    }

    private fun transformBets(betItemModel: List<PreliveOddViewModelExtra>?) {
        // The three odd views are queued in order so each model takes the next free view; for
        // example, two models fill betOne and betTwo and leave betThree in the queue to be hidden.
        val queue: Queue<VelbetecOddViewBinders?> = LinkedList<VelbetecOddViewBinders?>()
        binding.oddsLayout.run {
            queue.offer(betOne)
            queue.offer(betTwo)
            queue.offer(betThree)

            if (betItemModel.isNullOrEmpty()) {
                queue.forEach {
                    it?.isGone = true
                }
            } else {
                betItemModel.forEach {
                    // With more than three models, poll returns null once the queue is empty, so
                    // the extra models are not shown.
                    queue.poll()?.let { bet ->
                        bet.isVisible = true
                        bet.bind(it, it)
                    }
                }
                // hide the bet views left unused
                if (queue.isNotEmpty()) {
                    queue.forEach {
                        it?.isGone = true
                    }
                }
            }
        }
    }
}
