/*
 * Draws the account transaction history: a loading indicator, an empty red surface on error, or a
 * collapsing layout once loaded. The loaded layout has a bar holding the date picker, the
 * duration-exceeded message and the summed amount, above a list of transactions. Each user action
 * in this file becomes a lambda that posts to one of the pipelines: next page, date tap, calendar
 * context and bar collapsed. The class itself keeps no state.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.SummaryModel
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material.Text
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.ListView
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.datePickerLayout
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.DurationExceededMessage

/**
 * Preview that gives only a default SummaryModel; every other model field takes its default value.
 */
@Preview
@Composable
fun DefaultPreviewPromotions() {
    TransactionHistoryAccountViewFactory(pipelines = TransactionHistoryAccountPipelines())
        .handleState(ViewState.Loaded(TransactionHistoryAccountViewFactoryModel(
            summaryModel = SummaryModel()
        )))
}

class TransactionHistoryAccountViewFactory(pipelines: TransactionHistoryAccountPipelines) :
    BaseViewFactory<TransactionHistoryAccountPipelines, TransactionHistoryAccountViewFactoryModel>(pipelines) {

    /**
     * Any other ViewState subtype falls into the empty else branch and draws nothing. Error draws
     * an empty red surface and reads nothing from the error.
     */
    @Composable
    override fun handleState(state: ViewState<out TransactionHistoryAccountViewFactoryModel>) {
        when (state) {
            is ViewState.Loading -> {
                LoadingComposable()
            }
            is ViewState.Loaded -> {
                layoutView(state.result as TransactionHistoryAccountViewFactoryModel)
            }
            is ViewState.Error -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Red
                ) {

                }
            }
            else -> { }
        }
    }

    @Composable
    private fun layoutView(model: TransactionHistoryAccountViewFactoryModel) {
        // Each lambda posts to the pipelines. postValue delivers asynchronously, so observers see
        // the value on a later main-thread pass, not inside this composition.
        val fetchMoreData = { it: Unit ->
            this.pipelines.fetchPagination.postValue(it)
        }

        val clickForDate = { it: CalendarIntention ->
            this.pipelines.clickForDate.postValue(it)
        }

        val calendarContext = { it: Context ->
            this.pipelines.calendarContext.postValue(it)
        }

        // Any positive scroll value posts true, and zero or less posts false: 0.3 gives true, 0f
        // gives false.
        val collapsingToolbarIsCollapsed = { it : Float ->
            this.pipelines.sowCollapsingView.postValue(it > 0)
        }

        // The bar above collapses as the list scrolls, and onScroll hands each value to the
        // collapse lambda.
        CollapsingViewWithLazyColumn(
            hide = model.hide.value,
            collapsingLayout = { ScrollableAppBar(model, clickForDate, calendarContext) },
            lazyViewContent = { layoutViewContent(model, fetchMoreData)},
            onScroll = { x -> collapsingToolbarIsCollapsed(x) }
        )


    }
    @Composable
    fun ScrollableAppBar(
        data: TransactionHistoryAccountViewFactoryModel,
        pipelineClickForDate: (CalendarIntention) -> Unit,
        pipelineCalendarContext: (Context) -> Unit) {
        Column(
            modifier = Modifier
                .background(
                    colorResource(R.color.white),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The picker reports a nullable intention. Null ones are dropped, and only non-null
            // intentions are posted.
            datePickerLayout(data.datePickerModel, { it?.let(pipelineClickForDate) }, pipelineCalendarContext)
            // The message is shown according to durationSearchExceeded, between the picker and the
            // sum.
            DurationExceededMessage(condition = data.datePickerModel.durationSearchExceeded.value)
            SummaryView(data.summaryModel)
        }
    }

    @Composable
    private fun SummaryView(model: SummaryModel) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 8.dp),
            backgroundColor = colorResource(R.color.datePickerBackground),
            elevation = 0.dp
        ) {
            summaryViewContent(model)
        }
    }

    // The summed amount, already formatted by the view model.
    @Composable
    private fun summaryViewContent(model: SummaryModel) {
        Text(
            text = model.sum.value,
            modifier = Modifier.padding(12.dp),
            color = colorResource(R.color.colorPrimaryGreyDark),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }

    // The transactions; the list asks for the next page through fetchMoreData.
    @OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    private fun layoutViewContent(model: TransactionHistoryAccountViewFactoryModel, fetchMoreData: (Unit) -> Unit) {
        // The list receives only fetchMoreData, so asking for the next page is the only way it
        // calls back.
        ListView(data = model.accountListModel, pipelines = fetchMoreData)
    }
}
