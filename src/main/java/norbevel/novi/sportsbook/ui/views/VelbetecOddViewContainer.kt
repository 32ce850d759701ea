/*
 * A LinearLayout that inflates a holder with a caption, a no-options view and three odd-view
 * binders, then fills the binders from a list of models. transformBets queues the three binders in
 * a fixed order, gives each model to the next one in the queue and hides the ones left over.
 * onAttach and onDetach pass attach and dispose calls on to all three binders, whether or not they
 * are visible.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import norbevel.novi.sportsbook.databinding.HolderOddViewModelBinding
import java.util.LinkedList

class VelbetecOddViewContainer
@JvmOverloads
constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : LinearLayout(context, attrs, defStyle) {

    // Inflated with attachToParent true, so the holder's views are children of this container as
    // soon as it is constructed.
    internal val binding = HolderOddViewModelBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     *  Shows the caption if one is given, binds each model to the next free odd view and hides the unused ones.
     *  With no models, shows the no-options view and hides all odd views instead.
     */
    fun transformBets(betItemModel: List<OddViewModel>?, noMarketCaption: String?) {

        // The queue order sets the fill order, and poll removes the head, so whatever stays in the
        // queue is unused.
        val list = LinkedList<VelbetecOddViewBinders?>()

        list.offer(binding.oddsLayout.betOne)
        list.offer(binding.oddsLayout.betTwo)
        list.offer(binding.oddsLayout.betThree)

        noMarketCaption?.let {
            binding.apply {
                titleBetItem.visibility = View.VISIBLE
                titleBetItem.text = it
            }
        } ?: binding.titleBetItem.setVisibility(View.GONE)

        // This is reset before the empty check, so a container reused after an empty call stops
        // showing the no-options view.
        binding.noOptionsOddView.visibility = View.GONE

        if (betItemModel.isNullOrEmpty()) {
            binding.noOptionsOddView.visibility = View.VISIBLE
            for (binder in list) {
                binder?.visibility = View.GONE
            }
            return
        }

        // With two models, betOne and betTwo are bound and betThree stays queued and is hidden.
        // With four models, the fourth poll returns null and that model is dropped.
        betItemModel.forEach {
            val binder = list.poll()
            binder?.apply {
                visibility = View.VISIBLE
                binder.bind(it)
            }
        }

        if (!list.isEmpty()) {
            for (binder in list) {
                binder?.apply { visibility = View.GONE }
            }
        }
    }

    fun onAttach() {
        binding.oddsLayout.betOne.attach()
        binding.oddsLayout.betTwo.attach()
        binding.oddsLayout.betThree.attach()
    }

    fun onDetach() {
        binding.oddsLayout.betOne.dispose()
        binding.oddsLayout.betTwo.dispose()
        binding.oddsLayout.betThree.dispose()
    }
}
