package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.betrequestmodule.ui.theme.colorLightCyan
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.models.account_menu.KycGrExpirationDateModel
import norbevel.novi.sportsbook.ui.views.openSansFamily

class KycViewFactory :
    BaseViewFactory() {

    // Expiration-date section of the KYC screen: date input plus "no expiration" checkbox.
    @Composable
    internal fun KycGrExpirationDate(model: KycGrExpirationDateModel) {

        val roundedSmall =  RoundedCornerShape(8.dp)

        Column(modifier = Modifier.padding(bottom = 16.dp)) {

            // An absent model gives an empty caption instead of skipping the title.
            TitleView(
                model.expirationModel?.caption ?: "", modifier = Modifier.padding(bottom = 4.dp), size = 12
            )

            val state = remember {
                mutableStateOf(false)
            }

            val requester = remember {
                BringIntoViewRequester()
            }

            val expirationModel = model.expirationModel
            // A prefill value wins over the value already held by the validation field.
            val prefil = expirationModel?.prefilValue ?: expirationModel?.validationField?.value
            // Keyed on prefil, so the local text is rebuilt whenever the prefill or validated
            // value changes. It is read only to pick the error message below.
            val text = remember(prefil) {
                mutableStateOf(TextFieldValue(prefil ?: ""))
            }


            // custom validation
            expirationModel?.validationField?.apply {
                // Comparing with false means a null isValidated, meaning not validated yet, shows
                // no error.
                if (isValidated == false) {
                    val message = if (text.value.text.isEmpty()) {
                        stringResource(id = R.string.empty_field)
                    } else {
                        // The message comes from the server error first, then the model's regex
                        // message, then the local resource, and finally R.string.empty.
                        responseError ?: expirationModel.regexValidationErrorMessage
                        ?: stringResource(id = expirationModel.regexValidationErrorMessageLocal ?: R.string.empty)
                    }
                    ErrorComposable(message = message, R.color.result_lost, R.drawable.error_message)
                    LaunchedEffect(key1 = requester) {
                        if (state.value) {
                            requester.bringIntoView()
                        }
                    }
                }
            }



            // IntrinsicSize.Min keeps this row as tall as its tallest child, so the input doesn't
            // stretch.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                ) {
                    // A null expirationModel returns from the whole composable here, so the title
                    // and any error are already drawn but the checkbox row never is.
                    RegistrationInputComponent(
                        expirationModel ?: return,
                        enabled = false,
                        updaterViewModel = (pipelines as KycPipelines).kycGrItemUpdate,
                        updateViewModel = (pipelines as KycPipelines).onlyUpdateValue
                    )
                }
            }


            Row(
                modifier = Modifier
                    .clip(roundedSmall)
                    .padding(start = 4.dp)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(R.color.grey_light_slight_trans))
                    .alpha(
                        alpha = if (model.expirationModel?.prefilValue.isNullOrBlank()) {
                            1.0f
                        } else {
                            0.4f
                        }
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checked state comes only from the model. A click is posted to the pipeline
                // instead of toggled locally, so the box changes only after the model is updated.
                Checkbox(
                    checked = model.hasExpirationDate,
                    onCheckedChange = {
                        (pipelines as KycPipelines).checkBoxClicked.postValue(it)
                    },
                    modifier = Modifier.semantics {
                    },
                    enabled = model.enabledCheckBox,
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorLightCyan,
                        uncheckedColor = colorResource(id = R.color.colorGreyOpaque)
                    )
                )
                Text(
                    text = stringResource(id = R.string.kyc_doc_no_expiration),
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
