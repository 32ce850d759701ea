package norbevel.novi.sportsbook.ui.view_factory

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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSummaryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable

/**
 * Renders the KYC screen from the view state that BaseViewFactory supplies through the pipelines.
 */
class KycViewFactory(pipelines: KycPipelines) :
    BaseViewFactory<KycViewFactoryModel, KycPipelines>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<KycViewFactoryModel>) {
        // Loaded draws the list, Error fills the screen with a red surface, and Loading shows the
        // shared spinner.
        when (viewstate) {
            is ViewState.Loaded -> layoutView(model = viewstate.result)
            is ViewState.Error -> Surface(
                Modifier.fillMaxSize(),
                color = Color.Red
            ) { Text("Error") }
            is ViewState.Loading -> LoadingComposable()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun layoutView(model: KycViewFactoryModel) {

        // testTagsAsResourceId exposes the testTag values set below as resource ids, so UI tests
        // outside Compose can find rows by locator.
        LazyColumn(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.grey_light_slight_trans))
                .semantics { testTagsAsResourceId = true }

        ) {

            // The lambda's own index and model shadow the outer ones, so each row receives its own
            // wrapper and its list position; onClickAction forwards the index it is called with,
            // paired with that row's onClickAction.
            itemsIndexed(
                model.kycWrappers,
                itemContent = { index, model ->
                    KycAdapterView(
                        kycMainTitle = model.kycMainTitle,
                        kycSupportingParagraph = model.kycSupportingParagraph,
                        requiredKycDetails = model.requiredKycDetails,
                        kycSummary = model.kycSummary,
                        onClickAction = { index -> onClickItems.invoke(index, model.onClickAction) },
                        index = index
                    )
                })

        }

    }

    @Composable
    fun KycStatusTitleView(model: KycSummaryModel) {

        // IntrinsicSize.Min fixes the row height to its tallest child's minimum, keeping the 15dp
        // icon and the single text line centred on one band.
        Row(Modifier.fillMaxWidth()
            .background(colorResource(id = model.backGroundColor ?: R.color.result_cashed_out_based_color))
            .padding(start = 16.dp, end = 8.dp)
            .height(IntrinsicSize.Min).testTag(model.locator ?: ""),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {

                // Color.Unspecified draws the drawable in its own colours instead of tinting it; a
                // null icon falls back to the warning drawable.
                Icon(
                    painter = painterResource(id = model.icon ?: R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = Modifier.width(15.dp).height(15.dp),
                    tint = Color.Unspecified
                )

                // A null text resource shows the pending string, so a summary with no fields still
                // renders as pending.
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

}
