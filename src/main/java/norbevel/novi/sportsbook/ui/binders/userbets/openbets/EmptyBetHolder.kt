/*
 * Shows the empty open-bets row, showing or hiding its all-bets button as the model says and
 * forwarding taps to the supplied callback.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenEmptyBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class EmptyBetHolder(
    private val binding: HolderUserBetsOpenEmptyBinding,
    private val onAllBetsButtonClick: () -> Unit
) : BaseItemViewHolder<OpenEmptyBetBinderModel>(binding.root) {

    override fun bind(data: OpenEmptyBetBinderModel) {
        binding.allBetsButton.visibility = data.getButtonVisibility()

        // The listener is set again on every bind, so a recycled holder always calls this holder's
        // callback.
        binding.allBetsButton.setSafeOnClickListener {
            onAllBetsButtonClick()
        }
    }
}
