/*
 * Supplies the list adapter with a row holding street address and number inputs. createViewHolder
 * inflates the row and passes in the shared fieldValidator. bindViewHolder forwards the model to
 * the holder, and the layout id serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderKycAddressBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycAddressBinderModel

class KycAddressBinder(
    private val fieldValidator: (isValid: Boolean, errorMessage: String, sysName: String?) -> Unit
) : BaseItemViewBinder<KycAddressBinderModel, KycAddressBinderViewHolder>(
    KycAddressBinderModel::class.java
) {

    /**
     * Inflated without attaching, because the RecyclerView attaches the row.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        KycAddressBinderViewHolder(
            HolderKycAddressBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false),
            fieldValidator
        )

    override fun bindViewHolder(model: KycAddressBinderModel, viewHolder: KycAddressBinderViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: KycAddressBinderModel,
        newItem: KycAddressBinderModel
    ): Boolean =
        oldItem == newItem

    /**
     * Always true, so items judged the same by model equality count as having unchanged contents.
     */
    override fun areContentsTheSame(
        oldItem: KycAddressBinderModel,
        newItem: KycAddressBinderModel
    ): Boolean =
        true

    override fun getItemType(): Int = R.layout.holder_kyc_address
}
