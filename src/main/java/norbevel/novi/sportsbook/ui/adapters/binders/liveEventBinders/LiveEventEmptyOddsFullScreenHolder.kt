/*
 * Shows the empty full-screen odds panel. bind ignores the model and only wires the close button,
 * so a tap passes Unit to closeWindowAction, whose type takes a Unit argument.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLiveEventOddsFullScreenEmptyBinding
import norbevel.novi.sportsbook.models.LiveEventEmptyOddsFullScreenModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LiveEventEmptyOddsFullScreenHolder (
    val binding: HolderLiveEventOddsFullScreenEmptyBinding,
    private val closeWindowAction: (Unit) -> Unit
) : BaseItemViewHolder<LiveEventEmptyOddsFullScreenModel>(binding.root) {
    override fun bind(data: LiveEventEmptyOddsFullScreenModel) {
        binding.closeSideWindow.setSafeOnClickListener { closeWindowAction.invoke(Unit) }
    }
}
