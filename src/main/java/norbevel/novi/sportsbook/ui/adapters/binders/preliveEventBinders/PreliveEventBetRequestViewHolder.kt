/*
 * Sets the bet-request title to a fixed string resource in the model's text color and makes the
 * button invoke the callback.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetRequestEventFilterBinding
import norbevel.novi.sportsbook.models.EventBetRequestViewModel

class PreliveEventBetRequestViewHolder(
    private val binding: HolderBetRequestEventFilterBinding, val buttonClick: () -> Unit
) : BaseItemViewHolder<EventBetRequestViewModel>(binding.root) {
    override fun bind(data: EventBetRequestViewModel) {
        // textColorRes is a color resource id; the title text itself never comes from the model.
        binding.betCategoryTitle.setTextColor(ContextCompat.getColor(context, data.textColorRes))
        binding.betCategoryTitle.text = context.getString(R.string.betrequest_event_title)
        binding.betRequestButton.setOnClickListener { buttonClick.invoke() }
    }
}
