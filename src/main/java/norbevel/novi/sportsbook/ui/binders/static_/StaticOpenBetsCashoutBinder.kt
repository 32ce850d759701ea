/*
 * Registers OpenBetsCashoutButtonBinderModel items with the binders-module adapter. It inflates
 * the cashout layout into an OpenBetsCashoutViewHolder and forwards binding to it. Identity comes
 * from the nested cashout conformer's id, and content change from model equality.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel

class StaticOpenBetsCashoutBinder(
) : BaseItemViewBinder<OpenBetsCashoutButtonBinderModel, OpenBetsCashoutViewHolder>(OpenBetsCashoutButtonBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the view itself.
        return OpenBetsCashoutViewHolder(HolderUserBetsOpenCashoutBinding .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(
        model: OpenBetsCashoutButtonBinderModel,
        viewHolder: OpenBetsCashoutViewHolder
    ) = viewHolder.bind(model)

    /**
     * The id is read from cashoutButtonConformer rather than from the model, so two models sharing
     * a conformer id count as one row.
     */
    override fun areItemsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ) = oldItem.cashoutButtonConformer.id == newItem.cashoutButtonConformer.id

    override fun areContentsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ) = oldItem == newItem

    /**
     * The layout resource id serves as the item type.
     */
    override fun getItemType() = R.layout.holder_user_bets_open_cashout
}
