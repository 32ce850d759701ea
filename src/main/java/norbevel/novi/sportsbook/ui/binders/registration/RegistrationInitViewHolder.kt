/*
 * Binds the registration list's opening item by passing the model's post-registration banner data
 * to the banner view each time the holder is bound.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.RegistrationInitHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationInitModel

class RegistrationInitViewHolder(
    val binding: RegistrationInitHolderBinding
) : BaseItemViewHolder<RegistrationInitModel>(binding.root) {
    override fun bind(data: RegistrationInitModel) {

        binding.registerBannerView.configureWith(data.bannerPostRegistration)

    }
}
