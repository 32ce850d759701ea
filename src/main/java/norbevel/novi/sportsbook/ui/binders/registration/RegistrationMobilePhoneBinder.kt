/*
 * Adds the mobile phone row to the registration list. It inflates the row, builds a
 * RegistrationMobileViewHolder that shares the screen's validator and scroll callbacks, and
 * forwards each bind to that holder.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegistrationMobileHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationMobileModel

class RegistrationMobilePhoneBinder(

    private val fieldValidator: (Boolean, String?, String?) -> Unit,
    private val scrollToPosition: ((Int) -> Unit)

) : BaseItemViewBinder<RegistrationMobileModel, RegistrationMobileViewHolder>(
    RegistrationMobileModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because the RecyclerView adds the inflated row itself.
        val binding = RegistrationMobileHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RegistrationMobileViewHolder(binding, fieldValidator, scrollToPosition)
    }

    override fun bindViewHolder(model: RegistrationMobileModel, viewHolder: RegistrationMobileViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: RegistrationMobileModel,
        newItem: RegistrationMobileModel
    ): Boolean {
        // Any two mobile models count as the same item, so a list update keeps the row and only
        // compares contents with equals.
        return true
    }

    override fun areContentsTheSame(
        oldItem: RegistrationMobileModel,
        newItem: RegistrationMobileModel
    ): Boolean {
        return newItem == oldItem
    }

    override fun getItemType(): Int {
        // The layout resource id also serves as the view type.
        return R.layout.registration_mobile_holder
    }
}
