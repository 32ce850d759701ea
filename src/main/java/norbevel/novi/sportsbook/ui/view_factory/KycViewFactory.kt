/*
 * Draws the KYC screen from a ViewState of KycViewFactoryModel: a loading indicator, a red error
 * surface, or a lazy column whose content KycLazyColumnContent builds by calling back into this
 * factory for its pieces. Each document body becomes a card (KycStepView) whose listOfDocs mixes
 * unrelated model objects, and KycDocItemView picks a composable for each one by its runtime type.
 * The composables do not change the models themselves. Taps, typed values, focus loss and checkbox
 * and dropdown choices are posted to fields of pipelines, and the screen changes only when a new
 * state is drawn. Only transient UI state is held locally with remember: focus, the text being
 * typed, whether a menu is open and which dropdown choice is shown.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.models.account_menu.KycGrIconTextModel
import norbevel.novi.sportsbook.models.account_menu.KycGrImageModel
import norbevel.novi.sportsbook.models.account_menu.KycGrTextModel
import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.RegistrationInputModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSummaryModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSuspensionReasonModel
import norbevel.novi.sportsbook.ui.view_factory.composables.TextViewWithClickableAnnotation
import kotlin.Pair
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontWeight
import norbevel.novi.sportsbook.models.account_menu.kyc.CardsViewModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardModel
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.invisibleToUser
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import norbevel.novi.sportsbook.models.account_menu.KycGrButtonViewModel
import novi.norbevel.library.account.models.DocumentStatus
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import norbevel.novi.sportsbook.ui.views.openSansFamily
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import norbevel.novi.compose_arch_module.theme.colorLightCyan
import norbevel.novi.sportsbook.models.account_menu.KycGrExpirationDateModel
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.text.style.TextAlign
import norbevel.novi.compose_arch_module.composables.BasicTextFieldComposable
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.RegexValidation
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.ContentScale
import norbevel.novi.sportsbook.models.account_menu.KycGrSpinnerModel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import novi.norbevel.library.account.models.RegisterOptionModel

/**
 * Preview of one pending document card: the status summary plus a single body whose items are an
 * image, an icon with text, an input and a status text, so four branches of KycDocItemView are
 * drawn. The body is given no status, and the pipelines are new, so nothing observes the events a
 * tap would post.
 */
@Preview
@Composable
fun StatusKYCGRCardPreview() {
    // A list of unrelated model types, so Kotlin infers a common supertype for its elements;
    // KycDocItemView draws the items in this order.
    val inputModels = mutableListOf(
        KycGrImageModel(R.drawable.ic_kyc_doc),
        KycGrIconTextModel(null, R.string.id_card),
        RegistrationInputModel(
            sysname = "",
            hint = "hint",
            additionalTitle = null,
            prefilValue = null,
            isRequired = false,
            regexValidation = emptyList(),
            validationField = null,
            isEnabled = true
        ),
        KycGrTextModel(
            R.string.kyc_pending, R.drawable.ic_pending_icon_kyc_mexico, R.color
                .grey_light_slight_trans
        )
    )
    // handleState is called directly, so the preview goes through the same Loaded branch as the
    // running screen.
    KycViewFactory(pipelines = KycPipelines())
        .handleState(
            ViewState.Loaded(
                KycViewFactoryModel(
                    KycSummaryModel(
                        R.drawable.ic_pending_icon_kyc_mexico,
                        R.string.kyc_pending,
                        R.color.grey_light_slight_trans,
                        true,
                        R.string.kyc_pending)
                            ,
                    listOf(
                        IxrerexDocBodyModel(listOfDocs = inputModels))
                )
            )
        )
}

/**
 * Holds no state of its own beyond the pipelines given to BaseViewFactory. User actions in the
 * composables below mostly leave this class as a post or an assignment on one of those pipeline
 * fields; KycSuspensionReasonView instead calls the callback it is given. Because the composables
 * are members, they read pipelines without taking it as a parameter.
 */
class KycViewFactory(pipelines: KycPipelines) :
    BaseViewFactory<KycPipelines, KycViewFactoryModel>(pipelines) {

    /**
     * Chooses the whole screen from the state. Loaded draws the list from its result, and Loading
     * shows the shared loading composable. Error fills the screen with a red surface and a fixed
     * "Error" text, and reads nothing from the error itself.
     */
    @Composable
    override fun handleState(viewstate: ViewState<out KycViewFactoryModel>) {
        when (viewstate) {
            is ViewState.Loaded -> layoutView(model = viewstate.result)
            is ViewState.Error -> Surface(
                Modifier.fillMaxSize(),
                color = Color.Red
            ) { Text("Error") }
            is ViewState.Loading -> LoadingComposable()
        }
    }

    /**
     * testTagsAsResourceId exposes each testTag in this list as a resource id to UI automation; it
     * is experimental API, which is what the opt-in is for. Tags further down fall back to an
     * empty string when a model has no locator.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun layoutView(model: KycViewFactoryModel) {

        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.grey_light_slight_trans))
                .semantics { testTagsAsResourceId = true }

        ) {

            // Header (summary or suspension reason), one numbered step per document body, then
            // the cards section.
            KycLazyColumnContent(model, this@KycViewFactory).invoke(this)

        }

    }

    /**
     * Status banner. A null icon, text, colour or locator each falls back on its own, so a model
     * with none of them still draws the ic_warning icon and the kyc_pending text on the
     * result_cashed_out_based_color background. IntrinsicSize.Min makes the row as tall as the
     * taller of the 15dp icon and the text at its minimum height.
     */
    @Composable
    fun KycStatusTitleView(model: KycSummaryModel) {

        Row(Modifier.fillMaxWidth()
            .background(colorResource(id = model.backGroundColor ?: R.color.result_cashed_out_based_color))
            .padding(start = 16.dp, end = 8.dp)
            .height(IntrinsicSize.Min).testTag(model.locator ?: ""),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

                // Tint Unspecified keeps the drawable's own colours instead of tinting it with the
                // content colour.
                Icon(
                    painter = painterResource(id = model.icon ?: R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = Modifier.width(15.dp).height(15.dp),
                    tint = Color.Unspecified
                )

                // fillMaxWidth takes the width left after the icon, so a long text wraps within
                // its own column and not under the icon.
                Text(
                    text = stringResource(id = model.text ?: R.string.kyc_pending),
                    modifier = Modifier
                        .padding(4.dp)
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    style = TextStyle(colorResource(id = R.color.topTextColor),
                                      fontSize = 11.sp,
                                      fontFamily = FontFamily(Font(R.font.open_sans_regular)))
                )

        }

    }

    // from KycViewFactory.3.kt
    // Renders the KYC suspension reason: an error icon, an optional title, the text with an
    // optional clickable annotation, and a red bar underneath.
    @Composable
    fun KycSuspensionReasonView(model: KycSuspensionReasonModel, kycSuspensionActionCallback: (action: String) -> Unit) {
        // Three styles: bold 12sp for the title, regular 11sp for the body, and a bold blue 11sp
        // span for the clickable part of the text. They are rebuilt in each recomposition because
        // colorResource can only be read in composition.
        val textStyle = TextStyle(
            color = colorResource(id = R.color.topTextColor),
            fontSize = 12.sp,
            fontFamily = FontFamily(
                Font(resId = R.font.open_sans_bold)
            )
        )
        val normalTextStyle = TextStyle(
            color = colorResource(id = R.color.topTextColor),
            fontSize = 11.sp,
            fontFamily = FontFamily(
                Font(resId = R.font.open_sans_regular)
            )
        )

        val annotatedTextStyle = SpanStyle(
            color = colorResource(id = R.color.blueLight),
            fontSize = 11.sp,
            fontFamily = FontFamily(
                Font(resId = R.font.open_sans_bold)
            )
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.result_lost)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // align(CenterVertically) overrides the row's Top alignment for this child only,
                // so the icon sits at mid-height beside a multi-line text.
                Icon(
                    painter = painterResource(id = R.drawable.ic_error_triangle),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .padding(top = 12.dp, end = 8.dp)
                        .align(Alignment.CenterVertically)
                )
                Column(modifier = Modifier) {
                    // The title is drawn only when the model has one; one of the two body-text
                    // branches below is always drawn.
                    model.title?.let {
                        Text(
                            modifier = Modifier
                                .padding(
                                    top = 12.dp,
                                    bottom = 4.dp
                                ),
                            text = stringResource(it),
                            style = textStyle
                        )
                    }
                    // With an annotated text, tapping the span calls the callback with the model's
                    // suspension reason. The lambda is remembered on the callback and the model,
                    // so recompositions with the same pair reuse one lambda, while a new model
                    // yields a new one.
                    if (model.annotatedText != null) {
                        TextViewWithClickableAnnotation(
                            textStyle = normalTextStyle,
                            annotationStyle = annotatedTextStyle,
                            annotatedPair = Pair(stringResource(id = model.annotatedText), remember(kycSuspensionActionCallback, model) { { kycSuspensionActionCallback(model.suspensionReason) } }),
                            text = stringResource(id = model.text)
                        )
                    } else {
                        Text(
                            text = stringResource(id = model.text),
                            style = normalTextStyle
                        )
                    }
                }
            }

            // The light red bar closes the block; its 12dp top padding separates it from the text.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(colorResource(id = R.color.light_red))
            )
        }
    }

    // from KycViewFactory.4.kt
    @Composable
    internal fun TitleView(step: Int, modifier: Modifier? = null, textSize: Int = 12) {
         // A null modifier gives the default 16dp start, end and top padding. Any modifier passed
         // in, even a bare Modifier, replaces that padding completely; CardListViewContent does
         // this to get an unpadded title.
         Text(
             text = "Step $step",
             modifier = modifier ?: Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
             style = TextStyle(
                     color = colorResource(R.color.topTextColor),
                     fontSize = textSize.sp,
                     fontWeight = FontWeight.Bold,
                     fontFamily = FontFamily(Font(resId = R.font.open_sans_bold))
             )
         )
    }

    /**
     * Same style and padding rule as the step overload, for a text the caller has already
     * resolved. Callers with a null resource pass an empty string, which still takes up a padded
     * line.
     */
    @Composable
    internal fun TitleView(text: String, modifier: Modifier? = null, textSize: Int = 12) {
        Text(
                text = text,
                modifier = modifier ?: Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                style = TextStyle(
                        color = colorResource(R.color.topTextColor),
                        fontSize = textSize.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(resId = R.font.open_sans_bold))
                )
        )
    }

    /**
     * The title is always drawn, and is empty when titleText is null. A null cards list shows the
     * empty-state card. A non-null list draws one CardListView per card, with the model's icon or
     * ic_card, so an empty non-null list draws the title alone.
     */
    @Composable
    internal fun KycCardsView(model: CardsViewModel) {
        TitleView(model.titleText?.let { stringResource(it) } ?: "")
        when(val cards = model.cardsWrapperModel) {
            null -> CardListEmptyView(model)
            else -> cards.forEach {
                CardListView(it, model.icon ?: R.drawable.ic_card)
            }
        }
    }

    @Composable
    internal fun KycStepView(model: IxrerexDocBodyModel) {
        // The colours are resolved here, in composition, because the drawBehind lambda runs while
        // drawing, where colorResource cannot be called. Any status other than PENDING, null
        // included, gets the red marker.
        val disabledColor = colorResource(R.color.partialComponentDisabledBackground)
        // The side indicator shows the document's status: pending or missing.
        val markerColor = colorResource(
            if (model.status == DocumentStatus.PENDING) R.color.result_cashed_out_based_color else R.color.colorRedLight
        )
        // A tap posts the document with its status, and a null status is posted as UNKNOWN. A null
        // document makes the handler return without posting anything. The stroke widths in
        // drawBehind are pixels, not dp, so the lines look thinner on denser screens.
        Card(
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp)
                        .background(colorResource(R.color.white), RoundedCornerShape(4.dp))
                        // A document that is already verified (no card drawing) cannot be opened again.
                        .clickable(enabled = model.shouldBeClickableCard && model.shouldShowCardDraw, onClick = {
                            pipelines.ixrerexDocClicked.postValue(
                                Pair(model.document ?: return@clickable, model.status ?: DocumentStatus.UNKNOWN)
                            )
                        }
                        )
                        .drawBehind {
                            // With shouldShowCardDraw false, neither the bottom border nor the
                            // side marker is drawn, and the card is also not clickable. Each
                            // stroke is centred on its path, so the marker at x = 0 and the border
                            // on the bottom edge each have half their width outside the card's
                            // box.
                            if (!model.shouldShowCardDraw) return@drawBehind
                            //draw bottom border
                            drawLine(
                                    color = disabledColor,
                                    start = Offset(0f, size.height),
                                    end = Offset(size.width, size.height),
                                    strokeWidth = 5f
                            )
                            //draw side indicator
                            drawLine(
                                    color = markerColor,
                                    start = Offset(0f, 0f),
                                    end = Offset(0f, size.height),
                                    strokeWidth = 10f
                            )
                        }
                        .testTag(model.locators ?: ""),
                elevation = 0.dp
        ) {

            Column(
                    modifier = Modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .padding(16.dp)
            ) {
                model.title?.let {
                    // This uses the title default modifier, so its 16dp start padding adds to
                    // the card's.
                    TitleView(stringResource(it))
                }
                // The document body: images, texts, inputs, dropdowns and the upload button, in
                // the order the conformer built them.
                model.listOfDocs.forEach { KycDocItemView(it, model.status ?: DocumentStatus.UNKNOWN) }
            }
        }
    }

    /**
     * Picks the composable for one body item by its runtime type. An item of any other type draws
     * nothing, because the when has no else branch. Only the upload button receives a status: its
     * own idCardStatus if set, otherwise the status of the card it is in.
     */
    @Composable
    private fun KycDocItemView(item: Any, status: DocumentStatus) {
        when (item) {
            is KycGrImageModel -> IconView(item)
            is KycGrIconTextModel -> IconWithTextView(item)
            is KycGrTextModel -> SimpleTextView(item)
            is KycGrSpinnerModel -> KYCGRDropDownView(item)
            is KycGrExpirationDateModel -> KycGrExpirationDate(item)
            is RegistrationInputModel -> TINKycView(item)
            is KycGrButtonViewModel -> KycButtonView(item, item.idCardStatus ?: status)
        }
    }

    // from KycViewFactory.5.kt
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    internal fun KycButtonView(item: KycGrButtonViewModel, index: DocumentStatus) {

        // buttonCorners, 8, serves in dp as the corner radius of the button column and of the
        // error row, and as the column's bottom padding.
        val buttonCorners = 8f

        // The padding comes before alpha and background, so the petrol background stops above the
        // 8dp bottom gap. When the button is disabled, alpha 0.4 fades everything in the column,
        // the error row included.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = buttonCorners.dp)
                .alpha(if (item.isEnabled) 1f else 0.4f)
                .background(
                    color = colorResource(id = R.color.colorPetrolDark),
                    shape = RoundedCornerShape(buttonCorners.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The disabled colour is used only when isEnabled is false, and it then sits over the
            // column's own petrol background at 0.4 alpha.
            val colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.colorPetrolDark),
                disabledBackgroundColor = colorResource(
                    id = R.color.colorPetrolDarkFortyPercent
                )
            )

            // isEnabled drives the Button's enabled flag. The invisibleToUser semantics below
            // remove the button from the accessibility tree.
            val isEnabled = item.isEnabled

            // The click lambda is remembered per index and factory instance, so a new
            // DocumentStatus yields a fresh lambda posting the new pair.
            Button(
                onClick = remember(index, this@KycViewFactory) {
                    {
                        // The posted document is always IdVerificationStatus, whichever card holds
                        // the button; only the status, passed in as index, varies.
                        pipelines.ixrerexDocClicked.postValue(
                            Pair(
                                KycDataFactory.KycDoc.IdVerificationStatus,
                                index
                            )
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .semantics { invisibleToUser() },
                enabled = isEnabled,
                colors = colors
            ) {
                KycButtonViewContent(item)
            }

            // The error row appears when either the resource message or the system message is set.
            // A missing resource falls back to R.string.empty and a missing system text to an
            // empty string. The two are joined with no separator, so "Upload failed." and "Try
            // later" show as "Upload failed.Try later".
            if (item.errorMessage != null || item.errorMessageSystem != null) {

                val errorText = stringResource(
                    id = item.errorMessage
                        ?: R.string.empty
                )

                val errorMessageSystem = item.errorMessageSystem ?: ""

                // sidePadding is applied after clickable, so the 20dp margins on each side still
                // lie inside the tappable area.
                val sidePadding = 20f

                // Tapping the row posts Unit to errorMessageBelowButtonClicked. The lambda is
                // remembered per factory, so recompositions keep the same instance.
                Row(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 4.dp)
                        .background(
                            color = colorResource(
                                id = R.color
                                    .result_cashed_out_based_color
                            ),
                            shape = RoundedCornerShape(buttonCorners.dp)
                        )
                        .clickable(
                            onClick = remember(this@KycViewFactory) {
                                {
                                    pipelines.errorMessageBelowButtonClicked
                                        .postValue(
                                            Unit
                                        )
                                }
                            }
                        )
                        .padding(start = sidePadding.dp, end = sidePadding.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top

                ) {
                    // The background is transparent because the enclosing row already paints the
                    // rounded result_cashed_out_based_color. The image falls back to
                    // error_message.
                    ErrorComposable(
                        errorText + errorMessageSystem,
                        R.color.transparent,
                        item.errorImage
                            ?: R.drawable.error_message
                    )
                }
            }
        }
    }

    // The caption, or a spinner while the upload session is requested.
    @Composable
    private fun KycButtonViewContent(item: KycGrButtonViewModel) {
        // isLoading only swaps what the button shows. Whether it accepts taps depends on isEnabled
        // alone, so a loading button with isEnabled true can still post its click.
        if (item.isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(
                text = stringResource(id = item.caption ?: R.string.empty),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = openSansFamily
            )
        }
    }

    // from KycViewFactory.6.kt
    @Composable
    fun TINKycView(model: RegistrationInputModel) {
        // An input block under its label, with errors shown above the field. On focus loss the
        // text and its rules are posted to kycGrItemUpdate, and edits go to onlyUpdateValue.
        Column(modifier = Modifier.padding(bottom = 16.dp))
        {
            // A null caption gives an empty bold span, so only the two spaces and any additional
            // title remain.
            LabelComposable(model.caption.orEmpty(), model.additionalTitle)
            RegistrationInputComponent(
                model,
                shouldShowError = true,
                itemUpdateWithValidation = pipelines.kycGrItemUpdate,
                valueItemUpdate = pipelines.onlyUpdateValue
            )
        }
    }

    // Bold caption, optionally followed by a smaller grey "(additional title)" text.
    @Composable
    private fun LabelComposable(caption: String, additionalTitle: Int?) {
        // Builds one AnnotatedString: the caption in bold 14sp, two spaces, then the additional
        // title in parentheses in grey 12sp. A caption "Number" with an additional title that
        // resolves to "optional" reads "Number  (optional)". The two spaces are added even when
        // there is no additional title.
        val primaryText = buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = openSansFamily
                )
            ) { append(caption) }

            append("  ")

            if (additionalTitle != null) {
                withStyle(
                    style = SpanStyle(
                        color = Color.Gray,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily
                    )
                ) { append("(${stringResource(id = additionalTitle)})") }
            }
        }
        Text(text = primaryText)
    }

    // from KycViewFactory.7.kt
    // Expiration-date section of the KYC screen: date input plus "no expiration" checkbox.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    internal fun KycGrExpirationDate(model: KycGrExpirationDateModel) {

        // The 8dp shape that clips the checkbox row.
        val roundedSmall =  RoundedCornerShape(8.dp)

        Column(modifier = Modifier.padding(bottom = 16.dp)) {

            // The caption, or an empty title, with only a 4dp bottom padding in place of
            // TitleView's default 16dp sides and top.
            TitleView(
                model.expirationModel?.caption ?: "", modifier = Modifier.padding(bottom = 4.dp), textSize = 12
            )

            val state = remember {
                mutableStateOf(false)
            }

            val requester = remember {
                BringIntoViewRequester()
            }

            val expirationModel = model.expirationModel
            // The prefilValue comes first, then the validation field's current value, then an
            // empty string. The text state is keyed on that value, so a new prefill replaces it.
            // The input component below keeps its own text; this copy only decides which error
            // message is shown.
            val prefil = expirationModel?.prefilValue ?: expirationModel?.validationField?.value
            val text = remember(prefil) {
                mutableStateOf(TextFieldValue(prefil ?: ""))
            }


            // custom validation
            expirationModel?.validationField?.apply {
                if (isValidated == false) {
                    val message = if (text.value.text.isEmpty()) {
                        stringResource(id = R.string.empty_field)
                    } else {
                        responseError ?: expirationModel.regexValidationErrorMessage
                        ?: stringResource(id = expirationModel.regexValidationErrorMessageLocal ?: R.string.empty)
                    }
                    ErrorComposable(errorText = message, R.color.result_lost, R.drawable.error_message)
                    LaunchedEffect(key1 = requester) {
                        if (state.value) {
                            requester.bringIntoView()
                        }
                    }
                }
            }



            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
            ) {
                // The date input takes half the width of the row.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                ) {
                    // Row and Column are inline, so this return leaves KycGrExpirationDate itself.
                    // With no expirationModel, both the input and the checkbox row are skipped,
                    // and only an empty title remains.
                    RegistrationInputComponent(
                        expirationModel ?: return,
                        shouldShowError = false,
                        itemUpdateWithValidation = pipelines.kycGrItemUpdate,
                        valueItemUpdate = pipelines.onlyUpdateValue
                    )
                }
            }


            // The checkbox row is drawn at full strength while there is no prefilled date. It
            // fades to 0.4 once prefilValue holds a non-blank value. The fade is only visual;
            // whether the box can be used is decided by enabledCheckBox.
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
                // checked comes from the model, and a change is only posted. The box shows its new
                // state only after a model with the updated hasExpirationDate is drawn.
                Checkbox(
                    checked = model.hasExpirationDate,
                    onCheckedChange = {
                        pipelines.checkBoxClicked.postValue(it)
                    },
                    modifier = Modifier.semantics {
                    },
                    enabled = model.enabledCheckBox,
                    colors = CheckboxDefaults.colors(
                        checkedColor = colorLightCyan,
                        uncheckedColor = colorResource(id = R.color.colorGreyOpaque)
                    )
                )
                // The label stays on one line and is ellipsized when it is too wide.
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

    // from KycViewFactory.8.kt
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun RegistrationInputComponent(
        item: RegistrationInputModel,
        fraction: Float = 1.0f,
        shouldShowError:Boolean = true,
        itemUpdateWithValidation: SingleLiveEvent<Triple<String, String, List<RegexValidation>>>,
        valueItemUpdate: SingleLiveEvent<Pair<String, String>>
    ) {
        // One focus state is read in two ways. isFocused delegates to it, and the border reads
        // isFieldFocused.value directly, so a focus change updates both.
        val isFieldFocused = remember { mutableStateOf(false) }
        var isFocused by isFieldFocused

        val shape = RoundedCornerShape(8.dp)
        // Colours used inside drawBehind are resolved here in composition, because colorResource
        // cannot run while drawing.
        val unFocusColor = colorResource(id = item.unFocusedBorderColor)
        val focusColorBorder = colorResource(id = item.focusedColorBorder)
        val bringIntoViewRequester = remember { BringIntoViewRequester() }

        val scope = rememberCoroutineScope()

        // The text is remembered on the prefill value, or on the validation field's value when
        // there is no prefill. When that key changes, any typed text is replaced by the new value.
        // When both are null, the field starts empty.
        val inputValue = remember(item.prefilValue ?: item.validationField?.value) {

            val prefil = item.prefilValue ?: item.validationField?.value ?: ""
            mutableStateOf(TextFieldValue(prefil))
        }

        // The error needs a validation field whose isValidated is exactly false, and a caller that
        // allows errors. A null isValidated counts as not yet checked.
        if (item.validationField != null && item.validationField.isValidated == false && shouldShowError){
            // Empty text reports empty_field. Otherwise the server's responseError takes
            // precedence over the model's regex error text, which takes precedence over the local
            // resource.
            val errorMessage =  if (inputValue.value.text.isEmpty()){
                stringResource(id = R.string.empty_field)
            }else {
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

            // The effect is keyed on the remembered requester, so it runs once each time the error
            // branch enters composition. If the field has focus at that moment, it waits 300 ms
            // and then scrolls the field into view.
            LaunchedEffect(bringIntoViewRequester
            ) {
                if (isFocused) {
                    delay(300)
                    bringIntoViewRequester.bringIntoView()
                }
            }

        }

        // Done clears focus and Next moves it to the next field. In both cases this field loses
        // focus, so onFocusChanged posts its text for validation.
        val focusManager = LocalFocusManager.current

        // The field shows inputValue's text; each edit replaces that state inside a coroutine from
        // the composition's scope.
        BasicTextFieldComposable(
            value = inputValue.value.text,
            onValueChange = { newText ->
                scope.async {
                    val newValue = TextFieldValue(newText)

                    inputValue.value = newValue

                    // Without a prefilValue nothing is posted while typing, and the text reaches
                    // the pipelines only on focus loss.
                    val tag = item.prefilValue ?: return@async

                    // The posted value is the prefill, not the typed text. With prefilValue "ABC",
                    // typing "x" posts (sysname, "ABC"), and clearing the field posts (sysname,
                    // "").
                    val textValue = if (inputValue.value.text.isNotEmpty()) tag else ""

                    valueItemUpdate.postValue(Pair(item.sysname,textValue))
                }


            },
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth(fraction)
                .clip(shape)
                .semantics {
                    // contentDescription carries the sysname, so the field can be found in the
                    // semantics tree. The error semantics take the regex error text, or an empty
                    // string.
                    contentDescription =  item.sysname
                    this.error(item.regexValidationErrorMessage ?: "" )
                }.alpha(if(item.isEnabled) 1f else 0.4f)
                .bringIntoViewRequester(bringIntoViewRequester)
                .background(if (isFocused) colorResource(id = item.backGroundFocusColor) else colorResource(id = item.backGroundUnFocusColor))
                .onFocusChanged {
                    // This local val shadows the outer state of the same name. On focus loss, the
                    // sysname, the current text and the item's regex rules are posted from a
                    // coroutine to the validation event.
                    val isFieldFocused = it.isFocused
                    isFocused = isFieldFocused

                    if (!isFieldFocused) {
                        scope.launch {
                            val validations = item.regexValidation ?: emptyList()

                            itemUpdateWithValidation.postValue(Triple(item.sysname,inputValue.value.text,validations))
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
                    // A strip in the unfocused border colour runs down the left edge. It is 2 px
                    // wide, or 3 px while focused, measured in pixels rather than dp.
                    drawRect(
                        color = unFocusColor,
                        topLeft = Offset(0f, 0f),
                        size = Size(if (isFocused) 3f else 2f, size.height),
                    )
                }
                .background(if (isFocused) colorResource(id = item.backGroundFocusColor) else colorResource(id = item.backGroundUnFocusColor)),
            textStyle = TextStyle(fontSize = 14.sp),
            enabled = item.isEnabled,
            maxLines = 1,
            placeholder = {
                Text(
                    text = item.hint,
                    color = colorResource(id = R.color.colorGreyOpaque),
                    modifier = Modifier.padding(8.dp, 0.dp),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            },
            visualTransformation = item.visualTransformation,
            trailingIcon = if (item.extraInfo != null) {
                {
                    // When extraInfo is present, it is shown as trailing text inside the field.
                    Text(
                        text = item.extraInfo,
                        color = colorResource(id = R.color.colorGreyOpaque),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Null removes the trailing slot altogether.
                null
            },
            colors = TextFieldDefaults.textFieldColors(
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

    // from KycViewFactory.9.kt
    companion object {
        // State accessors used by the registration input component.
        internal fun registrationInputHasFocus(state: MutableState<Boolean>): Boolean = state.value

        /**
         * Writes the same flag that registrationInputHasFocus reads.
         */
        internal fun setRegistrationInputHasFocus(
            state: MutableState<Boolean>,
            value: Boolean,
        ) {
            state.value = value
        }

        /**
         * Returns the whole TextFieldValue, of which validateRegistrationInput uses only the text.
         */
        private fun readTextFieldState(state: MutableState<TextFieldValue>): TextFieldValue =
            state.value

        // Posts the field's text with its regex rules, as the input component does on focus loss.
        internal fun validateRegistrationInput(
            itemUpdateWithValidation: SingleLiveEvent<Triple<String, String, List<RegexValidation>>>,
            item: RegistrationInputModel,
            text: MutableState<TextFieldValue>
        ) {
            // Unlike the component's focus-loss path, this passes the item's regexValidation on as
            // it is.
            itemUpdateWithValidation.postValue(Triple(item.sysname, readTextFieldState(text).text, item.regexValidation))
        }
    }

    /**
     * A strip with rounded 4dp corners holding a 16dp icon and 11sp text. background and
     * errorImage are resource ids, of a colour and a drawable, not Color or Painter values.
     */
    @Composable
    fun ErrorComposable(
        errorText: String,
        background: Int,
        errorImage: Int,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Crop fills the 16dp box, cutting off the overflow of a non-square drawable.
                Image(
                    painter = painterResource(errorImage),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(start = 4.dp)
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
                    fontFamily = openSansFamily,
                )
            }
        }
    }

    // from KycViewFactory.10.kt
    @Composable
    internal fun KYCGRDropDownView(model: KycGrSpinnerModel) {
        // A caption over a dropdown. A null options list gives an empty menu, and a null sysname
        // gives an empty key for the pair posted to sysnameOptionModelSelect and an empty test
        // tag.
        Column(
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TitleView(
                text = model.caption ?: "",
                modifier = Modifier.padding(bottom = 4.dp),
                textSize = 12
            )
            RegistrationDropDown(
                options = model.options ?: emptyList(),
                fraction = model.fraction,
                selection = pipelines.sysnameOptionModelSelect,
                sysname = model.sysname ?: "",
                selected = model.selected,
                isEnabled = model.isEnabled
            )
        }
    }

    @Composable
    internal fun SimpleTextView(model: KycGrTextModel) {
        // The padding comes before the background, so the 24dp top gap stays clear and only the
        // icon and text area get the model's colour. That colour defaults to transparent.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .background(
                    color = colorResource(
                        id = model.backGroundColor ?: R.color.transparent
                    ),
                    shape = RoundedCornerShape(8.dp)
                )
                .testTag(model.locator ?: ""),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is optional. The text is always drawn, in textColor or, when that is null,
            // topTextColor.
            model.icon?.let { id ->
                Icon(
                    painter = painterResource(id),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(4.dp)
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    tint = Color.Unspecified
                )
            }
            Text(
                text = stringResource(id = model.text),
                modifier = Modifier.padding(4.dp),
                style = TextStyle(
                    color = colorResource(id = model.textColor ?: R.color.topTextColor),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(Font(R.font.open_sans_regular))
                )
            )
        }
    }

    @Composable
    internal fun IconView(model: KycGrImageModel) {
        // Draws the drawable at its own size and in its own colours.
        Icon(
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            painter = painterResource(model.image),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }

    // from KycViewFactory.11.kt
    @Composable
    fun IconWithTextView(model: KycGrIconTextModel){
        // The icon and text are centred together on a full-width row. Unlike the other icons in
        // this file, this one is tinted black.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 8.dp
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            if (model.icon != null) {
                Icon(
                    painter = painterResource(model.icon!!),
                    contentDescription = null,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth()
                        .padding(
                            end = 8.dp
                        ),
                    tint = Color.Black
                )
            }
            Text(
                text = stringResource(model.text),
                style = TextStyle(
                    color = colorResource(id = R.color.topTextColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.open_sans_bold))
                )
            )
        }
    }

    @Composable
    private fun CardListView(model: KycCardModel, cardImageIcon: Int) {
        // clip comes after padding and before clickable, so the ripple and the hit area follow the
        // rounded card and leave out the 16dp margins. A tap posts the card id with
        // cardsVerification, or 0 when that is null.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                .clip(RoundedCornerShape(4.dp))
                .clickable {
                    pipelines.ixrerexCardClicked.postValue(
                        Pair(
                            model.cardId,
                            model.cardsVerification ?: 0
                        )
                    )
                }
                .drawBehind(
                    cardListViewBackground(model, colorResource(id = R.color.partialComponentDisabledBackground))
                ),
            backgroundColor = colorResource(id = R.color.datePickerBackground),
            elevation = 0.dp,
            content = {
                CardListViewContent(cardImageIcon, model)
            }
        )
    }

    @Composable
    private fun CardListEmptyView(model: CardsViewModel) {
        // The empty-state card takes no taps and has a 16dp bottom margin, against 4dp for listed
        // cards. It always draws its bottom line.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 16.dp)
                .clip(RoundedCornerShape(4.dp))
                .drawBehind(
                    cardListEmptyViewBackground(colorResource(id = R.color.partialComponentDisabledBackground))
                ),
            backgroundColor = colorResource(id = R.color.white),
            elevation = 0.dp,
            content = {
                CardListEmptyViewContent(model)
            }
        )
    }

    // A bottom border under each card unless the card is drawn without lines.
    private fun cardListViewBackground(model: KycCardModel, lineColor: Color): DrawScope.() -> Unit = {
        if (model.drawLinesOnCard) {
            drawLine(
                color = lineColor,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 5f
            )
        }
    }

    private fun cardListEmptyViewBackground(lineColor: Color): DrawScope.() -> Unit = {
        drawLine(
            color = lineColor,
            start = Offset(0f, size.height),
            end = Offset(size.width, size.height),
            strokeWidth = 5f
        )
    }

    // Card icon, number and status text, with the status icon at the end.
    @Composable
    private fun CardListViewContent(cardImageIcon: Int, model: KycCardModel) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .testTag(model.cardNumber ?: ""),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The card icon is 32dp. weight(1f) on the column then gives the text all the width
            // left after the two icons, which pushes the status icon to the end.
            Image(painterResource(cardImageIcon), contentDescription = null, modifier = Modifier.size(32.dp))
            Column(modifier = Modifier.weight(1f).padding(start = 10.dp)) {
                // A bare Modifier replaces TitleView's default padding, so the card number sits
                // flush in its column.
                TitleView(model.cardNumber ?: "", modifier = Modifier)
                // The info line is drawn only when the card has one.
                model.infoMessage?.let {
                    Text(
                        stringResource(it),
                        style = TextStyle(
                            color = colorResource(R.color.contentTextColor),
                            fontSize = 10.sp,
                            fontFamily = FontFamily(Font(resId = R.font.open_sans_regular))
                        )
                    )
                }
            }
            model.icon?.let {
                Icon(painterResource(it), contentDescription = null, tint = Color.Unspecified)
            }
        }
    }

    // Shown when the user has no cards: the cards icon and the info message.
    @Composable
    private fun CardListEmptyViewContent(model: CardsViewModel) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            model.icon?.let {
                Image(painterResource(it), contentDescription = null, modifier = Modifier.size(32.dp))
            }
            Text(
                text = model.infoMessage?.let { stringResource(it) } ?: "",
                modifier = Modifier.padding(start = 10.dp),
                style = TextStyle(
                    color = colorResource(R.color.contentTextColor),
                    fontSize = 11.sp,
                    fontFamily = FontFamily(Font(resId = R.font.open_sans_regular))
                )
            )
        }
    }

    // RegisterOptionModel carries no icon, so every option takes the no-icon branch of the menu.
    private val RegisterOptionModel.iconRes: Int get() = -1

    // from KycViewFactory.12.kt
    @Composable
    private fun RegistrationDropDown(
        options: List<RegisterOptionModel>,
        fraction: Float = 1f,
        selection: SingleLiveEvent<Pair<String, RegisterOptionModel>>,
        sysname: String,
        selected: RegisterOptionModel?,
        isEnabled: Boolean = true,
    ) {
        // Whether the menu is open; this state is local to the composable.
        val isDropDownExpanded = remember {
            mutableStateOf(false)
        }

        // The shown choice is seeded once from selected and is then changed only by taps here.
        // remember has no key, so a later selected value from the model does not replace it while
        // this stays in composition.
        val itemPosition = remember {
            mutableStateOf(selected)
        }

        val shapes = RoundedCornerShape(4.dp)
        // clickable(isEnabled) opens the menu only when the box is enabled, and a disabled box
        // fades to 0.4. The box is tagged with the sysname.
        Box(
            modifier = Modifier
                .clip(shapes)
                .fillMaxWidth(fraction)
                .height(50.dp)
                .alpha(if (isEnabled) 1f else 0.4f)
                .background(colorResource(id = R.color.grey_light_slight_trans))
                .semantics { testTag = sysname }
                .clickable(isEnabled) { isDropDownExpanded.value = true },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The chosen caption, empty before any choice, tagged with the chosen option's
                // sysname.
                Text(
                    text = itemPosition.value?.caption ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(start = 8.dp)
                        .semantics { testTag = itemPosition.value?.sysname ?: "" },
                    fontSize = 14.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight.Normal,
                    color = colorResource(R.color.colorPrimaryDark),
                    textAlign = TextAlign.Start
                )
                Image(
                    painter = painterResource(R.drawable.arrow_down_register),
                    contentDescription = "Dropdown Arrow",
                    modifier = Modifier
                        .size(24.dp)
                        .padding(end = 10.dp)
                )
            }

            // Dismissing the menu, by tapping outside it or pressing back, only closes it; the
            // shown choice stays.
            DropdownMenu(
                expanded = isDropDownExpanded.value,
                onDismissRequest = {
                    isDropDownExpanded.apply {
                        this.value = false
                    }
                },
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp)
                    .size(200.dp)
            ) {
                // A tap updates the shown choice and closes the menu. It then assigns
                // Pair(sysname, option) to the selection event through value, where the other
                // handlers post.
                options.forEach { item ->
                    DropdownMenuItem(
                        onClick = {
                            itemPosition.value = item
                            isDropDownExpanded.value = false
                            selection.value = Pair(sysname, item)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                            .background(colorResource(R.color.secondary_color))
                            .border(1.dp, Color.White)
                            .padding(start = 10.dp, end = 10.dp),
                    ) {
                        // The chosen option is highlighted in colorPrimary, and the others use
                        // secondary_color. The match uses the options' equals.
                        Row(
                            modifier = Modifier
                                .height(50.dp)
                                .fillMaxWidth()
                                .background(colorResource(id = if(itemPosition.value == item) R.color.colorPrimary else R.color.secondary_color)),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            if (item.iconRes != -1)
                                Image(
                                    painter = painterResource(item.iconRes),
                                    contentDescription = "Dropdown Icon",
                                    modifier = Modifier
                                        .size(30.dp)
                                        .padding(start = 1.dp),
                                )
                            else
                                Spacer(modifier = Modifier
                                    .size(7.dp)
                                    .padding(start = 1.dp))

                            // weight(1f, false) lets the caption shrink to fit the row without
                            // stretching to fill it.
                            Text(
                                text = item.caption ?: "",
                                modifier = Modifier
                                    .weight(1f, false)
                                    .padding(start = 8.dp),
                                fontSize = 14.sp,
                                fontFamily = openSansFamily,
                                fontWeight = FontWeight.Normal,
                                color = colorResource(R.color.white),
                                textAlign = TextAlign.Start
                            )
                        }
                    }
                }
            }
        }

    }
}
