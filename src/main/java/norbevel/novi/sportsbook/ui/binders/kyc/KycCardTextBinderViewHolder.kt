/*
 * Binds the KYC deposit-header row, and shows or hides its no-cards message as the model says.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderKycDepositHeaderBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardsBinderModel

class KycCardTextBinderViewHolder(private val binding: HolderKycDepositHeaderBinding) :
    BaseItemViewHolder<KycCardsBinderModel>(binding.root) {

    override fun bind(data: KycCardsBinderModel) {
        // A null textVisibility falls back to View.GONE, so the message stays hidden unless the
        // model asks for it.
        binding.kycMethodsNoCards.visibility = data.textVisibility ?: View.GONE
    }

}
