package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.RegistrationInputModel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.RegexValidation

// View factory that builds KYC and registration form components.
class KycViewFactory: BaseViewFactory() {
    /**
     * Builds one registration text field. It reports the typed value through valueItemUpdate and
     * the value with its regex rules through itemUpdateWithValidation, and shows an error above
     * the field when validation has failed.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun RegistrationInputComponent(
        item: RegistrationInputModel,
        fraction: Float = 1.0f,
        shouldShowError:Boolean = true,
        itemUpdateWithValidation: SingleLiveEvent<Triple<String, String, List<RegexValidation>>>,
        valueItemUpdate: SingleLiveEvent<Pair<String, String>>
    ) {
        // The state holder is kept as well as the delegate so the border modifier can read it
        // through .value.
        val isFieldFocused = remember { mutableStateOf(false) }
        var isFocused by isFieldFocused

        val shape = RoundedCornerShape(8.dp)
        val unFocusColor = colorResource(id = item.unFocusedBorderColor)
        val focusColorBorder = colorResource(id = item.focusedColorBorder)
        val bringIntoViewRequester = remember { BringIntoViewRequester() }

        val scope = rememberCoroutineScope()

        // Keyed on the prefill or validated value, so when either changes the state is rebuilt and
        // typed text is replaced by the new value. Recomposing with the same key keeps what the
        // user typed.
        val inputValue = remember(item.prefilValue ?: item.validationField?.value) {

            val prefil = item.prefilValue ?: item.validationField?.value ?: ""
            mutableStateOf(TextFieldValue(prefil))
        }

        if (item.validationField != null && item.validationField.isValidated == false && shouldShowError){
            // An empty field always shows the generic empty-field message, even when the server or
            // the regex supplied a more specific error.
            val errorMessage =  if (inputValue.value.text.isEmpty()){
                stringResource(id = R.string.empty_field)
            }else {
                // Order of precedence: server response error, then the model's regex message, then
                // the local string resource, and finally the empty resource so stringResource
                // always gets a valid id.
                item.validationField.responseError ?: item.regexValidationErrorMessage
                ?: stringResource(
                    id = item.regexValidationErrorMessageLocal ?: R.string.empty
                )
            }

            ErrorComposable(
                errorMessage,
                R.color.result_lost,
                R.drawable.error_message
            )

            // Keyed on the remembered requester, so this runs once while the error is shown, not
            // on every recomposition. The delay gives the layout, such as the keyboard opening,
            // time to settle before scrolling the focused field into view.
            LaunchedEffect(bringIntoViewRequester
            ) {
                // Only the focused field scrolls, so showing errors on several fields does not
                // make the screen jump between them.
                if (isFocused) {
                    delay(300)
                    bringIntoViewRequester.bringIntoView()
                }
            }

        }

        val focusManager = LocalFocusManager.current

        BasicTextFieldComposable(
            value = inputValue.value.text,
            onValueChange = { newText ->
                scope.async {
                    val newValue = TextFieldValue(newText)

                    inputValue.value = newValue

                    // Only fields with a prefill value report edits through valueItemUpdate; for
                    // others the local text still changes but nothing is posted.
                    val tag = item.prefilValue ?: return@async

                    // The posted value is the prefill tag itself, not the typed text: any
                    // non-empty input posts the tag, and clearing the field posts "" so the entry
                    // can be dropped.
                    val textValue = if (inputValue.value.text.isNotEmpty()) tag else ""

                    valueItemUpdate.postValue(Pair(item.title,textValue))
                }


            },
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(fraction)
                .clip(shape)
                .semantics {
                    contentDescription =  item.title
                    // With no regex message the error semantics get an empty string.
                    this.error(item.regexValidationErrorMessage ?: "" )
                }.alpha(if(item.isEnabled) 1f else 0.4f)
                .bringIntoViewRequester(bringIntoViewRequester)
                .background(if (isFocused) colorResource(id = item.backGroundFocusColor) else colorResource(id = item.backGroundUnFocusColor))
                .onFocusChanged {
                    val isFieldFocused = it.isFocused
                    isFocused = isFieldFocused

                    // Validation runs only on focus loss, with the current text and the field's
                    // regex list (empty when none), so the error state changes after leaving a
                    // field rather than on each keystroke.
                    if (!isFieldFocused) {
                        scope.launch {
                            val validations = item.regexValidation ?: emptyList()

                            itemUpdateWithValidation.postValue(Triple(item.title,inputValue.value.text,validations))
                        }
                    }
                }
                .border(
                    border = if (isFieldFocused.value) BorderStroke(
                        2.dp, color = focusColorBorder
                    ) else BorderStroke(0.dp,
                        color = colorResource(id = R.color.transparent)
                    ),
                    shape = shape
                )
                .drawBehind {
                    // Draws a thin bar down the left edge, 3px wide when focused and 2px
                    // otherwise, on top of the border.
                    drawRect(
                        color = unFocusColor,
                        topLeft = Offset(0f, 0f),
                        size = Size(if (isFocused) 3f else 2f, size.height),
                    )
                }
                .background(if (isFocused) colorResource(id = item.backGroundFocusColor) else colorResource(id = item.backGroundUnFocusColor)),
            fontStyle = TextStyle(fontSize = 14.sp),
            isEnabled = item.isEnabled,
            maxLines = 1,
            placeHolderComposable = {
                Text(
                    text = item.placeHolder,
                    color = colorResource(id = item.placeHolderColor),
                    modifier = Modifier.padding(8.dp, 0.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            },
            visualTransformation = item.visualTransformation,
            extraComponent = if (item.extraInfo != null) {
                {
                    Text(
                        text = item.extraInfo,
                        color = colorResource(id = item.extraInfoColor ?: item.placeHolderColor),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                null
            },
            textFieldColor = TextFieldDefaults.textFieldColors(
                textColor = colorResource(id = R.color.colorPrimaryGreyDark),
                backgroundColor = if (isFocused) colorResource(id = item.backGroundFocusColor) else colorResource(
                    id = item.backGroundUnFocusColor
                ),
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledLabelColor = Color.Gray
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = item.keyboardType,
                imeAction = item.imeAction
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                },
                onNext = {
                    focusManager.moveFocus(FocusDirection.Next)
                }


            ))
    }
}
