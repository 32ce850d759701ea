/*
 * Binds a LoadingBetBinderModel, declared in this same package, into a row inflated from
 * holder_loading_cashout_bet, and LoadingBetHolder fills it.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLoadingCashoutBetBinding

class LoadingBetBinder : BaseItemViewBinder<LoadingBetBinderModel, LoadingBetHolder>(LoadingBetBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderLoadingCashoutBetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder owns the binding, which was inflated unattached so the list can place it.
        return LoadingBetHolder(binding)
    }

    override fun bindViewHolder(model: LoadingBetBinderModel, viewHolder: LoadingBetHolder) = viewHolder.bind(model)

    /**
     * Always true, so any two loading models occupy one row. An update rebinds it rather than
     * replacing it.
     */
    override fun areItemsTheSame(oldItem: LoadingBetBinderModel, newItem: LoadingBetBinderModel) = true

    /**
     * Equals decides whether that rebind happens.
     */
    override fun areContentsTheSame(oldItem: LoadingBetBinderModel, newItem: LoadingBetBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_loading_cashout_bet
}
