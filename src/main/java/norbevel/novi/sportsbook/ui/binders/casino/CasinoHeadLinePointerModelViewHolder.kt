/*
 * Shows one carousel pointer as a progress bar that fills from empty to full over seven seconds
 * while its headline is selected, and stays empty otherwise. The animator is built once per
 * holder, and its update listener is replaced on each bind.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoHeadlinePointerHolderBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLinesPointerModel

class CasinoHeadLinePointerModelViewHolder(val binding: CasinoHeadlinePointerHolderBinding) : BaseItemViewHolder<CasinoHeadLinesPointerModel>(binding.root) {

    /**
     * The range is read from the bar's max when the holder is created. With a max of 100, progress
     * rises about one step every 70 ms.
     */
    private val animator: ValueAnimator = ValueAnimator.ofInt(0, binding.pointerView.max).apply {
        duration = 7000L
        interpolator = LinearInterpolator()
    }

    override fun bind(data: CasinoHeadLinesPointerModel) {
        with(binding.pointerView) {
            setIndicatorColor(ContextCompat.getColor(context, data.color))

            with(animator) {
                // Clearing first keeps a recycled holder from stacking listeners that would each
                // write progress to the bar.
                removeAllUpdateListeners()
                addUpdateListener { anim ->
                    binding.pointerView.apply {
                        setProgress(anim.animatedValue as Int)
                    }
                }

                if (data.isSelected) start() else {
                    setProgress(0)
                    cancel()
                }
            }
        }
    }


}
