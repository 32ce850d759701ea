/*
 * Renders a single-line expiry-date text field for a registration form, with an error row above it
 * when validation fails. Local state holds the focus flag and the typed text. Focus and
 * shouldShowValidation together pick the background colour, the border width and whether a bottom
 * line is drawn. Each accepted edit and each loss of focus reports to callback as a Triple of
 * item.sysname, a validity flag and the current text. Input is capped at eight characters, so an
 * edit counts as valid only when the text is empty or exactly eight characters long.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.view_factory.ErrorComposable
import norbevel.novi.sportsbook.ui.views.openSansFamily

/**
 * fraction is the share of the parent width the field takes, passed to fillMaxWidth. callback
 * receives (sysname, valid, text) and is the only way the typed value leaves this composable.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ExpDateInputComponentForXml(
    item: RegistrationInputModel,
    fraction: Float = 1f,
    shouldShowValidation: Boolean,
    callback: Function1<Triple<String, Boolean, String>, Unit>,
) {

    // Focus is held in state so a focus change recomposes and recomputes colours and border;
    // onFocusChanged reads the old value before overwriting it.
    var hasFocus by remember { mutableStateOf(false) }

    val shape = RoundedCornerShape(8.dp)

    val unFocusedBorderColor = colorResource(item.unFocusedBorderColor)
    var focusedBorderColor = colorResource(item.focusedColorBorder) //focus

    val backgroundColor =
        colorResource(
            when {
                // Whenever shouldShowValidation is true the else branch wins regardless of focus.
                // For example, hasFocus=true with validation shown gives backGroundUnFocusColor,
                // while hasFocus=true without validation gives backGroundFocusColor.
                hasFocus && !shouldShowValidation -> item.backGroundFocusColor
                hasFocus.not() && !shouldShowValidation -> R.color.grey_light_slight_trans
                else -> item.backGroundUnFocusColor
            }
        )

    val requester = remember { BringIntoViewRequester() }

    // The starting text comes from validationField.value, or "" when either is null.
    var currentValue = item.validationField?.value
    if (currentValue == null) {
        currentValue = ""
    }
    // Remembered without a key, so a later change to item.validationField.value does not replace
    // what the field already shows.
    var text by remember { mutableStateOf(TextFieldValue(currentValue)) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The error row needs a non-null validationField whose isValidated is false, plus
        // shouldShowValidation; a null validationField never shows an error.
        if ((item.validationField?.isValidated == false) && shouldShowValidation) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                var errorMessageResponse: String? = null
                // A local string resource id takes precedence over the responseError text, which
                // in turn falls back to "".
                if (item.validationField?.responseErrorLocal != null) {
                    errorMessageResponse =
                        stringResource(id = item.validationField?.responseErrorLocal!!)
                }
                if (errorMessageResponse == null) {
                    errorMessageResponse = item.validationField?.responseError ?: ""
                }

                ErrorComposable(
                    errorMessageResponse,
                    R.color.result_lost,
                    R.drawable.error_message
                )
                // requester is remembered, so this effect runs once each time the error row enters
                // composition. It scrolls the field into view only if the field is focused at that
                // moment.
                LaunchedEffect(requester) {
                    if (hasFocus)
                        requester.bringIntoView()
                }
            }
        }

        val modifier = Modifier
            .height(50.dp)
            .fillMaxWidth(fraction = fraction)

        // clip comes before background so the fill gets rounded corners. bringIntoViewRequester
        // links this field to the requester used by the error row's effect.
        val modifierB = modifier
            .clip(shape = shape)
            .semantics(mergeDescendants = false) {
                testTag = item.sysname
            }
            .bringIntoViewRequester(requester)
            .background(color = backgroundColor)
            .onFocusChanged {
                // This fires only on a focused-to-unfocused transition, because hasFocus still
                // holds the previous state here. It always reports true as the validity flag,
                // together with the current text.
                if (hasFocus && !it.isFocused) {
                    callback.invoke(Triple(item.sysname, true, text.text))
                }
                if (it.isFocused) {
                    hasFocus = true
                } else {
                    hasFocus = false
                }
            }

        val borderWidth: Dp
        // A 2dp border in the focused colour appears when validation is shown or the field is
        // focused, even if only one holds. Otherwise the border is zero width and transparent.
        if (shouldShowValidation || hasFocus) {
            borderWidth = 2.dp
        } else {
            focusedBorderColor = colorResource(R.color.transparent)
            borderWidth = 0.dp
        }

        val modifierFull = modifierB.border(
            borderWidth,
            focusedBorderColor, shape = shape
        )

        // Bottom line in the unfocused border color while validation is shown
        val drawBottomLine: DrawScope.() -> Unit =
            remember(shouldShowValidation, unFocusedBorderColor) {
                {
                    // The line's centre sits half a stroke above the bottom edge so the whole 2dp
                    // stroke stays inside the bounds; at density 2 that is a 4px stroke centred at
                    // height − 2.
                    val strokeWidthPx = 2.dp.toPx()
                    if (shouldShowValidation) {
                        drawLine(
                            color = unFocusedBorderColor,
                            start = Offset(
                                x = 0f,
                                y = size.height - strokeWidthPx / 2
                            ),
                            end = Offset(
                                x = size.width,
                                y = size.height - strokeWidthPx / 2
                            ),
                            strokeWidth = strokeWidthPx
                        )
                    }
                }
            }
        // drawBehind paints the bottom line underneath the text field's own content.
        val modifierC = modifierFull.drawBehind(drawBottomLine)

        val focusManager = LocalFocusManager.current

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            // The indicator colours are transparent, so only the custom border and bottom line
            // outline the field. onNext clears focus when there is no next field to move to.
            TextField(
                value = text,
                onValueChange = {
                    if (it.text.length <= 8) {
                        // Edits longer than eight characters are dropped entirely: the text stays
                        // unchanged and callback is not called.
                        text = it
                        // For example, seven characters report false, eight report true, and
                        // clearing the field reports true.
                        val valid = it.text.length >= 8 || it.text.isEmpty()
                        callback.invoke(Triple(item.sysname, valid, it.text))
                    }
                },
                modifier = modifierC,
                textStyle = TextStyle(fontSize = 14.sp),
                placeholder = {
                    Text(
                        text = item.hint,
                        modifier = Modifier.fillMaxSize(1f),
                        color = colorResource(R.color.colorPrimaryGreyDarkOpaque),
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily,
                        fontSize = 14.sp,
                    )
                },
                leadingIcon = if (item.extraInfo != null) {
                    {
                        // The leading label is shown only when extraInfo is non-null; otherwise
                        // leadingIcon is null and no slot is reserved.
                        Text(
                            text = item.extraInfo,
                            modifier = Modifier.wrapContentSize(),
                            color = colorResource(R.color.colorPrimaryGreyDark),
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = openSansFamily,
                            fontSize = 14.sp,

                            )
                    }
                } else null,

                visualTransformation = item.visualTransformation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = item.keyboardType,
                    imeAction = item.imeAction
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    },
                    onNext = { if (!focusManager.moveFocus(FocusDirection.Next)) focusManager.clearFocus() }
                ),
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = backgroundColor,
                    cursorColor = Color.Black,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledLabelColor = Color.Gray
                )
            )
        }
    }
}
