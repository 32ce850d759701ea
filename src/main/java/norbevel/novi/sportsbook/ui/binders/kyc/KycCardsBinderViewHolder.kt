/*
 * Fills one KYC card row with the card number and a status label with an icon. A tap on that label
 * sends the card id and document status to the handler from KycCardsBinder.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderKycCardBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardBinderModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import novi.norbevel.library.account.models.DocumentStatus

class KycCardsBinderViewHolder(
    private val binding: HolderKycCardBinding,
    private val actionHandler: (Pair<Int?, DocumentStatus>) -> Unit

) :
    BaseItemViewHolder<KycCardBinderModel>(binding.root) {

    override fun bind(data: KycCardBinderModel) {
        binding.kycCard.text = data.cardNumber
        binding.kycCardStatus.text = context.getText(data.textStatus)
        // The status icon goes in the right-hand slot. Zeros leave the left, top and bottom
        // drawable positions empty.
        binding.kycCardStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.txtStatusImage, 0)
        binding.kycCardStatus.setSafeOnClickListener {
            // cardId is nullable, so the handler must accept a pair that has no id.
            actionHandler(Pair(data.cardId, data.cardStatus))
        }
    }
}
