/*
 * Registers the registration gender row with the list adapter: it names its layout, compares
 * models and creates RegistrationGenderViewHolder instances that all share one fieldValidator
 * callback. Unlike the text-field binder's callback, this one accepts a null value.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegistrationGenderHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationGenderModel

class RegistrationGenderBinder(
    private val fieldValidator: (isError: Boolean, value: String?, syntax: String?) -> Unit,
) : BaseItemViewBinder<RegistrationGenderModel, RegistrationGenderViewHolder>(RegistrationGenderModel::class.java) {

    override fun getItemType() = R.layout.registration_gender_holder

    override fun areItemsTheSame(
        oldItem: RegistrationGenderModel,
        newItem: RegistrationGenderModel,
    ): Boolean {
        // Any two gender models count as the same item, so whether a row is rebound depends only
        // on the equality of contents.
        return true
    }

    override fun areContentsTheSame(
        oldItem: RegistrationGenderModel,
        newItem: RegistrationGenderModel,
    ): Boolean {
        return newItem == oldItem
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding is inflated without attaching to parent; the list adds the view itself.
        return RegistrationGenderViewHolder(
            RegistrationGenderHolderBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false),
            fieldValidator
        )
    }

    override fun bindViewHolder(
        model: RegistrationGenderModel,
        viewHolder: RegistrationGenderViewHolder,
    ) {
        viewHolder.bind(model)
    }
}
