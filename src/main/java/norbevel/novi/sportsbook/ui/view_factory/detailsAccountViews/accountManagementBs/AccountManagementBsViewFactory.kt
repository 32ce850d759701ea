/*
 * Shows the account-management bottom sheet for one ViewState and routes its button taps back
 * through the shared pipelines. The factory picks a composable for each state, and a loaded model
 * goes to AccountManagementBsLayoutView inside a nested-scroll interop box. The layout caps the
 * sheet's height, draws a drag handle and picks one step composable from the model's current step.
 * Each step gets the same confirm-button data and pipelines, and AccountManageBottomButtons posts
 * Cancel or Continue CTAs to pipelines.buttonsClick for the pipeline side to handle.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.models.account_menu.AccountManagementBsViewFactoryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsCTA
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementBsStep
import norbevel.novi.sportsbook.models.account_menu.ConfirmButtonViewData

/**
 * Renders one account-management sheet from a ViewState; the pipelines passed here go on to the
 * layout when it is built.
 */
class AccountManagementBsViewFactory(pipelines: AccountManagementBsPipelines) : BaseViewFactory<AccountManagementBsPipelines, AccountManagementBsViewFactoryModel>(pipelines) {

    // handle the different states of this ViewState and render
    @Composable
    override fun handleState(viewstate: ViewState<out AccountManagementBsViewFactoryModel>) {
        // Loading shows the shared LoadingComposable, Error fills the space with a plain red
        // surface, and any other ViewState subtype draws nothing.
        when(viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> Box(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                contentAlignment = Alignment.TopStart) {
                // viewstate.result is available here through the smart cast to Loaded. The interop
                // connection lets the vertical scroll inside the layout's Card take part in nested
                // scrolling with a View-based scrolling parent that hosts this Compose content.
                AccountManagementBsLayoutView(data = viewstate.result, pipelines = pipelines)
            }
            is ViewState.Error -> Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {}
            else -> {}
        }
    }
}

/**
 * Builds the visible sheet: a fixed header (handle plus spacing) followed by exactly one step body
 * chosen from data.currentBsStep.
 */
@Composable
fun AccountManagementBsLayoutView(
    data: AccountManagementBsViewFactoryModel,
    pipelines: AccountManagementBsPipelines
) {
    // BoxWithConstraints exposes maxHeight from the incoming constraints, so the cap follows the
    // space the host gives. For example, 600.dp available gives a 480.dp cap. If the height is
    // unbounded, the cap is infinite too and heightIn imposes no limit.
    BoxWithConstraints {
        // The sheet content may take at most 80% of the available height
        val maxHeightInDp = maxHeight * 0.80f
        // The inner column is capped at 80% of the height and each step's list scrolls inside it,
        // so tall step content scrolls instead of pushing the sheet to full screen.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .verticalScroll(rememberScrollState())
        ) {
            // heightIn(max) only limits the column; a short step still wraps to its content
            // height, and the white background covers only that height.
            Column(
                modifier = Modifier
                    .heightIn(max = maxHeightInDp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(color = colorResource(id = R.color.white)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header takes 16.dp above the handle, 4.dp of handle and 24.dp below, 44.dp
                // in all, before any step content.
                Spacer(modifier = Modifier.size(16.dp))

                BottomSheetHandle()

                Spacer(modifier = Modifier.size(24.dp))

                // Each branch passes its own slice of the model plus the shared
                // confirmButtonViewData and pipelines. Any step value not listed here renders only
                // the header, with no buttons.
                when (data.currentBsStep) {
                    AccountManagementBsStep.TypeStep ->
                        AccountManagementTypeSelectionStep(
                            data.accountTypeSelectionModelList,
                            data.confirmButtonViewData,
                            pipelines
                        )
                    AccountManagementBsStep.ReasonStep ->
                        AccountManagementReasonStep(
                            data.accountManagementReasonOptionsWrapper,
                            data.confirmButtonViewData,
                            pipelines
                        )
                    AccountManagementBsStep.SelfExclusionAltOptionsStep ->
                        SelfExclusionAltOptionsStep(
                            data.selfExclusionAltOptionsModelWrapper,
                            data.confirmButtonViewData,
                            pipelines
                        )
                    AccountManagementBsStep.DurationStep ->
                        AccountManagementDurationStep(
                            data.durationOptions,
                            data.confirmButtonViewData,
                            pipelines
                        )
                    // Only the password-confirmation step gets confirmationStepData; the other
                    // step fields of the model are ignored while this step is shown.
                    AccountManagementBsStep.ConfirmationStepWithPassword ->
                        AccountManagementConfirmationStep(
                            data.confirmationStepData,
                            data.confirmButtonViewData,
                            pipelines
                        )
                    else -> {}
                }
            }
        }
    }
}

/**
 * The modifier parameter is applied to the 48×4.dp bar, not to the Row. The Row always fills the
 * width so that Arrangement.Center can center the bar.
 */
@Composable
fun BottomSheetHandle(modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = modifier
                .width(48.dp)
                .height(4.dp)
                .background(
                    color = colorResource(id = R.color.grey_light_slight_trans_30_opacity),
                    shape = RoundedCornerShape(4.dp)
                )
        )
    }
}

/**
 * Emits Cancel, a 12.dp gap, Continue and a 16.dp gap directly into the caller's layout scope
 * without a wrapping container, so the caller's Column stacks them. The same modifier is applied
 * to both buttons. With data left null, Continue is disabled and uses the default colors and
 * caption.
 */
@Composable
fun AccountManageBottomButtons(
    pipelines: AccountManagementBsPipelines,
    data: ConfirmButtonViewData? = null,
    modifier: Modifier = Modifier
) {
    // Cancel does not read data: it is always enabled, always white with a border, and always
    // posts AccountManagementBsCTA.Cancel.
    Button(
        onClick = { pipelines.buttonsClick.postValue(AccountManagementBsCTA.Cancel) },
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.color_novileague_leader_separator),
                shape = RoundedCornerShape(4.dp)
            ),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.colorWhite)
        ),
        content = {
            Text(
                text = stringResource(id = R.string.account_management_btn_cancel),
                color = colorResource(id = R.color.colorAlmostBlack),
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    )
    Spacer(modifier = Modifier.size(12.dp))

    // Continue is enabled only for STATE_ENABLED or STATE_LOADING. A null data or any other state
    // gives false, because the null-safe buttonState is then not in the list.
    val buttonEnableStates = data?.buttonState in listOf(
        DetailsAccountDataFactory.ButtonState.STATE_ENABLED,
        DetailsAccountDataFactory.ButtonState.STATE_LOADING)

    // Each color falls back to a default resource when data or its field is null, so steps may
    // override only the colors they need.
    val enabledColor = colorResource(
        id = data?.buttonColor ?: R.color.colorPetrolDark
    )

    // disabledColor is used by ButtonDefaults only while buttonEnableStates is false.
    val disabledColor = colorResource(id = data?.buttonDisabledColor ?: R.color.colorPetrolDarkFortyPercent)

    // A tap posts Continue in every state where the button is enabled, including STATE_LOADING.
    Button(
        onClick = { pipelines.buttonsClick.postValue(AccountManagementBsCTA.Continue) },
        modifier = modifier
            .height(48.dp)
            .fillMaxWidth(),
        enabled = buttonEnableStates,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = enabledColor,
            disabledBackgroundColor = disabledColor
        ),
        content = {
            if (data?.buttonState == DetailsAccountDataFactory.ButtonState.STATE_LOADING) {
                // While loading, a 16.dp white spinner replaces the caption; the button stays
                // 48.dp high, so the layout does not shift.
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(16.dp),
                    color = colorResource(id = R.color.colorWhite),
                    strokeWidth = 2.dp
                )
            } else {
                // The caption is a string resource id from data, or the default continue string
                // when none is given.
                Text(
                    text = stringResource(
                        id = data?.buttonCaption ?: R.string.account_management_btn_continue
                    ),
                    color = colorResource(id = R.color.colorWhite),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
    // Bottom gap below Continue, spacing the buttons from the sheet's lower edge.
    Spacer(modifier = Modifier.size(16.dp))
}

/**
 * Design-time preview that renders the layout with a default-constructed model and pipelines.
 */
@Composable
@Preview(showBackground = true)
fun PreviewLayout() {
    AccountManagementBsLayoutView(AccountManagementBsViewFactoryModel(), AccountManagementBsPipelines())
}
