/*
 * Binds a row of up to three special bet odds, styling it either as the last row of its section or
 * as a middle row.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSpecialBetBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialBetModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.SpecialLiveOddViewModelExtra
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import java.util.LinkedList

class SpecialBetViewHolder(private val binding: HolderSpecialBetBinding) :
    BaseItemViewHolder<SpecialBetModel>(binding.root) {

    override fun bind(data: SpecialBetModel) {
        // Both branches set background and padding, since a recycled holder may have been styled
        // as the other kind of row.
        if (data.isLast) {
            binding.betSectionLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.shape_rounded_bottom
            )
            binding.betSectionLayout.setPadding(0, 0, 0, 8f.dpToPx())
        } else {
            binding.betSectionLayout.background = ContextCompat.getDrawable(
                context,
                R.drawable.shape_grey_rect
            )
            binding.betSectionLayout.setPadding(0, 0, 0, 0)
        }
        transformBets(data.betItemModel)
    }

    /**
     * Fills the three odd slots in order from a queue: each bet takes the next slot and shows it,
     * bets beyond the third find the queue empty and are dropped, and slots left over are hidden.
     * For example, two bets show betOne and betTwo and hide betThree, while five bets show all
     * three slots and skip the last two bets.
     */
    private fun transformBets(betItemModel: List<SpecialLiveOddViewModelExtra>?) {
        val bets = LinkedList<VelbetecOddViewBinders?>()
        bets.offer(binding.oddsLayout.betOne)
        bets.offer(binding.oddsLayout.betTwo)
        bets.offer(binding.oddsLayout.betThree)
        if (!betItemModel.isNullOrEmpty()) {
            betItemModel.forEach {
                val bet = bets.poll()
                if (bet != null) {
                    bet.visibility = View.VISIBLE
                    bet.bind(it, it)
                }
            }
            if (bets.isNotEmpty()) {
                bets.forEach {
                    it?.visibility = View.GONE
                }
            }
        } else {
            // A null or empty list hides all three slots.
            bets.forEach {
                it?.visibility = View.GONE
            }
        }
    }
}
