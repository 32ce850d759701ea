/*
 * Binds one notification toggle row: the caption, the switch state, and a checked or unchecked
 * look made of a container tint and a bold or normal caption. The switch listener is removed
 * before any state is set and attached again last, and a flip sends a copy of the model with the
 * new isChecked to the model's own toggleCallback.
 */
package norbevel.novi.sportsbook.ui.binders.liveEventNotification

import android.graphics.Typeface
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveNotificationBinding
import norbevel.novi.sportsbook.models.LiveNotificationSelection
import norbevel.novi.sportsbook.ui.adapters.binders.setTintColor

class LiveNotificationBottomSheetItemViewHolder(private val binding: HolderLiveNotificationBinding) :
    BaseItemViewHolder<LiveNotificationSelection>(binding.root) {

    private fun reset() {
        binding.liveNotificationSwitch.setOnCheckedChangeListener(null)
    }

    override fun bind(data: LiveNotificationSelection) {
        // Clearing the old listener first matters: when a recycled switch is set to this item's
        // state, it would otherwise fire the previous item's callback.
        reset()
        binding.liveNotificationCaption.text = data.caption
        binding.liveNotificationSwitch.isChecked = data.isChecked
        if (data.isChecked) {
            binding.parentViewContainer.setTintColor(R.color.colorPetrolBrightOpacity)
            binding.liveNotificationCaption.setTypeface(binding.liveNotificationCaption.typeface, Typeface.BOLD)
        } else {
            binding.parentViewContainer.setTintColor(R.color.partialComponentDisabledBackground)
            binding.liveNotificationCaption.setTypeface(binding.liveNotificationCaption.typeface, Typeface.NORMAL)
        }
        // The callback receives a copy, so data itself is left unchanged.
        binding.liveNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            data.toggleCallback(data.copy(isChecked = isChecked))
        }
    }

}
