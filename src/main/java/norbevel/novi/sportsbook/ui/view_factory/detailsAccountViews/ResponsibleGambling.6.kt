package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import norbevel.novi.sportsbook.ui.models.account.AccountTextFieldColors
import norbevel.novi.sportsbook.ui.view_factory.composables.PasswordTextFieldView
import norbevel.novi.sportsbook.ui.view_factory.composables.TextBold

// Password field with its title; posts value changes and focus-lost validation to the pipelines.
@Composable
private fun ConfirmPassWordView(model: LimitsAccountModel, pipelines: DetailsAccountPipelines) {

    // Sixteen dp gap above the title, then four dp between the title and the field.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(16.dp)
    )

    TextBold(model.passwordTitle ?: 1, 11)

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(4.dp)
    )

    // A null emptyPasswordValidationPassed shows neither the error nor the passed state, so the
    // field stays neutral until validation has run once.
    PasswordTextFieldView(
        showError = model.emptyPasswordValidationPassed == false,
        validationPassed = model.emptyPasswordValidationPassed == true,
        placeHolderStringId = stringResource(R.string.account_details_fill_field),
        onPasswordValueChange = { value ->

            model.flow?.let {
                // The value is paired with the model's flow so the pipeline knows which flow it
                // belongs to; with no flow, the keystroke is dropped.
                pipelines.passwordValue.postValue(Pair(it, value))
            }


        },
        accountTextFieldColors = AccountTextFieldColors(
            background = R.color.grey_light_slight_trans,
            ),
        text = model.passWordValue ?: "",
        imeAction = ImeAction.Done,
        onFocusLost = {
            model.flow?.let {
                // Focus loss only asks the pipeline to validate, marked NoNeed; nothing is posted
                // when the model has no flow.
                pipelines.focusLostRunValidation.postValue(Pair(it, DetailsAccountDataFactory.InnerFlowTriggered.NoNeed))
            }
        })

}
