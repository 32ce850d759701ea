/*
 * Renders one registration row for an identity document: a caption, an optional error line, and a
 * document-type dropdown beside a text field for the document number. DocumentInputComponentForXml
 * places DocumentDropDown and DocumentInputComponent in one row. A chosen type is reported as
 * Pair(field sysname, option), and the number is reported as Triple(sysname, text, regex rules) on
 * each accepted edit and again when the field loses focus. Validation results are read from the
 * caller's models and only rendered here. Focus, the current text, menu expansion and the shown
 * selection are kept locally with remember.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentWrapper
import norbevel.novi.sportsbook.fragments.registration.view_factory.ErrorComposable
import norbevel.novi.sportsbook.fragments.registration.view_factory.LabelComposable
import norbevel.novi.sportsbook.ui.views.openSansFamily

import kotlinx.coroutines.launch

import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel

import unnamed.removeWhitespace

/**
 * Composes the caption, the row-level error and the dropdown-plus-field row from one
 * TypeOfDocumentWrapper. When numberOfDocumentModel has a non-null prefilValue, both the dropdown
 * and the number field are disabled, so the user cannot change either.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DocumentInputComponentForXml(
    item: TypeOfDocumentWrapper,
    sysnameOptionModelSelected: Pair<String, RegisterOptionModel>.() -> Unit,
    registrationItemUpdate: (Triple<String, String, List<RegexValidation>>.() -> Unit)
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Padding is 16dp above and 8dp below the caption, with none on the sides.
        Row(modifier = Modifier.padding(0.dp, 16.dp, 0.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            item.numberOfDocumentModel.run {
                LabelComposable(
                    caption.toString(),
                    additionalText = additionalTitle
                )
            }
        }

        // The row shows the error for the number here, above both controls. The inner field is
        // created with shouldShowError = false, so the same message is not drawn a second time.
        item.numberOfDocumentModel.run {
            if (this.validationField != null && !this.validationField!!.isValidated) {
                // A null value does not count as empty here: isEmpty() == true is false for null,
                // so that case takes the else branch.
                val message = if (this.validationField?.value?.isEmpty() == true) {
                    stringResource(id = R.string.empty_field)
                } else {
                    // Takes the server response error first, then the regex message, and ends in
                    // an empty string when neither is set.
                    this.validationField?.responseError
                        ?: item.numberOfDocumentModel.regexValidationErrorMessage
                        ?: this.validationField?.responseError ?: ""
                }
                ErrorComposable(message, R.color.result_lost, R.drawable.error_message)
            }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .semantics {
                    // Exposes the test tags of this subtree as resource ids, so UI automation
                    // tools can find them.
                    testTagsAsResourceId = true
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dropdown gets 60% of the row width and reports picks through
            // sysnameOptionModelSelected with the type model's sysname as the key.
            DocumentDropDown(
                item.typeOfDocumentModel.options,
                selection = sysnameOptionModelSelected,
                sysname = item.typeOfDocumentModel.sysname,
                selected = item.typeOfDocumentModel.selected, semanticTag = item.sysname, fraction = 0.6f,
                isDisabled = item.numberOfDocumentModel.prefilValue != null
            )
            Spacer(modifier = Modifier.width(4.dp))

            // This is placed after the dropdown and the 4dp spacer in the Row, so fillMaxWidth(1f)
            // fills only the width that is left.
            DocumentInputComponent(
                item.numberOfDocumentModel, registrationItemUpdate = registrationItemUpdate,
                shouldShowError = false,
                isDisabled = item.numberOfDocumentModel.prefilValue != null,
                fraction = 1f
            )
        }
    }

}

/**
 * A single-line text field bound to a RegistrationInputModel. It can enforce a length limit, and
 * it can strip spaces and uppercase the input when the model asks for it. Each accepted edit and
 * each loss of focus passes (sysname, text, regexValidation) to registrationItemUpdate. Errors
 * from item.validationField are shown above the field unless shouldShowError is false.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DocumentInputComponent(
    item: RegistrationInputModel,
    fraction: Float = 1f,
    shouldShowError: Boolean = true,
    registrationItemUpdate: (Triple<String, String, List<RegexValidation>>.() -> Unit),
    isDisabled: Boolean = false,
) {
    // Edits are reported through this scope. Focus-related work uses coroutineScope below.
    val scope = rememberCoroutineScope()
    // Drives the border, both backgrounds, the bottom underline and which error branch is shown.
    val hasFocus = remember { mutableStateOf(false) }
    val roundedCorners = RoundedCornerShape(8.dp)

    val unFocusedColorBorder = colorResource(id = item.unFocusedBorderColor)
    val focusedBorder = colorResource(item.focusedColorBorder)

    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    val coroutineScope = rememberCoroutineScope()

    // Holds the selection recorded after the last edit. Its length is read when the text state is
    // rebuilt.
    val selectionText = remember { mutableStateOf(TextRange(0)) }

    // Keyed on the stored value, so the local text is rebuilt from the model whenever that value
    // changes. The prefill value wins over the stored value. If the last recorded selection is
    // collapsed and a value exists, the cursor goes to that value's length. For example, a stored
    // value "AB12" gives TextRange(4).
    val text = remember(item.validationField?.value) {
        val prefilValue = item.prefilValue ?: item.validationField?.value ?: ""
        val length = if (selectionText.value.length == 0 && item.validationField?.value != null) {
            item.validationField?.value?.length ?: 0
        } else {
            0
        }
        mutableStateOf(
            TextFieldValue(
                text = prefilValue,
                selection = TextRange(length)
            )
        )
    }

    // Errors are shown only when validation has run and failed. The message depends on whether the
    // field currently has focus.
    if (shouldShowError) {
        item.validationField?.run {
            if (!isValidated) {
                // While focused, only a response error is shown, and the field is scrolled into
                // view.
                if (hasFocus.value) {
                    if (responseError != null) {
                        ErrorComposable(responseError!!, R.color.result_lost, R.drawable.error_message)
                        // The key never changes, so the effect runs once each time this branch
                        // enters composition. It only scrolls if the field is still focused at
                        // that moment.
                        LaunchedEffect(bringIntoViewRequester) {
                            if (hasFocus.value)
                                bringIntoViewRequester.bringIntoView()
                        }
                    }

                } else {
                    // When unfocused, an empty field shows the generic empty-field message.
                    if (text.value.text.isEmpty()) {
                        ErrorComposable(
                            stringResource(id = R.string.empty_field),
                            R.color.result_lost, R.drawable.error_message
                        )
                    } else {
                        // Otherwise the message falls back in order: response error, regex
                        // message, the model's local string resource, and finally R.string.empty.
                        ErrorComposable(
                            this.responseError ?: item.regexValidationErrorMessage
                            ?: stringResource(id = (item.regexValidationErrorMessageLocal ?: R.string.empty))
                            , R.color.result_lost, R.drawable.error_message
                        )
                    }

                    LaunchedEffect(bringIntoViewRequester) {
                        if (hasFocus.value)
                            bringIntoViewRequester.bringIntoView()
                    }
                }

            }
        }
    }

    // Gives the focused background while hasFocus is true, else the unfocused one. It is applied
    // beneath the border and the underline.
    val borderBackgroundFrame = colorResource(
        if (hasFocus.value) item.backGroundFocusColor else item.backGroundUnFocusColor
    )
    // Same color choice as above, applied after the border and underline modifiers and also passed
    // as the text field's background color.
    val focusBorderBackgroundFrame =
        colorResource(if (hasFocus.value) item.backGroundFocusColor else item.backGroundUnFocusColor)

    // Focused: a 2dp border in the focused color. Unfocused: a zero-width transparent border, with
    // the bottom underline drawn instead.
    val borderType = if (hasFocus.value) BorderStroke(
        2.dp,
        focusedBorder
    ) else BorderStroke(0.dp, colorResource(R.color.transparent))


    val focusManager = LocalFocusManager.current

    // Null when extraInfo is null, so no label slot is passed to the field.
    val resultLabel: @Composable (() -> Unit)? = item.extraInfo?.let {
        {
            Text(
                text = it,
                modifier = Modifier.wrapContentSize(),
                color = colorResource(R.color.colorPrimaryGreyDark),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.SemiBold
            )
        }
    }


    BasicTextFieldComposable(
        value = text.value.text,
        onValueChange = {
            if (!isDisabled) {
                // The limit is checked on the raw input before spaces are removed. With a limit of
                // 9, a 10-character paste is dropped entirely and the previous text stays.
                item.maxCharLimit?.let { maxCharLimit ->
                    if (it.length <= maxCharLimit) {
                        text.value = text.value.copy(text = it)
                    } else {
                        // Leaves only this onValueChange call, so neither the text nor the model
                        // is updated.
                        return@BasicTextFieldComposable
                    }
                }
                // For example, "ab 12" becomes "AB12". copy keeps the previous selection, so the
                // cursor range is not taken from the new input.
                text.value = if (item.shouldRemoveWhiteSpaceAndCapitalize)
                    text.value.copy(text = it.removeWhitespace().uppercase())
                else text.value.copy(text = it)

                // Saves the selection so the next rebuild of the text state can decide where to
                // put the cursor.
                selectionText.value = text.value.selection
                // Reports the normalized text, with an empty string when the model has no sysname.
                scope.launch {
                    registrationItemUpdate.invoke(
                        Triple(
                            item.sysname ?: "",
                            text.value.text,
                            item.regexValidation
                        )
                    )
                }

            }
        },
        modifier = Modifier
            .height(50.dp)
            .fillMaxWidth(fraction)
            .clip(roundedCorners)
            .semantics { testTag = item.sysname }
            .bringIntoViewRequester(bringIntoViewRequester)
            .background(borderBackgroundFrame)
            .onFocusChanged { focusState ->
                if (hasFocus.value) {
                    // Fires only on a focused-to-unfocused transition, which sends the current
                    // text again so it is validated on leaving the field.
                    if (!focusState.isFocused) {
                        coroutineScope.launch {
                            registrationItemUpdate.invoke(
                                Triple(
                                    item.sysname ?: "",
                                    text.value.text,
                                    item.regexValidation
                                )
                            )
                        }
                    }

                }
                // hasFocus is set in a launched coroutine, so the check above always compares
                // against the previous focus state.
                coroutineScope.launch {
                    hasFocus.value = focusState.isFocused
                }
            }
            .border(borderType, shape = roundedCorners)
            // Underline at the bottom edge while the field is not focused
            .drawBehind {
                // Offsetting by half the stroke keeps the line inside the bounds. At a 50dp height
                // and 2dp stroke, the line is centred at 49dp.
                val strokeWidth = 2.dp.toPx()
                val y = size.height - strokeWidth / 2

                // The underline marks the field only while it is unfocused. When focused, the 2dp
                // border replaces it.
                if (!hasFocus.value) {
                    drawLine(
                        color = unFocusedColorBorder,
                        start = Offset(0f, y),
                        end = Offset(size.width, y),
                        strokeWidth = strokeWidth
                    )
                }
            }
            .background(focusBorderBackgroundFrame),

        enabled = !isDisabled,
        textStyle = TextStyle(fontSize = 14.sp),
        label = resultLabel,
        placeholder = {
            Text(
                text = item.hint,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                color = colorResource(R.color.colorPrimaryGreyDarkOpaque),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.Normal
            )
        },

        visualTransformation = item.visualTransformation,
        keyboardOptions = KeyboardOptions(
            keyboardType = item.keyboardType,
            imeAction = item.imeAction
        ),
        keyboardActions = KeyboardActions(onDone = {
            focusManager.clearFocus()
        }, onNext = {
            if (!focusManager.moveFocus(FocusDirection.Next)) {
                // moveFocus returns false when there is no next focus target, and then focus is
                // cleared instead.
                focusManager.clearFocus()
            }

        }),
        maxLines = 1,
        colors = androidx.compose.material.TextFieldDefaults.textFieldColors(
            backgroundColor = focusBorderBackgroundFrame,
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            placeholderColor = Color.Gray
        ),
    )


}


/**
 * A clickable box that shows the current option's caption and opens a menu of options. A picked
 * option is shown locally and reported as Pair(sysname, option). When disabled, the box is not
 * clickable and no menu is composed.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun DocumentDropDown(
    options: List<RegisterOptionModel>?,
    fraction: Float = 1f,
    selection: Pair<String, RegisterOptionModel>.() -> Unit,
    sysname: String?,
    selected: RegisterOptionModel?,
    semanticTag: String,
    hint: String? = null,
    isDisabled: Boolean = false
) {
    // True while the menu is open. Set by a click on the box; cleared by dismissing the menu or
    // picking an item.
    val expanded = remember { mutableStateOf(false) }
    val dropDownBringIntoViewRequester = remember { BringIntoViewRequester() }
    // Initialized from selected only on first composition. Later changes to the selected parameter
    // do not update what this box shows; only picks made in this menu do.
    val selectedOption = remember { mutableStateOf(selected) }
    val roundedCorner = RoundedCornerShape(4.dp)
    // clip comes before background, so the grey fill takes the rounded shape.
    val dropdownModifier = Modifier
        .clip(roundedCorner)
        .fillMaxWidth(fraction)
        .height(50.dp)
        .background(colorResource(R.color.grey_light_slight_trans))
        .let {
            // Without a click handler the menu can never expand, which keeps a disabled dropdown
            // inert.
            if (!isDisabled)
                it.clickable {
                    expanded.value = true
                }
            else it
        }
        .semantics {
            testTag = semanticTag
        }
    Box(
        modifier =
        dropdownModifier
    )
    {
        Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.CenterVertically) {
            // Shows the hint, or nothing, until an option is chosen.
            Text(
                text = selectedOption.value?.caption ?: hint.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(weight = 1f)
                    .padding(start = 8.dp)
                    .semantics { testTag = selectedOption.value?.sysname ?: "selected" },
                color = colorResource(R.color.colorPrimaryDark),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily,
                textAlign = TextAlign.Start
            )

            Image(
                painter = painterResource(id = R.drawable.arrow_down_register),
                contentDescription = "Dropdown Arrow",
                modifier = Modifier
                    .size(24.dp)
                    .padding(end = 10.dp)
            )

        }

        // When disabled, the menu is left out of composition entirely.
        if (!isDisabled) {
            DropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .semantics {
                        testTagsAsResourceId = true
                    },
            ) {
                // A null options list gives an empty menu.
                options?.forEach {
                    // Updates the shown option, reports it with the field sysname (an empty string
                    // if null), then closes the menu.
                    DropdownMenuItem(onClick = {
                        selectedOption.value = it
                        selection(Pair(sysname ?: "", it))
                        expanded.value = false
                    },
                        modifier = Modifier.semantics {
                            testTagsAsResourceId = true
                            // Tags each item as option sysname, an underscore, then field sysname.
                            // For example, "ID" in field "docType" gives "ID_docType".
                            testTag = it.sysname + "_" + sysname
                        })
                    {
                        Text(
                            text = it.caption.orEmpty(), modifier = Modifier.fillMaxWidth(),
                            maxLines = 1,
                            color = colorResource(R.color.colorPrimaryDark),
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansFamily,
                            fontSize = 14.sp
                        )


                    }
                }
            }
        }


    }

}
