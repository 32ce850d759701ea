/*
 * Renders a ClosedBetHeaderBinderModel as a row inflated from holder_closed_bets_header, and
 * CloseBetHeaderViewHolder fills it.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderClosedBetsHeaderBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel

class StaticClosedBetHeaderBinder : BaseItemViewBinder<ClosedBetHeaderBinderModel, CloseBetHeaderViewHolder>(ClosedBetHeaderBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderClosedBetsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder keeps the inflated binding, which is not attached to the parent at inflation.
        return CloseBetHeaderViewHolder(binding)
    }

    override fun bindViewHolder(model: ClosedBetHeaderBinderModel, viewHolder: CloseBetHeaderViewHolder) = viewHolder.bind(model)

    /**
     * Always true, so the header is one fixed row. A changed header is rebound in place, never
     * removed and inserted.
     */
    override fun areItemsTheSame(oldItem: ClosedBetHeaderBinderModel, newItem: ClosedBetHeaderBinderModel) = true

    /**
     * Rebinding happens only when equals finds a difference between the old and new header.
     */
    override fun areContentsTheSame(oldItem: ClosedBetHeaderBinderModel, newItem: ClosedBetHeaderBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_closed_bets_header
}
