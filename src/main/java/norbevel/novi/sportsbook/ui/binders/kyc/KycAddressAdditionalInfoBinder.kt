/*
 * Supplies the list adapter with a row that holds paired neighborhood and municipality inputs.
 * createViewHolder inflates the row layout and hands it the shared fieldValidator. bindViewHolder
 * forwards each model to the holder's bind, and the layout resource id serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderKycAdditionAddressInfoBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycAddressAdditionalInfoBinderModel

class KycAddressAdditionalInfoBinder(
    private val fieldValidator: (isValid: Boolean, errorMessage: String, sysName: String?) -> Unit
) : BaseItemViewBinder<KycAddressAdditionalInfoBinderModel, KycAddressAdditionalInfoBinderViewHolder>(
    KycAddressAdditionalInfoBinderModel::class.java
) {

    /**
     * The layout is inflated without attaching to parent, because the RecyclerView attaches the
     * row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        KycAddressAdditionalInfoBinderViewHolder(
            HolderKycAdditionAddressInfoBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false),
            fieldValidator
        )

    override fun bindViewHolder(
        model: KycAddressAdditionalInfoBinderModel,
        viewHolder: KycAddressAdditionalInfoBinderViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: KycAddressAdditionalInfoBinderModel,
        newItem: KycAddressAdditionalInfoBinderModel
    ): Boolean =
        oldItem == newItem

    /**
     * Always true, so any pair that areItemsTheSame judges equal by model equality counts as
     * having unchanged contents.
     */
    override fun areContentsTheSame(
        oldItem: KycAddressAdditionalInfoBinderModel,
        newItem: KycAddressAdditionalInfoBinderModel
    ): Boolean =
        true

    override fun getItemType(): Int = R.layout.holder_kyc_addition_address_info
}
