/*
 * Binds one bet row by handing the row's bet items to bindOdds with three slot views. It then sets
 * the versus caption, padding, background shape, tints and margins from the model's betItem.
 * onAttach and onDetach forward attach and dispose to the same three slot views, so each slot
 * follows the holder's lifecycle.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetSectionBindersBinding
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setPixelPadding

class EventOddsViewHolder(val binding: HolderV2BetSectionBindersBinding) : BaseItemViewHolder<BetItemUIModel>(binding.root) {
    override fun bind(data: BetItemUIModel) = with(itemView) {
        val betItem = data.betItem
        bindOdds(betItem.betItems, binding.betOne, binding.betTwo, binding.betThree)
        // isVersus is nullable, so null takes the else branch and hides the caption. The caption
        // text is still written in both branches.
        if (betItem.isVersus == true) {
            binding.betVersusTitle.text = betItem.versusCaption
            binding.betVersusTitle.visibility = View.VISIBLE
            binding.betVersusTitle.setTextColor(ContextCompat.getColor(context, data.textVSColor)
            )
        } else {
            binding.betVersusTitle.text = betItem.versusCaption
            binding.betVersusTitle.visibility = View.GONE
        }

        binding.betSectionRoot.setPixelPadding(
            start = betItem.betItemPadding?.start,
            top =  betItem.betItemPadding?.top,
            end = betItem.betItemPadding?.end,
            bottom =  betItem.betItemPadding?.bottom
        )

        // Only a last item with neither a live-stream view nor a show-more action gets the rounded
        // bottom. Every other case gets the plain rectangle, for example isLastItem true with
        // hasShowMoreAction true.
        if (betItem.isLastItem == true) {
            val drawable = when {
                !betItem.isLiveStreamEventView && !betItem.hasShowMoreAction -> R.drawable.shape_rounded_bottom_without_color
                else -> R.drawable.shape_rectangle
            }
            binding.betSectionRoot.background = ContextCompat.getDrawable(binding.betSectionRoot.context, drawable)
        } else {
            binding.betSectionRoot.background = ContextCompat.getDrawable(binding.betSectionRoot.context, R.drawable.shape_rectangle)
        }

        binding.betSectionRoot.setTintColor(data.backgroundColor)

        // Only the second and third slots and the caption take betItem.margin; betOne is left
        // without it.
        binding.betTwo.setMargins(betItem.margin)
        binding.betThree.setMargins(betItem.margin)
        binding.betVersusTitle.setMargins(betItem.margin)
        itemView.setTintColor(data.rootColor)

        // Without this explicit Unit, the with block would yield the last call's result.
        Unit
    }

    override fun onAttach(): Unit = with(itemView) {
        super.onAttach()

        binding.betOne.attach()
        binding.betTwo.attach()
        binding.betThree.attach()
        Unit
    }

    override fun onDetach(): Unit = with(itemView) {
        super.onDetach()

        // Disposes the same three views that onAttach attached, in the same order.
        binding.betOne.dispose()
        binding.betTwo.dispose()
        binding.betThree.dispose()
        Unit
    }
}
