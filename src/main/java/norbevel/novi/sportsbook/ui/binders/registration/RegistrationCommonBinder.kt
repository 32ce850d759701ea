/*
 * Registers the registration text-field row with the list adapter: it names the layout, compares
 * models and creates RegistrationCommonViewHolder instances wired to two callbacks. fieldValidator
 * receives each field's error flag and value, and scrollToPosition receives the list position a
 * holder asks to move to.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegistrationCommonHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

class RegistrationCommonBinder(
    private val fieldValidator: (isError: Boolean, value: String, syntax: String?) -> Unit,
    private val scrollToPosition: (position: Int) -> Unit,
) :

    BaseItemViewBinder<RegistrationCommonModel, RegistrationCommonViewHolder>(RegistrationCommonModel::class.java) {

    override fun getItemType() = R.layout.registration_common_holder

    override fun areItemsTheSame(
        oldItem: RegistrationCommonModel,
        newItem: RegistrationCommonModel,
    ): Boolean {
        // Every pair of these models counts as the same item; only the equality of contents,
        // checked next, decides whether a row is rebound.
        return true
    }

    override fun areContentsTheSame(
        oldItem: RegistrationCommonModel,
        newItem: RegistrationCommonModel,
    ): Boolean {
        return newItem == oldItem
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding is inflated without attaching to parent, and both callbacks are shared by
        // all holders built here.
        return RegistrationCommonViewHolder(
            RegistrationCommonHolderBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false),
            fieldValidator,
            scrollToPosition
        )
    }

    override fun bindViewHolder(
        model: RegistrationCommonModel,
        viewHolder: RegistrationCommonViewHolder,
    ) {
        viewHolder.bind(model)
    }
}
