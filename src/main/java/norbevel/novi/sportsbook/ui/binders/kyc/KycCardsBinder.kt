/*
 * Supplies the list adapter with KYC card rows for the holder_kyc_card layout. Each
 * KycCardsBinderViewHolder it creates gets the shared actionHandler, so a tap on any card's status
 * reaches one handler with that card's id and document status.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderKycCardBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardBinderModel

import novi.norbevel.library.account.models.DocumentStatus

class KycCardsBinder(
    private val actionHandler: (Pair<Int?, DocumentStatus>) -> Unit
) : BaseItemViewBinder<KycCardBinderModel, KycCardsBinderViewHolder>(
    KycCardBinderModel::class.java
) {

    override fun getItemType() = R.layout.holder_kyc_card

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderKycCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KycCardsBinderViewHolder(binding, this.actionHandler)
    }

    override fun bindViewHolder(
        model: KycCardBinderModel,
        viewHolder: KycCardsBinderViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: KycCardBinderModel,
        newItem: KycCardBinderModel
    ): Boolean {
        // Identity is plain model equality. Since areContentsTheSame below returns true, any
        // change in a card model shows up as one item removed and another inserted.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: KycCardBinderModel,
        newItem: KycCardBinderModel
    ): Boolean {

        return true
    }
}
