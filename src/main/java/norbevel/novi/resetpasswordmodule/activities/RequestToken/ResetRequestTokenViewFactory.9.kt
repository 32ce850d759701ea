package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.PhoneInputModel
import norbevel.novi.resetpasswordmodule.activities.models.TextFieldValidationState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResetRequestTokenViewFactory : BaseViewFactory() {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun PhoneComposable(
        phone: PhoneInputModel,
        bringBottomMenuRequester: BringIntoViewRequester,
        scope: CoroutineScope
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                Modifier.padding(top = 32.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelComposable(phone.title, stringResource(id = phone.additionInfosId))
            }
            val hasFocus = remember { mutableStateOf(false) }
            val textFieldShape = RoundedCornerShape(8.dp)
            val unFocusedColorBorder = colorResource(id = phone.unFocusedBorderColor())
            val focusedColorBorder = colorResource(id = phone.focusedColorBorder)
            // The state is remembered without a key, so a later change to phone.value does not
            // reset the field; only the initial value is taken, with null shown as an empty field.
            val textFieldValue = remember { mutableStateOf(TextFieldValue(phone.value ?: "")) }

            if (phone.validationState.value == TextFieldValidationState.INVALID) {
                ErrorComposable(
                    message = phone.errorMessage.value ?: if (textFieldValue.value.text.isEmpty()) {
                        stringResource(id = R.string.empty_field)
                    } else {
                        stringResource(
                            id = phone.errorMessageResID.value ?: R.string.generic_error_title_reset_pass
                        )
                    },
                    colorRes = R.color.result_lost,
                    drawableRes = R.drawable.error_message
                )
            }

            val mod = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .clip(textFieldShape)
                .onFocusEvent {
                    if (it.isFocused) {
                        // Bringing the requester into view on focus keeps the content it is
                        // attached to visible above the keyboard; it runs in the caller's scope
                        // because bringIntoView suspends.
                        scope.launch { bringBottomMenuRequester.bringIntoView() }
                    }
                }
                .onFocusChanged { hasFocus.value = it.isFocused }


            // Focused fields get a 2dp border in the focused color; unfocused ones get a
            // zero-width transparent border, leaving the outline to the drawBehind below.
            val (borderWidth, mColorBorder) = if (hasFocus.value) { // When TextField is focused
                Pair(2.dp, focusedColorBorder)
            } else Pair(0.dp, colorResource(id = R.color.transparent))
            val border = BorderStroke(width = borderWidth, color = mColorBorder)

            // Outlines the field with the unfocused border color while it has no focus
            val outLinedDrawBehind: DrawScope.() -> Unit =
                remember(unFocusedColorBorder) {
                    {
                        if (!hasFocus.value) {
                            drawRoundRect(
                                color = unFocusedColorBorder,
                                cornerRadius = CornerRadius(8.dp.toPx()),
                                style = Stroke(width = 1.dp.toPx())
                            )
                        }
                    }
                }

            val keyboardManager = LocalFocusManager.current

            val mBackgroundColor = colorResource(
                id = if (hasFocus.value) phone.backGroundFocusColor else phone.backGroundUnFocusColor()
            )

            val innerInputColors = TextFieldDefaults.textFieldColors(
                backgroundColor = mBackgroundColor,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledLabelColor = Color.Gray,
            )

            BasicTextFieldComposable(
                value = textFieldValue.value.text,
                onValueChanged = remember {
                    { newValue: String -> textFieldValue.value = TextFieldValue(newValue) }
                },
                modifier = mod
                    .border(border = border, shape = textFieldShape)
                    .drawBehind(outLinedDrawBehind)
                    .background(mBackgroundColor),
                textStyle = TextStyle(fontSize = 14.sp),
                extraComposable = if (phone.extraInfo != null) {
                    { Text(text = phone.extraInfo.toString()) }
                } else null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = { keyboardManager.moveFocus(FocusDirection.Down) }),
                maxLines = 1,
                innerInputComposable = { Text(text = phone.title, color = Color.Gray) },
                the_colors = innerInputColors
            )

            // Publishes every non-blank phone number to the pipeline
            LaunchedEffect(key1 = textFieldValue.value.text) {
                // The effect restarts whenever the text changes, so each distinct non-blank value
                // is emitted once; blank or whitespace-only input is never emitted, so the stream
                // keeps the last non-blank number after the field is cleared.
                if (textFieldValue.value.text.isBlank()) return@LaunchedEffect
                (pipelines as ResetRequestTokenPipelines).phoneNumberStream.emit(textFieldValue.value.text)
            }
        }
    }

}
