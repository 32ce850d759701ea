/*
 * Binds a ClosedBetBuilderItemBinderModel into a row inflated from
 * holder_user_bets_closed_betbuilder_item, and ClosedBetBuilderItemViewHolder does the filling;
 * StaticClosedBetBuilderItemBinder builds the same holder from the same layout.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedBetbuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetBuilderItemBinderModel

class ClosedBetBuilderItemBinder : BaseItemViewBinder<ClosedBetBuilderItemBinderModel, ClosedBetBuilderItemViewHolder>(ClosedBetBuilderItemBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsClosedBetbuilderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each inflated binding gets its own holder, which the list reuses for later models.
        return ClosedBetBuilderItemViewHolder(binding)
    }

    override fun bindViewHolder(model: ClosedBetBuilderItemBinderModel, viewHolder: ClosedBetBuilderItemViewHolder) = viewHolder.bind(model)

    /**
     * Rows are keyed by betInstanceId. A model keeping betInstanceId 7 stays in its row even if
     * its status changes, and that row is then rebound.
     */
    override fun areItemsTheSame(oldItem: ClosedBetBuilderItemBinderModel, newItem: ClosedBetBuilderItemBinderModel) = oldItem.betInstanceId == newItem.betInstanceId

    /**
     * Full equality decides whether that rebind is needed.
     */
    override fun areContentsTheSame(oldItem: ClosedBetBuilderItemBinderModel, newItem: ClosedBetBuilderItemBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bets_closed_betbuilder_item
}
