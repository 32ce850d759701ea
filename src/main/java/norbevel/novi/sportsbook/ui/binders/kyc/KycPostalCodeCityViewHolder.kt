/*
 * Binds two RegisterTextInputLayout fields from one model. bind builds the row title, creates a
 * validator per field that tags results with the field's sysname, and runs bindField on each
 * layout. bindField applies data, input type, lock state, listener and error. onAttach hands the
 * stored validators to the layouts again, so a reattached row keeps reporting.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderKycPostalCodeCityBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycPostalCodeCityBinderModel
import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout

/**
 * The postal code and city fields on one row, each bound and validated like the address fields:
 * a prefilled field is locked and greyed, and the validator reports the field's sysname.
 */
class KycPostalCodeCityViewHolder(
    private val binding: HolderKycPostalCodeCityBinding,
    private val fieldValidator: (isValid: Boolean, errorMessage: String, sysName: String?) -> Unit
) : BaseItemViewHolder<KycPostalCodeCityBinderModel>(binding.root) {

    /**
     * These are kept as fields so onAttach can reuse the lambdas from the latest bind. Before the
     * first bind both are null, and that null is what onAttach passes on.
     */
    private var validatorPostCode: ((isValid: Boolean, errorMessage: String) -> Unit)? = null
    private var validatorCity: ((isValid: Boolean, errorMessage: String) -> Unit)? = null

    override fun bind(data: KycPostalCodeCityBinderModel) {
        // Captions "A" and "B" give the title "A/B". A null postal code caption makes the whole
        // title null.
        binding.textViewTitle.text =
            data.postCodeDocuments.fieldModel?.caption?.plus("/")
                ?.plus(data.cityDocuments.fieldModel?.caption)

        // Each lambda captures this bind's data. After the holder is recycled, a validation result
        // reports the sysname of the row now shown.
        validatorPostCode = { isValid, error ->
            fieldValidator(isValid, error, data.postCodeDocuments.fieldModel?.sysname)
        }
        validatorCity = { isValid, error ->
            fieldValidator(isValid, error, data.cityDocuments.fieldModel?.sysname)
        }
        binding.postCodeInputLayout.bindField(data.postCodeDocuments, validatorPostCode)
        binding.cityInputLayout.bindField(data.cityDocuments, validatorCity)
    }

    private fun RegisterTextInputLayout.bindField(
        field: RegistrationCommonModel,
        validator: ((Boolean, String) -> Unit)?
    ) {
        // The prefill value is shown as the field's data, with the label text hidden.
        bindData(field.fieldModel, field.fieldModel?.preFillValue, hideLabelText = true)
        setTextInputTypeImeOptions(field.inputTypeImeOptions)
        setTextInputTypeRegister(field.textInputType)
        // A non-empty prefill locks the field and greys its text. Null or empty leaves the field
        // editable.
        if (!field.fieldModel?.preFillValue.isNullOrEmpty()) {
            changeTextColor(R.color.colorBgLightOpaque)
            disableEnableEditText(false)
        } else {
            // Editing is switched back on explicitly, because a reused holder may still be locked
            // from an earlier prefilled row.
            disableEnableEditText(true)
        }
        bindListener(validator)
        bindError(field.error)
    }

    /**
     * The stored validators are registered again each time the view is attached.
     */
    override fun onAttach() {
        super.onAttach()
        binding.postCodeInputLayout.bindListener(validatorPostCode)
        binding.cityInputLayout.bindListener(validatorCity)
    }
}
