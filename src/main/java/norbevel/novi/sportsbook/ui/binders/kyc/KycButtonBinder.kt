/*
 * Supplies the list adapter with KYC button rows. It gives the row layout id as the item type and
 * inflates the button binding for each new row. Every holder it creates gets the same
 * buttonClicked lambda, so all rows report taps through one callback, and binding is left to the
 * holder.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.KycDataFactoryMX
import norbevel.novi.sportsbook.databinding.HolderKycSumbitButtonBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycButtonsBinderModel

class KycButtonBinder(
    private val buttonClicked: (Pair<KycDataFactoryMX.ButtonSyName, KycButtonsBinderModel.KycButtonState>) -> Unit
) : BaseItemViewBinder<KycButtonsBinderModel, KycButtonBinderViewHolder>(
    KycButtonsBinderModel::class.java
) {

    override fun getItemType() = R.layout.holder_kyc_sumbit_button


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderKycSumbitButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return KycButtonBinderViewHolder(binding, buttonClicked)
    }

    override fun bindViewHolder(
        model: KycButtonsBinderModel,
        viewHolder: KycButtonBinderViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: KycButtonsBinderModel,
        newItem: KycButtonsBinderModel
    ): Boolean {
        // Items count as the same only when their models are equal. Because areContentsTheSame
        // always returns true, a changed model shows up as a different item, not as an update of
        // the old one.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: KycButtonsBinderModel,
        newItem: KycButtonsBinderModel
    ): Boolean {

        return true
    }


}
