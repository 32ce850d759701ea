/*
 * Draws the casino tournament roadmap in Jetpack Compose from data carried by
 * CasinoRoadMapPipeLines. handleState turns a ViewState into a loading indicator or a LazyColumn
 * whose rows come from TournamentLazyColumnContent. RoadMapComposable draws one timeline row of
 * bullets beside a card filled by RoadMapCardContent. RoadMapComposableUpdate draws the full
 * tournament block: header, banner, countdown cells, title and buttons whose click handlers
 * receive a composition-scoped coroutine scope, this factory and the item. The detail composables
 * fill a separate LazyColumn, and the shared modifierInit and modifierTotal fields give every
 * countdown cell the same height and spacing.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapItem
import norbevel.novi.sportsbook.pipelines.CasinoRoadMapPipeLines
import novi.norbevel.library.casino.response.CasinoTournamentResponse
import novi.norbevel.library.casino.response.MonthItemInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.noviTypo
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casino.models.CasinoRoadMapViewItem
import norbevel.novi.sportsbook.ui.composables.AsyncImageComposable
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.ui.views.openSansFamily
import coil.compose.rememberAsyncImagePainter
import java.util.Locale
import novi.norbevel.library.sportsbook.SportsUtils

/**
 * Design-time preview that builds a factory with an empty pipelines object and renders
 * RoadMapComposableUpdate for a hand-built ROADMAP item.
 */
@Composable
@Preview
fun CasinoRoadMapFragmentPreview(
) = CasinoRoadMapViewFactory(
    pipelines = CasinoRoadMapPipeLines(
    )
).RoadMapComposableUpdate(
    data = CasinoRoadMapItem(
        "title",
        "sdsads",
        "backgroynd",
        "asdas",
        "asdas",
        "Provider",
        "wendday 2",
        "12/05/24",
        "asdas",
        MonthItemInfo(),
        mutableStateOf(null)
    ),
    dataType = CasinoTournamentResponse.ROADMAP
)

/**
 * The pipelines given here go to the base class, and the click helpers later read them back as
 * factory.pipelines and cast them to CasinoRoadMapPipeLines. The factory is passed to the content
 * helpers as an explicit argument.
 */
class CasinoRoadMapViewFactory(pipelines: CasinoRoadMapPipeLines) : BaseViewFactory<CasinoRoadMapPipeLines, CasinoRoadMapViewItem>(pipelines) {

    // Square 30dp countdown cell. The padding comes before the clip and before the background that
    // CountDownComposable adds, so the 2dp start padding shows as a gap and the coloured area is
    // 28dp wide by 30dp high.
    internal val modifierTotal = Modifier
        .width(30.dp)
        .size(30.dp)
        .padding(start = 2.dp)
        .clip(RoundedCornerShape(4.dp))

    // Date/hour cell with a fixed 30dp height but no width, so the cell widens to fit its text,
    // with the same 2dp gap and 4dp corners as modifierTotal.
    internal val modifierInit = Modifier
        .height(30.dp)
        .padding(start = 2.dp)
        .clip(RoundedCornerShape(4.dp))

    // Only Loading and Loaded draw anything; Error and any other state leave the slot empty. The
    // Loaded result is cast to CasinoRoadMapViewItem, so a result of another type throws
    // ClassCastException.
    @Composable
    override fun handleState(viewstate: ViewState<CasinoRoadMapViewItem>) {
        when (viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> ItemComposable(viewstate.result as CasinoRoadMapViewItem)
            is ViewState.Error -> {
            }
            else -> {
            }
        }
    }

    // Full-width 92dp banner loaded from a URL string; Crop scales the image to cover the box and
    // trims what overflows.
    @Composable
    fun ItemComposableImage(data: String) {
        Image(
            painter = rememberAsyncImagePainter(data),
            contentDescription = "",
            modifier = Modifier
                .height(92.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    fun ItemComposable(data: CasinoRoadMapViewItem) {
        Column() {
            // The rows are supplied by TournamentLazyColumnContent, which receives the item and
            // this factory.
            LazyColumn(
                content = TournamentLazyColumnContent(data, this@CasinoRoadMapViewFactory)
            )
        }
    }

    // Draws one timeline segment as a plain coloured box whose shape comes entirely from the
    // caller's modifier. isFirst makes it transparent; otherwise it is the grey chain colour at
    // 20% alpha.
    @Composable
    fun BulletView(isFirst: Boolean, modifier: Modifier) {
        val color = if (isFirst)
            colorResource(id = R.color.transparent)
        else
            colorResource(id = R.color.colorGreyBBChain).copy(alpha = 0.2f)

        Box(
            modifier = modifier.background(color)
        )
    }

    // Two sibling Columns are emitted with no shared parent, so how the header and the card stack
    // depends on the caller's layout. A null data renders every text and image as empty rather
    // than failing.
    @Composable
    fun RoadMapComposableUpdate(
            data: CasinoRoadMapItem?,
            shouldShowLearnMore: Boolean = true,
            dataType: CasinoTournamentResponse?
    ){
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            Text(
                    style = TextStyle(
                            color = colorResource(id = R.color.white),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = openSansFamily
                    ),
                    text = data?.dateTitleHeader.orEmpty()
            )
        }
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
                        .clip(RoundedCornerShape(4.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            AsyncImageComposable(modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp), imageUrl = data?.getImageUrl().orEmpty(), contentScale = ContentScale.Crop)
            Column(
                    modifier =  Modifier
                            .background(colorResource(id = R.color.colorWhiteOpacity008))
                            .wrapContentHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
            ) {
                Row(
                        modifier = Modifier
                                .padding(16.dp)
                                .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                ) {
                    Row(
                            verticalAlignment = Alignment.Top
                    ) {
                        // The date/hour cell always draws, even when both strings are empty. Each
                        // of the four counters after it hides itself when its value is empty, so
                        // with null data only this cell remains.
                        CountDownComposableTime(
                                title =  data?.dateTitle.orEmpty(),
                                valueTime =  data?.dateTitleHour.orEmpty(),
                                modifier = modifierInit
                        )
                        // Labels come from string resources, and CountDownComposable upper-cases
                        // them.
                        CountDownComposable(
                                title =  stringResource(id = R.string.days),
                                valueTime =  data?.daysValue?.value.orEmpty(),
                                modifier = modifierTotal
                        )
                        CountDownComposable(
                                title =  stringResource(id = R.string.hours),
                                valueTime = data?.hoursValue?.value.orEmpty(),
                                modifier = modifierTotal
                        )
                        CountDownComposable(
                                title =  stringResource(id = R.string.minutes),
                                valueTime =  data?.minutesValue?.value.orEmpty(),
                                modifier = modifierTotal
                        )
                        CountDownComposable(
                                title =  stringResource(id = R.string.seconds),
                                valueTime =  data?.secondsValue?.value.orEmpty(),
                                modifier = modifierTotal
                        )
                    }
                }
                // The title spans the full width with 16dp side padding, which lines it up with
                // the 16dp-padded countdown row above.
                Text(
                        style = TextStyle(
                                color = colorResource(id = R.color.colorWhite),
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = openSansFamily
                        ),
                        modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(start = 16.dp, end = 16.dp),
                        text = data?.title.orEmpty()
                )
                Row(
                        modifier = Modifier.padding(16.dp),
                        verticalAlignment = Alignment.Top
                ) {
                    // One scope serves both buttons. It is tied to this composable, so coroutines
                    // launched by the click handlers are cancelled when it leaves the composition.
                    val coroutineScope = rememberCoroutineScope()
                    // Each button has weight 1f. With Learn more shown, the two split the row
                    // width equally around the spacer; without it, this button takes the whole
                    // row.
                    Button(
                            onClick = OpenGameAction(
                                    scope = coroutineScope,
                                    factory = this@CasinoRoadMapViewFactory,
                                    roadMapItem = data
                            ),
                            modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .clip(RoundedCornerShape(4.dp)),
                            colors = ButtonDefaults.buttonColors(
                                    backgroundColor = colorResource(id = R.color.odd_view_price_brighter)
                            ),
                            content = `ComposableSingletons$CasinoRoadMapViewFactoryKt`.lambda_1
                    )
                    if(shouldShowLearnMore) {
                        // Padding of 4dp on every side gives the spacer an 8dp by 8dp size, so the
                        // two buttons sit 8dp apart.
                        Spacer(Modifier.padding(4.dp))
                        Button(
                                onClick = LearnMoreAction(
                                        scope = coroutineScope,
                                        factory = this@CasinoRoadMapViewFactory,
                                        roadMapItem = data
                                ),
                                modifier = Modifier
                                        .weight(1f)
                                        .height(40.dp)
                                        .clip(RoundedCornerShape(4.dp)),
                                colors = ButtonDefaults.buttonColors(
                                        backgroundColor = colorResource(id = R.color.white).copy(alpha = 0.2f)
                                ),
                                content = `ComposableSingletons$CasinoRoadMapViewFactoryKt`.lambda_2
                        )
                    }
                }
            }
        }
    }

    // One timeline entry: an optional bullet column on the left and, to its right, the date label
    // above a fixed-height card. shouldShowBullets false drops the whole bullet column, leaving
    // the card without the vertical line.
    @Composable
    fun RoadMapComposable(
            data: CasinoRoadMapItem?,
            isFirst: Boolean,
            shouldShowBullets:Boolean = true,
            shouldShowLearnMore:Boolean = true
    ) {
        Column(
                Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                    verticalAlignment = Alignment.Top
            ) {
                if(shouldShowBullets) {
                    Column(
                            horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Short 4dp connector above the dot. It is transparent for the first
                        // entry, so the line appears to start at the first dot.
                        BulletView(
                                isFirst = isFirst, modifier = Modifier
                                .width(1.dp)
                                .height(4.dp)
                        )

                        // The 7dp circle is always grey; isFirst is passed as false, so only the
                        // top connector varies.
                        BulletView(
                                isFirst = false, modifier = Modifier
                                .size(7.dp)
                                .clip(CircleShape)
                        )

                        // A 170dp line under the dot runs down beside the date label and the card,
                        // since the Row aligns both columns to the top.
                        BulletView(
                                isFirst = false, modifier = Modifier
                                .width(1.dp)
                                .height(170.dp)
                        )
                    }
                }
                Column(
                        horizontalAlignment = Alignment.Start
                ) {
                    // The explicit 10sp fontSize takes precedence over the size in noviTypo.h1,
                    // because Text merges its own parameters over the given style.
                    Text(
                            text = data?.dateTitle.orEmpty(),
                            modifier = Modifier.padding(start = 4.dp),
                            color = colorResource(id = R.color.colorWhite),
                            fontSize = 10.sp,
                            style = noviTypo.h1
                    )

                    // The 150dp height includes the 8dp top padding, leaving 142dp for the card.
                    // Its content is built by RoadMapCardContent with this factory and the
                    // learn-more flag.
                    Card(
                            modifier = Modifier
                                    .fillMaxWidth()
                                    .height(150.dp)
                                    .padding(start = 2.dp, top = 8.dp, end = 10.dp),
                            shape = RoundedCornerShape(4.dp)
                    ) {
                        RoadMapCardContent(data, this@CasinoRoadMapViewFactory, shouldShowLearnMore)
                    }
                }
            }
        }
    }

    // A counter cell shows the value on top and the upper-cased label below, each cut to one line
    // with an ellipsis so long text cannot widen the fixed 30dp cell. The default valueTime of "1"
    // applies only when a caller omits it; every caller in this class passes a value.
    @Composable
    fun CountDownComposable(title: String, valueTime: String = "1", modifier: Modifier) {
        // An empty value hides the whole cell
        if (valueTime.isEmpty())
            return

        Column(
                modifier = modifier
                        .background(colorResource(id = R.color.colorBlueDeepDark025)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                    text = valueTime,
                    color = colorResource(id = R.color.colorWhite),
                    fontSize = 10.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = noviTypo.h2
            )
            Text(
                    text = title.uppercase(Locale.ROOT),
                    color = colorResource(id = R.color.colorWhite),
                    fontSize = 7.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = noviTypo.body1
            )
        }
    }

    // Like CountDownComposable, but without the empty check or line limits and with 2dp inner side
    // padding. Combined with modifierInit, the cell grows with its text; the value uses body2
    // instead of h2.
    @Composable
    fun CountDownComposableTime(title: String, valueTime: String = "1", modifier: Modifier) {

        Column(
                modifier = modifier
                        .background(colorResource(id = R.color.colorBlueDeepDark025))
                        .padding(start = 2.dp, end = 2.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                    text = valueTime,
                    color = colorResource(id = R.color.colorWhite),
                    fontSize = 10.sp,
                    style = noviTypo.body2
            )
            Text(
                    text = title.uppercase(Locale.ROOT),
                    color = colorResource(id = R.color.colorWhite),
                    fontSize = 7.sp,
                    style = noviTypo.body1

            )
        }
    }

    // Two list items. When roadMapItem is null the first item is still added, but the let skips
    // its content, so it stays empty; the second always renders and receives the nullable item.
    // Each helper returns a lambda that is invoked with the item scope.
    @Composable
    fun DetailView(roadMapItem: CasinoRoadMapItem?) {
        LazyColumn {
            item {
                roadMapItem?.let { DetailViewTournamentItemContent(this@CasinoRoadMapViewFactory, it)(this) }
            }
            item {
                DetailViewDescriptionContent(this@CasinoRoadMapViewFactory, roadMapItem)(this)
            }
        }
    }

    // The detail banner uses getImageUrlInfo, not the getImageUrl used by the roadmap card, and
    // falls back to an empty URL when the item is null.
    @Composable
    internal fun DetailViewRoadMapTournament(roadMapItem: CasinoRoadMapItem?) {
        Column(
                modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp, bottom = 20.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(4.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            AsyncImageComposable(modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp), imageUrl = roadMapItem?.getImageUrlInfo().orEmpty(), contentScale = ContentScale.Crop)
        }
    }

    // Fixed 120 by 75dp thumbnail with an 8dp gap after it. The raw item string passes through
    // SportsUtils.getImageUrl before loading.
    @Composable
    fun GamesInfoImages(item: String) {
        Column(
                modifier = Modifier
                        .padding(end = 8.dp)
                        .wrapContentSize()
                        .clip(RoundedCornerShape(4.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            AsyncImageComposable(modifier = Modifier
                    .width(120.dp)
                    .height(75.dp), imageUrl = SportsUtils.getImageUrl(item), contentScale = ContentScale.Crop)
        }
    }

    @Composable
    fun Html(text: String) {
        // The view is rebuilt only when text changes, because it is keyed on text (AndroidView
        // runs its factory once per view). Recompositions with the same text reuse the view.
        key(text) {
            // HtmlTextViewFactory(text) supplies the view-creating function. With no update block,
            // the view never receives later text by itself.
            AndroidView(
                factory = remember(text) { HtmlTextViewFactory(text) },
                modifier = Modifier
                    .padding(horizontal = 16.dp),
            )
        }
    }
}
