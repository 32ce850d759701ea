/*
 * Fills the flash-bets card from the model's conformer: stroke and background colors, title, info
 * and action texts with their colors, and the action icon tint. It then wires the action view to
 * report the event id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderFlashBetsViewBinding
import norbevel.novi.sportsbook.models.FlashBetsModelBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.setTintColor

class FlashBetsBinderViewHolder(val binding: HolderFlashBetsViewBinding,private val buttonClick: (String) -> Unit) :
    BaseItemViewHolder<FlashBetsModelBinder>(binding.root){
    override fun bind(data: FlashBetsModelBinder) {
        // Colors and texts in the conformer are resource ids, resolved through the holder's
        // context on every bind.
        binding.cardView.setStrokeColor(ContextCompat.getColor(context, data.conformer.borderColor))
        binding.cardView.setBackgroundColor(ContextCompat.getColor(context, data.conformer.backGroundColor))
        binding.flashBetsTitle.text = context.getString(data.conformer.flashBetsText)
        binding.flashBetsTitle.setTextColor(ContextCompat.getColor(context, data.conformer.flashBetsColor))
        binding.flashBetsInfo.text = context.getString(data.conformer.flashBetsInfo)
        binding.flashBetsInfo.setTextColor(ContextCompat.getColor(context, data.conformer.flashBetsColor))
        binding.flashBetsActionText.text = context.getString(data.conformer.flashBetsActionText)
        binding.flashBetsActionText.setTextColor(ContextCompat.getColor(context, data.conformer.flashBetsActionTextColor))
        // Unlike the other colors, actionIconColor goes to setTintColor as is, without
        // ContextCompat.
        binding.flashBetsActionIcon.setTintColor(data.conformer.actionIconColor)
        // The listener is replaced on each bind, so a recycled holder reports the eventId of the
        // model it was last bound to.
        binding.flashBetsActionView.setSafeOnClickListener {
            buttonClick(data.conformer.eventId)
        }
    }
}
