/*
 * Binds the betslip row. It does not read the model: it colours the add button with the red colour
 * resource and makes a tap run the callback from the binder.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueBetslipHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueBetslipModel

class NoviLeagueBetslipViewHolder(val binding: NovileagueBetslipHolderBinding,
                                  private val addToBetslip: () -> Unit) : BaseItemViewHolder<NoviLeagueBetslipModel>(binding.root) {
    override fun bind(data: NoviLeagueBetslipModel) {
        binding.addToBetslipBtn.btnBackgroundColor = R.color.red
        // Because the listener is set on every bind, it replaces any listener left on a recycled
        // view.
        binding.addToBetslipBtn.setOnClickListener {
            addToBetslip.invoke()
        }
    }
}
