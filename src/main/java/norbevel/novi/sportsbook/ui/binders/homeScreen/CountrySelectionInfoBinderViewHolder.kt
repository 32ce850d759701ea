/*
 * Shows a document input for one TypeOfDocumentWrapper by hosting the Compose function
 * DocumentInputComponentForXml inside the holder's XML layout. bind hands it the item and both
 * callbacks from CountrySelectionInfoBinder, so user input and option choices reach whoever owns
 * those lambdas.
 */
package norbevel.novi.sportsbook.ui.binders.homeScreen

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderCountrySelectionInfoBinding
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentWrapper
import norbevel.novi.sportsbook.ui.composables.DocumentInputComponentForXml

import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel

class CountrySelectionInfoBinderViewHolder(
    private val binding: HolderCountrySelectionInfoBinding,
    private val registrationItemUpdate: (Triple<String, String, List<RegexValidation>>) -> Unit,
    private val sysnameOptionModelSelected: (Pair<String, RegisterOptionModel>) -> Unit
) : BaseItemViewHolder<TypeOfDocumentWrapper>(binding.root) {
    override fun bind(data: TypeOfDocumentWrapper) {
        // The Compose content is set anew on each bind, so a recycled holder shows the newly bound
        // item instead of the previous one.
        binding.composeDocumentEditText.setContent {
            DocumentInputComponentForXml(
                item = data,
                sysnameOptionModelSelected = sysnameOptionModelSelected,
                registrationItemUpdate = registrationItemUpdate
            )
        }
    }
}
