/*
 * Shows one race time as a selectable button and reports the tapped race's betContextId through
 * updateSelectedEvent.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.RelatedHorsesHourHolderBinding
import norbevel.novi.sportsbook.models.horses.RelatedHorsesHourModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class RelatedHorsesHoursViewHolder(
    val binding: RelatedHorsesHourHolderBinding, private val updateSelectedEvent: (Int) -> Unit
) : BaseItemViewHolder<RelatedHorsesHourModel>(binding.root) {
    override fun bind(data: RelatedHorsesHourModel) {

        // A null isSelected is shown as not selected.
        binding.btnHour.isSelected = data.isSelected ?: false
        binding.btnHour.text = data.time
        binding.btnHour.setSafeOnClickListener {
            // When betContextId is null, the click does nothing.
            data.betContextId?.also {
                updateSelectedEvent.invoke(it)
            }
        }
    }
}
