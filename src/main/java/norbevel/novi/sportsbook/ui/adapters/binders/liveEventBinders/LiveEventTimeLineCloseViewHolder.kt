/*
 * Binds the timeline close button. Each bind installs a click listener, replacing the previous
 * one, that calls the shared close callback with true; the model's fields are not read.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTimeLineCloseBinding
import norbevel.novi.sportsbook.models.CloseTimeLineEvent

class LiveEventTimeLineCloseViewHolder(
    private val binding: HolderTimeLineCloseBinding,
    private val close: ((Boolean) -> Unit)
) :
    BaseItemViewHolder<CloseTimeLineEvent>(binding.root) {
    override fun bind(data: CloseTimeLineEvent) {
        binding.timeLineButtonClose.setOnClickListener {
            close(true)
        }
    }
}
