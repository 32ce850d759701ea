/*
 * Supplies the recycler row for a NoviLeagueBetslipModel. It inflates the
 * novileague_betslip_holder layout, gives each new NoviLeagueBetslipViewHolder the addToBetslip
 * callback passed to the constructor, and forwards binding to that holder. Both of its comparison
 * methods return true.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueBetslipHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueBetslipModel

class NoviLeagueBetslipBinder(private val addToBetslip: () -> Unit) :
    BaseItemViewBinder<NoviLeagueBetslipModel, NoviLeagueBetslipViewHolder>(NoviLeagueBetslipModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself.
        val binding = NovileagueBetslipHolderBinding.inflate(layoutInflater, parent, false)
        return NoviLeagueBetslipViewHolder(binding, addToBetslip)
    }

    override fun bindViewHolder(
        model: NoviLeagueBetslipModel,
        viewHolder: NoviLeagueBetslipViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: NoviLeagueBetslipModel,
        newItem: NoviLeagueBetslipModel
    ): Boolean {
        // Any two betslip models count as the same item.
        return true
    }

    override fun areContentsTheSame(
        oldItem: NoviLeagueBetslipModel,
        newItem: NoviLeagueBetslipModel
    ): Boolean {
        // Contents always match too, so these methods never report a new model as a change to the
        // row.
        return true
    }

    override fun getItemType(): Int {
        // The layout resource id is also used as the item type value.
        return R.layout.novileague_betslip_holder
    }
}
