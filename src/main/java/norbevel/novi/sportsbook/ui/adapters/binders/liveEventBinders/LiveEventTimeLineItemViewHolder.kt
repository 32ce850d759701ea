/*
 * Draws one timeline event on either the home or the away side, chosen by isHome. Each branch
 * fills the chosen side's minute, icon and title, and blanks or hides every view of the other
 * side, so a recycled row never mixes both sides.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTimeLineItemBinding
import norbevel.novi.sportsbook.models.TimeLineEvent

class LiveEventTimeLineItemViewHolder(private val binding: HolderTimeLineItemBinding) :
    BaseItemViewHolder<TimeLineEvent>(binding.root) {
    override fun bind(data: TimeLineEvent) {
        if (data.isHome) {
            binding.timeLineHomeMinute.text = data.minute
            binding.timeLineHomeImg.visibility = View.VISIBLE
            binding.timeLineHomeImg.setImageResource(data.image)
            binding.timeLineHomeImgText.text = data.title
            binding.timeLineAwayText.text = ""
            binding.timeLineAwayImg.visibility = View.GONE
            binding.timeLineAwayMinute.text = ""
            binding.timeLineAwayExtraText.visibility = View.GONE
            // The extra text is resolved from a resource id and shown only when present. When it
            // is absent, the view is hidden rather than cleared.
            binding.timeLineHomeExtraText.visibility =
                if (data.extraText != null) {
                    binding.timeLineHomeExtraText.text = context.getText(data.extraText)
                    View.VISIBLE
                } else {
                    View.GONE
                }

        } else {
            binding.timeLineAwayText.text = data.title
            binding.timeLineAwayImg.visibility = View.VISIBLE
            binding.timeLineAwayImg.setImageResource(data.image)
            binding.timeLineAwayMinute.text = data.minute
            binding.timeLineHomeImg.visibility = View.GONE
            binding.timeLineHomeImgText.text = ""
            binding.timeLineHomeMinute.text = ""
            binding.timeLineHomeExtraText.visibility = View.GONE
            // Mirrors the home branch: the away extra text appears only for a non-null resource
            // id, while the home extra text is always hidden in this branch.
            binding.timeLineAwayExtraText.visibility =
                if (data.extraText != null) {
                    binding.timeLineAwayExtraText.text = context.getText(data.extraText)
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }
}
