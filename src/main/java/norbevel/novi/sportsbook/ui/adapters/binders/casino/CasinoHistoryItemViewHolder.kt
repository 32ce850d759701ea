/*
 * Fills one casino history row from a CasinoHistoryItemModel. bind hands the model to setInfo,
 * which copies seven of the model's values into the matching text views of the layout binding.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderCasinoHistoryItemBinding
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryItemModel

class CasinoHistoryItemViewHolder(private val binding: HolderCasinoHistoryItemBinding) :
    BaseItemViewHolder<CasinoHistoryItemModel>(binding.getRoot()) {

    override fun bind(data: CasinoHistoryItemModel) {
        setInfo(data)
    }

    private fun setInfo(data: CasinoHistoryItemModel) {
        binding.dateValue.setText(data.date)
        // The model's id is what the row shows as the transaction code.
        binding.transactionCodeValue.setText(data.id)
        binding.pointsValue.setText(data.points)
        binding.game.setText(data.game)
        // The amount view shows stake, and the next line puts returns in the return view.
        binding.amountValue.setText(data.stake)
        binding.returnValue.setText(data.returns)
        binding.roundIdValue.setText(data.roundId)
    }
}
