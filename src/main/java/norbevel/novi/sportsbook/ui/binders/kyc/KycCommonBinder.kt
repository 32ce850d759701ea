/*
 * Supplies the list adapter with KYC text-input rows built from RegistrationCommonModel. Each
 * KycCommonViewHolder it creates gets the fieldValidator callback, which receives a validity flag,
 * a message and the field's sysname.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.KycCommonHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

class KycCommonBinder(
    private val fieldValidator: (Boolean, String, String?) -> Unit
) : BaseItemViewBinder<RegistrationCommonModel, KycCommonViewHolder>(RegistrationCommonModel::class.java) {

    override fun getItemType() = R.layout.kyc_common_holder

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return KycCommonViewHolder(
            KycCommonHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            fieldValidator
        )
    }

    override fun bindViewHolder(
        model: RegistrationCommonModel,
        viewHolder: KycCommonViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: RegistrationCommonModel,
        newItem: RegistrationCommonModel
    ): Boolean {
        return newItem == oldItem
    }

    /**
     * Unlike the button and card binders, any two items count as the same item here. Whether a row
     * gets rebound therefore depends only on the equality check in areContentsTheSame above.
     */
    override fun areItemsTheSame(
        oldItem: RegistrationCommonModel,
        newItem: RegistrationCommonModel
    ): Boolean {
        return true
    }


}
