/*
 * Shows a pre-live market row made of an optional title, up to three odd slots, or a "no options"
 * card when there are no bets. bind hands the wrapper's bets and caption to transformBets, while
 * the attach and detach callbacks start and dispose all three slots together.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderOddViewModelBinding
import norbevel.novi.sportsbook.models.wrappers.PreLiveBetItemWrapperModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import java.util.LinkedList

class PreLiveOddViewModelHolder(val binding: HolderOddViewModelBinding) :
    BaseItemViewHolder<PreLiveBetItemWrapperModel>(binding.root) {

    /**
     * Colors are set once at creation, because bind never changes them.
     */
    init {
        binding.titleBetItem.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
        binding.noOptionsOddView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.whiteWith50Alpha))
        binding.captionNoMarket.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGreyDark))
    }

    override fun bind(data: PreLiveBetItemWrapperModel) {
        transformBets(data.betItemModel, data.noMarketCaption)
    }

    // Fills the odd slots in order and hides the ones left over
    private fun transformBets(betItemModel: List<PreliveOddViewModel>?, noMarketCaption: String?) {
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

        // Reset first because the holder is reused. Only the empty path below shows it again.
        binding.noOptionsOddView.visibility = View.GONE

        if (!betItemModel.isNullOrEmpty()) {
            betItemModel.forEach {
                // After three bets the queue is empty, so poll returns null and apply skips the
                // fourth and later bets. For example, two bets fill betOne and betTwo, which
                // leaves betThree in the queue to be hidden.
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

        // A null or empty list shows the empty card and hides all three slots. The title has
        // already been set from the caption above.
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
     * Runs the full onDetach, so the base class detach runs too, not only the slot disposal.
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
