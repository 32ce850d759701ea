/*
 * Shows a horse comment row: the comment text always, and the info image only when
 * displayInfoImage is true, with a larger top margin when the image is present.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHorseEventInfoCommentItemBinding
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoCommentModel
import norbevel.novi.sportsbook.utils.extensions.setMargins

class HorseEventHorseInfoCommentModelViewHolder(private val binding: HolderHorseEventInfoCommentItemBinding) :
    BaseItemViewHolder<HorseEventHorseInfoCommentModel>(itemView = binding.root) {
    override fun bind(data: HorseEventHorseInfoCommentModel) {
        binding.comment.text = data.comment
        // A null or false flag hides the image with GONE, so it takes no space.
        binding.image.visibility =
            if (data.displayInfoImage == true) View.VISIBLE else View.GONE
        // Top margin is 20 with the image and 4 without; other sides are zeroed. Setting it on
        // every bind keeps recycled holders from keeping the previous margins.
        itemView.setMargins(
            0f,
            if (data.displayInfoImage == true) 20f else 4f,
            0f,
            0f
        )
    }

}
