/*
 * Binds one KYC text field. bind wraps fieldValidator in a closure that adds the field's sysname
 * to each result, then passes the field model, IME options, input type, that listener and the
 * error to the input layout. onAttach reattaches the listener and onDetach removes it.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.KycCommonHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

class KycCommonViewHolder(
    val binding : KycCommonHolderBinding,
    private val fieldValidator: (Boolean, String, String?) -> Unit
) : BaseItemViewHolder<RegistrationCommonModel>(binding.root) {

    /**
     * Holds the closure from the last bind, so onAttach can reattach the same one for the current
     * model.
     */
    private var validator: ((Boolean, String) -> Unit)? = null
    override fun bind(data: RegistrationCommonModel) {
        validator = { valid, message ->
            fieldValidator(valid, message, data.fieldModel?.sysname)
        }
        binding.commonTextInputLayout.bindData(data.fieldModel, data.fieldModel?.preFillValue)
        binding.commonTextInputLayout.setTextInputTypeImeOptions(data.inputTypeImeOptions)
        binding.commonTextInputLayout.setTextInputTypeRegister(data.textInputType)
        binding.commonTextInputLayout.bindListener(validator)
        binding.commonTextInputLayout.bindError(data.error)
       // A non-empty preFillValue recolours the text and makes the field read-only. The else
       // branch turns editing back on, so a recycled holder does not stay locked.
       if(!data.fieldModel?.preFillValue.isNullOrEmpty()){
           binding.commonTextInputLayout.changeTextColor(R.color.colorBgLightOpaque)
           binding.commonTextInputLayout.disableEnableEditText(false)
       }else  binding.commonTextInputLayout.disableEnableEditText(true)
    }

    override fun onAttach() {
        super.onAttach()
        binding.commonTextInputLayout.bindListener(validator)
    }

    override fun onDetach() {
        super.onDetach()
        binding.commonTextInputLayout.bindListener(null)
    }
}
