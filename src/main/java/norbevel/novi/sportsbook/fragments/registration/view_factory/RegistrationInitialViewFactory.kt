/*
 * Draws the first registration screen from a RegistrationInitialViewItem and sends user input back
 * through RegistrationPipeLines. handleState picks a loader or the form. The form is a lazy list
 * filled by RegistrationInitialViewItemsBuilder, which is given the data and this factory, above a
 * button bound to registrationProceed. ItemView maps each row model to one of the input
 * composables here, and each input reports changes on its own channel: text and focus flows,
 * registrationItemBonusData for offers, and clickableTerms for consent links. What the fields
 * display comes mostly from their models, so validation errors, ticks and CPF details appear once
 * a new state is loaded.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions
import norbevel.novi.sportsbook.fragments.registration.models.RegexValidationPasswordTitle
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInitialViewItem
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelCPF
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelTncs
import norbevel.novi.sportsbook.pipelines.RegistrationPipeLines
import norbevel.novi.sportsbook.ui.views.openSansFamily
import norbevel.novi.sportsbook.utils.MaskTransformation
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.registration.BirthDateCPF
import novi.norbevel.library.account.models.registration.CPFResponseModel
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelPassword
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelGender
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBannerModel
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItems
import androidx.compose.ui.text.AnnotatedString

/**
 * Same 16 dp spinner with a 2 dp stroke as progressBtnComposable in RegistrationComposables, but
 * public rather than internal.
 */
val initialProgressBtnComposable : @Composable () -> Unit = {
    CircularProgressIndicator(
        modifier = Modifier.size(16.dp),
        color = colorResource(id = R.color.colorPetrolDark),
        strokeWidth = 2.dp
    )
}

/**
 * The opt-ins cover BringIntoViewRequester (foundation) and testTagsAsResourceId (UI), both
 * experimental. The base class holds the pipelines; some members below cast them to
 * RegistrationPipeLines and others use them as typed.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class)
class RegistrationInitialViewFactory (pipelines: RegistrationPipeLines) :
    BaseViewFactory<RegistrationPipeLines, RegistrationInitialViewItem>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<out RegistrationInitialViewItem>) {
        // Only Loaded draws the form. Error and any other state draw nothing, so the screen stays
        // empty until a loaded state arrives.
        when (viewstate) {
            is ViewState.Loading -> {
                // Full-screen loader with the dark toolbar logo, shown while the view state is
                // Loading.
                LoadingComposable(
                    color = R.color.white,
                    backgroundImage = R.drawable.ic_logo_toolbar_n_dark
                )
            }
            is ViewState.Error -> {
            }
            is ViewState.Loaded -> {
                initComposable(viewstate.result as RegistrationInitialViewItem)
            }
            else -> {
            }
        }
    }

    @Composable
    fun initComposable(castedData: RegistrationInitialViewItem) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .semantics {
                    // Turns off exposing test tags as resource IDs for this subtree, so tools that
                    // look up views by resource ID do not see these tags.
                    testTagsAsResourceId = false
                }
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            // Remembered so that the scroll position survives the recompositions caused by new
            // view states.
            val state = rememberLazyListState()

            // weight(1f) lets the list take all the height the button leaves, so the button stays
            // pinned at the bottom and the list scrolls above it. The builder is invoked with this
            // LazyListScope to add the rows.
            LazyColumn(
                content = {

                RegistrationInitialViewItemsBuilder(castedData, this@RegistrationInitialViewFactory)(this)
            }, modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding( bottom = 8.dp)
                    .weight(1f), state = state)

            // The button gets the proceed stream itself and takes its look and state from
            // buttonModel.
            ButtonLayout(castedData.buttonModel, (pipelines as RegistrationPipeLines).registrationProceed)
        }
    }

    /**
     * Draws one row per rule. The rule's icon is always drawn; its title is drawn only when title
     * is non-null.
     */
    @Composable
    fun ExtraValidationComposable(items: List<RegexValidationPasswordTitle>) {
        items.forEach {

            Row(
                modifier = Modifier
                    .padding(start = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(it.passwordIconRegex),
                    contentDescription = "",
                    modifier = Modifier.size(12.dp),
                    contentScale = ContentScale.Crop
                )
                it.title?.let { title -> Text(
                    text = stringResource(id = title),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 4.dp),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily.Default
                ) }
            }

        }
    }


    /**
     * Offers consent block: a master checkbox for wanting offers, three per-channel rows shown
     * while it is on, the over-age note and the tappable legal text.
     */
    @Composable
    fun RegistrationInputComponentTncs(item: RegistrationInputModelTncs) {

        Column(
            modifier = Modifier
                .padding(start = 32.dp, top = 16.dp, end = 32.dp)
                .semantics(properties = OffersRowItemTestTag(item))
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // remember has no key, so this flag keeps the first model value for as long as the
            // composable stays. Later items change the tick but not this flag, which drives the
            // row colour and whether the channel rows show.
            var checked by remember {
                mutableStateOf(item.bonusOfferData?.userWantsOffers ?: false)
            }
            val shape = RoundedCornerShape(4.dp)

            Row(
                modifier = Modifier
                    .clip(shape)
                    .background(
                        colorResource(
                            id = if (checked) item.checkedColorBackground
                            else item.unCheckedColorBackground
                        )
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                // The tick reads the model rather than checked, so it moves only when an updated
                // item arrives. A change posts the new value with null in place of a BonusOptions,
                // which sets it apart from the posts made by the channel rows.
                Checkbox(
                    checked = item.bonusOfferData?.userWantsOffers ?: false,
                    onCheckedChange = {
                        checked = it
                        (pipelines as RegistrationPipeLines).registrationItemBonusData.postValue(
                            Pair(
                                first = checked,
                                second = null
                            )
                        )
                    },
                    modifier = Modifier.semantics { contentDescription = item.sysname },
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorResource(id = item.checkedColor),
                        uncheckedColor = colorResource(id = item.unCheckedColor)
                    )
                )

                Text(
                    text = stringResource(id = item.tncsCheckBoxTextValue),
                    modifier = Modifier.padding(8.dp),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily
                )
            }

            // The channel rows follow the local flag, so they appear as soon as the box is ticked,
            // before any new model comes back.
            if (checked) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    var isEmailChecked = item.bonusOfferData?.emailOffer
                    // Each row gets the master flag as its last argument and posts that flag
                    // alongside its option.
                    OffersRow(
                        shape,
                        isEmailChecked,
                        item,
                        BonusOptions.EMAIL,
                        R.string.emai_plain_untranslated,
                        checked
                    )
                    OffersRow(
                        shape,
                        item.bonusOfferData?.smsOffer,
                        item,
                        BonusOptions.SMS,
                        R.string.sms_untranslated,
                        checked
                    )
                    OffersRow(
                        shape,
                        item.bonusOfferData?.phoneCallOffer,
                        item,
                        BonusOptions.PHONE,
                        R.string.phone_calls,
                        checked
                    )
                }
            }

            Text(
                text = stringResource(id = item.tncsOverAge),
                modifier = Modifier.padding(top = 2.dp),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            )


            SpanComposable(item)
        }

    }

    /**
     * One channel checkbox. Its tick lives in local state that starts at offerValue, or at true
     * when that is null, so with no bonusOfferData all three channels start ticked.
     */
    @Composable
    fun OffersRow(
        shape: RoundedCornerShape, offerValue: Boolean?,
        item: RegistrationInputModelTncs, bonusOptions: BonusOptions,
        textResource: Int,
        checkedOffers: Boolean
    ) {


        // Unkeyed, so a later offerValue for the same row does not reset the tick.
        var checked by remember {
            mutableStateOf(offerValue ?: true)
        }

        // clip comes first and padding comes before background, so the coloured area stops 4 dp
        // short of the end and leaves an uncoloured gap between neighbouring rows.
        Row(
            modifier = Modifier
                .clip(shape)
                .padding(end = 4.dp)
                .background(
                    colorResource(
                        id = if (checked) item.checkedColorBackground
                        else item.unCheckedColorBackground
                    )
                )
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // The post carries checkedOffers (the master state when this row was composed) and the
            // option, not the row's new tick value, so the receiver gets no on or off for the
            // channel itself.
            Checkbox(
                colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = item.checkedColor),
                    uncheckedColor = colorResource(id = item.unCheckedColor)
                ),
                checked = checked,
                onCheckedChange = {
                    checked = it
                    (pipelines as RegistrationPipeLines).registrationItemBonusData.postValue(
                        Pair(
                            first = checkedOffers,
                            second = bonusOptions
                        )
                    )
                },
                modifier = Modifier.semantics(properties = OffersRowBonusTag(bonusOptions))

            )
            Text(
                text = stringResource(id = textResource),
                modifier = Modifier.padding(end = 12.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = openSansFamily,
                maxLines = 1
            )
        }
    }

    /**
     * Builds the consent sentence from four fixed parts, with the age limit, terms and privacy
     * policy spliced in between. Each spliced string gets a style and a string annotation whose
     * tag and value are the string itself, and prepareTextOnClick matches a tap against those
     * tags.
     */
    @Composable
    fun SpanComposable(item: RegistrationInputModelTncs) {

        val ageString = item.ageLimit

        // Resolved outside the builder because the same text is passed to the click handler, which
        // compares it with the annotation tags.
        val termsString = stringResource(id = item.termsString)
        val privacyPolicyString = stringResource(id = item.privacyPolicyString)

        val annotatedString = buildAnnotatedString {
            append(stringResource(id = R.string.account_open_consent_pt_one))
            // ageString
            val ageStyle = pushStyle(
                SpanStyle(
                    color = Color.Black
                )
            )
            // pop(ageStyle) pops back to that index, closing both the annotation and the style in
            // one call. The finally keeps the stack balanced if append throws.
            try {
                // No branch in prepareTextOnClick matches this tag, so tapping the age does
                // nothing.
                pushStringAnnotation(ageString, ageString)
                append(" $ageString ")
            } finally {
                pop(ageStyle)
            }
            append(stringResource(id = R.string.account_open_consent_pt_two))
            // termsString
            val termsStyle = pushStyle(
                SpanStyle(
                    color = colorResource(id = R.color.blueLight)
                )
            )

            // Same pattern as the age span, coloured blueLight; the privacy policy span below
            // repeats it.
            try {
                pushStringAnnotation(termsString, termsString)
                append(" $termsString ")
            } finally {
                pop(termsStyle)
            }
            append(stringResource(id = R.string.account_open_consent_pt_three))


            // privacyPolicyString
            val privacyPolicyStyle = pushStyle(
                SpanStyle(
                    color = colorResource(id = R.color.blueLight)
                )
            )
            try {
                pushStringAnnotation(privacyPolicyString, privacyPolicyString)
                append(" $privacyPolicyString ")
            } finally {
                pop(privacyPolicyStyle)
            }
            append(stringResource(id = R.string.account_open_consent_pt_four))
        }



        // onClick receives the character offset of the tap, and the handler is rebuilt on each
        // click from the current strings.
        ClickableText(
            text = annotatedString,
            modifier = Modifier.padding(top = 16.dp),
            style = TextStyle(
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = openSansFamily
            ),
            onClick = { offset ->
                prepareTextOnClick(
                    annotatedString,
                    termsString, privacyPolicyString
                )(offset)
            }
        )
    }

    /**
     * Field label: the caption in bold dark grey, two spaces, then the optional extra caption in
     * normal grey.
     */
    @Composable
    fun LabelComposable(caption: String, additionalCaption: Int?) {
        // Resolved before the string is built: no composable call may sit inside its try blocks.
        val additionalCaptionText = additionalCaption?.let { stringResource(it) }

        val annotatedString = buildAnnotatedString {
            pushStyle(
                SpanStyle(
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily
                )
            )
            // pop() closes the last pushed style, and the try/finally keeps it closed even if
            // append throws.
            try {
                append(caption)
            } finally {
                pop()
            }

            // The two spaces are appended even when there is no extra caption.
            append("  ")

            additionalCaption?.let {
                pushStyle(
                    SpanStyle(
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily

                    )
                )
                try {
                    // additionalCaptionText is non-null here, because it is null exactly when
                    // additionalCaption is.
                    append(additionalCaptionText)
                } finally {
                    pop()
                }
            }
        }

        Text(text = annotatedString)
    }


    /**
     * Rounded banner with an icon and a message. Background and icon are resource ids, so the same
     * layout serves as a red error or as a transparent warning.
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
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = errorImage),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),

                    contentScale = ContentScale.Crop
                )

                Text(
                    text = errorText,
                    modifier = Modifier.wrapContentWidth()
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
     * CPF input. The text is held locally and validation is requested when focus leaves. Two kinds
     * of error can show above the field: a failed validation, and a CPF lookup that did not
     * verify. When the model carries a full name, a card with the looked-up details follows the
     * field.
     */
    @Composable
    fun RegistrationInputComponentCPF(item: RegistrationInputModelCPF, verified: Boolean) {

        val errorString = item.validationField
        // Seeded once from the model's last value. It is unkeyed, so a new model value does not
        // overwrite what the user typed.
        val valueState = remember {
            mutableStateOf(item.validationField?.value ?: "")
        }
        var value by valueState
        // Drives the border, the bottom line, the background colour and whether the validation
        // error shows.
        var userFocus by remember {
            mutableStateOf(false)
        }
        val shape = RoundedCornerShape(8.dp)
        val border = colorResource(item.unFocusedBorderColor)
        val focusColor = colorResource(id = item.focusedColorBorder)
        val bringIntoViewRequester = remember { BringIntoViewRequester() }
        // Needed because emit on the flow suspends and the focus callback is not a coroutine.
        val scope = rememberCoroutineScope()

        val modifier = Modifier
            .height(50.dp)
            .fillMaxWidth()
            .clip(shape)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                // Losing focus posts the current text, so validation also runs for a field the user
                // tabbed through without typing.
                userFocus = it.isFocused
                // Example: the user moves from this field to the next one. isFocused becomes
                // false, and the current text is emitted with this field's sysname and regex
                // rules, flagged true.
                if (!userFocus) {
                    scope.launch {
                        (pipelines as RegistrationPipeLines).registrationItemUpdateCPF.emit(
                            Pair(Triple(item.sysname, value, item.regexValidation), true)
                        )
                    }
                }
            }
            .border(
                border = if (userFocus) BorderStroke(2.dp, focusColor) else BorderStroke(
                    0.dp,
                    colorResource(id = R.color.transparent)
                ),
                shape = shape
            )
            .drawBehind {
                // Unfocused fields show a 1 dp underline along the bottom edge; on a 50 dp field
                // it spans from 49 dp to 50 dp. Focused fields get the full 2 dp border instead.
                if (!userFocus) drawRect(
                    color = border,
                    topLeft = Offset(0f, size.height - 1.dp.toPx()),
                    size = Size(size.width, 1.dp.toPx())
                )
            }
            .semantics { testTag = item.sysname }

        // The error hides while the user is in the field. A server responseError wins over the
        // regex message.
        if (errorString != null && !errorString.isValidated && !userFocus) {
            ErrorComposable(
                errorText = errorString.responseError
                    ?: item.regexValidationErrorMessage,
                background = R.color.result_lost,
                errorImage = R.drawable.error_message
            )
            // Keyed on the requester, which never changes, so this scrolls the field into view
            // once each time the error enters composition, not on every recomposition.
            LaunchedEffect(bringIntoViewRequester) {
                bringIntoViewRequester.bringIntoView()
            }
        }

        // verified comes from the screen's isVerified, so this warning disappears once the screen
        // is verified, even if the item still flags the error.
        if (item.shouldShowCPFError && !verified) {
            ErrorComposable(
                errorText = stringResource(id = R.string.unable_to_get_cpf),
                background = R.color.transparent,
                errorImage = R.drawable.warning_message
            )
            // This is a separate call site from the one above, so each warning scrolls into view
            // on its own first appearance.
            LaunchedEffect(bringIntoViewRequester) {
                bringIntoViewRequester.bringIntoView()
            }
        }

        // Used by the Next action to move focus down, which also ends this field's focus and
        // triggers the emit above.
        val focusManager = LocalFocusManager.current

        // onValueChange is built by a helper that is given the scope, valueState itself, this
        // factory and the item, so new text goes through that helper rather than straight into
        // value.
        BasicTextFieldComposable(
            value = value, onValueChange = RegistrationInputComponentCpfTextChanged(
                scope, valueState, this, item
            ),
            modifier = modifier,
            textStyle = TextStyle(fontSize = 14.sp),
            trailingIcon = if (item.isLoading) {
                {
                    // While the model is loading, a transparent loader sits at the end of the
                    // field.
                    LoadingComposable(
                        color = R.color.transparent,
                        backgroundImage = R.color.transparent
                    )
                }
            } else null,
            visualTransformation = MaskTransformation("###.###.###-##"),
            keyboardOptions = KeyboardOptions(
                keyboardType = item.keyboardType,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
            maxLines = 1,
            label = {
                Text(text = item.hint)
            },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(
                    id = if (userFocus) item.backGroundFocusColor
                    else item.backGroundUnFocusColor
                ),
                cursorColor = Color.Black,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledLabelColor = Color.Gray
            )
        )

        // The card shows only when the lookup returned a full name. Within it, cpf falls back to
        // empty text and a missing birth date to the masked form.
        item.cpfAdditionalInfo?.fullName?.let {
            InfoCpfComposable(item.cpfAdditionalInfo)
        }
    }


    /**
     * Card for the looked-up CPF. An icon sits at the left, and the full name has the CPF to its
     * right. Under the name, a CPF label and value are stacked, followed by a birth-date label and
     * the masked date.
     */
    @Composable
    fun InfoCpfComposable(data: CPFResponseModel) {


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 4.dp, bottom = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .semantics { this.testTagsAsResourceId = false }
                .background(colorResource(id = R.color.grey_light_slight_trans)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp, top = 8.dp, end = 4.dp, bottom = 8.dp)) {

                // Seven references, one per child. Each is named differently from what it shows;
                // for example, gender holds the CPF value and genderString holds the birth-date
                // label.
                val (genderIcon, userName, socialSecurityNumberLabel, gender, formatDateOfBirth, genderString, fullName) = createRefs()

                Image(
                    painter = painterResource(id = R.drawable.gender_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .constrainAs(genderIcon) {
                            // Spans horizontally from the parent start to the end of the CPF
                            // value, and is constrained vertically from the top of the name to the
                            // bottom of the birth-date label.
                            linkTo(parent.start, gender.end, 4.dp, 4.dp)
                            bottom.linkTo(genderString.bottom)
                            top.linkTo(userName.top)
                            height = Dimension.fillToConstraints
                        }
                        .size(48.dp),

                    contentScale = ContentScale.Crop
                )

                Text(
                    text = data.fullName.orEmpty(),
                    modifier = Modifier
                        .constrainAs(userName) {
                            // A 0.12 bias puts the name 12% of the way into the free space between
                            // the parent start and the CPF text next to it, so it sits near the
                            // start.
                            linkTo(start = parent.start, end = fullName.start, bias = 0.12f)
                            top.linkTo(parent.top, 12.dp)
                        }
                        .wrapContentWidth()
                        .padding(end = 4.dp),
                    color = Color.Gray,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = openSansFamily
                )

                // This text shows the CPF, not the name, beside the full name.
                Text(
                    text = data.cpf.orEmpty(),
                    modifier = Modifier
                        .constrainAs(fullName) {
                            linkTo(start = userName.end, end = parent.end)
                            top.linkTo(userName.top)
                        }
                        .wrapContentWidth()
                        .padding(start = 8.dp, end = 8.dp),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = openSansFamily
                )

                Text(
                    text = "CPF:",
                    modifier = Modifier
                        .constrainAs(socialSecurityNumberLabel) {
                            // Linking to both edges of the name centres this label under it.
                            linkTo(start = userName.start, end = userName.end)
                            top.linkTo(userName.bottom, 8.dp)
                        }
                        .wrapContentWidth(),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily
                )

                Text(
                    text = data.cpf.orEmpty(),
                    modifier = Modifier
                        .constrainAs(gender) {
                            // The CPF value, the birth-date label and the date all centre on the
                            // CPF label's edges, forming one column.
                            linkTo(
                                start = socialSecurityNumberLabel.start,
                                end = socialSecurityNumberLabel.end
                            )
                            top.linkTo(socialSecurityNumberLabel.bottom, 4.dp)
                        }
                        .wrapContentWidth(),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = openSansFamily
                )

                Text(
                    text = "Data de nascimento:",
                    modifier = Modifier
                        .constrainAs(genderString) {
                            linkTo(
                                start = socialSecurityNumberLabel.start,
                                end = socialSecurityNumberLabel.end
                            )
                            top.linkTo(gender.bottom, 8.dp)
                        }
                        .wrapContentWidth(),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = openSansFamily
                )

                // Day and month are always masked; only the year is shown.
                Text(
                    text = formatDateOfBirth(data.birthDate),
                    modifier = Modifier
                        .constrainAs(formatDateOfBirth) {
                            linkTo(
                                start = socialSecurityNumberLabel.start,
                                end = socialSecurityNumberLabel.end
                            )
                            top.linkTo(genderString.bottom, 4.dp)
                        }
                        .wrapContentWidth(),
                    color = Color.Gray,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = openSansFamily
                )

            }
        }

    }

    /**
     * One row of the form, by the kind of its item.
     */
    @Composable
    fun ItemView(entry: RegistrationViewItems, castedData: RegistrationInitialViewItem) {
        // Branches are tested top to bottom, so if any of these model types extends another, the
        // earlier branch wins. Unmatched types draw nothing. A plain input's caption falls back to
        // captionLocal, and then to R.string.empty when both are null.
        when (entry) {
            is RegistrationBannerModel -> RegistrationBannerComponent(entry, pipelines.clickableTerms)
            is RegistrationInputModelGender -> RegistrationInputComponentGender(entry, pipelines.registrationItemUpdateGender)
            is RegistrationInputModelTncs -> RegistrationInputComponentTncs(entry)
            is RegistrationInputModel -> FieldColumn(entry.caption ?: stringResource(entry.captionLocal ?: R.string.empty), entry.additionalTitle) {
                RegistrationInputComponent(entry, 1f, true, pipelines.registrationItemUpdate, pipelines.focusState)
            }
            is RegistrationInputModelPassword -> FieldColumn(entry.caption, entry.additionalTitle) {
                // Only an explicit false shows the error; a null validationField or a null
                // isValidated shows none.
                if (entry.validationField?.isValidated == false) {
                    ErrorComposable(
                        entry.validationField.responseError ?: entry.regexValidationErrorMessage,
                        R.color.result_lost,
                        R.drawable.error_message
                    )
                }
                RegistrationInputComponentPassword(entry, pipelines.registrationItemUpdatePassword, pipelines.focusState)
                // Draws one rule row under the field for each regexValidationPasswordTitle entry.
                ExtraValidationComposable(entry.regexValidationPasswordTitle)
            }
            is RegistrationInputModelCPF -> FieldColumn(entry.caption, entry.additionalTitle) {
                // isVerified comes from the whole screen, not from the entry.
                RegistrationInputComponentCPF(entry, castedData.isVerified)
            }
            else -> {}
        }
    }

    /**
     * Wraps a field with its label, using 30 dp side padding, 16 dp above the label and 8 dp
     * between the label and the content.
     */
    @Composable
    private fun FieldColumn(caption: String, additionalCaption: Int?, content: @Composable () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                LabelComposable(caption, additionalCaption)
            }
            content()
        }
    }

    /**
     * A tap on the consent text opens the terms or the privacy policy, whichever link it hit.
     */
    private fun prepareTextOnClick(
        annotatedString: AnnotatedString,
        termsString: String,
        privacyPolicyString: String
    ): (Int) -> Unit = { offset ->
        annotatedString.getStringAnnotations(start = offset, end = offset).firstOrNull()?.let {
            // Only the first annotation at the tapped offset is used, so a tap on plain text or on
            // the age span posts nothing. If the terms and privacy policy resolve to the same
            // text, the terms branch always wins.
            when (it.tag) {
                termsString -> pipelines.clickableTerms.postValue(ClickableTerms.TERMS)
                privacyPolicyString -> pipelines.clickableTerms.postValue(ClickableTerms.PRIVACY_POLICY)
            }
        }
    }

    private fun formatDateOfBirth(birthDate: BirthDateCPF?): String {

        return buildString {
            append("**")
            append("/")
            append("**")
            append("/")
            append(birthDate?.year ?: "")
        }

    }


}

@Composable
fun DefaultPreviewPromotions() {
    RegistrationInitialViewFactory(RegistrationPipeLines())
}
