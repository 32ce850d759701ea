/*
 * Draws the loyalty screen with Jetpack Compose from one LoyaltyViewItem. handleState turns a
 * ViewState into a loading view or, once loaded, into initComposable, which lays a gradient image
 * under a transparent Scaffold whose top bar and LazyColumn body read the same item. The body
 * holds a header with the opt-in button, a toggle for earlier levels, one row per RewardModel
 * built through LoyaltyItemContent, and the FAQ entries. The level-row composables share one
 * layout: a left timeline of connector lines, solid Divider or DashedDivider, around a level
 * image, next to a card. Taps are not handled here: they are posted to pipelines or handed to
 * OptInClickAction.
 */
package norbevel.novi.sportsbook.ui.view_factory.loyalty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.loyalty.HeaderOffer
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyPipeLines
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyViewItem
import norbevel.novi.sportsbook.fragments.loyalty.OptInButtonState
import norbevel.novi.sportsbook.fragments.loyalty.RewardModel
import norbevel.novi.sportsbook.fragments.loyalty.StatusLoyalty
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer
import norbevel.novi.sportsbook.ui.viewmodels.casino.ActionButtonState
import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInErrorState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import norbevel.novi.betrequestmodule.ui.activities.betrequest.screen.LoadingComposable
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.ui.views.openSansFamily
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.draw.paint
import androidx.compose.ui.res.stringResource
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.text.style.TextAlign
import norbevel.novi.sportsbook.fragments.loyalty.FaqModel

/**
 * Draws progress ticks meant to lie on the 8dp progress bar in CurrentLastCompletedStatus. There
 * is one 8dp slot per list entry, spread edge to edge by SpaceBetween, and the 4dp top padding
 * matches the bar's own top padding so the ticks cover it. Only the list size matters, not its
 * values. With four entries, slots 0 and 3 stay empty and ticks appear in slots 1 and 2; with one
 * entry, index 0 is also the last index, so no tick is drawn.
 */
@Composable
fun DividerLinearRow(
	list: List<Int>
) {
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 4.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top
	) {
		list.forEachIndexed { index, _ ->
			Column(
				modifier = Modifier.size(8.dp),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				// Dividers only between inner items, not on the first or last one
				if (index != list.lastIndex && index != 0) {
					Divider(
						modifier = Modifier
							.size(width = 2.dp, height = 8.dp),
						color = colorResource(R.color.colorPetrolDark)
					)
				}
			}
		}
	}
}

/**
 * Compose preview that builds one LoyaltyViewItem by hand, with a single RewardModel in the
 * LastCompleted status, and draws it straight through initComposable without going through
 * handleState. The arguments are positional, so any change to the parameter order of HeaderOffer,
 * RewardModel or LoyaltyViewItem must be repeated here.
 */
@Preview(backgroundColor = 0xFF292929, showBackground = true)
@Composable
fun DefaultPreviewLogin() {
	val template = LoyaltyViewFactory(LoyaltyPipeLines())
	val defaultActionButtonState = ActionButtonState.Default
	val defaultOffer = ActionButtonOffer("asda","asdsad")
	// Each pair holds a string resource id first and a drawable id second, the same order
	// LoyaltyHeader reads from optInStatus and textAndIcon.
	val defaultPair: Pair<Int,Int> = Pair(R.string.opt_in_expired,R.drawable.warning_message)
	val defaultErrorState = OptInErrorState(Pair(R.string.opt_in_expired,R.drawable.warning_message))
	val optInButtonState = OptInButtonState(defaultActionButtonState, "asdasdd", defaultOffer, defaultErrorState, defaultPair)
	val headerOffer = HeaderOffer(null, "",33323, "", "", "","",false)
	val defaultRewards = StatusLoyalty.LastCompleted
	val desc : ArrayList<Int> = arrayListOf()
	val defaultRewardsList = listOf(RewardModel("Level 8", 40000, null,"30 salask",
		null, 20000,200, defaultRewards,false,true,1f,"asdasdasdad",R.drawable.loyalty_present,
		null,0.64f,"\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03c3\u03b1\u03c3\u03b4\u03b1\u03c3\u03b1\u03c3\u03b4\u03c3\u03b1\u03b4\u03c3\u03b1\u03b4\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03b1\u03c3\u03b4\u03b1",R.color.colorPetrolDark,R.color.colorPetrolDark,desc, 12))

	val defaultTemplate = LoyaltyViewItem(null,
		optInButtonState,true,headerOffer,defaultRewardsList,null,R.drawable.loyalty_level_one_p,false, "",true)

	template.initComposable(defaultTemplate)
}

/**
 * Builds the loyalty screen. pipeLines is handed to BaseViewFactory and read here as pipelines,
 * which receives the taps on the previous-levels toggle and on FAQ entries.
 */
class LoyaltyViewFactory(pipeLines: LoyaltyPipeLines) : BaseViewFactory<LoyaltyPipeLines, LoyaltyViewItem>(pipeLines) {

    /**
     * Chooses what to draw for each ViewState. Loading shows LoadingComposable with white color
     * and the toolbar logo. Loaded unwraps result and draws the full screen. Error and any other
     * state draw nothing at all.
     */
    @Composable
    override fun handleState(viewstate: ViewState<out LoyaltyViewItem>) {
        when (viewstate) {
            is ViewState.Loading -> {
                LoadingComposable(
                    color = R.color.white,
                    backgroundImage = R.drawable.ic_logo_toolbar_n_dark
                )
            }
            is ViewState.Loaded -> {
                val loaded = viewstate.result
                initComposable(loaded)
            }
            is ViewState.Error -> {
            }
            else -> {
            }
        }
    }

    /**
     * Stacks two layers in a Box. The first is the gradient image, stretched with FillBounds over
     * the whole area. The second is a Scaffold whose background and 50dp top bar are transparent,
     * so the gradient shows through both. The bar has no padding or elevation. Its content is a
     * LoyaltyViewFactoryTopBarContent built from this factory and data, invoked with the bar's
     * RowScope as receiver.
     */
    @Composable
    fun initComposable(data: LoyaltyViewItem) {

                Box(modifier = Modifier.fillMaxSize()) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_gradient_background),
                        contentDescription = "BG",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )

                    // The remembered state lasts across recompositions of this call, and the
                    // drawer value it wraps starts as Open.
                    val state = rememberScaffoldState(rememberDrawerState(DrawerValue.Open))
                    Scaffold(
                        scaffoldState = state,
                        topBar = {
                            TopAppBar(
                                Modifier
                                    .height(50.dp)
                                    .fillMaxWidth(),
                                backgroundColor = Color.Transparent,
                                elevation = 0.dp,
                                contentPadding = PaddingValues(0.dp),
                                content = {
                                    LoyaltyViewFactoryTopBarContent(this@LoyaltyViewFactory, data).invoke(this)
                                }
                            )
                        },
                        backgroundColor = Color.Transparent,
                        content = { scaffoldContent(data, it) }
                    )

                }
    }

    // from LoyaltyViewFactory.3.kt
    // Status card for an ended reward: background image with heading, points range,
    // award text and an optional gift image on the right.
    @Composable
    fun EndedStatus(
        model: RewardModel
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(
                    start = 10.dp,
                    end = 10.dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        )

        {

            val shape = RoundedCornerShape( 4.dp)
            // alpha comes before clip and background, so model.alpha fades the whole card, petrol
            // fill included. At 1f the card is opaque; at 0f it is invisible but still takes its
            // space.
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp)
                .alpha(model.alpha)
                .clip(shape)
                .background(colorResource(id = R.color.colorPetrolDark))
            ) {
                Box(modifier = Modifier) {

                    // matchParentSize sizes the background image to the Box after the text column
                    // has set that size, so the picture never makes the card taller than its text.
                    Image(
                        painter = painterResource(id = R.drawable.loyalty_end_bg),
                        contentDescription = "asda",
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.FillBounds

                    )

                    Column(
                        modifier = Modifier
                            .padding(12.dp)
                            .wrapContentSize()) {
                        Column(
                            modifier = Modifier
                                .wrapContentSize()
                                .clip(shape)
                                .background(colorResource(id = R.color.white))
                        ) {
                            // A null heading, point range or award reaches the screen as the text
                            // "null", because string templates and toString() format null that
                            // way.
                            Text(
                                text = "${model.heading}",
                                modifier = Modifier.padding(2.dp),
                                color = colorResource(id = R.color.colorPrimaryGreyDark),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = openSansFamily
                            )

                        }

                        Row(modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                            verticalAlignment = Alignment.CenterVertically) {
                            Column(){
                                Text(
                                    text = "${model.fromToPoints}",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(top = 8.dp),
                                    color = colorResource(id = R.color.white),
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    fontFamily = openSansFamily
                                )

                                Text(
                                    text = "${model.awardText}",
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(top = 8.dp),
                                    color = colorResource(id = R.color.white),
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    fontFamily = openSansFamily
                                )
                            }

                            Column(modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                                horizontalAlignment = Alignment.End
                                ) {
                                // imageRight only decides whether a gift picture appears. The
                                // picture drawn is always loyalty_gift_open, whatever id the field
                                // holds.
                                if (model.imageRight != null) {
                                    Image(
                                        painter = painterResource(id = R.drawable.loyalty_gift_open),
                                        contentDescription = "",
                                        modifier = Modifier
                                            .width(115.dp)
                                            .height(78.dp)

                                    )
                                }
                            }
                        }

                    }
                }

            }

        }
    }

    // from LoyaltyViewFactory.4.kt
    // Completion row of a loyalty reward: connector lines with the left image, then the reward card.
    @Composable
    fun CompleteBeforeCurrent(model: RewardModel) {
        // height(IntrinsicSize.Min) gives the row a fixed height equal to its tallest child,
        // usually the card. That is what lets the timeline column's fillMaxHeight, and the end
        // line inside it, stretch to the card's full height.
        Row(modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(start = 10.dp, end = 10.dp)) {
            Column(modifier = Modifier
                .wrapContentWidth()
                .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // The Box stacks three things, centered at the top: the start line, 30dp tall; the
                // end line filling the column's height; and the 56dp level image pushed 20dp down.
                // The image is drawn last, so it covers the point where the two lines meet.
                Box(contentAlignment = Alignment.TopCenter) {
                    // Only an explicit true selects the dashed line; null or false draws a solid
                    // 3dp line in the lineStartColor resource. height(30dp) fixes the size first,
                    // so the fillMaxHeight after it cannot grow the dash beyond 30dp.
                    if (model.dotedLinesStart == true)

                        DashedDivider(color = colorResource(id = model.lineStartColor), modifier = Modifier
                            .height(30.dp)
                            .fillMaxHeight())
                    else
                        Divider(
                            modifier = Modifier
                                .height(30.dp)
                                .width(3.dp),
                            color = colorResource(id = model.lineStartColor)
                        )
                    Column(
                        modifier = Modifier.wrapContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    )
                    {
                        // The end line follows the same null-or-false rule. The dashed version
                        // starts 30dp down, where the start line stops, while the solid one spans
                        // the full column height behind the start line.
                        if (model.dotedLinesEnd == true)

                            DashedDivider(
                                color = colorResource(id = model.lineEndColor),
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(top = 30.dp)
                            )
                        else
                            Divider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .width(3.dp),
                                color = colorResource(id = model.lineEndColor)
                            )
                    }
                    Column(modifier = Modifier.padding(top = 20.dp)) {
                        // imageLeft is a drawable id; when it is null, the timeline shows only its
                        // lines.
                        model.imageLeft?.let {
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = "Dropdown Arrow",
                                modifier = Modifier
                                    .size(56.dp)
                            )
                        }
                    }
                }
            }

            // The card starts 16dp down, close to the 20dp offset of the level image, and 10dp
            // from the timeline. clip comes before background, so the petrol fill gets the 4dp
            // rounded corners.
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 10.dp, top = 16.dp)
                .clip(RoundedCornerShape(4.dp))
                .background(colorResource(id = R.color.colorPetrolDark)),
            )
            {
                Column(modifier = Modifier.wrapContentSize())
                {
                    // paint() draws loyalty_n behind the content, stretched by FillBounds. The Box
                    // takes its size from the text column through wrapContentSize, not from the
                    // picture.
                    Box(
                        Modifier
                            .wrapContentSize()
                            .paint(
                                painterResource(id = R.drawable.loyalty_n),
                                contentScale = ContentScale.FillBounds
                            )

                    )
                    {
                        Column(modifier = Modifier
                            .padding(12.dp)
                            .wrapContentSize())  {
                            Column(modifier = Modifier
                                .wrapContentSize()
                                .clip(RoundedCornerShape(4.dp))
                                .background(colorResource(id = R.color.white))
                            ) {
                                Text(
                                    text = model.heading.toString(),
                                    modifier = Modifier.padding(2.dp),
                                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = openSansFamily
                                )
                            }

                            Row(modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                                verticalAlignment = Alignment.CenterVertically)
                            {
                                // Weights 1 and 0.4 share the row's width, so the text column gets
                                // 1/1.4, about 71%, and the image column about 29%.
                                Column(modifier = Modifier
                                    .weight(1f)) {
                                    Text(
                                        text = model.fromToPoints.toString(),
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = 8.dp),
                                        color = colorResource(id = R.color.white),
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = openSansFamily
                                    )
                                    Text(
                                        text = model.awardText.toString(),
                                        modifier = Modifier
                                            .wrapContentSize()
                                            .padding(top = 8.dp),
                                        color = colorResource(id = R.color.white),
                                        fontSize = 24.sp,
                                        fontWeight = FontWeight.ExtraBold,
                                        fontFamily = openSansFamily
                                    )
                                }
                                Column(modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(0.4f)
                                    .wrapContentHeight(),
                                    horizontalAlignment = Alignment.End)
                                {
                                    model.imageRight?.let {
                                        Image(
                                            painter = painterResource(id = it),
                                            contentDescription = "",
                                            modifier = Modifier
                                                .width(115.dp)
                                                .height(78.dp),
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // A 1dp white line separates the artwork part of the card from the info footer
                // below it.
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color.White
                )
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()) {
                    Row(modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically) {
                        // This footer always shows the fixed stay_in_level text. The current
                        // level's card shows the model's progressCurrentText instead.
                        Image(painter = painterResource(id = R.drawable.ic_info_green),
                            contentDescription = "",
                            modifier = Modifier.padding(end = 8.dp))

                        Text(
                            text = stringResource(R.string.stay_in_level),
                            modifier = Modifier.wrapContentSize(),
                            color = colorResource(id = R.color.white),
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansFamily
                        )
                    }
                }
            }
        }
    }

    // from LoyaltyViewFactory.5.kt
    @Composable
    fun CompletedPendingStatus(model: RewardModel) {
        // Row for a completed or pending level, built like the other level rows with two
        // differences: both connector lines are always solid, since the dashed-line flags are not
        // read, and the card is translucent grey and dimmed by model.alpha. The award text and the
        // right image appear only when status is Pending; any other status shows just the heading
        // and the point range.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(start = 10.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight()
            ) {
                Box(contentAlignment = Alignment.TopCenter) {
                    Divider(
                        color = colorResource(id = model.lineStartColor),
                        modifier = Modifier
                            .height(30.dp)
                            .width(3.dp)
                    )
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .wrapContentSize()
                    ) {
                        // The end line starts 30dp down, under the 30dp start line, and fills the
                        // rest of the height that IntrinsicSize.Min fixed for the row.
                        Divider(
                            color = colorResource(id = model.lineEndColor),
                            modifier = Modifier
                                .fillMaxHeight()
                                .padding(top = 30.dp)
                                .width(3.dp)
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.padding(top = 20.dp)
                    ) {
                        model.imageLeft?.let { imageLeft ->
                            Image(
                                modifier = Modifier.size(56.dp),
                                painter = painterResource(id = imageLeft),
                                contentDescription = "Dropdown Arrow"
                            )
                        }
                    }
                }
            }
            val roundShapeUpdated = RoundedCornerShape(4.dp)
            // As in the ended card, alpha is applied before clip and background, so the grey fill
            // fades along with the text.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 10.dp, top = 16.dp)
                    .alpha(model.alpha)
                    .clip(roundShapeUpdated)
                    .background(colorResource(id = R.color.grey_light_ten_percent_trans))
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .padding(12.dp)
                        .wrapContentSize()
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .wrapContentSize()
                            .clip(roundShapeUpdated)
                            .background(colorResource(id = R.color.white))
                    ) {
                        Text(
                            text = model.heading.toString(),
                            modifier = Modifier.padding(2.dp),
                            color = colorResource(id = R.color.colorPrimaryGreyDark),
                            fontFamily = openSansFamily,
                            fontWeight = FontWeight.Bold, fontSize = 11.sp
                        )
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // Weights 1 and 0.3 give the text about 77% and the 40dp image column
                        // about 23%. Without Pending the image column is left out, so the text
                        // takes the whole row.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                            modifier = Modifier
                                .weight(1f)
                        ) {
                            Text(
                                text = model.fromToPoints.toString(),
                                modifier = Modifier
                                    .wrapContentSize()
                                    .padding(top = 8.dp),
                                color = colorResource(id = R.color.colorPrimaryGreyDark),
                                fontFamily = openSansFamily,
                                fontWeight = FontWeight.SemiBold, fontSize = 13.sp
                            )
                            if (model.status == StatusLoyalty.Pending) {
                                Text(
                                    text = model.awardText.toString(),
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .padding(top = 8.dp),
                                    color = colorResource(id = R.color.colorPrimaryGreyDark),
                                    fontFamily = openSansFamily,
                                    fontWeight = FontWeight.Bold, fontSize = 14.sp
                                )
                            }
                        }

                        if (model.status == StatusLoyalty.Pending) {
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.End,
                                modifier = Modifier
                                    .weight(.3f)
                                    .wrapContentHeight()
                            ) {
                                model.imageRight?.let { imageRight ->
                                    Image(
                                        modifier = Modifier
                                            .width(40.dp)
                                            .height(40.dp),
                                        painter = painterResource(
                                            id = imageRight
                                        ), contentDescription = ""
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // The screen body: header with the level image and opt-in button, the levels, then the FAQ.
    @Composable
    private fun scaffoldContent(data: LoyaltyViewItem, padding: PaddingValues) {
        // orEmpty turns a null rewards list into an empty one, which also removes the toggle row.
        val rewards = data.rewards.orEmpty()
        // Applying the Scaffold's inner padding makes the first item start below the 50dp top bar
        // instead of under it.
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding)) {
            item { LoyaltyHeader(data) }
            // The previous levels can be hidden once there are levels before the current one.
            if (rewards.isNotEmpty()) {
                // The toggle shows "+" when hidePrevious is true and "−" otherwise, with null
                // counted as false. A tap posts the current value, as a non-null Boolean, to
                // pipelines.onHidePrevious; this composable keeps no toggle state of its own.
                item {
                    Text(
                        text = if (data.hidePrevious == true) "+" else "−",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { pipelines.onHidePrevious.postValue(data.hidePrevious == true) }
                            .padding(8.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The lambda handed to LoyaltyItemKey joins position and step: index 2 with step 5
            // gives "2_5". The index prefix keeps keys distinct even when two models share a step,
            // and LazyColumn rejects duplicate keys. LoyaltyItemContentType and LoyaltyItemContent
            // receive the same rewards list, so content type and content line up with these
            // indices.
            items(
                count = rewards.size,
                key = LoyaltyItemKey({ index, model -> "${index}_${model.step}" }, rewards),
                contentType = LoyaltyItemContentType(rewards),
                itemContent = { index -> LoyaltyItemContent(rewards, this@LoyaltyViewFactory, data).invoke(this, index) }
            )
            val faq = data.faqModels.orEmpty()
            // FAQ items have no key, so they are tracked by position. The index handed to FaqItem
            // counts within the FAQ list only, starting again at 0 after the rewards.
            items(faq.size) { index -> FaqItem(faq[index], index) }
        }
    }

    /**
     * Header column, centered horizontally: the level image, then each optional text only when its
     * source is present. timeLeft must also be non-empty, whereas an empty title or subtitle still
     * adds a blank line.
     */
    @Composable
    private fun LoyaltyHeader(data: LoyaltyViewItem) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(id = data.loyaltyLevelImg), contentDescription = "", modifier = Modifier.size(80.dp))
            data.header?.title?.let {
                Text(text = it, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = openSansFamily)
            }
            data.header?.subTitle?.let {
                Text(text = it, color = Color.White, fontSize = 12.sp, fontFamily = openSansFamily, textAlign = TextAlign.Center)
            }
            data.header?.timeLeft?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it, color = Color.White, fontSize = 11.sp, fontFamily = openSansFamily, modifier = Modifier.padding(top = 4.dp))
            }
            // When optIn is null, none of the status row, the button or the error row is shown.
            val optIn = data.optInState
            // The status of the user's opt-in (text and icon), once the user is logged in.
            optIn?.optInStatus?.let { (text, icon) ->
                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(id = icon), contentDescription = "", modifier = Modifier.size(16.dp))
                    Text(text = stringResource(id = text), color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(start = 4.dp))
                }
            }
            // The button needs four conditions together: an opt-in state, no participation yet, an
            // offer that has not ended, and a button state other than Hidden. In the Loading state
            // it stays visible but disabled; every other state enables it. A null caption shows as
            // an empty label.
            if (optIn != null && !data.isParticipating && !data.hasEnded && optIn.actionButtonState != ActionButtonState.Hidden) {
                Button(
                    onClick = OptInClickAction(this@LoyaltyViewFactory, data),
                    enabled = optIn.actionButtonState != ActionButtonState.Loading,
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp).height(48.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.colorPetrolDark))
                ) {
                    Text(text = optIn.buttonCaption.orEmpty(), color = Color.White, fontWeight = FontWeight.Bold)
                }
            }
            // The error row is drawn whenever optInErrorState is set, independently of the button.
            // textAndIcon.first is the string id and textAndIcon.second the drawable id.
            optIn?.optInErrorState?.let { error ->
                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(id = error.textAndIcon.second), contentDescription = "", modifier = Modifier.size(16.dp))
                    Text(text = stringResource(id = error.textAndIcon.first), color = Color.White, fontSize = 12.sp, modifier = Modifier.padding(start = 4.dp))
                }
            }
        }
    }

    // A question that opens its answer on tap; the view model keeps which ones are open.
    @Composable
    private fun FaqItem(model: FaqModel, index: Int) {
        // The whole white block is clickable and posts this entry's index to pipelines.onClickFaq.
        // The message is drawn only while model.isCollapsed is true. A null title or message falls
        // back to empty text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .clickable { pipelines.onClickFaq.postValue(index) }
                .padding(16.dp)
        ) {
            Text(text = model.title.orEmpty(), fontSize = 13.sp, fontWeight = FontWeight.Bold, fontFamily = openSansFamily)
            if (model.isCollapsed) {
                Text(text = model.message.orEmpty(), fontSize = 12.sp, fontFamily = openSansFamily, modifier = Modifier.padding(top = 4.dp))
            }
        }
    }

    // The current level's card: its lines, images and progress come from the model, as for the
    // current level that is also the last one.
    @Composable
    fun CurrentStatus(item: RewardModel) {
        CurrentLastCompletedStatus(model = item)
    }

    // from LoyaltyViewFactory.6.kt
    // Reward status card: a vertical timeline with the left image, next to a card with the
    // heading, points, last completed progress and the current progress text.
    @Composable
    fun CurrentLastCompletedStatus(model: RewardModel) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .padding(start = 10.dp, end = 10.dp)
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                modifier = Modifier
                    .wrapContentWidth()
                    .fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Same stacking as the completed row, except that both end-line variants start
                // 30dp down, so solid and dashed end lines alike begin right where the 30dp start
                // line ends.
                Box(contentAlignment = Alignment.TopCenter)
                {
                    if (model.dotedLinesStart == true)
                    {
                        DashedDivider(
                            color = colorResource(id = model.lineStartColor),
                            modifier = Modifier.height(30.dp)
                        )

                    }
                    else
                    {
                        androidx.compose.material.Divider(
                            modifier = Modifier
                                .height(30.dp)
                                .width(3.dp),
                            color = colorResource(id = model.lineStartColor),
                        )
                    }

                    Column(modifier = Modifier.wrapContentSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally ) {

                        if (model.dotedLinesEnd == true) {
                            DashedDivider(
                                color = colorResource(id = model.lineEndColor),
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(top = 30.dp),
                            )
                        } else {
                            androidx.compose.material.Divider(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(top = 30.dp)
                                    .width(3.dp),
                                color = colorResource(id = model.lineEndColor)
                            )
                        }

                    }

                    Column (modifier = Modifier.padding(top = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start) {
                        model.imageLeft?.let {
                            Image(
                                painter = painterResource(id = it),
                                contentDescription = "Dropdown Arrow",
                                modifier = Modifier
                                    .size(56.dp) // Set the size of the icon
                            )
                        }
                    }
                }


            }

                // This card has no alpha modifier, so unlike the ended and pending cards it is
                // always drawn fully opaque.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = 10.dp, top = 16.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(colorResource(id = R.color.colorPetrolDark))
                ) {

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.wrapContentSize()
                    ) {


                        Box(
                            modifier = Modifier
                                .wrapContentSize()
                                .paint(
                                    painterResource(id = R.drawable.loyalty_n),
                                    contentScale = ContentScale.FillBounds

                                ), contentAlignment = Alignment.TopStart
                        ) {

                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                                modifier = Modifier
                                    .padding(12.dp)
                                    .wrapContentSize()
                            ) {

                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .clip(RoundedCornerShape(4.dp))
                                        .background(colorResource(id = R.color.white))
                                ) {
                                    Text(
                                        modifier = Modifier.padding(2.dp),
                                        text = model.heading.toString(),
                                        color = colorResource(id = R.color.colorPrimaryGreyDark),
                                        fontSize = 11.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = openSansFamily
                                    )
                                }

                                Row(
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.Start,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()

                                ) {

                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                        modifier = Modifier
                                            .weight(1f)
                                    ) {
                                        Text(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .padding(top = 8.dp),
                                            text = model.fromToPoints.toString(),
                                            color = colorResource(id = R.color.white),
                                            fontSize = 13.sp,
                                            fontWeight = FontWeight.SemiBold,
                                            fontFamily = openSansFamily
                                        )


                                        Text(
                                            modifier = Modifier
                                                .wrapContentSize()
                                                .padding(top = 8.dp),
                                            text = model.awardText.toString(),
                                            color = colorResource(id = R.color.white),
                                            fontSize = 24.sp,
                                            fontWeight = FontWeight.ExtraBold,
                                            fontFamily = openSansFamily
                                        )
                                    }

                                    // With weights 1 and 0.6, the text gets 1/1.6 = 62.5% of the
                                    // row and the 115dp image column 37.5%.
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.End,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .weight(0.6f)
                                            .wrapContentHeight()
                                    ) {
                                        model.imageRight?.let {
                                            Image(
                                                painter = painterResource(id = it),
                                                contentDescription = "",
                                                modifier = Modifier
                                                    .width(115.dp)
                                                    .height(78.dp),

                                            )

                                        }

                                    }
                                }

                                // ImagesRow and DividerLinearRow receive the same
                                // listItemsLastCompleted, with null treated as empty. Marker icons
                                // above the bar and ticks on it therefore come in equal number,
                                // both spread edge to edge by SpaceBetween. An empty list draws
                                // neither.
                                ImagesRow(model.listItemsLastCompleted ?: emptyList())

                                // The ticks are drawn over the progress bar. Both start 4dp down
                                // and are 8dp tall, so they line up exactly.
                                Box(
                                    contentAlignment = Alignment.TopStart
                                ) {

                                    // progress is a fraction from 0 to 1, and null counts as 0.
                                    // The preview's 0.64f fills 64% of the white bar over its
                                    // half-transparent track.
                                    LinearProgressIndicator(
                                        modifier = Modifier
                                            .padding(top = 4.dp)
                                            .height(8.dp)
                                            .fillMaxWidth()
                                            .clip(RoundedCornerShape(4.dp)),
                                        color = colorResource(id = R.color.white),
                                        progress = model.progressCurrent ?: 0f,
                                        backgroundColor = colorResource(id = R.color.whiteWith50Alpha),
                                    )

                                    DividerLinearRow(
                                        model.listItemsLastCompleted ?: emptyList()
                                    )
                                }

                                // The two point labels sit at the ends of the bar, creditsFrom on
                                // the left and creditsTo on the right. Each is followed by a space
                                // and the points_loyalty string, so a creditsFrom of 20000 reads
                                // "20000 " plus that string.
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .wrapContentHeight()

                                ) {

                                    Text(
                                        modifier = Modifier.padding(top = 4.dp),
                                        text = model.creditsFrom.toString()
                                                + " "+
                                                stringResource(R.string.points_loyalty),
                                        color = colorResource(id = R.color.white),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = openSansFamily
                                    )

                                    Text(
                                        modifier = Modifier.padding(top = 4.dp),
                                        text = model.creditsTo.toString()
                                                + " "+
                                                stringResource(R.string.points_loyalty),
                                        color = colorResource(id = R.color.white),
                                        fontSize = 12.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = openSansFamily
                                    )
                                }
                            }
                        }

                    }


                    androidx.compose.material.Divider(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth(),
                        color = Color.White
                    )

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()

                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween,
                            modifier = Modifier
                                .padding(8.dp)
                                .fillMaxWidth()
                        ) {


                            Image(
                                painter = painterResource(id = R.drawable.ic_info_green),
                                contentDescription = "",
                                modifier = Modifier.padding(end = 8.dp)

                            )

                            // The text is the only weighted child, so it gets all the width left
                            // after the icon; long progress text wraps instead of pushing the icon
                            // out.
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .weight(0.8f),
                                text = model.progressCurrentText.toString(),
                                color = colorResource(id = R.color.white),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = openSansFamily
                            )
                        }
                    }


                }




        }
    }

    // from LoyaltyViewFactory.7.kt
    private val whiteThirtyFive = Color(0x59FFFFFF)
    /**
     * Fixed dash style for the timeline: 10dp dashes, 4dp gaps, 3dp stroke, in the given color.
     * The caller's modifier decides the line's height and position.
     */
    @Composable
    fun DashedDivider(
        color: Color,
        modifier: Modifier
    ) {
        DashedVerticalLine(
            modifier = modifier,
            color = color,
            dashLength = 10.dp,
            dashSpacing = 4.dp,
            lineWidth = 3.dp,
        )
    }

    /**
     * Draws a vertical dashed line along x = 0 of a canvas that fills the height of a Box carrying
     * the caller's modifier.
     */
    @Composable
    fun DashedVerticalLine(
        color: Color,
        dashLength: Dp,
        dashSpacing: Dp,
        lineWidth: Dp,
        modifier: Modifier,
    ) {
        // DrawScope works in pixels, so the dp sizes are converted with the current screen density
        // before drawing.
        val density = LocalDensity.current
        val dashLengthPx = with(density) { dashLength.toPx() }
        val dashSpacingPx = with(density) { dashSpacing.toPx() }
        val lineWidthPx = with(density) { lineWidth.toPx() }

        Box(
            modifier = modifier
        ) {
            // The draw lambda is remembered with the pixel sizes and the color as keys, so it is
            // rebuilt only when one of them changes, not on every recomposition.
            val onDraw = remember<DrawScope.() -> Unit>(dashLengthPx, dashSpacingPx, color, lineWidthPx) {
                {
                    // Dashes are drawn from the top down to the full canvas height.
                    var y = 0f
                    // At density 2 the dashes are 20px with 8px gaps, so y steps by 28. On a 100px
                    // height the dashes run 0–20, 28–48, 56–76 and 84–100, the last cut from 104
                    // to 100 by minOf. Zero height draws nothing, and the dash and gap lengths
                    // must add up to more than 0 or y never advances.
                    while (y < size.height) {
                        drawLine(
                            color = color,
                            start = Offset(0f, y),
                            end = Offset(0f, minOf(y + dashLengthPx, size.height)),
                            strokeWidth = lineWidthPx
                        )
                        y += dashLengthPx + dashSpacingPx
                    }
                }
            }
            Canvas(
                modifier = Modifier.fillMaxHeight(),
                onDraw = onDraw
            )
        }
    }



    /**
     * Draws one 12dp image per drawable id in list, in a 12dp-high row 8dp below the text above.
     * SpaceBetween puts the first image at the left edge and the last at the right; a single id
     * sits at the left, and an empty list leaves an empty 12dp row.
     */
    @Composable
    fun ImagesRow(list: List<Int>)
    {
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .height(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            for(i in list){
                Column(modifier= Modifier
                    .size(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start)
                {
                    Image(painterResource(i),
                        modifier  = Modifier.size(12.dp),
                        contentDescription = "Your first image description"
                    )
                }
            }
        }
    }
}
