/*
 * Holds the button row and forwards taps on its reset and close buttons to their callbacks,
 * passing Unit.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBottomSheetButtonsBinding
import norbevel.novi.sportsbook.utils.extensions.setMargins
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetHistoryBetsBottomSheetButtonsViewHolder(
    val binding: HolderBetHistoryBottomSheetButtonsBinding,
    private val onResetToDefaultsClickAction: ((Unit) -> Unit),
    private val onCloseClickAction: ((Unit) -> Unit)
) : BaseItemViewHolder<BetHistoryBetsBottomSheetButtonsBinderModel>(binding.root) {

    /**
     * Listeners and margins are set once per holder here rather than in bind. The model carries no
     * data, and the callbacks never change for this holder.
     */
    init {
        binding.resetToDefaults.setSafeOnClickListener {
            onResetToDefaultsClickAction.invoke(Unit)
        }

        binding.closeBottomSheetButton.setSafeOnClickListener {
            onCloseClickAction.invoke(Unit)
        }

        binding.root.setMargins(-16f, 16f, -16f, 0f)
    }

    /**
     * There is nothing to update per item.
     */
    override fun bind(data: BetHistoryBetsBottomSheetButtonsBinderModel) {

    }
}
