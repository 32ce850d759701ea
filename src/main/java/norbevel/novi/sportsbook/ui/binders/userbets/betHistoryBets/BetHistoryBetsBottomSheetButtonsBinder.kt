/*
 * Supplies the recycler list with the bottom sheet row holding the reset-to-defaults and close
 * buttons. It inflates the row layout, hands both click callbacks to the holder it creates, and
 * reports the layout resource as the row's view type. The callbacks are fixed when the binder is
 * built, so every holder it makes reports to the same two actions.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.betHistoryBets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetHistoryBottomSheetButtonsBinding

class BetHistoryBetsBottomSheetButtonsBinder(
    private val onResetToDefaultsClickAction: ((Unit) -> Unit),
    private val onCloseClickAction: ((Unit) -> Unit)
) : BaseItemViewBinder<BetHistoryBetsBottomSheetButtonsBinderModel, BetHistoryBetsBottomSheetButtonsViewHolder>(
    BetHistoryBetsBottomSheetButtonsBinderModel::class.java,
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderBetHistoryBottomSheetButtonsBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return BetHistoryBetsBottomSheetButtonsViewHolder(
            binding,
            onResetToDefaultsClickAction,
            onCloseClickAction
        )
    }

    override fun bindViewHolder(
        model: BetHistoryBetsBottomSheetButtonsBinderModel,
        viewHolder: BetHistoryBetsBottomSheetButtonsViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Always true, so any two button models count as the same item, and the next method treats
     * them as unchanged content. The row is therefore never seen as replaced or edited.
     */
    override fun areItemsTheSame(
        oldItem: BetHistoryBetsBottomSheetButtonsBinderModel,
        newItem: BetHistoryBetsBottomSheetButtonsBinderModel
    ): Boolean {
        return true
    }

    override fun areContentsTheSame(
        oldItem: BetHistoryBetsBottomSheetButtonsBinderModel,
        newItem: BetHistoryBetsBottomSheetButtonsBinderModel
    ): Boolean {
        return true
    }

    override fun getItemType(): Int =
        R.layout.holder_bet_history_bottom_sheet_buttons
}
