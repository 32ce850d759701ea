package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.EmailInputModel
import norbevel.novi.resetpasswordmodule.activities.models.TextFieldValidationState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builds the email-entry screen for requesting a reset token. The entered address is pushed to the
 * pipelines' email stream as it changes.
 */
class ResetRequestTokenViewFactory: BaseViewFactory() {

    private lateinit var navController: NavController

    /**
     * Starts empty, so nothing is rendered from this list until it is assigned.
     */
    private var resetRequestTokenUI = listOf<UIComposable>()

    val inputEmailModel = EmailInputModel()

    val submitButtonModel = ButtonModel()

    /**
     * A thin accessor over the remembered focus state, so every read goes through one place.
     */
    private fun isEmailFocused(checkEmailFocus : MutableState<Boolean>): Boolean = checkEmailFocus.value

    private fun setEmailFocused(checkEmailFocus : MutableState<Boolean>, v: Boolean) {
        checkEmailFocus.value = v
    }

    /**
     * Renders the label, an optional error line and the single-line email field.
     * emailIntoViewRequester should be attached to a container, so focusing the field scrolls it
     * into view.
     */
    @Composable
    private fun EmailComposable(
        model: EmailInputModel,
        emailIntoViewRequester: BringIntoViewRequester,
        scope: CoroutineScope
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                Modifier
                    .padding(
                        start = 0.dp,
                        top = 32.dp,
                        end = 0.dp,
                        bottom = 8.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
            ){
                // stringResource always returns a String, so the additional info text is always
                // passed as non-null here.
                LabelComposable(model.title, stringResource(model.additionInfosId))
            }
            // Focus is kept as Compose state so that a focus change recomposes the background and
            // border colours below.
            var checkEmailFocus = remember{mutableStateOf(false)}
            val shape = RoundedCornerShape(8.dp)

            val unFocusedBorderColor = colorResource(model.unFocusedBorderColor())
            val focusedBorderColor = colorResource(model.focusedColorBorder)

            var emailValue by remember {
                // Seeded from model.value only on first composition. Later changes to model.value
                // do not reach the field, and a null value starts it empty.
                mutableStateOf(TextFieldValue(text = model.value ?: ""))
            }

            if(model.validationState.value == TextFieldValidationState.INVALID) {
                // The error text has a fixed precedence. An explicit errorMessage wins. Otherwise
                // an empty field shows empty_field. Otherwise the model's resource ID is used,
                // falling back to the generic reset error.
                val msgError = model.errorMessage.value ?: if(emailValue.text.isEmpty()) stringResource(
                    R.string.empty_field
                ) else stringResource(model.errorMessageResID.value ?: R.string.generic_error_title_reset_pass)
                ErrorComposable(msgError, R.color.result_lost, R.drawable.error_message)
            }

            val focusManager = LocalFocusManager.current

            // Colours are resolved per composition from the focus state, so they follow focus
            // changes without extra wiring.
            val backgroundColor = colorResource(
                if (isEmailFocused(checkEmailFocus))
                    model.backGroundFocusColor
                else model.backGroundUnFocusColor()
            )

            BasicTextFieldComposable(
                value = emailValue.text,
                onValueChanged = {
                    emailValue = emailValue.copy(text = it)
                },

                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth()
                    .clip(shape)
                    .onFocusEvent {
                        if(it.isFocused) {
                            // bringIntoView suspends, so it runs in the caller's scope rather than
                            // inside the focus callback.
                            scope.launch {
                                emailIntoViewRequester.bringIntoView()
                            }
                        }
                    }
                    .onFocusChanged {
                        // hasFocus is true when the field or a child holds focus. Writing it here
                        // triggers the recomposition that swaps border and background.
                        setEmailFocused(checkEmailFocus, it.hasFocus)
                    }
                    .border(
                        if(isEmailFocused(checkEmailFocus)) BorderStroke(
                            width = 2.dp,
                            color = focusedBorderColor
                        ) else BorderStroke(
                            width = 0.dp,
                            color = colorResource(norbevel.novi.reset_password.R.color.transparent)
                        ),
                        shape = shape
                    )
                    .drawBehind {
                        // Reads the same focus state, so the drawn outline and the focused stroke
                        // change together.
                        drawBorder(unFocusedBorderColor, checkEmailFocus)
                    }
                    .background(backgroundColor),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Ascii,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }
                ),
                maxLines = 1,
                textStyle = TextStyle(
                    fontSize = 14.sp
                ),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = backgroundColor,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledLabelColor = Color.Gray
                ),
                innerField = {
                    BasicTextFieldPlaceHolder(
                        model.placeHolder,
                        model.placeHolderColor,
                        model.leadingDrawableId,
                        model.tailIconId,
                        model.onTailIconClick,
                        model.letterSpacing

                    )
                }
            )

            // Publish the entered email whenever it changes and is not blank
            LaunchedEffect(key1 = emailValue.text) {
                // Emits on every text change except blank text, so clearing the field leaves the
                // last non-blank email in the stream. The cast requires pipelines to be a
                // ResetRequestTokenPipelines.
                if(emailValue.text.isNotBlank()) (pipelines as ResetRequestTokenPipelines).emailStream.emit(emailValue.text)
            }
        }
    }

    @Composable
    private fun ErrorComposable(@StringRes errorId: String, @ColorRes colorError: Int, @DrawableRes iconError: Int,) {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ){
            // contentDescription is null because the message text next to the icon carries the
            // meaning.
            Image(
                painter = painterResource(id = iconError),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 6.dp)
                    .height(14.dp)
                    .size(14.dp)
            )
            Text(
               errorId,
               fontSize = 12.sp,
                lineHeight = 16.sp,
               color = colorResource(id = colorError)
            )
        }
    }

    @Composable
    private fun LabelComposable(labelId: String, @StringRes errorLaebelAdditive: String?) {
        Row(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 8.dp,
                end = 0.dp,
                bottom = 8.dp
            ),
            verticalAlignment = Alignment.CenterVertically,
        ){
            Text(
                labelId,
                fontSize = 14.sp,
                lineHeight = 14.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .padding(
                        end = 8.dp
                    )
            )
            // The secondary label text is drawn only when it is provided, and the main label is
            // always drawn.
            if(errorLaebelAdditive != null){
                Text(   errorLaebelAdditive,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight.Light,
                )
            }

        }
    }

}
