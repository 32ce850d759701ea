/*
 * Binds one live market row. It shows the caption when non-null and fills up to three odd views,
 * in order, from the model list. Unused views are hidden, and a null or empty list shows the
 * no-options view instead. The attach and dispose calls are forwarded to the three odd views.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderOddViewModelBinding
import norbevel.novi.sportsbook.models.wrappers.LiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.views.LiveInPlayOddViewModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.OddViewModel
import java.util.LinkedList

class LiveOddViewModelHolder(val binding: HolderOddViewModelBinding) : BaseItemViewHolder<LiveBetItemWrapperModel>(binding.root) {
    override fun bind(data: LiveBetItemWrapperModel) {
        transformBets(data.betItemModel, data.marketCaption)
    }

    private fun transformBets(betItemModel: List<LiveInPlayOddViewModel>?, noMarketCaption: String?) {
        // Slots come out in the order betOne, betTwo, betThree. Each poll removes one, so whatever
        // is left after the loop is the unused slots.
        val queue = LinkedList<VelbetecOddViewBinders?>().apply {
            offer(binding.oddsLayout.betOne)
            offer(binding.oddsLayout.betTwo)
            offer(binding.oddsLayout.betThree)
        }

        if (noMarketCaption == null) {
            binding.titleBetItem.visibility = View.GONE
        } else {
            binding.titleBetItem.visibility = View.VISIBLE
            binding.titleBetItem.text = noMarketCaption
        }

        // Reset on every bind because the holder is reused, and an earlier bind may have shown
        // this view.
        binding.noOptionsOddView.visibility = View.GONE
        if (betItemModel.isNullOrEmpty()) {
            binding.noOptionsOddView.visibility = View.VISIBLE
            queue.forEach { it?.visibility = View.GONE }
        } else {

            // For example, two models fill betOne and betTwo and hide betThree. With five models,
            // the fourth and fifth find an empty queue, poll returns null, and they are skipped.
            betItemModel.forEach { betModel ->
                val item = queue.poll()
                if (item != null) {
                    item.visibility = View.VISIBLE
                    // Each element must be an OddViewModel, or the cast throws ClassCastException.
                    item.bind(betModel as OddViewModel)
                }
            }

            if (queue.isNotEmpty()) {
                queue.forEach {
                    it?.visibility = View.GONE
                }
            }
        }
    }

    override fun onAttach(): Unit = with(itemView) {
        super.onAttach()

        binding.oddsLayout.betOne.attach()
        binding.oddsLayout.betTwo.attach()
        binding.oddsLayout.betThree.attach()
        Unit
    }

    override fun onDetach(): Unit = with(itemView) {
        super.onDetach()

        binding.oddsLayout.betOne.dispose()
        binding.oddsLayout.betTwo.dispose()
        binding.oddsLayout.betThree.dispose()
        Unit
    }
}
