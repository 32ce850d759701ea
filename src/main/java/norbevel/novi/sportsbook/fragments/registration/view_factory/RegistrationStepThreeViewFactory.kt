/*
 * Renders the third registration step in Compose: a loader while data loads, then a scrolling list
 * of input rows above a proceed button. Each list entry is matched by its model type to one of
 * four row builders, and entries of any other type render nothing. Rows do not write to their
 * models; each user action is posted to a stream on the pipelines object, which is cast to
 * RegistrationStepThreePipeLines at each use. Remembered local state covers only checkbox
 * backgrounds, the visibility and ticks of the bonus sub-options, and hiding error rows while a
 * field pair has focus.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationAddressStreetNumberWrapper
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAPostalCityWrapper
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelSimpleTncs
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelTncsBonus
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepThreePipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepThreeViewItem
import norbevel.novi.sportsbook.ui.views.openSansFamily

/**
 * Binds the base factory to the step-three pipelines and view item; the methods below read the
 * pipelines back through the inherited pipelines property rather than through the constructor
 * parameter.
 */
class RegistrationStepThreeViewFactory(pipelines: RegistrationStepThreePipeLines) :
    BaseViewFactory<RegistrationStepThreePipeLines, RegistrationStepThreeViewItem>(pipelines) {

    /**
     * Loading shows the full-screen loader with a white background colour and the dark toolbar
     * logo, Loaded draws the form from its result, and Error or any other state draws nothing.
     */
    @Composable
    override fun handleState(viewstate: ViewState<out RegistrationStepThreeViewItem>) {
        when (viewstate) {
            is ViewState.Error -> {
            }
            is ViewState.Loading -> {
                LoadingComposable(R.color.white, R.drawable.ic_logo_toolbar_n_dark)
            }
            is ViewState.Loaded -> {
                initComposable(viewstate.result)
            }
            else -> {
            }
        }
    }

    /**
     * The opt-in is required by testTagsAsResourceId, which the outer column turns on so that the
     * testTag values set by the rows below are exposed as resource ids to UI test tools.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun initComposable(castedData: RegistrationStepThreeViewItem) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .semantics(false) { testTagsAsResourceId = true }
                .fillMaxSize()
        ) {
            // weight(1f, fill = false) lets the list take only the height its rows need, capped at
            // the space left after the button. A long list then scrolls inside that space instead
            // of pushing the button off screen.
            LazyColumn(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(bottom = 8.dp)
                    .weight(1.0f, false),
                content = {
                    items(castedData.list) { inputModel ->
                        when (inputModel) {
                            is RegistrationInputModelSimpleTncs -> RegistrationInputSimpleTncsComponent(inputModel)
                            is RegistrationInputModelTncsBonus -> RegistrationInputComponentTncs(inputModel)
                            is RegistrationInputModelAPostalCityWrapper -> RegistrationPostalCityComponent(inputModel)
                            is RegistrationAddressStreetNumberWrapper -> RegistrationAddressStreetComponent(inputModel)
                            else -> {}
                        }
                    }
                },
            )
            // Being an unweighted child of the same column, the button layout is measured before
            // the list and keeps its full height. It receives the button model and the
            // registrationProceed stream.
            ButtonLayout(
                buttonModel = castedData.buttonModel,
                registrationProceed = (pipelines as RegistrationStepThreePipeLines).registrationProceed
            )
        }
    }

    /**
     * Draws one terms checkbox with a caption whose highlighted part can be tapped. A change posts
     * the item's sysname, or an empty string when sysname is null, to registrationItemSimpleTncs,
     * then clears focus so that any focused text field loses it.
     */
    @Composable
    private fun RegistrationInputSimpleTncsComponent(item: RegistrationInputModelSimpleTncs) {

        val manager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .padding(top = 16.dp, start = 32.dp, end = 32.dp)
                .semantics(false) { testTag = item.sysname ?: "" }
                .fillMaxWidth()
        ) {


            // Only drives the row background. The Checkbox reads item.validationField, which the view
            // model toggles for the posted sysname.
            var isChecked by remember { mutableStateOf(item.validationField?.isValidated ?: false) }
            val shape = RoundedCornerShape(4.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(colorResource(if (isChecked) item.checkedColorBackground else item.unCheckedColorBackground)),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Checkbox(
                    onCheckedChange = {

                        isChecked = it

                        (pipelines as RegistrationStepThreePipeLines).registrationItemSimpleTncs.postValue(item.sysname ?: "")

                        manager.clearFocus()

                    },
                    checked = item.validationField?.isValidated ?: false,
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(item.checkedColor),
                        uncheckedColor = colorResource(item.unCheckedColor)
                    )
                )
                // A null caption or extraCaption falls back to R.string.empty, so stringResource
                // always receives a resource id.
                SpanComposable(
                    mainText = item.caption ?: R.string.empty,
                    spannable = item.extraCaption ?: R.string.empty,
                    sysname = item.sysname ?: ""
                )


            }

        }

    }

    /**
     * Shows mainText followed by the spannable text in blueLight. When a tap lands on the
     * highlighted part, sysname is posted to clickableSysnameSpan; a tap on mainText posts
     * nothing.
     */
    @Composable
    fun SpanComposable(
        mainText: Int,
        spannable: Int,
        sysname: String
    ) {
        val text = stringResource(mainText)
        val blueColoredText = stringResource(spannable)
        val annotatedString = buildAnnotatedString {
            append(text)
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.blueLight)
                )
            ) {
                // The annotation uses the spannable text as both its tag and its value, and the
                // click handler below looks up that same tag. If either side changes, the two must
                // be changed together or taps stop matching.
                pushStringAnnotation(
                    tag = blueColoredText,
                    annotation = blueColoredText,
                )
                // The padding spaces are inside the styled, annotated range, so they can be tapped
                // too. Example: a mainText of 8 characters and a spannable of 5 give a
                // 15-character string whose offsets 8 to 14 carry the annotation. A tap at offset
                // 3 finds no annotation and posts nothing.
                append(" ${blueColoredText} ")
            }
        }
        // The annotation lookup uses the tapped offset as both start and end, so it returns only
        // annotations whose range covers that character. Any match is enough, because the handler
        // posts the row's sysname and not the annotation value.
        ClickableText(
            modifier = Modifier.padding(8.dp),
            text = annotatedString,
            onClick = { offset ->
                annotatedString.getStringAnnotations(tag = blueColoredText, start = offset, end = offset)
                    .firstOrNull()?.let {
                        (pipelines as RegistrationStepThreePipeLines).clickableSysnameSpan.postValue(sysname)
                    }
            },
            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal,fontFamily = openSansFamily)
        )
    }

    /**
     * Draws the offers checkbox and, while it is ticked, a row of three channel options for email,
     * SMS and phone calls. The main toggle posts Pair(new value, null) to
     * registrationItemBonusData, and the null option tells it apart from the channel rows, which
     * always send a BonusOptions value.
     */
    @Composable
    fun RegistrationInputComponentTncs(item: RegistrationInputModelTncsBonus) {
        Column(
            modifier = Modifier
                .padding(top = 16.dp, start = 32.dp, end = 32.dp)
                .semantics(false) { testTag = item.sysname ?: "" }
                .fillMaxWidth()
        ) {
            // Seeded once from userWantsOffers, or false when bonusOfferData is null, and
            // afterwards changed only by the checkbox. It decides the background and whether the
            // channel row is shown, while the tick itself reads the model.
            var isOfferChecked by remember {
                mutableStateOf(item.bonusOfferData?.userWantsOffers ?: false)
            }

            val shape = RoundedCornerShape(4.dp)


            val manager = LocalFocusManager.current
            Row(
                modifier = Modifier
                    .clip(shape)
                    .background(colorResource(if (isOfferChecked) item.checkedColorBackground else item.unCheckedColorBackground)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    onCheckedChange = {

                        isOfferChecked = it
                        (pipelines as RegistrationStepThreePipeLines).registrationItemBonusData.postValue(Pair(isOfferChecked, null))
                        manager.clearFocus()

                    },
                    checked = item.bonusOfferData?.userWantsOffers ?: false,
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(item.checkedColor),
                        uncheckedColor = colorResource(item.unCheckedColor)
                    )
                )
                Text(
                    modifier = Modifier.padding(8.dp),
                    text = stringResource(id = item.tncsCheckBoxTextValue),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily
                )
            }

            // When this block leaves composition, the channel rows' remembered states are dropped.
            // Ticking the main box again recreates them from emailOffer, smsOffer and
            // phoneCallOffer.
            if (isOfferChecked) {
                // This one modifier is passed to all three channel rows, so each of them gets
                // weight 1 with fill turned off.
                val modifier = Modifier.weight(1.0f, fill = false)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each call passes the channel's stored flag, the BonusOptions value it
                    // reports and its label resource. isOfferChecked is always true at this point,
                    // because these rows are composed only inside the if above.
                    OffersRow(
                        shape,
                        item.bonusOfferData?.emailOffer,
                        item,
                        BonusOptions.EMAIL,
                        R.string.emai_plain_untranslated,
                        isOfferChecked,
                        modifier,
                    )
                    OffersRow(
                        shape,
                        item.bonusOfferData?.smsOffer,
                        item,
                        BonusOptions.SMS,
                        R.string.sms_untranslated,
                        isOfferChecked,
                        modifier,
                    )
                    OffersRow(
                        shape,
                        item.bonusOfferData?.phoneCallOffer,
                        item,
                        BonusOptions.PHONE,
                        R.string.phone_calls,
                        isOfferChecked,
                        modifier,
                    )

                }

            }

        }

    }

    /**
     * One channel checkbox, seeded from offerValue, or ticked when offerValue is null. Each change
     * posts Pair(checkedOffers, bonusOptions), which carries the channel that changed but not the
     * new tick value, so the receiver learns only which channel was toggled.
     */
    @Composable
    fun OffersRow(
        shape: RoundedCornerShape,
        offerValue: Boolean?,
        item: RegistrationInputModelTncsBonus,
        bonusOptions: BonusOptions,
        textResource: Int,
        checkedOffers: Boolean,
        modifier: Modifier
    ) {

        // remember has no key, so a later offerValue from a re-rendered item does not reset this
        // state while the row stays composed. Unlike the other checkboxes here, the tick below
        // reads this local state rather than the model.
        var checkedValue by remember {
            mutableStateOf(offerValue ?: true)
        }
        Row(
            modifier = modifier
                .clip(shape)
                .background(
                    colorResource(
                        if (checkedValue) item.checkedColorBackground else item.unCheckedColorBackground
                    )
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Unlike the main offers box and the terms box, this change handler does not clear
            // focus.
            Checkbox(
                onCheckedChange = {

                    checkedValue = it

                    (pipelines as RegistrationStepThreePipeLines).registrationItemBonusData.postValue(
                        Pair(
                            checkedOffers,
                            bonusOptions
                        )
                    )

                },
                checked = checkedValue,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(item.checkedColor),
                    uncheckedColor = colorResource(item.unCheckedColor)
                )
            )

            Text(
                modifier = Modifier.padding(end = 12.dp),
                text = stringResource(id = textResource),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily
            )

        }
    }


    /**
     * Draws the postal code and city inputs side by side, under one shared label and above one
     * shared error row. Both inputs report edits to registrationItemUpdate.
     */
    @Composable
    fun RegistrationPostalCityComponent(item: RegistrationInputModelAPostalCityWrapper) {
        // Updated by the column's onFocusChanged callback. While it is true the error row is left
        // out, and the row comes back once focus leaves.
        var isFocused by remember {
            mutableStateOf(false)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused }
                .padding(start = 30.dp, end = 30.dp)
        )
        {
            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelComposable(labelText = "${item.zipCode.caption} / ${item.city?.caption}")
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // The pair counts as wrong only when either validationField has isValidated equal
                // to false. A null validationField or a null isValidated does not count as an
                // error.
                val isError = item.zipCode.validationField?.isValidated == false || item.city.validationField?.isValidated == false


                // Message precedence: an empty city, then an empty zip code, both giving
                // R.string.empty_field; then the zip code's responseError, its regex message, the
                // city's responseError, the city's regex message, and last an empty string.
                // Example: a zip code "12" marked invalid with no responseError, next to a
                // non-empty city, shows the zip code's regexValidationErrorMessage.
                if (isError && !isFocused)
                    ErrorComposable(
                        message =
                        if (item.city.validationField?.value?.isEmpty() == true)
                            stringResource(id = R.string.empty_field) else
                        // if value is empty plugin string message
                            if (item.zipCode.validationField?.value?.isEmpty() == true)
                                stringResource(id = R.string.empty_field)
                            // if there is a response error
                            else if (item.zipCode.validationField?.responseError != null)
                                item.zipCode.validationField?.responseError!!
                            // fall back to the regex error messages
                            else item.zipCode.regexValidationErrorMessage
                                ?: item.city.validationField?.responseError
                                ?: (item.city.regexValidationErrorMessage ?: ""),
                        backgroundColor = R.color.result_lost,
                        startIcon = R.drawable.error_message
                    )
            }


            // The zip code field takes fraction 0.4 and the city 1.0, with a 4 dp gap between
            // them; both receive the same registrationItemUpdate stream.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // zipCode
                RegistrationInputComponent(
                    item.zipCode,
                    0.4f,
                    false,
                    (pipelines as RegistrationStepThreePipeLines).registrationItemUpdate,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // city
                RegistrationInputComponent(
                    item.city,
                    1.0f,
                    false,
                    (pipelines as RegistrationStepThreePipeLines).registrationItemUpdate,
                )
            }
        }

    }


    /**
     * Draws the street address and house number inputs under one label and one error row, hiding
     * errors while the column reports focus, as the postal code pair does. The address field also
     * gets the address update result and autocomplete streams, and the number field gets the
     * shared focusState.
     */
    @Composable
    fun RegistrationAddressStreetComponent(item: RegistrationAddressStreetNumberWrapper) {

        var isFocused by remember {
            mutableStateOf(false)
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused }
                .padding(start = 30.dp, end = 30.dp)
        ) {
            Row(
                modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelComposable(labelText = "${item.inputModelAddress.caption} / ${item.inputModelNumber?.caption}")
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            )
            {


                // The error row shows only when either field has isValidated false and the column
                // does not report focus.
                if ((item.inputModelAddress.validationField?.isValidated == false ||
                            item.inputModelNumber.validationField?.isValidated == false) && !isFocused
                ) {
                    // Precedence: the address responseError; then the address regex message, but
                    // only when the address itself is invalid; then the number's responseError,
                    // its regex message, and last an empty string. Example: a valid address with
                    // no responseError, next to an invalid number that has a regex message, shows
                    // the number's message.
                    ErrorComposable(
                        message = item.inputModelAddress.validationField?.responseError
                            ?: if (item.inputModelAddress.validationField?.isValidated == false &&
                                item.inputModelAddress.regexValidationErrorMessage != null
                            ) {
                                // The !! is reached only after the condition above has found this
                                // message non-null.
                                item.inputModelAddress?.regexValidationErrorMessage!!
                            } else {
                                item.inputModelNumber.validationField?.responseError
                                    ?: (item.inputModelNumber.regexValidationErrorMessage
                                        ?: "")
                            },

                        backgroundColor = R.color.result_lost,
                        startIcon = R.drawable.error_message
                    )
                }
            }

            // The address field gets rowWeightFactor 0.7 and the number field fraction 1.0, with a
            // 4 dp spacer between them; both report edits to registrationItemUpdate.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // address
                RegistrationInputComponentAddress(
                    inputModel = item.inputModelAddress,
                    rowWeightFactor = 0.7f,
                    flow = (pipelines as RegistrationStepThreePipeLines).registrationItemUpdate,
                    flowAddressUpdateResult = (pipelines as RegistrationStepThreePipeLines).registrationItemUpdateAddress,
                    autoCompleteFlow = (pipelines as RegistrationStepThreePipeLines).addressAutoCompleteUpdate,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // number
                RegistrationInputComponent(
                    item.inputModelNumber,
                    fraction = 1f,
                    false,
                    (pipelines as RegistrationStepThreePipeLines).registrationItemUpdate,
                    focusState = (pipelines as RegistrationStepThreePipeLines).focusState
                )

            }


        }


    }
}
