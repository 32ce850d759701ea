/*
 * Renders a casino calendar as Compose UI from a view state: loading shows a spinner, a loaded
 * CalendarViewFactoryModel becomes a horizontal strip of day chips above a vertical list of day
 * cards, and error shows nothing. The two lists are filled by CalendarRowContent and
 * CalendarColumnContent, which receive this factory, a shared coroutine scope and each list's
 * scroll state. Taps flow back out through the pipelines: a chip posts the day id to
 * clickedCalendar, and a card's action button posts the offer with its image to
 * selectedCalendarAction. Each day's colours depend on its active flag and its colorDay resource.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.models.casino.models.CalendarViewFactoryModel
import norbevel.novi.sportsbook.models.casino.models.CasinoCalendarDay
import norbevel.novi.sportsbook.pipelines.CasinoCalendarPipeLines
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.composables.AsyncImageComposable
import norbevel.novi.sportsbook.ui.composables.LoadingComposable

/**
 * Design-time preview under the Greek locale: builds the factory over a fresh
 * CasinoCalendarPipeLines and renders a Loaded state holding one day, so the whole handleState
 * path is exercised.
 */
@Preview(locale = "el")
@Composable
fun DefaultPreviewOne() {
    val widget = CasinoCalendarViewFactory(CasinoCalendarPipeLines())
            val mockDisclaimer = "first desc"
            val mockDisclaimer2 = "seconddescseconddescseconddescseconddescseconddescseconddescseconddesc"
            // The day is built positionally, so these arguments must follow the constructor order
            // of CasinoCalendarDay; the two description strings show that only the first one is
            // rendered on the card.
            widget.handleState(
                ViewState.Loaded(
                    result = CalendarViewFactoryModel(
                        title = "CasinoTitle",
                        arrayOfDays = listOf(
                            CasinoCalendarDay(
                                0,
                                "Monday",
                                "FunBurst",
                                "/media/65603/blast-fav.svg",
                                "event title",
                                "/casino/promotions/bloodthirst-bonus-buy-freespins",
                                listOf(
                                    mockDisclaimer,
                                    mockDisclaimer2
                                ),
                                null,
                                true,
                                null
                                )
                        )

                    )
                )
            )
}

/**
 * Holds no state beyond the pipelines passed to BaseViewFactory; UI state lives in remembered
 * Compose values, and user actions leave only through the pipeline fields.
 */
class CasinoCalendarViewFactory(pipelines: CasinoCalendarPipeLines) :
    BaseViewFactory<CasinoCalendarPipeLines, CalendarViewFactoryModel>(pipelines) {

    @androidx.compose.runtime.Composable
    override fun handleState(viewstate: ViewState<out CalendarViewFactoryModel>) {
        // Error and any other state emit no UI at all.
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable()
            }
            is ViewState.Loaded<*> -> {
                // Loaded is matched with a star projection, so the result is cast back to
                // CalendarViewFactoryModel, relying on the state's type parameter for this
                // factory.
                CalendarView(viewstate.result as CalendarViewFactoryModel)
            }
            is ViewState.Error -> {
            }
            else -> {
            }
        }
    }

    @androidx.compose.runtime.Composable
    private fun CalendarView(model: CalendarViewFactoryModel) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // Each list gets its own remembered scroll state, so the strip and the card list
            // scroll independently and keep their positions across recompositions; each state is
            // also handed to its content builder.
            val listFirstColumnState = rememberLazyListState()
            val listSecondColumnState = rememberLazyListState()
            // Remembered scope tied to CalendarView's place in the composition: it survives
            // recomposition and is cancelled when this view leaves, so work launched with it from
            // the list content stops too.
            val mainScope = rememberCoroutineScope()

            LazyRow(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 10.dp),
                state = listFirstColumnState) {

                // CalendarRowContent returns a function that is applied to the LazyRow's
                // LazyListScope via (this); it receives the model, the shared scope, this factory
                // and the row's list state.
                CalendarRowContent(model, mainScope, this@CasinoCalendarViewFactory, listFirstColumnState)(this)

            }

            LazyColumn(
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                state = listSecondColumnState) {

                // Same pattern for the vertical card list, with its own list state but the same
                // coroutine scope.
                CalendarColumnContent(model, mainScope, this@CasinoCalendarViewFactory, listSecondColumnState)(this)
            }

        }
    }

    /**
     * One chip in the horizontal strip: a rounded pill with the day's icon and banner caption.
     */
    @androidx.compose.runtime.Composable
    internal fun CalendarHorizontalItem(day: CasinoCalendarDay) {
        // Padding comes before height, so the 4dp side gaps sit outside the 59dp pill, and the
        // 50dp clip radius, more than half the height, gives fully round ends. A tap posts day.id
        // to clickedCalendar; the safe calls skip the post when the pipeline or that field is
        // null. Active days get a vertical gradient from colorPetrolBright to purple_dreams over
        // the full height, inactive ones a flat cashout_layout fill.
        Row(modifier = Modifier
            .padding(start = 4.dp, end = 4.dp)
            .height(59.dp)
            .fillMaxWidth()
            .clickable {
                (pipelines as CasinoCalendarPipeLines?)?.clickedCalendar?.postValue(day.id)
            }
            .clip(RoundedCornerShape(50.dp))
            .then(if (day.active) Modifier.background(Brush.verticalGradient(
                colorStops = *arrayOf(0.00f to colorResource(R.color.colorPetrolBright), 1.00f to colorResource(
                    R.color.purple_dreams))
            )) else Modifier.background(color = colorResource(R.color.cashout_layout))),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {

            // Padding is applied inside the fixed 40dp size, so the image gets 26dp of width (40
            // minus 14) and 22dp of height (40 minus 9 and 9), cropped to fill.
            AsyncImageComposable(modifier = Modifier
                .size(40.dp)
                .padding(start = 14.dp, top = 9.dp, bottom = 9.dp)
                ,imageUrl = day.imageBannerUrl, contentScale = ContentScale.Crop)

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // A null bannerCaption is shown as empty text.
                Text(
                    text = day.bannerCaption ?: "",
                    fontSize = 14.sp,
                    style = noviTypo.h1,
                    color = colorResource(R.color.odd_view_price_brighter),
                )
            }
        }
    }

    /**
     * One card in the vertical list: an image header with a day badge under a fade, then a panel
     * with the event title, the first description line and an action button.
     */
    @androidx.compose.runtime.Composable
    internal fun CalendarViewItem(day: CasinoCalendarDay) {
         // The gradient's first stop is at 0.5, so the top half is solid colorPetrolBright and
         // only the lower half blends into purple_casino; inactive days draw no background at all.
         // The 8dp clip rounds the image and the panel alike.
         Column(
             modifier =
             Modifier
                     .fillMaxWidth()
                     .padding(start = 4.dp, top = 16.dp, end = 4.dp)
                     .clip(RoundedCornerShape(8.dp))

                     .then(if (day.active) Modifier.background(Brush.verticalGradient(
             colorStops = *arrayOf(0.50f to colorResource(R.color.colorPetrolBright), 1.00f to colorResource(R.color.purple_casino))) )
                      else Modifier),
             verticalArrangement = Arrangement.Top,
             horizontalAlignment = Alignment.Start
         ) {

             Box {
                 // Drawn first in the Box, so the badge and the fade declared after it are layered
                 // on top; day.getImageUrl() supplies the address.
                 AsyncImageComposable(modifier = Modifier
                     .wrapContentHeight()
                     .fillMaxWidth()
                     ,imageUrl = day.getImageUrl(), contentScale = ContentScale.Crop)

                 // Day badge: 17dp in from the top-left and 25dp tall, with a 14dp radius above
                 // half its height so the ends are fully round; its fill comes from the day's
                 // colorDay resource id.
                 Column(modifier = Modifier
                     .padding(start = 17.dp, top = 17.dp)
                         .height(25.dp)
                             .clip(RoundedCornerShape(14.dp))
                                 .background(colorResource(day.colorDay))
                         ,
                     verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                     Text(
                         text = day.dayCaption.toString(),
                         modifier = Modifier
                             .padding(start = 8.dp, top = 5.dp, end = 8.dp, bottom = 5.dp),
                         fontSize = 12.sp,
                         style = noviTypo.h1,
                         color = colorResource(R.color.colorWhite),
                     )
                 }

                 // Declared last in the Box, so the transparent-to-colorPetrolBright fade is
                 // painted over both the image and the badge; matchParentSize sizes it to the Box
                 // without taking part in the Box's own measurement.
                 Box(modifier = Modifier
                     .matchParentSize()
                     .background(
                         Brush.verticalGradient(
                             listOf(
                                 colorResource(id = R.color.transparent),
                                 colorResource(id = R.color.colorPetrolBright)
                             ) ))) {
                 }
             }

             Box {
                 Column(modifier = Modifier
                     .background(colorResource(R.color.cashout_layout))
                     .fillMaxWidth(),
                     verticalArrangement = Arrangement.Top,
                     horizontalAlignment = Alignment.Start
                 ){

                     Text(
                         text = day.eventTitle.toString(),
                         modifier = Modifier
                                 .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                                 .fillMaxWidth(),
                         fontSize = 22.sp,
                         style = noviTypo.h1,
                         color = colorResource(R.color.colorWhite),
                     )

                     // Only the first description entry is shown, and a null or empty list yields
                     // empty text; with the preview's two strings, only "first desc" appears.
                     Text(
                         text = day.description?.firstOrNull()?.toString() ?: "",
                         modifier = Modifier
                                 .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                                 .fillMaxWidth(),
                         fontSize = 12.sp,
                         style = noviTypo.h3,
                         color = colorResource(R.color.colorWhite),
                     )

                     // Button background is white at 10% alpha over the panel's cashout_layout
                     // colour.
                     val buttonColors = ButtonDefaults.buttonColors(
                         backgroundColor = colorResource(R.color.white).copy(alpha = 0.1f)
                     )

                     // Posts the day's actionButtonOffer paired with its image, or an empty string
                     // when image is null, to selectedCalendarAction; nothing is posted if the
                     // pipeline or that field is null. elevation = null draws the button without a
                     // shadow.
                     Button(
                         onClick = { (pipelines as CasinoCalendarPipeLines?)?.selectedCalendarAction?.postValue(Pair(
                             day.actionButtonOffer, day.image ?: ""
                         )) },
                         modifier = Modifier
                             .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                             .fillMaxWidth(),
                         elevation = null,
                         colors = buttonColors) {

                         // CalendarDayButtonCaption.invoke is an extension on RowScope declared
                         // inside the class, so with() supplies the caption object while the
                         // Button's content lambda supplies the RowScope receiver.
                         with(CalendarDayButtonCaption(day)) { invoke() }
                     }
                 }
             }

         }
    }


}
