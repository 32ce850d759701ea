/*
 * Renders the terms-and-conditions screen from a view state. It shows a loading indicator while
 * loading and a plain red surface on error. Once loaded, it shows a scaffold with a header, a
 * scrollable HTML body and two footer buttons. handleState picks the branch, and ScaffoldView
 * casts each of the loaded model's title, body and footer values to its concrete type before
 * handing it to Title, Html and bottomView. The footer buttons report Reject or Accept only by
 * emitting into the pipelines' termsClicked from a coroutine.
 */
package norbevel.novi.sportsbook.ui.view_factory

import android.widget.TextView

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomAppBar
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.models.terms_conditions.TermsAndConditionsViewFactoryModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsButtonsModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsHeaderModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsHtmlModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel

import kotlinx.coroutines.launch

/**
 * The constructor parameter is not a property, so the click handlers below reach the pipelines
 * through the member inherited from BaseViewFactory.
 */
class TermsAndConditionViewFactory(pipelines: TermsAndConditionsPipelines) :
    BaseViewFactory<TermsAndConditionsPipelines, TermsAndConditionsViewFactoryModel>(
        pipelines
    ) {

    @Composable
    override fun handleState(viewstate: ViewState<out TermsAndConditionsViewFactoryModel>) {

        // Any state other than Loading, Loaded or Error draws nothing. In the Loaded case, the
        // result is cast, so a result of another type throws ClassCastException.
        when (viewstate) {

            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> ScaffoldView(viewstate.result as TermsAndConditionsViewFactoryModel)
            is ViewState.Error -> {
                // The error branch fills the screen with red and shows no message or retry
                // control.
                Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {
                }

            }
            else -> {
            }
        }
    }


    @Composable
    fun ScaffoldView(castedData: TermsAndConditionsViewFactoryModel) {
        // The scaffold state is remembered across recompositions, and its drawer starts Open,
        // although this Scaffold passes no drawer content.
        val scaffoldState = rememberScaffoldState(
            rememberDrawerState(DrawerValue.Open)
        )
        // The scroll state is created here rather than inside Html, so the body keeps its scroll
        // position when Html recomposes.
        val verticalScroll = rememberScrollState()
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                TopAppBar(
                    modifier = Modifier.height(72.dp).fillMaxWidth(),
                    backgroundColor = Color.White
                ) {
                    // The title value is cast, not checked, so it must hold a TermsHeaderModel. A
                    // null or a different type throws during composition.
                    Title(castedData.titleModel.value as TermsHeaderModel)
                }
            },
            bottomBar = {
                BottomAppBar(
                    modifier = Modifier.height(72.dp).fillMaxWidth(),
                    backgroundColor = Color.White
                ) {
                    // As with the header, the footer value must be a TermsButtonsModel or
                    // composition fails.
                    bottomView(castedData.footerModels.value as TermsButtonsModel)
                }
            },
            content = { padding ->
                Box(
                    modifier = Modifier
                        .padding(padding)
                        .padding(top = 1.dp)
                        .background(Color.White)
                        .fillMaxSize()
                ) {
                    // A null termsText or locator falls back to an empty string. A missing body
                    // therefore renders an empty TextView with an empty test tag instead of
                    // failing.
                    Html(
                        (castedData.bodyModels.value as TermsHtmlModel).termsText ?: "",
                        (castedData.bodyModels.value as TermsHtmlModel).locator ?: "",
                        verticalScroll
                    )
                }
            })
    }

    @Composable
    fun Title(titleModel: TermsHeaderModel) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(vertical = 16.dp)
        ) {

            // A null titleImage falls back to R.drawable.ic_image. The image has no content
            // description, so accessibility services skip it.
            Image(
                painterResource(id = titleModel.titleImage ?: R.drawable.ic_image),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
            )

            Column(
                verticalArrangement =
                Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // titleText is a string resource id that is resolved here. A null id falls back to
                // R.string.empty, whereas the subtitle below is used as a raw string.
                Text(
                    text = stringResource(id = titleModel.titleText ?: R.string.empty),
                    modifier = Modifier,
                    style = TextStyle(
                        color = colorResource(R.color.colorPrimaryGreyDark),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                Text(text = titleModel.subTitleText ?: "", color = colorResource(R.color.colorPrimaryGreyDark))
            }
        }
    }


    @Composable
    fun Html(text: String, locator: String, scroll: ScrollState) {
        // Scrolling is applied to the AndroidView itself, so the whole TextView scrolls inside the
        // Box. The test tag exposes the body under the given locator.
        val modifier = Modifier
            .verticalScroll(scroll)
            .padding(horizontal = 16.dp)
            .testTag(locator)
        // The factory lambda runs when the view is first created. It builds a black TextView and
        // fills it with the parsed HTML, where flag 0 is HtmlCompat's legacy parsing mode.
        AndroidView(
            modifier = modifier,
            factory = { context ->
                val textView = TextView(context)
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.black
                    )
                )
                val html = text
                val spanned = HtmlCompat.fromHtml(html, 0)
                textView.text = spanned
                textView
            }
        )

    }


    @Composable
    fun bottomView(footerModels: TermsButtonsModel) {
        // This scope is tied to bottomView's place in the composition, so pending emits are
        // cancelled when it leaves. A coroutine is needed because emit suspends.
        val coroutineScope = rememberCoroutineScope()
        // One interaction source is shared by both buttons, and with indication set to null
        // neither shows a ripple when pressed.
        val interactionSource = remember { MutableInteractionSource() }


        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons take weight 1F, so each gets half of the row width left after the 16dp
            // padding and 16dp spacing. For example, a 360dp row leaves 312dp, giving 156dp per
            // button.
            val buttonFirst = Modifier
                .height(40.dp)
                .weight(1F)
                .background(
                    color = colorResource(R.color.partialComponentDisabledBackground),
                    shape = RoundedCornerShape(12)
                )
            // This is the Reject button. The cast to a nullable type plus the safe calls mean that
            // a null pipelines or termsClicked silently skips the emit. A null button name shows
            // the empty string resource.
            customButton(
                buttonFirst
                    .testTag(footerModels.locatorFirstButton ?: "")
                    .then(
                        Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    coroutineScope.launch {
                                        (pipelines as TermsAndConditionsPipelines?)?.termsClicked?.emit(
                                            TermsAndConditionsViewModel.TypeOfButtonClicked.Reject
                                        )
                                    }
                                }
                            ),
                    ),
                stringResource(id = footerModels.firstButtonName ?: R.string.empty),
                TextStyle(
                    color = colorResource(R.color.colorPrimaryGrey60Opacity),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // This is the Accept button. It follows the same emit pattern as Reject but uses the
            // petrol background, white text and non-bold weight, and it is tagged with
            // locatorSecondButton.
            customButton(
                modifier = Modifier
                    .height(40.dp)
                    .weight(1F)
                    .background(color = colorResource(R.color.colorPetrolDark), shape = RoundedCornerShape(12))
                    .testTag(footerModels.locatorSecondButton ?: "")
                    .then(
                        Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    coroutineScope.launch {
                                        (pipelines as TermsAndConditionsPipelines?)?.termsClicked?.emit(
                                            TermsAndConditionsViewModel.TypeOfButtonClicked.Accept
                                        )
                                    }
                                }
                            ),
                    ),
                stringResource(id = footerModels.secondButtonName ?: R.string.empty),
                TextStyle(
                    color = colorResource(R.color.white),
                    fontSize = 12.sp,
                )
            )

        }

    }

    /**
     * The caller's modifier supplies the size, background, test tag and click handling. This
     * function only centres the label inside that box.
     */
    @Composable
    fun customButton(modifier: Modifier, text: String, style: TextStyle) {
        Box(
            contentAlignment = Alignment.Center, modifier = modifier
        ) {
            Text(text, style = style)
        }
    }


}
