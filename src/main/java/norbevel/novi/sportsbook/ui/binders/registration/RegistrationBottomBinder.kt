/*
 * Supplies the list adapter with the registration footer row: it names the layout, decides when
 * two footer models count as the same or unchanged, builds a RegistrationBottomViewHolder from an
 * inflated binding and forwards each bind to it. The five callbacks given to the constructor are
 * passed unchanged to every holder it creates, so all footer holders report to the same handlers.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RegistrationBottomHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationBottomModel

class RegistrationBottomBinder(
    private val goToWebViewScreen: (String) -> Unit,
    private val openAccount: () -> Unit,
    private val checkBoxOffers: (Boolean) -> Unit,
    private val goToLoginScreen: () -> Unit,
    private val chatCallback: () -> Unit,
) :
    BaseItemViewBinder<RegistrationBottomModel, RegistrationBottomViewHolder>(RegistrationBottomModel::class.java) {

    override fun getItemType() = R.layout.registration_bottom_holder

    override fun areItemsTheSame(
        oldItem: RegistrationBottomModel,
        newItem: RegistrationBottomModel,
    ): Boolean {
        // Any two footer models count as the same item, so only areContentsTheSame decides whether
        // the row is rebound.
        return true
    }

    override fun areContentsTheSame(
        oldItem: RegistrationBottomModel,
        newItem: RegistrationBottomModel,
    ): Boolean {
        return newItem == oldItem
    }


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflating with attachToParent set to false lets the parent supply layout params while
        // the list attaches the view itself.
        return RegistrationBottomViewHolder(
            RegistrationBottomHolderBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false),
            goToWebViewScreen,
            openAccount,
            checkBoxOffers,
            goToLoginScreen,
            chatCallback
        )
    }

    override fun bindViewHolder(
        model: RegistrationBottomModel,
        viewHolder: RegistrationBottomViewHolder,
    ) {
        viewHolder.bind(model)
    }
}
