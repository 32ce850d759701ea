/*
 * Renders the casino transaction history account screen in Jetpack Compose from a ViewState.
 * Depending on that state it shows a loading composable, a plain red full-screen surface for
 * errors, or the loaded layout. The loaded layout is a collapsing header, holding a date picker
 * and a duration-exceeded message, above a lazily scrolled transaction list. User input (date
 * clicks, the calendar context, pagination requests and scroll offsets) is passed down as
 * callbacks, and each callback posts a value to the pipelines given to the constructor instead of
 * keeping state locally.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.CollapsingViewWithLazyColumn
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.datePickerLayout
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.DurationExceededMessage
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.ListView

class CasinoHistoryAccountViewFactory(pipelines: CasinoHistoryAccountPipelines) :
    BaseViewFactory<CasinoHistoryAccountPipelines, CasinoHistoryAccountViewFactoryModel>(pipelines) {

    /**
     * Dispatches on the state type; any ViewState other than Loading, Loaded or Error falls to the
     * empty else branch and draws nothing.
     */
    @Composable
    override fun handleState(viewstate: ViewState<out CasinoHistoryAccountViewFactoryModel>) {
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> layoutView(viewstate.result)
            is ViewState.Error -> Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {}
            else -> {

            }
        }
    }

    /**
     * Builds the loaded screen and wires each child callback to a pipeline; a null
     * CalendarIntention from a date click is dropped by the ?.let, so nothing is posted for it.
     */
    @Composable
    private fun layoutView(model: CasinoHistoryAccountViewFactoryModel) {
        // The white full-size column is the outer container, and model.hide.value is read here and
        // handed to the collapsing view as its hide flag.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every user action here is posted to a pipeline rather than handled in place.
            CollapsingViewWithLazyColumn(
                hide = model.hide.value,
                collapsingLayout = {
                    scrollableAppBar(
                        model = model,
                        onDateClick = { it?.let { pipelines.clickForDate.postValue(it) } },
                        onCalendarContext = {
                            pipelines.calendarContext.postValue(
                                it
                            )
                        }
                    )
                },
                lazyViewContent = {
                    bodyView(
                        model = model,
                        onFetchMore = {
                            pipelines.fetchPagination.postValue(
                                Unit
                            )
                        }
                    )
                },
                // Any positive scroll offset marks the collapsing view as shown
                onScroll = { scroll ->
                    pipelines.sowCollapsingView.postValue(
                        scroll > 0
                    )
                }
            )
        }
    }

    /**
     * Lays out the collapsing header; it only forwards the two callbacks it receives and never
     * touches the pipelines itself.
     */
    @Composable
    private fun scrollableAppBar(
        model: CasinoHistoryAccountViewFactoryModel,
        onDateClick: (CalendarIntention?) -> Unit,
        onCalendarContext: (Context) -> Unit
    ) {
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.white),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The date picker gets the callbacks in place of the pipelines, so its date and
            // calendar-context events reach clickForDate and calendarContext only through the
            // lambdas built in layoutView.
            datePickerLayout(
                data = model.datePickerModel,
                pipelinesClickForDate = onDateClick,
                pipelineCalendarContext = onCalendarContext
            )
            // Whether the message is shown depends on the durationSearchExceeded value read from
            // the date picker model during composition.
            DurationExceededMessage(model.datePickerModel.durationSearchExceeded.value)
        }
    }

    /**
     * Opts in to the experimental Foundation and Compose UI APIs for this composable.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    private fun bodyView(
        model: CasinoHistoryAccountViewFactoryModel,
        onFetchMore: (Unit) -> Unit
    ) {
        // The list receives the model's account list, a fetch-more callback that posts Unit to
        // fetchPagination, and the string resource to show when the list is empty.
        ListView(
            data = model.accountListModel,
            pipelines = onFetchMore,
            emptyListText = R.string.casinoTransactionNoFound
        )
    }
}
