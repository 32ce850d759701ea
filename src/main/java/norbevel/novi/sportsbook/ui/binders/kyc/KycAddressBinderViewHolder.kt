/*
 * Binds a row with separate address and number input views under one title built from both
 * captions. Each input is filled with its prefill value and locked when prefilled. Each also gets
 * its own validator, which tags results with that field's sysname before calling fieldValidator,
 * and shows its own error. onAttach reattaches both stored validators, so bind must have run first
 * for them to be non-null.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderKycAddressBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycAddressBinderModel

class KycAddressBinderViewHolder(
    private val binding: HolderKycAddressBinding,
    private val fieldValidator: (isValid: Boolean, errorMessage: String, sysName: String?) -> Unit
) : BaseItemViewHolder<KycAddressBinderModel>(binding.root) {

    /**
     * Stored so onAttach can rebind the same closures that the last bind built.
     */
    private var validatorAddress: ((isValid: Boolean, errorMessage: String) -> Unit)? = null
    private var validatorNumber: ((isValid: Boolean, errorMessage: String) -> Unit)? = null

    override fun bind(data: KycAddressBinderModel) {
        // The title reads caption/caption, so "Street" and "No." give "Street/No.". A null address
        // caption makes the title null.
        binding.textViewTitle.text =
            data.addressDocuments.fieldModel?.caption?.plus("/")
                ?.plus(data.numberDocuments.fieldModel?.caption)

        // hideLabelText is true for both inputs, while the row title carries both captions.
        binding.addressInputLayout.bindData(
            data.addressDocuments.fieldModel,
            data.addressDocuments.fieldModel?.preFillValue,
            hideLabelText = true
        )

        binding.addressInputLayout.setTextInputTypeImeOptions(data.addressDocuments.inputTypeImeOptions)
        binding.addressInputLayout.setTextInputTypeRegister(data.addressDocuments.textInputType)
        // A non-empty prefill gets the muted text color and becomes read-only; a null or empty
        // prefill leaves the input editable. The number input below follows the same rule.
        if (!data.addressDocuments.fieldModel?.preFillValue.isNullOrEmpty()) {
            binding.addressInputLayout.changeTextColor(R.color.colorBgLightOpaque)
            binding.addressInputLayout.disableEnableEditText(false)
        } else {
            binding.addressInputLayout.disableEnableEditText(true)
        }

        binding.addressNumber.bindData(
            data.numberDocuments.fieldModel,
            data.numberDocuments.fieldModel?.preFillValue,
            hideLabelText = true
        )

        binding.addressNumber.setTextInputTypeImeOptions(data.numberDocuments.inputTypeImeOptions)
        binding.addressNumber.setTextInputTypeRegister(data.numberDocuments.textInputType)
        if (!data.numberDocuments.fieldModel?.preFillValue.isNullOrEmpty()) {
            binding.addressNumber.changeTextColor(R.color.colorBgLightOpaque)
            binding.addressNumber.disableEnableEditText(false)
        } else
            binding.addressNumber.disableEnableEditText(true)

        // Each closure captures this bind's data, so results carry the sysname of the model bound
        // now.
        validatorNumber = { isValid, error ->
            fieldValidator(
                isValid,
                error,
                data.numberDocuments.fieldModel?.sysname
            )
        }
        validatorAddress = { isValid, error ->
            fieldValidator(
                isValid,
                error,
                data.addressDocuments.fieldModel?.sysname
            )
        }
        binding.addressInputLayout.bindListener(validatorAddress)
        binding.addressInputLayout.bindError(data.addressDocuments.error)
        binding.addressNumber.bindListener(validatorNumber)
        binding.addressNumber.bindError(data.numberDocuments.error)
    }

    /**
     * Rebinds the validators from the last bind; before any bind, both are null.
     */
    override fun onAttach() {
        super.onAttach()
        binding.addressInputLayout.bindListener(validatorAddress)
        binding.addressNumber.bindListener(validatorNumber)
    }

    override fun onDetach() {
        super.onDetach()
    }
}
