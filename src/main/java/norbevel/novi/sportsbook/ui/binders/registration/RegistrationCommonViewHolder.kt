/*
 * Binds one registration text field and passes its validation results and keyboard actions up to
 * the list. bind stores a validator that tags each result with the field's sysname, configures
 * commonTextInputLayout and sets the editor action handler. onDetach removes that validator and
 * onAttach restores it as the view leaves and re-enters the window.
 */
package norbevel.novi.sportsbook.ui.binders.registration

import android.view.inputmethod.EditorInfo
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.RegistrationCommonHolderBinding
import norbevel.novi.sportsbook.models.registration.RegistrationCommonModel

class RegistrationCommonViewHolder(
    val binding: RegistrationCommonHolderBinding,
    private val fieldValidator: (isError: Boolean, value: String, syntax: String?) -> Unit,
    private val scrollToPosition: (position: Int) -> Unit,
) :
    BaseItemViewHolder<RegistrationCommonModel>(binding.root) {

    /**
     * Kept between calls so onAttach can restore the listener that onDetach removed; it stays null
     * until the first bind.
     */
    private var validator: ((Boolean, String) -> Unit)? = null


    override fun bind(data: RegistrationCommonModel) {
        validator = { isError, value ->
            fieldValidator(isError, value, data.fieldModel?.sysname)
        }
        binding.commonTextInputLayout.bindData(data.fieldModel, data.fieldModel?.preFillValue)
        binding.commonTextInputLayout.setTextInputTypeImeOptions(data.inputTypeImeOptions)
        binding.commonTextInputLayout.setTextInputTypeRegister(data.textInputType)
        binding.commonTextInputLayout.bindListener(validator)
        binding.commonTextInputLayout.bindError(data.error)
        binding.commonTextInputLayout.binding?.editext?.setOnEditorActionListener { _, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_NEXT) {
                // The IME next action asks the list to scroll to the following row, so a field at
                // position 3 requests position 4.
                scrollToPosition(bindingAdapterPosition + 1)
            }
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.commonTextInputLayout.binding?.editext?.clearFocus()
            }
            // Returning false leaves the action unconsumed, so the system's default handling still
            // runs.
            false
        }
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
