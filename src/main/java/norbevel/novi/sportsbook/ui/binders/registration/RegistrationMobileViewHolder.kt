/*
 * Binds the mobile phone field by feeding the number and phone code into one input layout and
 * turning its callbacks into fieldValidator reports.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.RegistrationMobileHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationMobileModel

class RegistrationMobileViewHolder(
    val binding: RegistrationMobileHolderBinding,
    private val fieldValidator: (Boolean, String?, String?) -> Unit,
    private val scrollToPosition: (Int) -> Unit
) : BaseItemViewHolder<RegistrationMobileModel>(binding.root) {

    /**
     * Kept from the last bind so that onAttach can give the same callback to the input layout
     * again, and null until bind runs.
     */
    private var validator: ((Boolean, Pair<String, Int?>?) -> Unit)? = null

    override fun bind(data: RegistrationMobileModel) {

        // Reports the number and the phone code as two separate fields
        validator = { state, result ->
            fieldValidator.invoke(state, result?.first, data.mobileNumber?.sysname)
            fieldValidator.invoke(state, result?.second?.toString(), data.phoneCode?.sysname)

        }

        binding.mobileInputLayout.bindData(data.mobileNumber, null)
        binding.mobileInputLayout.bindDataPhoneCode(data.phoneCode, null)
        binding.mobileInputLayout.bindListener(validator)
        binding.mobileInputLayout.bindError(data.errorMobile)

    }

    override fun onAttach() {
        super.onAttach()
        binding.mobileInputLayout.bindListener(validator)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
