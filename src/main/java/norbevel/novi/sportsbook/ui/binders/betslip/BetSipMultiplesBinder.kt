/*
 * Connects BetSlipSystemModel items to a binder-driven RecyclerView adapter. It inflates the
 * multiples row, gives each new BetSlipMultiplyViewHolder the three callbacks passed in here, and
 * on bind passes the model to that holder. Diffing treats items of the same class as one item and
 * compares their contents with equals.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipMultiplesHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipSystemModel

class BetSipMultiplesBinder(private
val saveAmountAction: (Pair<String, Double>) -> Unit,
private val keyBoardAction: (Pair<String?, Int?>) -> Unit, private val maxAmount: (String?) -> Unit) :
    BaseItemViewBinder<BetSlipSystemModel, BetSlipMultiplyViewHolder>(BetSlipSystemModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = BetslipMultiplesHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BetSlipMultiplyViewHolder(itemView, saveAmountAction, keyBoardAction,maxAmount)
    }

    override fun bindViewHolder(
        model: BetSlipSystemModel,
        viewHolder: BetSlipMultiplyViewHolder
    ) {
        viewHolder.bind(model)

    }

    override fun areItemsTheSame(
        oldItem: BetSlipSystemModel,
        newItem: BetSlipSystemModel
    ): Boolean {
        // Identity compares runtime classes only, so any two BetSlipSystemModel items count as the
        // same item, and only areContentsTheSame tells them apart.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetSlipSystemModel,
        newItem: BetSlipSystemModel
    ): Boolean {
        // Relies on the model's equals; without an override this is reference equality, so every
        // new instance rebinds.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout resource id doubles as this row's view-type key.
        return R.layout.betslip_multiples_holder
    }
}
