/*
 * Registers OpenBetsDefinitionBinderModel items with the binders-module adapter. It inflates the
 * open-bet definition layout into an OpenBetsDefinitionViewHolder, which builds its own score
 * adapter, and forwards binding to it. Rows are matched by betContextId and compared by equality.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel

class StaticOpenBetsDefinitionBinder : BaseItemViewBinder<OpenBetsDefinitionBinderModel, OpenBetsDefinitionViewHolder>(OpenBetsDefinitionBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        return OpenBetsDefinitionViewHolder(HolderUserBetsOpenBetDefinitionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(
        model: OpenBetsDefinitionBinderModel,
        viewHolder: OpenBetsDefinitionViewHolder
    ) = viewHolder.bind(model)

    /**
     * Identity is the bet context id, so a model with new prices but the same betContextId rebinds
     * the existing row.
     */
    override fun areItemsTheSame(
        oldItem: OpenBetsDefinitionBinderModel,
        newItem: OpenBetsDefinitionBinderModel
    ) = oldItem.betContextId == newItem.betContextId

    override fun areContentsTheSame(
        oldItem: OpenBetsDefinitionBinderModel,
        newItem: OpenBetsDefinitionBinderModel
    ) = oldItem == newItem

    override fun getItemType() = R.layout.holder_user_bets_open_bet_definition
}
