/*
 * Shows a timeline half header. The title comes from a text resource id resolved with getText, and
 * a null score is written as empty text so a recycled row shows no stale score.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTimeLineHalfBinding
import norbevel.novi.sportsbook.models.TimeLineHalf

class LiveEventTimeLineHalfViewHolder(private val binding: HolderTimeLineHalfBinding) :
    BaseItemViewHolder<TimeLineHalf>(binding.root) {
    override fun bind(data: TimeLineHalf) {
        binding.title.text = context.getText(data.title)
        binding.score.text = data.score ?: ""
    }
}
