/*
 * Renders a BetBottomInfoBinderModel as a row inflated from holder_users_bets_bottom_info, and
 * BetBottomInfoViewHolder fills it.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUsersBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel

class BetBottomInfoBinder : BaseItemViewBinder<BetBottomInfoBinderModel, BetBottomInfoViewHolder>(BetBottomInfoBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUsersBetsBottomInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder wraps the unattached binding, and the list adds the row to the parent itself.
        return BetBottomInfoViewHolder(binding)
    }

    override fun bindViewHolder(model: BetBottomInfoBinderModel, viewHolder: BetBottomInfoViewHolder) = viewHolder.bind(model)

    /**
     * Rows are keyed by idIssued. Models with the same idIssued stay one row and are rebound when
     * their other fields change.
     */
    override fun areItemsTheSame(oldItem: BetBottomInfoBinderModel, newItem: BetBottomInfoBinderModel) = oldItem.idIssued == newItem.idIssued

    /**
     * Full equality decides whether that rebind is needed.
     */
    override fun areContentsTheSame(oldItem: BetBottomInfoBinderModel, newItem: BetBottomInfoBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_users_bets_bottom_info
}
