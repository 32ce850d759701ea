/*
 * Binds EmptyClosedBetBinderModel rows. createViewHolder inflates the layout into a
 * ClosedEmptyBetHolder, bindViewHolder forwards the model to it, and getItemType reuses the layout
 * id as the view type.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedEmptyBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.EmptyClosedBetBinderModel

class ClosedEmptyBetBinder : BaseItemViewBinder<EmptyClosedBetBinderModel, ClosedEmptyBetHolder>(EmptyClosedBetBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsClosedEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClosedEmptyBetHolder(binding)
    }

    override fun bindViewHolder(model: EmptyClosedBetBinderModel, viewHolder: ClosedEmptyBetHolder) = viewHolder.bind(model)

    /**
     * Returns true for any pair, so replacing one of these models with another counts as an update
     * of the same row, not a removal and an insertion.
     */
    override fun areItemsTheSame(oldItem: EmptyClosedBetBinderModel, newItem: EmptyClosedBetBinderModel) = true

    override fun areContentsTheSame(oldItem: EmptyClosedBetBinderModel, newItem: EmptyClosedBetBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bets_closed_empty
}
