/*
 * Shows an OpenBetsBetBuilderBinderModel in a row inflated from holder_user_bets_open_bet_builder,
 * and OpenBetsBetBuilderBinderViewHolder sets the views.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel

class StaticOpenBetsBetBuilderBinder : BaseItemViewBinder<OpenBetsBetBuilderBinderModel, OpenBetsBetBuilderBinderViewHolder>(OpenBetsBetBuilderBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsOpenBetBuilderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // One holder is built per inflated binding. The RecyclerView attaches the row because
        // attachToParent is false.
        return OpenBetsBetBuilderBinderViewHolder(binding)
    }

    override fun bindViewHolder(model: OpenBetsBetBuilderBinderModel, viewHolder: OpenBetsBetBuilderBinderViewHolder) = viewHolder.bind(model)

    /**
     * Rows are keyed by betContextId. An old and a new model with the same betContextId keep one
     * row, which is rebound if other fields differ, while a new betContextId gives a new row.
     */
    override fun areItemsTheSame(oldItem: OpenBetsBetBuilderBinderModel, newItem: OpenBetsBetBuilderBinderModel) = oldItem.betContextId == newItem.betContextId

    /**
     * Equality of the whole model triggers that rebind.
     */
    override fun areContentsTheSame(oldItem: OpenBetsBetBuilderBinderModel, newItem: OpenBetsBetBuilderBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bets_open_bet_builder
}
