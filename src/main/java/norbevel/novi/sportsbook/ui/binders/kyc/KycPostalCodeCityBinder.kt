/*
 * Supplies the combined postal code and city row. createViewHolder inflates
 * holder_kyc_postal_code_city and passes this binder's fieldValidator to each
 * KycPostalCodeCityViewHolder. The holder reports each field's validity together with that field's
 * sysname through the shared callback.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderKycPostalCodeCityBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycPostalCodeCityBinderModel

class KycPostalCodeCityBinder(
    private val fieldValidator: (isValid: Boolean, errorMessage: String, sysName: String?) -> Unit
) : BaseItemViewBinder<KycPostalCodeCityBinderModel, KycPostalCodeCityViewHolder>(KycPostalCodeCityBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderKycPostalCodeCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares this validator. A result from either field arrives with the field's
        // sysname, so one handler can tell postal code and city apart.
        return KycPostalCodeCityViewHolder(binding, fieldValidator)
    }

    override fun bindViewHolder(model: KycPostalCodeCityBinderModel, viewHolder: KycPostalCodeCityViewHolder) =
        viewHolder.bind(model)

    // Like the other KYC fields, the row is updated in place when its values or errors change.
    override fun areItemsTheSame(oldItem: KycPostalCodeCityBinderModel, newItem: KycPostalCodeCityBinderModel) = true

    /**
     * A matched row is rebound only when equals() finds a difference between the old and new
     * model, such as a new error or prefill on either field.
     */
    override fun areContentsTheSame(oldItem: KycPostalCodeCityBinderModel, newItem: KycPostalCodeCityBinderModel) =
        oldItem == newItem

    override fun getItemType() = R.layout.holder_kyc_postal_code_city
}
