/*
 * Binds one row whose single composite view holds two inputs, neighborhood and municipality. bind
 * sets the combined label and fills each input with its prefill value, locking inputs that arrive
 * prefilled. It also builds a validator that tags each result with the right field's sysname, and
 * it shows one error. onAttach reattaches that stored validator, so bind must run first for
 * validation to reach fieldValidator.
 */
package norbevel.novi.sportsbook.ui.binders.kyc

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderKycAdditionAddressInfoBinding
import norbevel.novi.sportsbook.models.account_menu.kyc.KycAddressAdditionalInfoBinderModel

class KycAddressAdditionalInfoBinderViewHolder(
    private val binding: HolderKycAdditionAddressInfoBinding,
    private val fieldValidator: (isValid: Boolean, errorMessage: String, sysName: String?) -> Unit
) : BaseItemViewHolder<KycAddressAdditionalInfoBinderModel>(binding.root) {

    /**
     * Kept between bind and onAttach. The Boolean argument tells which input reported, and true
     * means the neighborhood input.
     */
    private var validator: ((isValid: Boolean, errorMessage: String, isFirst: Boolean?) -> Unit)? = null

    override fun bind(data: KycAddressAdditionalInfoBinderModel) {
        // The label reads caption/caption, so "Neighborhood" and "Municipality" give
        // "Neighborhood/Municipality". A null neighborhood caption makes the whole label null.
        binding.neighborhood.bindUniqueLabelTex(
            data.neighborhoodDocuments.fieldModel?.caption?.plus("/")
                ?.plus(data.municipalityDocuments.fieldModel?.caption)
        )

        binding.neighborhood.bindDataOne(
            data.neighborhoodDocuments.fieldModel,
            data.neighborhoodDocuments.fieldModel?.preFillValue
        )
        binding.neighborhood.textInputTypeImeOptions = data.neighborhoodDocuments.inputTypeImeOptions
        binding.neighborhood.textInputTypeRegister = data.neighborhoodDocuments.textInputType
        // A non-empty prefill is shown in the muted color and made read-only. A null or empty
        // prefill leaves the input editable.
        if (!data.neighborhoodDocuments.fieldModel?.preFillValue.isNullOrEmpty()) {
            binding.neighborhood.changeTextFirstColor(R.color.colorBgLightOpaque)
            binding.neighborhood.disableEnableEditText(false)
        } else {
            binding.neighborhood.disableEnableEditText(true)
        }

        binding.neighborhood.bindDataTwo(
            data.municipalityDocuments.fieldModel,
            data.municipalityDocuments.fieldModel?.preFillValue
        )
        binding.neighborhood.textInputTypeImeOptionsExtra = data.municipalityDocuments.inputTypeImeOptions
        binding.neighborhood.textInputTypeRegisterExtra = data.municipalityDocuments.textInputType
        // Only an explicit true removes the extra touch listener; null or false keeps it.
        if (data.municipalityDocuments.fieldModel?.editTextEnabled == true) {
            binding.neighborhood.removeTouchListenerExtra()
        }
        if (!data.municipalityDocuments.fieldModel?.preFillValue.isNullOrEmpty()) {
            binding.neighborhood.changeTextSecondColor(R.color.colorBgLightOpaque)
            binding.neighborhood.disableEnableEditTextExtra(false)
        } else {
            binding.neighborhood.disableEnableEditTextExtra(true)
        }

        // An isFirst of false or null both map to the municipality sysname.
        validator = { isValid, error, isFirst ->
            fieldValidator(
                isValid,
                error,
                if (isFirst == true) data.neighborhoodDocuments.fieldModel?.sysname
                else data.municipalityDocuments.fieldModel?.sysname
            )
        }
        binding.neighborhood.bindListener(validator)

        // Only one error is shown: the neighborhood error if its input layout has focus, otherwise
        // the municipality error.
        val error = if (binding.neighborhood.binding?.inputLayout?.isFocused == true)
            Pair(
                binding.neighborhood.binding?.inputLayout,
                data.neighborhoodDocuments.error
            )
        else
            Pair(
                binding.neighborhood.binding?.inputLayoutExtra,
                data.municipalityDocuments.error
            )

        binding.neighborhood.bindError(error)
    }

    /**
     * Rebinds the validator kept from the last bind, which is null if bind has not run yet.
     */
    override fun onAttach() {
        super.onAttach()
        binding.neighborhood.bindListener(validator)
    }
}
