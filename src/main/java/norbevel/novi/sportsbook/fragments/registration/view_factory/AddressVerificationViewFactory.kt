/*
 * Renders the address verification step of registration with Jetpack Compose, from a view state
 * that carries an AddressVerificationViewItem. handleState chooses between a loading screen and
 * the form. initComposable walks the item's list and draws each entry as a street-plus-number
 * block, a postal-plus-city block or a single extra field, then adds a customer support line. Each
 * block shows a bold label, an error banner when any part's validationField is not validated, and
 * the input fields. An enabled extra field that loses focus emits its sysname, text and regex on
 * the pipelines' registrationItemUpdate flow, and the validation flags and messages shown are read
 * again from the models on each composition.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.AddressVerificationViewItem
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputAddressExtraModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressNumberWrapperVerification
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelPostalCityWrapperVerification
import norbevel.novi.sportsbook.fragments.registration.pipelines.AddressVerificationPipeLines
import norbevel.novi.sportsbook.ui.views.openSansFamily

/**
 * Builds the Compose UI for the address verification states. Wherever a flow is needed, the
 * pipelines held by the base class are cast back to AddressVerificationPipeLines, and every flow
 * this class emits on comes from them.
 */
class AddressVerificationViewFactory(pipelines: AddressVerificationPipeLines) : BaseViewFactory<AddressVerificationPipeLines, AddressVerificationViewItem>(pipelines) {

    /**
     * Loading shows the shared loading composable on white with the dark toolbar logo. Loaded
     * draws the form from its result. Error and any other state draw nothing, so the screen stays
     * blank in those cases.
     */
    @Composable
    override fun handleState(viewstate: ViewState<out AddressVerificationViewItem>) {
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable(
                R.color.white,
                R.drawable.ic_logo_toolbar_n_dark
            )
            is ViewState.Loaded -> {
                initComposable(viewstate.result as AddressVerificationViewItem)
            }
            is ViewState.Error -> {
            }
            else -> {
            }
        }
    }

    /**
     * Lays the list out top to bottom in one white, full-size column, tagged RegistrationActivity
     * for tests, with 42dp left free below it. The same focusedItemId state object is handed to
     * every input component drawn here.
     */
    @Composable
    fun initComposable(castedData: AddressVerificationViewItem) {
        // remember keeps one MutableState across recompositions of this function, starting as an
        // empty string.
        val focusedItemId = remember { mutableStateOf("") }

        Column(
            modifier = Modifier
                .padding(bottom = 42.dp)
                .semantics(mergeDescendants = false) { testTag = "RegistrationActivity" }
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Blocks appear in list order. An entry of any type other than the three handled below
            // is skipped and produces no UI.
            castedData.list.forEach { addressEntity ->
                when (addressEntity) {
                    is RegistrationInputModelAddressNumberWrapperVerification -> {
                        // The street wrapper supplies the autocomplete street field and the number
                        // field, which the street component accepts as nullable.
                        val streetAddressItem = addressEntity.inputModelAddress
                        val numberAddressItem = addressEntity.inputModelNumber
                        RegistrationInputComponentAddressStreet(
                            streetAddressItem,
                            numberAddressItem,
                            focusedItemId
                        )
                    }

                    is RegistrationInputModelPostalCityWrapperVerification -> {
                        val postalAddressItem = addressEntity.postalItem
                        val cityAddressItem = addressEntity.cityItem
                        RegistrationInputComponentPostalCity(
                            postalAddressItem,
                            cityAddressItem,
                            focusedItemId
                        )
                    }

                    is RegistrationInputAddressExtraModel -> {
                        // A lone extra field gets the same 30dp side padding and label row as the
                        // grouped blocks but no error banner, and its input spans the full row
                        // width.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 30.dp, end = 30.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The additional caption is empty, so only the model's caption
                                // shows.
                                LabelComposable(addressEntity.caption, "")
                            }
                            RegistrationInputComponent(addressEntity, 1f, 0.dp, focusedItemId)
                        }
                    }
                    else -> Unit
                }
            }
            // The support line follows the last entry every time, even when the list is empty.
            ContactSupportComposable()
        }
    }

    /**
     * Draws a street field and an optional house-number field under one label and one shared error
     * banner. The street part is drawn by RegistrationInputComponentAddress, which is given three
     * pipeline flows. The number part reuses RegistrationInputComponent.
     */
    @Composable
    fun RegistrationInputComponentAddressStreet(
        itemAddress: RegistrationInputModelAddressAutoComplete,
        model: RegistrationInputAddressExtraModel?,
        focusedItemId: MutableState<String>
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label joins the street caption, a space, then " / " and the number caption.
                // Captions Street and No give "Street  / No" with two spaces. With no model only
                // "Street " remains, and a null number caption leaves "Street  / ".
                val number = StringBuilder(" / ")
                LabelComposable(
                    itemAddress.caption + " " +
                            model?.let {
                                number.append(it.caption ?: "").toString()
                            }.orEmpty(),
                    ""
                )
            }
            // Either validation field may be null, and a null one never raises the banner.
            val stAddress = itemAddress.validationField
            val nbAddress = model?.validationField
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if ((stAddress != null && !stAddress.isValidated) || (nbAddress != null && !nbAddress.isValidated)) {
                    val errorMessage =
                        when {
                            // The street error takes priority when both parts fail. In each case
                            // the server's responseError is preferred, and the part's regex
                            // message is the fallback.
                            stAddress != null && !stAddress.isValidated -> stAddress.responseError
                                ?: itemAddress.regexValidationErrorMessage
                            model != null && nbAddress != null && !nbAddress.isValidated -> nbAddress.responseError
                                ?: model.regexValidationErrorMessage
                            else -> ""
                        }
                    ErrorComposable(
                        errorMessage,
                        R.color.result_lost,
                        R.drawable.error_message
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When a number field exists, the street field is limited to 70 percent of the
                // row. The number field, measured after the 4dp spacer, then fills the width that
                // is left. Without a model the street field takes the whole row.
                RegistrationInputComponentAddress(
                    itemAddress,
                    if (model == null) 1f else 0.7f,
                    (pipelines as AddressVerificationPipeLines).registrationItemUpdate,
                    (pipelines as AddressVerificationPipeLines).registrationItemUpdateAddress,
                    (pipelines as AddressVerificationPipeLines).addressAutoCompleteUpdate
                )
                model?.let {
                    Spacer(Modifier.width(4.dp))
                    RegistrationInputComponent(it, 1f, 0.dp, focusedItemId)
                }
            }
        }
    }

    /**
     * Draws postal code and city side by side under one combined label, for example Postal / City,
     * with a single error banner. Both inputs are drawn by RegistrationInputComponent.
     */
    @Composable
    fun RegistrationInputComponentPostalCity(
        itemPostal: RegistrationInputAddressExtraModel,
        itemCity: RegistrationInputAddressExtraModel,
        focusedItemId: MutableState<String>
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelComposable(
                    itemPostal.caption + " / " + itemCity.caption,
                    ""
                )
            }
            val poAddress = itemPostal.validationField
            val ctAddress = itemCity.validationField
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The error row appears when either postal or city failed validation. A postal error
                // takes priority over a city error. Within each part, the server's responseError is
                // shown when present, otherwise that part's regex message.
                if ((poAddress != null && !poAddress.isValidated) || (ctAddress != null && !ctAddress.isValidated)) {
                    val errorMessage =
                        if (poAddress != null && !poAddress.isValidated) poAddress.responseError
                            ?: itemPostal.regexValidationErrorMessage
                        else ctAddress?.responseError ?: itemCity.regexValidationErrorMessage
                    ErrorComposable(
                        errorMessage,
                        R.color.result_lost,
                        R.drawable.error_message
                    )
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Postal takes 40 percent of the row. City is measured after the spacer and takes
                // the remaining width.
                RegistrationInputComponent(itemPostal, 0.4f, 0.dp, focusedItemId)
                Spacer(Modifier.width(4.dp))
                RegistrationInputComponent(itemCity, 1f, 0.dp, focusedItemId)
            }
        }
    }

    /**
     * Draws one single-line, 50dp-high field with 8dp rounded corners for an extra address model.
     * Its text lives in local state and stays local until focus leaves the field. Focus controls
     * the background colour, a 2dp focused border and a 1dp unfocused outline. A disabled field is
     * read-only, cannot take focus and shows its defaultCaption instead of a value.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun RegistrationInputComponent(
        item: RegistrationInputAddressExtraModel,
        fraction: Float,
        paddingStart: Dp,
        focusedItemId: MutableState<String>
    ) {
        // This focus flag belongs to this field alone. The background, the border, the drawn
        // outline and the text field colours all read it.
        var isFocused by remember { mutableStateOf(false) }
        val shape = RoundedCornerShape(8.dp)
        val focusRequester = remember { FocusRequester() }

        val unFocusedBorderColor = colorResource(id = item.unFocusedBorderColor)
        val focusedBorderColor = colorResource(id = item.focusedColorBorder)
        val requester = remember { BringIntoViewRequester() }

        val scope = rememberCoroutineScope()

        val validationField = item.validationField
        val sourceText = validationField?.value

        // Keying remember on sourceText throws away typed text whenever the model's value changes
        // and starts again from the new value. An enabled field shows the value, or an empty
        // string if it is null. A disabled field shows defaultCaption. The cursor is placed at the
        // value's length, for example 5 for a five-character value and 0 when the value is null.
        var textFieldValue by remember(sourceText) {
            mutableStateOf(
                TextFieldValue(
                    text = if (item.isEnabled)
                        validationField?.value ?: ""
                    else
                        item.defaultCaption ?: "",

                    selection = TextRange(validationField?.value?.length ?: 0)
                )
            )
        }
        // Modifiers apply in order. Size and clip come first, so the later background and border
        // are drawn inside the rounded shape. Padding comes before the focus, background and
        // border modifiers, so paddingStart insets all of them; every caller here passes 0dp.
        val modifier = Modifier
            .height(50.dp)
            .fillMaxWidth(fraction)
            .clip(shape)
            .semantics(mergeDescendants = false) {
                // Only RegisterValidationFields give a field its sysname as test tag and an
                // error semantic. A null responseError becomes an empty error string.
                when (val validation = item.validationField) {
                    is RegisterValidationFields -> {
                        testTag = item.sysname
                        error(validation.responseError.orEmpty())
                    }
                    else -> testTag = ""
                }
            }
            .padding(start = paddingStart)
            .bringIntoViewRequester(requester)
            .focusRequester(focusRequester)
            .background(
                if (isFocused) colorResource(item.backGroundFocusColor) else colorResource(item.backGroundUnFocusColor)
            )
            .onFocusChanged { focusChangeState ->
                isFocused = focusChangeState.isFocused
                // Leaving the field publishes the typed value
                if (!focusChangeState.isFocused && item.isEnabled)
                    // The field's text goes out with its rules, so the view model validates the text
                    // typed in this field. Typing alone sends nothing; only losing focus on an
                    // enabled field does.
                    scope.launch {
                        (pipelines as AddressVerificationPipeLines).registrationItemUpdate.emit(
                            Triple(item.sysname, textFieldValue.text, item.regexValidation)
                        )
                    }
            }
            .focusProperties {
                // A disabled field can never gain focus, so no focus change ever reaches the
                // emitting handler above for it.
                if (item.isEnabled.not()) canFocus = false
            }
            .border(
                when {
                    // While the field is focused the border is a 2dp stroke in the focused colour.
                    // Otherwise a zero-width transparent stroke leaves the outline to drawBehind.
                    isFocused -> BorderStroke(2.dp, focusedBorderColor)
                    else -> BorderStroke(0.dp, colorResource(R.color.transparent))
                },
                shape
            )
            .drawBehind(remember<DrawScope.() -> Unit>(unFocusedBorderColor) {
                {
                    // isFocused is read at draw time, so a focus change triggers a redraw of the
                    // 1dp outline. The remembered lambda itself is rebuilt only when the unfocused
                    // colour changes.
                    if (!isFocused) {
                        drawRoundRect(
                            color = unFocusedBorderColor,
                            cornerRadius = CornerRadius(8.dp.toPx()),
                            style = Stroke(width = 1.dp.toPx())
                        )
                    }
                }
            })
        val focusManager = LocalFocusManager.current
        // The same focus-dependent colour feeds the extra background modifier and the text field
        // colours, so both layers match.
        val backgroundColor =
            if (isFocused) colorResource(item.backGroundFocusColor) else colorResource(item.backGroundUnFocusColor)
        val textFieldModifier = modifier.background(backgroundColor)
        val colors = TextFieldDefaults.textFieldColors(
            backgroundColor = backgroundColor,
            cursorColor = Color.Black,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledLabelColor = Color.Gray
        )
        val keyboardOptions = KeyboardOptions(
            keyboardType = item.keyboardType,
            imeAction = ImeAction.Next
        )
        // Pressing Next moves focus downward. That makes this field lose focus, which runs its
        // emit of the typed text.
        val keyboardActions = KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        )

        // The field receives only the plain text. Each change is stored back with the selection
        // placed at the end of the new text. The model's caption is passed as the grey
        // placeholder.
        BasicTextFieldComposable(
            value = textFieldValue.text,
            textStyle = TextStyle(fontSize = 14.sp),
            readOnly = !item.isEnabled,
            onValueChange = { textFieldValue = TextFieldValue(text = it, selection = TextRange(it.length)) },
            modifier = textFieldModifier,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            maxLines = 1,
            placeholder = {
                Text(
                    text = item.caption.orEmpty(),
                    color = Color.Gray,
                    fontSize = 14.sp
                )
            },
            colors = colors
        )
    }

    /**
     * Draws a full-width banner with 4dp rounded corners, filled with the given colour resource.
     * It holds a 16dp icon from errorImage and the message in 11sp dark grey text. Every caller in
     * this class passes result_lost and error_message.
     */
    @Composable
    fun ErrorComposable(errorText: String, background: Int, errorImage: Int) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(id = background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(errorImage),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            start = 4.dp
                        )
                        .size(16.dp),
                    contentScale = ContentScale.Crop
                )
                Text(
                    text = errorText,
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
     * Emits two Text nodes straight into the caller's layout, so inside a Row they sit side by
     * side: a bold black caption, then a grey additional caption 4dp after it. Every caller in
     * this class passes an empty additional caption.
     */
    @Composable
    fun LabelComposable(caption: String, additionalCaption: String) {
        Text(
            text = caption,
            modifier = Modifier.wrapContentWidth(),
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = openSansFamily
        )
        Text(
            text = additionalCaption,
            modifier = Modifier
                .wrapContentWidth()
                .padding(start = 4.dp),
            color = Color.Gray,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = openSansFamily
        )
    }

    /**
     * Shows the having-any-issues prompt, then the support phrase in light blue. The phrase is
     * padded with a space on each side, and its annotation uses the support string as both tag and
     * value.
     */
    @Composable
    fun ContactSupportComposable() {
        val contactSupport =
            stringResource(id = R.string.contact_customer_support_plain)
        val annotatedString = buildAnnotatedString {
            append(stringResource(id = R.string.having_any_issues))
            withStyle(style = SpanStyle(color = colorResource(id = R.color.blueLight))) {
                // The annotation is pushed before the spaced phrase is appended and is never
                // popped, so its range covers that phrase through the end of the text.
                pushStringAnnotation(contactSupport, annotation = contactSupport)
                append(" $contactSupport ")
            }
        }
        // The click handler is remembered against the annotated string and this factory. On a tap
        // it looks up the annotations at the tapped character offset and takes the first one.
        ClickableText(
            text = annotatedString,
            modifier = Modifier.padding(start = 32.dp, top = 32.dp, end = 32.dp),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily,
            ),
            onClick = remember(annotatedString, this) {
                { offset ->
                    annotatedString.getStringAnnotations(offset, offset).firstOrNull()
                }
            }
        )
    }
}
