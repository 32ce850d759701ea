/*
 * Renders an account gambling-settings screen in Compose from a ViewState: a loader, a red error
 * surface, or a lazy list of settings sections chosen by each model item's runtime type. Section
 * composables report clicks through callbacks, and these post flow and button pairs to the shared
 * pipelines' buttonClicked with postValue. Save clicks from most sections are held back: the flow
 * and a text resource are remembered, a bottom sheet fragment is shown, and the Save is posted
 * only when the sheet reports a confirming answer. A LaunchedEffect scrolls the list to an index
 * that the model supplies.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModelNew
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsModel
import norbevel.novi.sportsbook.models.account_menu.GamblingAccountViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.ResponsibleGabling
import norbevel.novi.sportsbook.models.account_menu.SingleWagerModel
import norbevel.novi.sportsbook.models.account_menu.WithdrawSettingsModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.composables.TextNormal
import norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.bottomSheet.UserAccountBottomSheetXml
import norbevel.novi.sportsbook.utils.extensions.fragmentActivity
import novi.norbevel.library.account.NoviAccountStorage

class GamblingViewFactory(pipelines: DetailsAccountPipelines) : BaseViewFactory<DetailsAccountPipelines, GamblingAccountViewFactoryModel>(pipelines) {


    @Composable
    override fun handleState(viewstate: ViewState<out GamblingAccountViewFactoryModel>) {
        // Each of the three ViewState branches fully decides the screen, so no two of them are
        // drawn together.
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable()
            }
            is ViewState.Loaded -> {
                LayoutView(viewstate.result)
            }
            is ViewState.Error -> {
                // The error state shows only an empty full-screen red surface, with no message or
                // retry control.
                Surface(
                    Modifier.fillMaxSize(),
                    color = Color.Red,
                ) {

                }
            }
        }
    }

    @Composable
    private fun LayoutView(model: GamblingAccountViewFactoryModel) {
        val listState = rememberLazyListState()
        // Holds the string resource id for the sheet's message. It stays null until a Save click
        // supplies one.
        var bottomSheetText by remember { mutableStateOf<Int?>(null) }
        // Remembers which flow's Save is waiting for confirmation in the sheet, so the sheet
        // callback can post it later. It starts as Unknown.
        var tempFlowClicked by remember {
            mutableStateOf(
                DetailsAccountDataFactory.FlowTriggered.Unknown
            )
        }
        // While this is true the bottom sheet is composed, and each callback below flips it.
        var toggleBottomSheet by remember { mutableStateOf(false) }


        // The sheet calls this on close. Flipping the flag back to false removes the sheet host,
        // and only a true argument posts Save. For example, confirming after a Save from flow X
        // posts Pair(X, Save), while dismissing with false posts nothing.
        val bottomSheetButtonCallback: (Boolean) -> Unit = {
            toggleBottomSheet = !toggleBottomSheet
            if (it) {
                pipelines.buttonClicked.postValue(
                    Pair(
                        tempFlowClicked, DetailsAccountDataFactory.ButtonClicked.Save
                    )
                )
            }
        }
        // Routes section clicks. A Save stores the flow and text and opens the sheet instead of
        // posting. Any other button is posted at once. For example, Triple(X, Save, R.string.y)
        // shows the sheet with y, and Triple(X, other, null) posts Pair(X, other).
        val expandCollapseBottomSheet: (Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int?>) -> Unit =
            {
                if (it.second == DetailsAccountDataFactory.ButtonClicked.Save) {
                    tempFlowClicked = it.first
                    bottomSheetText = it.third
                    toggleBottomSheet = !toggleBottomSheet
                } else {
                    pipelines.buttonClicked.postValue(
                        Pair(
                            it.first,
                            it.second
                        )
                    )
                }
            }

        // Posts every pair straight away with no confirmation sheet. It is used only for the
        // casino and withdraw sections.
        val defaultCallBack: (Pair<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked>) -> Unit =
            {
                pipelines.buttonClicked.postValue(
                    Pair(
                        it.first,
                        it.second
                    )
                )
            }


        LazyColumn(
            Modifier
                .background(colorResource(id = R.color.grey_light_slight_trans))
                .padding(horizontal = 8.dp, vertical = 0.dp),
            listState
        ) {

            // This item always occupies list index 0, even when the banner is hidden. As a result,
            // castedDataList entry i sits at list index i + 1, which matters for the scroll index
            // used below.
            item {
                // The banner appears only when the flag is exactly true. A null session or a null
                // flag hides it.
                if (NoviAccountStorage.shared.userSession?.depositLimitRestriction == true) {
                    UserTopSideWarning()
                }
            }

            // A null list gives zero section rows, and the surrounding items still render.
            val castedDataList = model.castedDataList ?: ArrayList()

            // Each row is chosen by the item's runtime type. An unmatched type renders nothing but
            // still takes up an index. AccountManagementNew gets no callback.
            items(castedDataList.size) { index ->
                when (val item = castedDataList[index]) {
                    is AccountManagementModel -> {
                        AccountManagement(
                            item,
                            pipelines,
                            expandCollapseBottomSheet
                        )
                    }

                    is AccountManagementModelNew -> {
                        AccountManagementNew(item, pipelines)
                    }

                    is AvailabilityPeriodModel -> {
                        AvailableHours(
                            item,
                            pipelines,
                            expandCollapseBottomSheet
                        )
                    }

                    is ResponsibleGabling -> {
                        ResponsibleGambling(
                            item,
                            pipelines,
                            expandCollapseBottomSheet
                        )
                    }

                    is SingleWagerModel -> {
                        SingleWager(
                            item,
                            pipelines,
                            expandCollapseBottomSheet
                        )
                    }

                    is CasinoSettingsModel -> {
                        CasinoSettings(
                            item,
                            pipelines,
                            defaultCallBack
                        )
                    }

                    is WithdrawSettingsModel -> {
                        WithdrawSettings(
                            item,
                            pipelines,
                            defaultCallBack
                        )
                    }

                    else -> {

                    }
                }
            }

            // These two trailing items contain empty boxes with no size modifier.
            item { Box(modifier = Modifier) }

            item { Box(modifier = Modifier) }

        }

        // The sheet host exists in composition only while the flag is true, so a new Save click
        // creates a fresh host and shows a new sheet.
        if (toggleBottomSheet) {
            BottomSheetXml(bottomSheetText, bottomSheetButtonCallback)
        }

        // The effect is keyed on the second value of scrollToSection, so it reruns only when that
        // value changes. It scrolls only when both the second and first values are non-null, and
        // it animates to the first value as a raw list index.
        LaunchedEffect(model.scrollToSection?.second) {
            model.scrollToSection.let {
                if (it?.second != null) {
                   it.first?.let { item->
                       listState.animateScrollToItem(item)
                   }
                }
            }
        }
    }

    @Composable
    private fun BottomSheetXml(
        bottomSheetText: Int?,
        bottomSheetButtonCallback: (Boolean) -> Unit
    ) {
        // The factory runs when this AndroidView enters composition. It shows the sheet fragment
        // on the hosting activity's fragment manager and returns an empty placeholder View, so the
        // Compose tree only hosts the trigger.
        AndroidView(
            modifier = Modifier.fillMaxSize(), // Occupy the max size in the Compose UI tree
            factory = { context ->
                // Creates view
                val xml = UserAccountBottomSheetXml.newInstance(
                    bottomSheetText ?: R.string.empty,
                ) {
                    bottomSheetButtonCallback.invoke(it)
                }
                context.fragmentActivity()
                    ?.let { it.supportFragmentManager?.let { fragmentManager -> xml.show(fragmentManager, null) } }
                // Return the created view
                View(context)
            }
        )
    }

    @Composable
    fun UserTopSideWarning() {
        // The banner is a full-width row holding a tinted 16dp warning icon, a 4dp gap and an
        // 11-size grey message.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(id = R.color.kycPendingGr))
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_warning),
                contentDescription = "",
                modifier = Modifier
                    .width(16.dp)
                    .height(16.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.orangeWithYellow))
            )
            Spacer(modifier = Modifier.width(4.dp))
            TextNormal(
                stringResource(R.string.verivication_message_limits_responsible_gambling),
                11,
                R.color.colorPrimaryGreyDark100
            )
        }
    }
}
