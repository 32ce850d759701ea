/*
 * Renders a list row whose Compose content is a caption label above a required, digit-only date
 * input, masked as two, two and four digits and fed from a DateEditTextBinderModel. The holder
 * keeps no state of its own: each bind rebuilds the input model from the binder model's value and
 * validation triple. Every result the input reports is passed unchanged to the validationAction
 * lambda given at construction.
 */
package norbevel.novi.sportsbook.ui.binders.homeScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import norbevel.novi.sportsbook.databinding.HolderDateEditTextBinding
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.view_factory.LabelComposable
import norbevel.novi.sportsbook.models.account_menu.DateEditTextBinderModel
import norbevel.novi.sportsbook.ui.composables.ExpDateInputComponentForXml
import norbevel.novi.sportsbook.utils.MaskTransformation

class DateEditTextViewHolder(
    private val binding: HolderDateEditTextBinding,
    val validationAction: (Triple<String,Boolean,String>) -> Unit
) : BaseItemViewHolder<DateEditTextBinderModel>(binding.root) {
    override fun bind(data: DateEditTextBinderModel) {
        // setContent runs on every bind, so a recycled holder drops the previous row's composition
        // and shows only this data.
        binding.composeEditText.setContent {
            Column() {
                Row(
                    modifier = Modifier.padding(bottom = 8.dp),
                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                ) {
                    // A non-null caption wins; otherwise the localCaption resource is resolved,
                    // and when that is null too, R.string.empty is used.
                    LabelComposable(data.caption ?: stringResource(id = data.localCaption?:R.string.empty), textStyle = null)
                }
                // The valid flag is dateValidationResult's first element compared with true, so a
                // null result or a null first counts as false; validation is shown only once first
                // is non-null, whether it is true or false.
                ExpDateInputComponentForXml(
                    item = RegistrationInputModel(
                        sysname = RegisterStepTwoDataFactory.Sysnames.DocumentExpirationDate.toString(),
                        caption = null,
                        hint = context.getString(R.string.date_hint),
                        additionalTitle = null,
                        keyboardType = KeyboardType.Number,
                        prefilValue = "",
                        isRequired = true,
                        regexValidation = emptyList(),
                        validationField = RegisterValidationFields(data.dateValidationResult?.first==true,data.value,data.dateValidationResult?.third,data.dateValidationResult?.second),
                        visualTransformation = MaskTransformation("## / ## / ####"),
                        regexValidationErrorMessage = null,
                        imeAction = ImeAction.Done,
                        regexValidationErrorMessageLocal = R.string.document_exp_error,
                    ),
                    shouldShowValidation =  data.dateValidationResult?.first!=null,
                    callback = validationAction,
                    )
            }
        }
    }
}
