/*
 * Shows a special live market row with an optional title, up to three odd slots filled from
 * LiveOddViewModel bets, or a "no options" card when the list is null or empty. The slots follow
 * the holder's attach and detach, so all three are attached together and disposed together.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderOddViewModelBinding
import norbevel.novi.sportsbook.models.wrappers.SpecialLiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.views.LiveOddViewModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import java.util.LinkedList

/**
 * No colors are set at creation, so the title and empty card keep the colors they were inflated
 * with.
 */
class SpecialLiveBetItemWrapperViewHolder(val binding: HolderOddViewModelBinding) :
    BaseItemViewHolder<SpecialLiveBetItemWrapperModel>(binding.root) {

    override fun bind(data: SpecialLiveBetItemWrapperModel) {
        transformBets(data.betItemModel, data.noMarketCaption)
    }

    // Fills the odd slots in order and hides the ones left over
    private fun transformBets(betItemModel: List<LiveOddViewModel>?, noMarketCaption: String?) {
        val oddSetViewsQueue = LinkedList<VelbetecOddViewBinders?>()
        oddSetViewsQueue.offer(binding.oddsLayout.betOne)
        oddSetViewsQueue.offer(binding.oddsLayout.betTwo)
        oddSetViewsQueue.offer(binding.oddsLayout.betThree)
        //set the market title
        if (noMarketCaption != null) {
            binding.titleBetItem.visibility = View.VISIBLE
            binding.titleBetItem.text = noMarketCaption
        } else {
            binding.titleBetItem.visibility = View.GONE
        }

        // Hidden up front because the holder is reused. Only the empty path shows it.
        binding.noOptionsOddView.visibility = View.GONE

        if (!betItemModel.isNullOrEmpty()) {
            betItemModel.forEach {
                // A fourth or later bet gets a null slot and is skipped. With one bet, betOne is
                // filled and betTwo and betThree are hidden.
                val oddSetViews = oddSetViewsQueue.poll()
                oddSetViews?.apply {
                    visibility = View.VISIBLE
                    bind(it)
                }
            }

            if (oddSetViewsQueue.isNotEmpty()) {
                oddSetViewsQueue.forEach {
                    it?.visibility = View.GONE
                }
            }
            return
        }

        binding.noOptionsOddView.visibility = View.VISIBLE
        oddSetViewsQueue.forEach {
            it?.visibility = View.GONE
        }
    }

    override fun onAttach() {
        super.onAttach()
        with(binding.oddsLayout) {
            betOne.attach()
            betTwo.attach()
            betThree.attach()
        }
    }

    /**
     * Calls onDetach, which runs the base detach as well as disposing the slots.
     */
    fun disposeItems() {
        onDetach()
    }

    override fun onDetach() {
        super.onDetach()
        with(binding.oddsLayout) {
            betOne.dispose()
            betTwo.dispose()
            betThree.dispose()
        }
    }
}
