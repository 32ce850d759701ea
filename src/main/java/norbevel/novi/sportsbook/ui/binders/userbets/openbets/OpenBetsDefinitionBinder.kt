/*
 * Supplies the RecyclerView adapter with open-bet definition rows: it inflates the row layout,
 * hands the caller's click callbacks to the view holder, and tells list diffing how to match and
 * compare models. Rows count as the same item when their betContextId matches, and as unchanged
 * only when the whole models are equal.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel

class OpenBetsDefinitionBinder(
    private val eventClick: (OpenBetClickableData) -> Unit,
    private val fieldClick: (String) -> Unit,
    private val pinClick: (Int) -> Unit
) : BaseItemViewBinder<OpenBetsDefinitionBinderModel, OpenBetsDefinitionViewHolder>
    (OpenBetsDefinitionBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = HolderUserBetsOpenBetDefinitionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        // A definition without its field or bet id has nothing to open or pin.
        return OpenBetsDefinitionViewHolder(
            binding, eventClick, { it?.let(fieldClick) }, { it?.let(pinClick) })
    }

    /**
     * All binding work is delegated to the view holder.
     */
    override fun bindViewHolder(model: OpenBetsDefinitionBinderModel, viewHolder: OpenBetsDefinitionViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: OpenBetsDefinitionBinderModel, newItem: OpenBetsDefinitionBinderModel): Boolean {
        return oldItem.betContextId == newItem.betContextId
    }

    override fun areContentsTheSame(oldItem: OpenBetsDefinitionBinderModel, newItem: OpenBetsDefinitionBinderModel): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout resource id doubles as the item view type, which keeps it distinct from binders
     * that inflate other layouts.
     */
    override fun getItemType(): Int {
        return R.layout.holder_user_bets_open_bet_definition
    }
}
