/*
 * Compose building blocks of the registration steps: labels, message boxes, text, password,
 * address and document fields, dropdowns, the gender choice, the stepper, the banner and the
 * proceed button. Each keeps only local UI state in remember (text, focus, menu open) and reports
 * user actions outward. It either emits into a MutableSharedFlow from a coroutine of
 * rememberCoroutineScope or posts to a SingleLiveEvent. What is shown comes in through the models:
 * validation outcome, colours, options and the selected value. The screen therefore changes when
 * new models arrive, and several remembers are keyed on a model value so that a new value replaces
 * local state.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupProperties
import androidx.constraintlayout.compose.ConstraintLayout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.AddressVerificationRegister
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBannerModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelGender
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelPassword
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationStepperModel
import norbevel.novi.sportsbook.fragments.registration.models.TypeOfDocumentWrapper
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.ui.composables.AsyncImageComposable
import norbevel.novi.sportsbook.ui.views.openSansFamily
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel

// State accessors used by the split-out pieces of the input, address and dropdown components.
fun registrationInputComponentValue(state: MutableState<TextFieldValue>): TextFieldValue = state.value

/**
 * Assigning a MutableState's value like this makes every composable that read it recompose.
 */
fun registrationInputComponentSetHasFocus(state: MutableState<Boolean>, hasFocus: Boolean) {
    state.value = hasFocus
}

fun registrationDropDownSetExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

fun addressTextFieldValue(state: MutableState<TextFieldValue>): TextFieldValue = state.value

/**
 * Extension form of the same assignment; RegistrationInputComponentAddress calls it on every edit.
 */
fun MutableState<TextFieldValue>.setAddressTextFieldValue(textFieldValue: TextFieldValue) {
    value = textFieldValue
}

fun addressSelectedOptionText(state: MutableState<String>): String = state.value

fun MutableState<String>.setAddressSelectedOptionText(text: String) {
    value = text
}

/**
 * Called from the address menu's dismiss request with false.
 */
fun MutableState<Boolean>.setAddressExpanded(expanded: Boolean) {
    value = expanded
}

fun autoValidateTextFieldValue(state: MutableState<TextFieldValue>): TextFieldValue = state.value

fun MutableState<Boolean>.setAutoValidateHasFocus(hasFocus: Boolean) {
    value = hasFocus
}

/**
 * Bold caption of a registration field, followed by a smaller grey additional title when given.
 */
@Composable
fun LabelComposable(labelText: String, additionalText: Int? = null, textStyle: TextStyle? = null) {
    // A caller's textStyle replaces the default bold grey span entirely instead of being merged
    // with it.
    val annotatedString = buildAnnotatedString {
        withStyle(
            textStyle?.toSpanStyle() ?: SpanStyle(
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        ) { append(labelText) }
        // Two spaces separate the caption from the additional title; they are appended even when
        // additionalText is null.
        append("  ")
        // additionalText is a string resource id; stringResource works here because the builder
        // lambda runs inline during composition.
        additionalText?.let {
            withStyle(
                SpanStyle(
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily
                )
            ) { append(stringResource(it)) }
        }
    }
    Text(text = annotatedString)
}

/**
 * Message box above a field: an icon and the message on a coloured, rounded background.
 */
@Composable
fun ErrorComposable(message: String, backgroundColor: Int, startIcon: Int) {
    // Modifier order matters: the bottom padding comes before clip and background, so the 4 dp gap
    // stays outside the rounded coloured box.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(bottom = 4.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(colorResource(id = backgroundColor))
    ) {
        Row(modifier = Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is cropped to a 16 dp square, 4 dp in from the start.
            Image(
                painter = painterResource(id = startIcon),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .size(16.dp),
                contentScale = ContentScale.Crop
            )
            Text(
                text = message,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 11.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            )
        }
    }
}

/**
 * The proceed button under a registration step: enabled once the step is verified, a spinner while
 * the step's request runs, and the step's error above it.
 */
@Composable
fun ButtonLayout(buttonModel: ButtonModel, registrationProceed: SingleLiveEvent<Boolean>) {
    // Read during composition, the only place the current focus manager is reachable, and used
    // later by the click handler.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 30.dp, top = 8.dp, end = 30.dp, bottom = 16.dp)
    ) {
        (buttonModel.errorMessageSystem ?: buttonModel.errorMessage?.let { stringResource(it) })?.let {
            // A server message wins over the local resource id; with neither, no box is drawn. The
            // icon falls back to error_message.
            ErrorComposable(it, R.color.result_lost, buttonModel.errorImage ?: R.drawable.error_message)
        }
        // Enabled only when verified and not loading, so while a request runs a second tap posts
        // nothing. The click first runs ButtonLayoutClearFocus with the focus manager, then
        // ButtonLayoutProceed with the event. If the first call clears focus, a focused
        // RegistrationInputComponent sends its trimmed value before the proceed event is posted.
        Button(
            onClick = {
                ButtonLayoutClearFocus(focusManager)()
                ButtonLayoutProceed(registrationProceed)()
            },
            enabled = buttonModel.isVerified && !buttonModel.isLoading,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .semantics(properties = ButtonLayoutNextTag),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.colorPetrolDark),
                disabledBackgroundColor = colorResource(id = R.color.colorPetrolDarkFortyPercent)
            )
        ) {
            // While loading, the spinner replaces the caption; a null title falls back to
            // login_btn_register.
            if (buttonModel.isLoading) progressBtnComposable()
            else Text(
                text = stringResource(id = buttonModel.title ?: R.string.login_btn_register),
                color = colorResource(id = R.color.white),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        }
    }
}

/**
 * One registration text field. Every edit goes to [itemClicked] (the view models debounce it and
 * validate the field), leaving the field sends the trimmed value once more, and focusing it tells
 * [focusState]. A standalone field ([hasSpace]) shows its failed validation above itself and keeps
 * a gap below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RegistrationInputComponent(
    item: RegistrationInputModel,
    fraction: Float,
    hasSpace: Boolean,
    itemClicked: MutableSharedFlow<Triple<String, String, List<RegexValidation>>>,
    focusState: SingleLiveEvent<Unit>? = null
) {
    // Keyed on the model's value: when the view model sends a different value the text restarts
    // from it, while equal keys keep what was typed across recompositions. The initial text is the
    // validated value, else prefilValue, else empty.
    val text = remember(item.validationField?.value) {
        mutableStateOf(TextFieldValue(item.validationField?.value ?: item.prefilValue ?: ""))
    }
    // Local focus flag; it drives the border, the background and whether the failed-validation box
    // may show.
    val hasFocus = remember { mutableStateOf(false) }
    // Coroutines launched here belong to this composition and are cancelled when the field leaves
    // it.
    val scope = rememberCoroutineScope()
    // Scrolls the field into view in a scrolling parent when it gains focus.
    val requester = remember { BringIntoViewRequester() }
    // Used by the keyboard actions: Next moves focus to the field below and Done clears it. Either
    // way this field loses focus and sends its trimmed value.
    val focusManager = LocalFocusManager.current
    val shape = RoundedCornerShape(8.dp)
    val backgroundColor =
        colorResource(id = if (hasFocus.value) item.backGroundFocusColor else item.backGroundUnFocusColor)
    // fraction is a share of the available width, e.g. 0.5f for half; only standalone fields get
    // the 8 dp bottom gap.
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction)
            .padding(bottom = if (hasSpace) 8.dp else 0.dp)
    ) {
        // A standalone field shows its own failed validation; fields sharing a row leave that to
        // their row.
        if (hasSpace && item.validationField?.isValidated == false && !hasFocus.value) {
            // Shown only while the field is unfocused, so a failure appears after leaving it. An
            // empty field always says empty_field. Otherwise the server's responseError comes
            // first, then the model's regex message, then its local resource, then R.string.empty.
            ErrorComposable(
                if (text.value.text.isEmpty()) stringResource(id = R.string.empty_field)
                else item.validationField.responseError ?: item.regexValidationErrorMessage
                ?: stringResource(id = item.regexValidationErrorMessageLocal ?: R.string.empty),
                R.color.result_lost,
                R.drawable.error_message
            )
        }
        // Each edit is cut to maxCharLimit before spaces are removed and letters uppercased. With
        // a limit of 5 and shouldRemoveWhiteSpaceAndCapitalize set, typing "ab cde" keeps "ab cd"
        // and shows "ABCD". Every edit then launches its own registrationInputEmit with the flow,
        // the model and the text state. A non-null extraInfo shows as grey trailing text.
        BasicTextFieldComposable(
            value = registrationInputComponentValue(text).text,
            onValueChange = { newText ->
                val limited = item.maxCharLimit?.let { newText.take(it) } ?: newText
                text.value = TextFieldValue(
                    if (item.shouldRemoveWhiteSpaceAndCapitalize) limited.replace(" ", "").uppercase()
                    else limited
                )
                scope.launch { registrationInputEmit(itemClicked, item, text) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(shape)
                .border(
                    if (hasFocus.value) BorderStroke(2.dp, colorResource(id = item.focusedColorBorder))
                    else BorderStroke(1.dp, colorResource(id = item.unFocusedBorderColor)),
                    shape
                )
                .bringIntoViewRequester(requester)
                .semantics { testTag = item.sysname }
                .onFocusChanged { state ->
                    if (state.isFocused) {
                        // A null focusState skips the post; the scroll runs in its own coroutine
                        // because bringIntoView suspends.
                        focusState?.postValue(Unit)
                        scope.launch { requester.bringIntoView() }
                    }
                    // True only on the change from focused to unfocused, because hasFocus still
                    // holds the state from before this event. That moment sends the value through
                    // registrationInputEmitTrimmed.
                    if (hasFocus.value && !state.isFocused) {
                        scope.launch { registrationInputEmitTrimmed(itemClicked, item, text) }
                    }
                    // hasFocus is handed with the new state to registrationInputFocusDelay in a
                    // coroutine rather than assigned here, which keeps the check above comparing
                    // against the earlier flag.
                    scope.launch { registrationInputFocusDelay(state, hasFocus) }
                },
            textStyle = TextStyle(fontSize = 14.sp, fontFamily = openSansFamily),
            placeholder = {
                Text(
                    text = item.hint,
                    color = colorResource(id = R.color.colorPrimaryGreyDarkOpaque),
                    fontSize = 14.sp,
                    fontFamily = openSansFamily
                )
            },
            trailingIcon = item.extraInfo?.let { extra ->
                { Text(text = extra, color = Color.Gray, fontSize = 14.sp, fontFamily = openSansFamily) }
            },
            visualTransformation = item.visualTransformation,
            keyboardOptions = KeyboardOptions(keyboardType = item.keyboardType, imeAction = item.imeAction),
            keyboardActions = KeyboardActions(
                onNext = { focusManager.moveFocus(FocusDirection.Down) },
                onDone = { focusManager.clearFocus() }
            ),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = backgroundColor,
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
    }
}

/**
 * The password field of a registration step with its show/hide toggle; values go to
 * [passwordFlow] with the field's rules, focus to [focusState].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RegistrationInputComponentPassword(
    item: RegistrationInputModelPassword,
    passwordFlow: MutableSharedFlow<Triple<String, String, List<RegexValidation>>>,
    focusState: SingleLiveEvent<Unit>?
) {
    // Unlike the plain field this remember has no key, so a later model value doesn't replace what
    // was typed. There is no length limit, trimming or uppercasing either.
    val text = remember { mutableStateOf(TextFieldValue(item.validationField?.value ?: item.prefilValue)) }
    // Starts from PasswordVisibleInitial and is toggled through PasswordVisibilityToggle by the
    // trailing button; while it is false, PasswordVisualTransformation masks each character.
    val passwordVisible = remember(calculation = PasswordVisibleInitial)
    val hasFocus = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val shape = RoundedCornerShape(8.dp)
    // Every edit is stored and emitted through emitPasswordPipeline in its own coroutine; the
    // keyboard is a password one whose Next moves focus down.
    BasicTextFieldComposable(
        value = text.value.text,
        onValueChange = {
            text.value = TextFieldValue(it)
            scope.launch { emitPasswordPipeline(passwordFlow, item, text) }
        },
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .clip(shape)
            .border(
                if (hasFocus.value) BorderStroke(2.dp, colorResource(id = item.focusedColorBorder))
                else BorderStroke(1.dp, colorResource(id = item.unFocusedBorderColor)),
                shape
            )
            .semantics { testTag = item.sysname }
            .onFocusChanged {
                // Posts only on the change into focus, since onFocusChanged can report the same
                // state again. Leaving the field sends nothing extra, unlike the plain field.
                if (it.isFocused && !hasFocus.value) scope.launch { postPasswordFocus(focusState) }
                hasFocus.value = it.isFocused
            },
        textStyle = TextStyle(fontSize = 14.sp, fontFamily = openSansFamily),
        placeholder = { Text(text = item.hint, color = Color.Gray, fontSize = 14.sp) },
        trailingIcon = {
            IconButton(onClick = PasswordVisibilityToggle(passwordVisible)) {
                // The same eye icon is drawn whether the password is shown or hidden.
                PasswordVisibilityIcon(R.drawable.eye_icon)
            }
        },
        visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(
            keyboardType = androidx.compose.ui.text.input.KeyboardType.Password,
            imeAction = androidx.compose.ui.text.input.ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = colorResource(id = if (hasFocus.value) item.backGroundFocusColor else item.backGroundUnFocusColor),
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

/**
 * A dropdown of registration options: the selected option's caption, and a menu whose choice goes
 * to [onOptionSelectedTrigger] as (sysname, option).
 */
@Composable
fun RegistrationDropDown(
    optionsList: List<RegisterOptionModel>?,
    cellSizeFraction: Float,
    onOptionSelectedTrigger: SingleLiveEvent<Pair<String, RegisterOptionModel>>,
    sysname: String?,
    selected: RegisterOptionModel?,
    recyclerIdentifier: String?
) {
    // Closed on first composition; the row's click handler comes from RegistrationDropDownOpen
    // with this state.
    val expanded = remember { mutableStateOf(false) }
    // Keyed on selected, so a different selection from the caller replaces the shown option;
    // RegistrationDropDownOptionSelect also receives this state.
    val selectedOption: MutableState<RegisterOptionModel?> = remember(selected) { mutableStateOf(selected) }
    val shape = RoundedCornerShape(8.dp)
    // cellSizeFraction is a share of the available width, and the menu anchors to this box.
    Box(modifier = Modifier.fillMaxWidth(cellSizeFraction)) {
        // The whole row opens the menu; its test tag is recyclerIdentifier, else sysname, else an
        // empty string.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(shape)
                .background(colorResource(id = R.color.grey_light_slight_trans))
                .clickable(onClick = RegistrationDropDownOpen(expanded))
                .semantics { testTag = recyclerIdentifier ?: sysname ?: "" }
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(modifier = Modifier.weight(1f)) {
                // With no selection the caption area stays empty, and weight 1f pushes the arrow
                // to the end. The content builder returns a RowScope lambda that runs at once with
                // this row as receiver.
                selectedOption.value?.let { RegistrationDropDownOptionContent(it)(this) }
            }
            Image(
                painter = painterResource(id = R.drawable.arrow_down_register),
                contentDescription = "",
                modifier = Modifier.size(12.dp)
            )
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = RegistrationDropDownCloseAction(expanded),
            modifier = Modifier.semantics(properties = RegistrationDropDownMenuTag)
        ) {
            // A null optionsList gives an open menu with no items. Each item's action is built
            // from the states, the option, the trigger and sysname, and the trailing call runs it
            // straight away.
            optionsList?.forEach { option ->
                DropdownMenuItem(
                    onClick = { RegistrationDropDownOptionSelect(selectedOption, option, onOptionSelectedTrigger, sysname, expanded)() },
                    modifier = Modifier.semantics(properties = RegistrationDropDownOptionTag(option, sysname))
                ) {
                    RegistrationDropDownOptionContent(option)(this)
                }
            }
        }
    }
}

/**
 * Street field with address suggestions: typing goes to [flowAddressUpdateResult] (the view model
 * looks addresses up), leaving the field validates it through [flow], and a picked suggestion goes
 * to [autoCompleteFlow].
 */
@Composable
fun RegistrationInputComponentAddress(
    inputModel: RegistrationInputModelAddressAutoComplete,
    rowWeightFactor: Float,
    flow: MutableSharedFlow<Triple<String, String, List<RegexValidation>>>,
    flowAddressUpdateResult: MutableSharedFlow<Pair<RegistrationInputModelAddressAutoComplete, String>>,
    autoCompleteFlow: SingleLiveEvent<Pair<RegistrationInputModelAddressAutoComplete, AddressVerificationRegister>>
) {
    // Keyed on the model's value like the plain field, so a new value from the view model replaces
    // the typed text.
    val textState = remember(inputModel.validationField?.value) {
        mutableStateOf(TextFieldValue(inputModel.validationField?.value ?: ""))
    }
    // Not keyed; it starts from the validated value and is handed to each option's selection
    // handler.
    val selectedOptionText = remember { mutableStateOf(inputModel.validationField?.value ?: "") }
    // Keyed on shouldShowDropDown, so only a change of that flag resets it. If the model says true
    // and the user dismisses the menu, another model with true keeps it closed until the flag goes
    // false and back to true.
    val expanded = remember(inputModel.shouldShowDropDown) { mutableStateOf(inputModel.shouldShowDropDown) }
    val hasFocus = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val shape = RoundedCornerShape(8.dp)
    // The suggestion menu anchors to this box, so it opens at the field.
    Box(modifier = Modifier.fillMaxWidth(rowWeightFactor)) {
        // Each edit stores the text and launches RegistrationInputAddressUpdateEmitter towards
        // flowAddressUpdateResult. A spinner takes the trailing slot only while isLoading is true,
        // with null counting as not loading.
        BasicTextFieldComposable(
            value = addressTextFieldValue(textState).text,
            onValueChange = {
                textState.setAddressTextFieldValue(TextFieldValue(it))
                scope.launch { RegistrationInputAddressUpdateEmitter(flowAddressUpdateResult, inputModel, textState).emit() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clip(shape)
                .border(
                    if (hasFocus.value) BorderStroke(2.dp, colorResource(id = inputModel.focusedColorBorder))
                    else BorderStroke(1.dp, colorResource(id = inputModel.unFocusedBorderColor)),
                    shape
                )
                .semantics { testTag = inputModel.sysname }
                .onFocusChanged {
                    // Leaving the field sends its text through
                    // RegistrationInputAddressModifierEmitter to flow; the flag is updated right
                    // after, so this check sees the earlier state.
                    if (hasFocus.value && !it.isFocused) {
                        scope.launch { RegistrationInputAddressModifierEmitter(flow, inputModel, textState).emit() }
                    }
                    hasFocus.value = it.isFocused
                },
            textStyle = TextStyle(fontSize = 14.sp, fontFamily = openSansFamily),
            placeholder = { Text(text = inputModel.hint, color = Color.Gray, fontSize = 14.sp) },
            trailingIcon = if (inputModel.isLoading == true) {
                {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = colorResource(id = R.color.colorPetrolDark),
                        strokeWidth = 2.dp
                    )
                }
            } else null,
            keyboardOptions = KeyboardOptions(keyboardType = inputModel.keyboardType),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(
                    id = if (hasFocus.value) inputModel.backGroundFocusColor else inputModel.backGroundUnFocusColor
                ),
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        // Not focusable, so opening the suggestions leaves focus and the keyboard on the text
        // field. A focusable popup would take focus and trigger the leave-field validation above.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.setAddressExpanded(false) },
            properties = PopupProperties(focusable = false)
        ) {
            // A null listOfAddresses gives no items; each option's click handler is built from the
            // flow, the model, the option and the three states.
            inputModel.listOfAddresses?.forEach { option ->
                DropdownMenuItem(
                    onClick = RegistrationInputAddressOptionSelected(
                        autoCompleteFlow, inputModel, option, selectedOptionText, textState, expanded
                    ),
                    modifier = Modifier.semantics(properties = RegistrationInputAddressTestTag(inputModel))
                ) {
                    RegistrationInputAddressOptionLabel(option)
                }
            }
        }
    }
}

/**
 * The last suggestion of the address list: the address can't be found, enter it by hand.
 */
@Composable
fun SpannableTextAddressManual() {
    Text(
        text = buildAnnotatedString {
            // Only the second part is styled blue and semibold; this text has no click handling of
            // its own.
            append(stringResource(id = R.string.register_address_not_found))
            append(" ")
            withStyle(SpanStyle(color = colorResource(id = R.color.blueLight), fontWeight = FontWeight.SemiBold)) {
                append(stringResource(id = R.string.register_address_enter_manually))
            }
        },
        fontSize = 13.sp,
        fontFamily = openSansFamily
    )
}

/**
 * The banner at the top of a registration step; tapping it opens the terms that the banner
 * advertises.
 */
@Composable
fun RegistrationBannerComponent(item: RegistrationBannerModel, clickableTerms: SingleLiveEvent<ClickableTerms>) {
    // No banner from the server draws nothing.
    item.banner ?: return
    // banner only decides whether anything is drawn; the picture loads from item.url and fills the
    // width at a fixed 120 dp height, cropped. A tap always posts TERMS.
    AsyncImageComposable(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .clickable { clickableTerms.postValue(ClickableTerms.TERMS) },
        imageUrl = item.url,
        contentScale = ContentScale.Crop
    )
}

/**
 * The three-step progress bar of the registration: an icon per step joined by lines.
 */
@Composable
fun RegistrationStepperComponent(item: RegistrationStepperModel) {
    // Icons and line colours all come from the model, so which step looks done is decided there,
    // not here.
    val stepper = item.stepper
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, top = 16.dp, end = 30.dp)
    ) {
        val (first, startLine, middle, endLine, end) = createRefs()
        // Guideline at half the width, handed to the middle icon's constraints.
        val middleGuideline = createGuidelineFromStart(0.5f)
        Image(
            painter = painterResource(id = stepper.firstIcon),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .constrainAs(first, StepperFirstConstraints)
        )
        Image(
            painter = painterResource(id = stepper.secondImage),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .constrainAs(middle) {
                    // StepperGuidelineConstraints returns a constraint block that runs on this
                    // scope; the top and bottom links then align the icon vertically with the
                    // first one.
                    StepperGuidelineConstraints(middleGuideline)(this)
                    top.linkTo(first.top)
                    bottom.linkTo(first.bottom)
                }
        )
        // Its constraints are built by StepperEndLineConstraints from the first icon's reference.
        Image(
            painter = painterResource(id = stepper.thirdImage),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .constrainAs(end, StepperEndLineConstraints(first))
        )
        // Lines are 2 dp high and coloured by the model. This one's constraints are built from the
        // first and middle references, the next line's from the middle and end ones.
        Spacer(
            modifier = Modifier
                .height(2.dp)
                .background(colorResource(id = stepper.firstLine))
                .constrainAs(startLine, StepperStartImageConstraints(first, middle))
        )
        Spacer(
            modifier = Modifier
                .height(2.dp)
                .background(colorResource(id = stepper.secondLine))
                .constrainAs(endLine, StepperMiddleImageConstraints(middle, end))
        )
    }
}

/**
 * Male / female choice; a tap sends (sysname, isMale) to [genderSelection].
 */
@Composable
fun RegistrationInputComponentGender(
    item: RegistrationInputModelGender,
    genderSelection: SingleLiveEvent<Pair<String, Boolean>>
) {
    val shape = RoundedCornerShape(4.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, top = 16.dp, end = 30.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // true comes first, so the male choice leads the row; weight 1f splits the row equally
        // between the two.
        listOf(true, false).forEach { male ->
            Row(
                modifier = Modifier
                    .weight(1f)
                    .clip(shape)
                    .background(colorResource(id = item.backgroundColor))
                    .semantics(properties = if (male) GenderMaleTagSemantics else GenderFemaleTagSemantics)
                    .clickable { genderSelection.postValue((item.sysname ?: "") to male) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Checked only when item.isMale equals this box's value, so isMale false checks
                // the female box. The box holds no state of its own, so a tap shows only once the
                // model comes back. Tapping the box or its row posts the same (sysname, value)
                // pair, with a null sysname becoming an empty string.
                Checkbox(
                    checked = item.isMale == male,
                    onCheckedChange = { genderSelection.postValue((item.sysname ?: "") to male) },
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(id = item.checkedColor),
                        uncheckedColor = colorResource(id = item.unCheckedColor)
                    )
                )
                Text(
                    text = stringResource(id = if (male) R.string.register_gender_male else R.string.register_gender_female),
                    fontSize = 12.sp,
                    fontFamily = openSansFamily
                )
            }
        }
    }
}

/**
 * Type of identity document (dropdown) and its number (text field), side by side.
 */
@Composable
fun RegistrationDocuments(
    item: TypeOfDocumentWrapper,
    optionSelect: SingleLiveEvent<Pair<String, RegisterOptionModel>>,
    itemClicked: MutableSharedFlow<Triple<String, String, List<RegexValidation>>>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, end = 30.dp)
            .semantics(properties = RegistrationDocumentsTag)
    ) {
        Row(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Joins the type caption, a resource id, with the number caption: the server string,
            // else its local resource, else R.string.empty.
            LabelComposable(
                stringResource(id = item.typeOfDocumentModel.caption) + " / " +
                    (item.numberOfDocumentModel.caption ?: stringResource(item.numberOfDocumentModel.captionLocal ?: R.string.empty))
            )
        }
        // Shown whenever the wrapper's validation failed, focused or not; the number field below
        // is built with hasSpace false and so draws no box of its own. Its message prefers the
        // number field's responseError, then its regex message, then empty_field.
        item.validationField?.let {
            if (!it.isValidated) ErrorComposable(
                item.numberOfDocumentModel.validationField?.responseError
                    ?: item.numberOfDocumentModel.regexValidationErrorMessage ?: stringResource(id = R.string.empty_field),
                R.color.result_lost,
                R.drawable.error_message
            )
        }
        // In a Row each child gets the width left by those before it: at 300 dp the dropdown takes
        // 0.4 × 300 = 120 dp, the spacer 4 dp, and the number field's fraction 1f the remaining
        // 176 dp.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            RegistrationDropDown(
                optionsList = item.typeOfDocumentModel.options,
                cellSizeFraction = 0.4f,
                onOptionSelectedTrigger = optionSelect,
                sysname = item.typeOfDocumentModel.sysname,
                selected = item.typeOfDocumentModel.selected,
                recyclerIdentifier = item.typeOfDocumentModel.sysname
            )
            Spacer(modifier = Modifier.width(4.dp))
            // No focusState is passed, so focusing the number field posts nothing.
            RegistrationInputComponent(item.numberOfDocumentModel, 1f, false, itemClicked)
        }
    }
}

/**
 * "Already have an account? Log in" under the first step; the tap goes to [goToLoginEvent].
 */
@Composable
fun createYourAccountComposable(goToLoginEvent: SingleLiveEvent<Boolean>) {
    // The caption and the link are centred together in the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 30.dp, top = 16.dp, end = 30.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.register_already_have_account),
            color = colorResource(id = R.color.colorPrimaryGreyDark),
            fontSize = 12.sp,
            fontFamily = openSansFamily
        )
        // Only this word reacts to taps and posts true; the padding comes before clickable, so the
        // 4 dp gap in front of it is not part of the target.
        Text(
            text = stringResource(id = R.string.login),
            modifier = Modifier
                .padding(start = 4.dp)
                .semantics { testTag = "goToLogin" }
                .clickable { goToLoginEvent.postValue(true) },
            color = colorResource(id = R.color.blueLight),
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = openSansFamily
        )
    }
}
