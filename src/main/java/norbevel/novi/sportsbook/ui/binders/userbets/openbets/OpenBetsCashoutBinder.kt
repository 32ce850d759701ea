/*
 * Connects OpenBetsCashoutButtonBinderModel items to the cashout button layout in a binder-based
 * adapter. createViewHolder inflates the view binding and builds an OpenBetsCashoutViewHolder with
 * no callbacks; bindViewHolder passes display work to its bind. Diffing identifies rows through
 * the nested cashoutButtonConformer's id and rebinds only unequal models. The class is internal,
 * so only its own module can use it.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenCashoutBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel

internal class OpenBetsCashoutBinder :
    BaseItemViewBinder<OpenBetsCashoutButtonBinderModel, OpenBetsCashoutViewHolder>(
        OpenBetsCashoutButtonBinderModel::class.java
    ) {
    override fun getItemType(): Int = R.layout.holder_user_bets_open_cashout

    //creates the viewholder
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        // attachToParent is false because RecyclerView attaches the view itself.
        val binder = HolderUserBetsOpenCashoutBinding.inflate(
            layoutInflater, parent, false
        )
        return OpenBetsCashoutViewHolder(binder)
    }

    override fun bindViewHolder(model: OpenBetsCashoutButtonBinderModel, viewHolder: OpenBetsCashoutViewHolder) = viewHolder.bind(model)

    override fun areItemsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ): Boolean {
        // Identity comes from the nested conformer's id, not from the model itself. Two models
        // whose conformers share an id are treated as the same row.
        return oldItem.cashoutButtonConformer.id == newItem.cashoutButtonConformer.id
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsCashoutButtonBinderModel,
        newItem: OpenBetsCashoutButtonBinderModel
    ): Boolean {
        // Any difference found by the model's equals triggers a rebind of that row.
        return oldItem == newItem
    }
}
