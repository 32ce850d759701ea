package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty.CasinoLoyaltyPipelines
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyBottomButton
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyMilestoneView
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyProgressBarView
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltySecuredReward
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierInfo
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierInfoStatusExtraInfo
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierViewItem
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyViewItem
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyWrapperWithBorder
import norbevel.novi.sportsbook.models.casinoLoyalty.TierProgressView

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class CasinoLoyaltyViewFactory(private val pipelines: CasinoLoyaltyPipelines) {

    @Composable
    fun LoyaltyScreen(item: CasinoLoyaltyViewItem) {
        val state = rememberCasinoLoyaltyStatePipeline(pipeline = pipelines.stateManager)
        // The scroll state is remembered here so both the column and the tier-change effect share
        // one scroll position.
        val scrollState = rememberScrollState()

        val coroutineScope =  rememberCoroutineScope()

        // Keyed on selectedTierId, so the effect restarts on every tier change and cancels any
        // pending run for the previous tier. It only scrolls when the state asks for it.
        LaunchedEffect(state.selectedTierId) {
            if (state.shouldScrollPageDown){
                // Define the number of pixels to scroll down
                val scrollAmount = 50400f

                // Get the current position of the scroll
                val currentScrollPosition = scrollState.value

                // Calculate the new position
                val newScrollPosition = currentScrollPosition + scrollAmount.toInt()

                // Animate the scroll
                coroutineScope.launch {
                    // The target is relative to the scroll position read when the effect started.
                    // Two quick tier changes compute their targets from different starting points.
                    scrollState.customAnimateScrollTo(newScrollPosition, 1700)
                }
            }
        }

        ScreenWrapper()
        {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
            ) {
                // The transparent background and zero elevation make the card act only as a
                // rounded clip with no visible surface or shadow.
                Card(
                    backgroundColor = colorResource(id = R.color.transparent),
                    shape = RoundedCornerShape(8.dp),
                    elevation = 0.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                ) {
                    CasinoLoyaltyViewPager(
                        state = state,
                        queryLogoResourceId = item.logoDrawableId,
                        tiersList = item.casinoLoyaltyTiersList,
                        bottomButton = item.bottomButton,
                        tooltipId = item.tooltipId
                    )
                }

                Spacer(modifier = Modifier.height(17.dp))

                // Placeholder view for the online casino info element
                Text(
                    text = "Find Online Casino Element Placeholder View -Examplo ui's FindOutMoreAccordion.kt",
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxWidth()
                        .height(100.dp)
                        .background(colorResource(id = R.color.red_prize_highlight))
                )

                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}

@Composable
@Preview
fun LoyaltyScreenPreview() {
    val viewFactory = CasinoLoyaltyViewFactory(
        pipelines = CasinoLoyaltyPipelines()
    )

    // The first element of the pair is the medal drawable and the second is its colour resource.
    val medals =  Pair(
        R.drawable.ic_casino_loyalty_milestone_blue_circle,
        R.color.black
    )

    val someList = listOf(R.color.casino_loyalty_tier_1_border_blue_light, R.color.transparent_black)
    val milestoneItem = CasinoLoyaltyMilestoneView(
        milestoneMedal = medals,
        milestoneText1 = "1",
        milestoneText1Visibility = false,
        milestoneText1ColorId = "3000",
        milestoneRewardIcon = R.drawable.ic_casino_loyalty_cash,
        milestoneRewardExtraInfo = "500E",
        milestoneRewardExtraInfoVisibility = R.string.casino_loyalty_cash,
        isInProgressMilestone = true,
        isCompletedMilestoneVisible = true,
        isTextAffectedByBasicLoyaltyFeeChange = false,
        milestoneRewardHighlightDrawableId = R.string.casino_loyalty_secured_reward_highlight_text,
        milestoneBorderColorsId = someList
    )

    val bottomButton = CasinoLoyaltyBottomButton.BottomButtonStatusActive(
        labelTranslationId = R.string.casino_loyalty_points_text,
        userPoints = DecimalFormat("#,##0.00", DecimalFormatSymbols()),
        points = 1500.0,
        buttonTranslationId = R.string.casino_loyalty_continue_button_text,
        extraInfoItem = CasinoLoyaltyTierInfoStatusExtraInfo(
            extraInfoTranslationId = R.string.casino_loyalty_points_extra_next_reward_text,
            nextRewardPoints = 500.0,
            maximumOrpointsRequired = 2000.0
        )
    )

    val completedStatus = CasinoLoyaltyTierInfo(
        completedImageDrawableId = R.drawable.ic_casino_loyalty_check,
        completedStatusTranslationId =  R.string.casino_loyalty_tier_completed_status_text,
    )

    // The same milestone instance is repeated to fill five slots in the preview.
    val milestonesList = listOf(milestoneItem, milestoneItem, milestoneItem, milestoneItem, milestoneItem)

    // The width is 86 dp per milestone times five milestones, which gives 430 dp. It has to follow
    // the size of milestonesList.
    val progressBarViewItem = CasinoLoyaltyProgressBarView(
        milestoneProgress = .2F,
        milestoneSize = (86 * 5).dp,
        userPositionIcon = R.drawable.ic_casino_loyalty_pointer_orange,
        gradientBrush = listOf(
            R.color.liveSelectedOdd,
            R.color.casino_loyalty_tier_progress_bar_green,
            R.color.casino_loyalty_tier_progress_bar_light_green
        ),
        isCirclePointerEnabled = true,
        useFullPointerImage = false,
        null,
    )

    val progressBar = TierProgressView(
        milestones = milestonesList,
        progressBarViewItem = progressBarViewItem
    )

    val header = CasinoLoyaltyWrapperWithBorder(
        borderProgress = .0,
        borderGradientColorsId = listOf(
            R.color.casino_loyalty_tier_border_orange_light,
            R.color.casino_loyalty_tier_1_border_orange_dark,
            R.color.casino_loyalty_tier_1_border_orange_0_opacity,
        ),
        gradientBrushList = listOf(
            R.color.casino_loyalty_tier_2_bg_dark_yellow_90_opacity,
            R.color.casino_loyalty_tier_2_bg_dark_green_90_opacity,
            R.color.casino_loyalty_tier_bg_dark_green_90_opacity,
        )
    )

    val securedRewards = CasinoLoyaltySecuredReward(
        securedReward = R.string.casino_loyalty_points_extra_secured_reward_text,
        securedRewardIcon = R.drawable.ic_casino_loyalty_cash,
        securedRewardExtraInfo = "500E",
        securedRewardExtraInfoVisibility = R.string.casino_loyalty_cash

    )

    val tierViewItems = listOf(
        CasinoLoyaltyTierViewItem(
            title = R.string.casino_loyalty_tier_1_name,
            subtitle = R.string.casino_loyalty_tier_1_subtitle,
            securedReward = securedRewards,
            tierStatus = completedStatus,
            milestoneProgress = progressBar,
            footer = R.string.casino_loyalty_tier_footer_text,
            header = header,
            topBackgroundId = R.drawable.ic_casino_loyalty_tier1_frame,
        )
    )

    // Zero dp and null are passed positionally for the item's remaining parameters.
    viewFactory.LoyaltyScreen(
        item = CasinoLoyaltyViewItem(
            logoDrawableId = R.drawable.ic_casino_loyalty_logo,
            casinoLoyaltyTiersList = tierViewItems,
            bottomButton = bottomButton,
            0.dp,
            null
        )
    )
}

/**
 * It reads LocalDensity, so it is only usable from a composable. The result is in pixels for the
 * current screen density.
 */
@Composable
fun toPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

/**
 * Inside with(Density), this call resolves to the Density member toDp(), which takes precedence
 * over this top-level extension, so it does not recurse. It reads LocalDensity, so it can only be
 * called during composition.
 */
@Composable
fun Float.toDp() = with(LocalDensity.current) { this@toDp.toDp() }

@Composable
fun HeartBeatIcon(
    modifier: Modifier = Modifier,
    image: @Composable () -> Unit,
) {
    // remember keeps the same Animatable across recompositions. Without it, every recomposition
    // would reset the scale to 1 and start a new animation.
    val scale = remember { Animatable(1f) }
    rememberCoroutineScope()

    // Scaling is applied at draw time, so the layout size stays at 1x and the pulse can draw over
    // its neighbours.
    Box(modifier = modifier.scale(scale.value), contentAlignment = Alignment.Center) {
        image()
    }

    // Keyed on Unit, so the loop starts once and runs until the icon leaves composition, which
    // cancels the coroutine. One beat takes 1000 ms: 500 ms up to 1.3x and 500 ms back down.
    LaunchedEffect(Unit) {
        while (true) {
            scale.animateTo(1.3f, animationSpec = tween(500, easing = FastOutSlowInEasing))
            scale.animateTo(1f, animationSpec = tween(500, easing = FastOutSlowInEasing))
        }
    }
}

/**
 * Scrolls by a relative amount with a tween instead of the default spring. It returns the distance
 * actually consumed, which can be less than value when the content runs out before the end.
 */
suspend fun ScrollableState.customAnimateScrollBy(
    value: Float,
    durationMillis: Int = 1500
): Float {
    // Tracks how far has already been scrolled, so each animation frame only applies the new
    // delta. For value 300, frames at 100, 250 and 300 scroll by 100, 150 and 50.
    var previousValue = 0f
    // scroll takes scroll priority for the whole animation, so a drag or another programmatic
    // scroll cancels it rather than fighting over the position.
    scroll {
        animate(
            0f,
            value,
            animationSpec = tween(durationMillis),
            block = { currentValue, _ ->
                previousValue += scrollBy(currentValue - previousValue)
            })
    }
    // This is the sum of what scrollBy reported as consumed, not the requested value.
    return previousValue
}
