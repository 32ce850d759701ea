/*
 * Supplies KycCardsBinderModel rows, shown with the holder_kyc_deposit_header layout in a
 * KycCardTextBinderViewHolder. bindViewHolder forwards each model to the holder. Identity and
 * content both use full equality.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderKycDepositHeaderBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardsBinderModel

class KycCardTextBinder : BaseItemViewBinder<KycCardsBinderModel, KycCardTextBinderViewHolder>(KycCardsBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderKycDepositHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KycCardTextBinderViewHolder(binding)
    }

    override fun bindViewHolder(model: KycCardsBinderModel, viewHolder: KycCardTextBinderViewHolder) = viewHolder.bind(model)

    /**
     * Identity is full equality. Equal models are one row, and any change at all makes a different
     * row. For a matched pair, areContentsTheSame is therefore always true.
     */
    override fun areItemsTheSame(oldItem: KycCardsBinderModel, newItem: KycCardsBinderModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: KycCardsBinderModel, newItem: KycCardsBinderModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_kyc_deposit_header
}
