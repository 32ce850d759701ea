/*
 * Shows the bet request flow as a Compose modal bottom sheet, chosen by the current ViewState:
 * Loading shows LoadingComposable, Error fills the screen red, and Loaded opens a sheet that hosts
 * a navigation graph of three screens. Every screen gets the same loaded model, and the model's
 * navDestination value moves between screens from outside the graph. Each screen reads the
 * pipelines given to the factory. The sheet's hide action is passed down as a close callback to
 * the request and finish screens.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.BetRequest
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.FinishBetRequestPage
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.SearchViewLayout
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.ViewState
import kotlinx.coroutines.launch

/**
 * Hands the pipelines to BaseViewFactory, and the screens below read them back through the
 * inherited pipelines property, cast to BetRequestPipelines.
 */
class BetRequestViewFactory(pipelines: BetRequestPipelines) :
    BaseViewFactory<BetRequestPipelines, BetRequestViewFactoryModel>(pipelines) {

    @Composable
    override fun handleState(viewstate: ViewState<out BetRequestViewFactoryModel>) {
        // Any ViewState subtype other than these three draws nothing. The Loaded result is typed
        // as out BetRequestViewFactoryModel, so the cast only narrows it to the declared model
        // type.
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> BottomSheetLayout(viewstate.result as BetRequestViewFactoryModel)
            is ViewState.Error -> {
                // The error branch draws an empty full-size red surface and shows no error
                // details.
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Red,
                    content = {})

            }
            else -> {}
        }
    }


    /**
     * The sheet starts expanded and skips the half-expanded state, so it opens at its full content
     * height and hiding takes it straight to hidden. The layout's main content is empty, so only
     * the sheet is drawn.
     */
    @Composable
    fun BottomSheetLayout(factoryViewModel: BetRequestViewFactoryModel) {

        // A coroutine scope is needed because hide() on the sheet state suspends, and the close
        // callback is called from plain non-suspending UI code.
        val scope = rememberCoroutineScope()
        val popupState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
            skipHalfExpanded = true
        )


        val popupBackgroundShape =
            RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)

        ModalBottomSheetLayout(
            sheetContent = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The card's height is held between 465 and 750 dp. Within that range its
                    // content sits at the bottom.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 465.dp, max = 750.dp)
                            .wrapContentHeight(align = Alignment.Bottom),
                        elevation = 6.dp,
                    ) { destinations(factoryViewModel = factoryViewModel) { scope.launch {popupState.hide()} } }
                }
            },
            sheetState = popupState,
            sheetShape = popupBackgroundShape
        ) {}
    }


    @Composable
    private fun destinations(factoryViewModel: BetRequestViewFactoryModel, closeDialog: () -> Unit) {
        // The controller is remembered, so the back stack survives recomposition of this function.
        val navController = rememberNavController()
        // The graph starts on the BETREQUEST route. All three routes come from
        // BetRequestViewModel.BetRequestDestinations.
        NavHost(navController,
            startDestination = BetRequestViewModel.BetRequestDestinations.BETREQUEST.destinationValue
        ) {
            // BetRequest gets the selected match, which may be null, along with the pipelines, the
            // shared model and the close callback.
            composable(BetRequestViewModel.BetRequestDestinations.BETREQUEST.destinationValue) { BetRequest(
                (factoryViewModel.selectedMatchModel.value as BetRequestMatchModel?), pipelines as
                        BetRequestPipelines, factoryViewModel, { closeDialog() }) }
            // The search screen gets no close callback, so it cannot dismiss the sheet itself.
            composable(BetRequestViewModel.BetRequestDestinations.SEARCHVIEW.destinationValue) { SearchViewLayout(factoryViewModel, pipelines as
            BetRequestPipelines) }
            // The finish screen gets the close callback so it can hide the sheet when the flow
            // ends.
            composable(BetRequestViewModel.BetRequestDestinations.DONE.destinationValue) { FinishBetRequestPage(factoryViewModel, pipelines as
            BetRequestPipelines, { closeDialog() }) }
        }
        // Runs once for each new navDestination value, so each change of that value
        // triggers one navigate call; a null value or null destinationValue leaves the current
        // screen as it is.
        LaunchedEffect(factoryViewModel.navDestination.value) {
        with(factoryViewModel.navDestination.value){
            if (this != null) {
                this.destinationValue?.let {
                    // clear the back stack before showing the requested destination
                    navController.navigate(it) {
                        popUpTo(0)
                    }
                }
            }

        }
        }

    }
}
