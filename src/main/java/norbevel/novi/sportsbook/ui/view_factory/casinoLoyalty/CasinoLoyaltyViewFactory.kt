/*
 * Renders the casino loyalty screen in Jetpack Compose from a ViewState of CasinoLoyaltyViewItem,
 * and turns button taps into Unit events posted to the pipelines. handleState picks what to draw,
 * and LoyaltyScreen wraps it in a Scaffold whose top bar and content come from builder functions.
 * Several of those builders receive the factory itself, so they can call back into its member
 * composables such as the tier, milestone and progress-bar pieces. The progress bar and the points
 * counters keep Animatable and committed-value state, and their LaunchedEffects decide whether to
 * animate toward a new target or jump to it. Top-level helpers at the end give density
 * conversions, a pulsing icon wrapper and a timed scroll.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.DrawerValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.composables.LoadingComposable
import norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty.CasinoLoyaltyPipelines
import norbevel.novi.sportsbook.fragments.registration.view_factory.LoginButtonComposable
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegisterButtonComposable
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyBottomButton
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyMilestoneView
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierInfo
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierViewItem
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyViewItem
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyWrapperWithBorder
import norbevel.novi.sportsbook.models.casinoLoyalty.TierProgressView
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.launch
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyProgressBarView
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltySecuredReward
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierInfoStatusExtraInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Uses the pipelines handed to the base class as the sink for continue, register and login events.
 * The composables here are members, so builders that are passed the factory instance can call
 * them.
 */
class CasinoLoyaltyViewFactory(
    pipelines: CasinoLoyaltyPipelines
) : BaseViewFactory<CasinoLoyaltyPipelines, CasinoLoyaltyViewItem>(pipelines) {

    /**
     * Only Loading and Loaded draw anything; Error and any other state leave this composition
     * empty. During Loading the same LoyaltyScreen runs with a null item and the loading
     * placeholder, so the scaffold and app-bar builder are used in both drawn states.
     */
    @Composable
    override fun handleState(viewstate: ViewState<out CasinoLoyaltyViewItem>) {
        when (viewstate) {
            is ViewState.Loading -> {
                LoyaltyScreen(
                    viewItem = null,
                    loadingView = { ShowLoadingScreen() }
                )
            }

            is ViewState.Loaded -> {
                // The item arrives without a loading view, so loadingView keeps its null default.
                LoyaltyScreen(viewItem = viewstate.result)
            }

            is ViewState.Error -> {
            }

            else -> {

            }

        }
    }

    /**
     * Each builder returns a composable lambda that is invoked at once, the content one with the
     * PaddingValues the Scaffold supplies. From handleState, viewItem is null only while loading,
     * and loadingView is non-null only in that case.
     */
    @Composable
    fun LoyaltyScreen(
        viewItem: CasinoLoyaltyViewItem?,
        loadingView: (@Composable () -> Unit)? = null
    ) {
        // Null when the composition has no back-press dispatcher owner; the app-bar builder
        // receives it as nullable.
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // The drawer starts Open, but no drawer content is passed to this Scaffold.
        val scaffoldState =
            rememberScaffoldState(drawerState = rememberDrawerState(initialValue = DrawerValue.Open))
        // Remembers one MutableInteractionSource that survives recomposition and is handed to the
        // app-bar builder.
        val scope = remember { MutableInteractionSource() }
        // Neither slot lambda has a receiver, so `this` inside them is the factory itself.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { LoyaltyScreenAppBar(scope, this, dispatcher)() },
            content = { LoyaltyScreenContent(viewItem, loadingView, this)(it) }
        )
    }

    /**
     * Runs whatever TierItemContent returns for this tier inside a ConstraintLayout; the factory
     * is passed along so that content can reach the other member composables.
     */
    @Composable
    fun TierItemView(tierViewData: CasinoLoyaltyTierViewItem) {
        ConstraintLayout(
            modifier = Modifier
        )
        { TierItemContent(tierViewData, this@CasinoLoyaltyViewFactory)() }
    }

    /**
     * A status pill at least 46dp tall that grows with its text. The border comes before the
     * background in the chain, so it is drawn over the filled rounded rectangle; both use 12dp
     * corners. The 12dp horizontal padding, applied last, only insets the inner row.
     */
    @Composable
    fun StatusPointsBorderedBox(tierInfoStatus: CasinoLoyaltyTierInfo) {
        Box(
            Modifier
                .fillMaxWidth()
                .heightIn(min = 46.dp)
                .wrapContentHeight()
                .border(
                    width = 1.dp,
                    brush = Brush.linearGradient(
                        listOf(
                            colorResource(R.color.casino_loyalty_tier_1_status_points_brown_0_opacity),
                            colorResource(R.color.casino_loyalty_tier_1_status_points_orange),
                            colorResource(R.color.casino_loyalty_tier_1_status_points_yellow),
                            colorResource(R.color.casino_loyalty_tier_1_status_points_orange_67_opacity),
                            colorResource(R.color.casino_loyalty_tier_1_status_points_orange_0_opacity)
                        )
                    ),
                    shape = RoundedCornerShape(12.dp)
                )
                .background(
                    color = colorResource(R.color.casino_loyalty_tier_1_status_points_dark_bg_10_opacity),
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 12.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalAlignment = CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // prefixIcon and statusText are resource ids resolved here, so the data model
                // carries no strings or painters.
                Image(
                    painter = painterResource(tierInfoStatus.prefixIcon),
                    contentDescription = "Points info box prefix icon",
                    modifier = Modifier.wrapContentSize()
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(tierInfoStatus.statusText),
                    modifier = Modifier.wrapContentSize(),
                    color = colorResource(R.color.colorWhite),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }

    /**
     * A 31dp square badge: the icon fills the box, and on top sits either a check mark or the rank
     * text, never both. milestoneIcon and milestoneTextColor are resource ids, not a painter or a
     * Color.
     */
    @Composable
    fun MilestoneImageText(
        milestoneRankText: String,
        milestoneIcon: Int,
        milestoneTextColor: Int,
        isChecked: Boolean
    ) {
        Box(
            modifier = Modifier
                .height(31.dp)
                .width(31.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                painter = painterResource(milestoneIcon),
                contentDescription = "milestone icon",
                modifier = Modifier.fillMaxSize()
            )
            // A checked milestone hides its rank number and shows the black check centred instead.
            if (isChecked) {
                Image(
                    painter = painterResource(R.drawable.ic_casino_loyalty_check_black),
                    contentDescription = null,
                    modifier = Modifier
                        .width(16.dp)
                        .height(12.dp)
                        .align(Alignment.Center)
                )
            } else {
                Text(
                    text = milestoneRankText,
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(milestoneTextColor),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }

    /**
     * Gives each milestone reward a 10dp gap at its end. The content receives the ConstraintLayout
     * scope and an empty callback, so anything it calls through that callback does nothing here.
     */
    @Composable
    fun MilestoneRewardView(milestoneData: CasinoLoyaltyMilestoneView) {
        ConstraintLayout(
            modifier = Modifier
                .padding(end = 10.dp)
                .wrapContentSize()
        ) {
            MilestoneRewardViewContent(this, {}, milestoneData)
        }
    }

    /**
     * A full-width card with a 3dp gradient border and a vertical gradient fill, both with 24dp
     * corners. Content sits below a fixed 60dp top inset, with the bottom inset taken from the
     * data.
     */
    @Composable
    fun GradientBorderBox(
        modifier: Modifier,
        borderedWrapperData: CasinoLoyaltyWrapperWithBorder,
        content: @Composable () -> Unit
    ) {
        // The box's measured height in pixels. It is 0 until the first layout, so on the first
        // frame the border gradient's start and end points coincide.
        var size by remember {
            mutableFloatStateOf(0f)
        }
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onGloballyPositioned {
                    // Writing state after layout causes one recomposition with the real height. It
                    // then settles, because later passes write the same value unless the box
                    // resizes. Example: a 500px tall box gives a border gradient that ends at y =
                    // 300.
                    size = it.size.height.toFloat()
                }
                .border(
                    width = 3.dp,
                    brush = Brush.linearGradient(
                        borderedWrapperData.wrapperBorderGradientColor.map {
                            // Border colours run from the top down over the top 60% of the
                            // measured height; below that the last colour continues, because a
                            // linear gradient clamps by default.
                            colorResource(it)
                        },
                        start = Offset(0f, 0f),
                        end = Offset(0f, size * 0.6f)
                    ),
                    shape = RoundedCornerShape(24.dp)
                )
                .background(
                    brush = Brush.verticalGradient(
                        borderedWrapperData.wrapperBgGradientColor.map {
                            // The background gradient always spans 0 to 1000px, whatever the box
                            // height. A taller box shows the last colour below 1000px, and a
                            // shorter one never reaches the final colour.
                            colorResource(it)
                        }, 0f, 1000f
                    ), shape = RoundedCornerShape(24.dp)
                )
                .padding(
                    top = 60.dp,
                    bottom = borderedWrapperData.paddingBottom.toFloat().dp,
                    start = 12.dp,
                    end = 12.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }

    /**
     * Owns the bar's shared state: the Animatable, the committed fraction and the target. It
     * passes them to MilestoneProgressContent, and VerticalMilestoneProgressBar takes the same
     * set. Here the same values place the pulsing pointer at the lower edge of the fill.
     */
    @Composable
    fun MilestoneProgressView(progressData: TierProgressView?) {
        // The Saver keeps only the current float. Restoring builds a new Animatable at that value,
        // so a recreated bar starts where it stood instead of at 0. Any in-flight target or
        // velocity is lost, and the effect decides again.
        val animatableSaver = remember {
            Saver<Animatable<Float, AnimationVector1D>, Float>(
                save = {
                    it.value
                },
                restore = {
                    Animatable(it)
                })
        }
        val animatedPercentage = rememberSaveable(saver = animatableSaver) {
            Animatable(0f)
        }

        // The target fraction of the bar to fill, or 0 when there is no data or no bar view. It
        // multiplies the bar height below, so 0.2 fills a fifth.
        val nonAnimatedPercentage = progressData?.progressBarView?.progress ?: 0f

        // The last fraction committed without animation. Only the snap branch of the bar's
        // LaunchedEffect writes it. Because it is saved, a restored screen whose last update
        // snapped to the same target is not animated again.
        val progress = rememberSaveable {
            mutableFloatStateOf(0f)
        }

        // Animate only when the target differs from the committed fraction, data exists and
        // enableAnimation is exactly true; null counts as false. Example: committed 0, target 0.2,
        // animation enabled gives true. With enableAnimation false, as in the preview, the bar
        // snaps.
        val shouldAnimate =
            progress.floatValue != nonAnimatedPercentage && progressData != null && progressData.progressBarView?.enableAnimation == true

        // The pixel distance from the top to the end of the fill: the fraction times the bar
        // height converted to px (`.let` binds before `*`). Example: 0.2 of a 430dp bar at density
        // 2 is 0.2 × 860 = 172px.
        val animatedPercentageOrDp =
            (if (shouldAnimate) animatedPercentage.value else nonAnimatedPercentage) * (progressData?.progressBarView?.height
                ?: 0.dp).let { toPx(it) }
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // The pointer exists only when the bar view names an icon. If showProgressPointer is
            // not true, it stays laid out and pulsing at alpha 0. zIndex 1 draws it above the bar
            // in this TopStart Box.
            progressData?.progressBarView?.progressBarPointer?.let { pointer ->
                HeartBeatIcon(
                    modifier = Modifier
                        .offset(
                            y = animatedPercentageOrDp.toDp() - 12.dp
                        )
                        .size(24.dp)
                        .alpha(if (progressData.progressBarView?.showProgressPointer == true) 1f else 0f)
                        .zIndex(1f)
                ) {
                    Image(
                        painter = painterResource(pointer),
                        contentDescription = null
                    )
                }
            }
            ConstraintLayout(
                modifier = Modifier
                    .wrapContentSize()
            ) {
                // The same Animatable and MutableFloatState instances go down the tree, so the
                // pointer offset here and the bar drawing read one source of progress.
                MilestoneProgressContent(this@CasinoLoyaltyViewFactory, progressData, animatedPercentage, nonAnimatedPercentage, progress, shouldAnimate)
            }
        }
    }

    /**
     * A 10dp-wide track whose height comes from the data; with no bar view it is 0dp tall and
     * nothing shows. The fill grows downward from the top in proportion to the fraction. This
     * composable also launches the effect that moves the fraction.
     */
    @Composable
    fun VerticalMilestoneProgressBar(
        modifier: Modifier = Modifier,
        progressData: TierProgressView?,
        animatedPercentage: Animatable<Float, AnimationVector1D>,
        nonAnimatedPercentage: Float,
        progress: MutableFloatState,
        shouldAnimate: Boolean
    ) {
        Box(
            modifier = modifier.shadow(
                elevation = 14.dp,
                shape = RoundedCornerShape(16.dp),
                clip = false,
                ambientColor = colorResource(R.color.casino_loyalty_tier_progress_bar_shadow_color),
                spotColor = colorResource(R.color.casino_loyalty_tier_progress_bar_shadow_color)
            )
                .height(progressData?.progressBarView?.height ?: 0.dp)
                .width(10.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            colorResource(R.color.black_30_opacity),
                            colorResource(R.color.colorBlackEightyPercent)
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Colours are resolved here because the draw block cannot read resources
            val progressBarColors = (progressData?.progressBarView?.progressBarBgGradientColor
                ?: listOf(
                    R.color.liveSelectedOdd,
                    R.color.casino_loyalty_tier_progress_bar_green,
                    R.color.casino_loyalty_tier_progress_bar_light_green
                )).map { colorResource(it) }
            // These outline colours are resolved before the Canvas for the same reason as the fill
            // colours above.
            val black26Opacity = colorResource(R.color.black_26_opacity)
            val gray26Opacity = colorResource(R.color.casino_loyalty_tier_progress_bar_gray_26_opacity)
            val darkGray26Opacity = colorResource(R.color.casino_loyalty_tier_progress_bar_dark_gray_26_opacity)
            val white26Opacity = colorResource(R.color.white_26_opacity)
            val white40Opacity = colorResource(R.color.color_white_opacity_40)
            val white70Opacity = colorResource(R.color.seventy_perc_white)
            // Both rectangles are anchored at the top and share a height of bar height × fraction.
            // Their gradients end at that same y, so every stop is stretched over the filled part
            // only. Example: 430dp at 0.2 gives an 86dp fill; at 0 both have no height. The second
            // is a 1dp stroke at 80% alpha. Its seven stops are evenly spaced, and the repeated
            // 40% white gives a flat band from 4/6 to 5/6 of the fill. Reading
            // animatedPercentage.value inside onDraw makes each animation frame redraw.
            Canvas(
                modifier = Modifier.fillMaxSize(),
                onDraw = {
                    drawRoundRect(
                        brush = Brush.verticalGradient(
                            colors = progressBarColors,
                            startY = 0f,
                            endY = if (shouldAnimate) size.height * animatedPercentage.value else size.height * nonAnimatedPercentage,
                        ),
                        size = Size(
                            size.width,
                            if (shouldAnimate) size.height * animatedPercentage.value else size.height * nonAnimatedPercentage
                        ),
                        cornerRadius = CornerRadius(16.dp.toPx())
                    )

                    drawRoundRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                black26Opacity,
                                gray26Opacity,
                                darkGray26Opacity,
                                white26Opacity,
                                white40Opacity,
                                white40Opacity,
                                white70Opacity
                            ),
                            startY = 0f,
                            endY = if (shouldAnimate) size.height * animatedPercentage.value else size.height * nonAnimatedPercentage,
                        ),
                        size = Size(
                            size.width,
                            if (shouldAnimate) size.height * animatedPercentage.value else size.height * nonAnimatedPercentage
                        ),
                        cornerRadius = CornerRadius(16.dp.toPx()),
                        alpha = 0.8f,
                        style = Stroke(width = 1.dp.toPx())
                    )
                }
            )
        }


        // Keyed on the target alone. A new target cancels any running animation and starts again
        // from the Animatable's current value, so an interrupted fill continues from where it
        // stopped. shouldAnimate is used as it was in the composition that launched the effect.
        // The animate branch runs 1500 ms and leaves progress alone. The snap branch jumps and
        // records the target, so the next composition computes shouldAnimate as false.
        LaunchedEffect(key1 = nonAnimatedPercentage, block = {
            if (shouldAnimate) {
                animatedPercentage.animateTo(
                    nonAnimatedPercentage,
                    animationSpec = tween(durationMillis = ANIM_DURATION_MILLIS)
                )
            } else {
                animatedPercentage.snapTo(
                    nonAnimatedPercentage
                )
                progress.floatValue = nonAnimatedPercentage
            }
        })
    }

    /**
     * A floating bar with a gradient border drawn over a radial background and 16dp inner padding.
     * The subtype decides the content: the active status shows counting points, an optional
     * next-reward line and the continue button. The logged-out state shows a message with register
     * and login buttons. Any other subtype leaves the decorated box empty.
     */
    @Composable
    fun BottomFloatingButton(
        modifier: Modifier,
        bottomButton: CasinoLoyaltyBottomButton
    ) {
        Box(
            modifier = modifier
                .border(
                    1.dp,
                    brush = Brush.linearGradient(
                        colors = listOf(
                            colorResource(R.color.casino_loyalty_tier_1_status_points_brown_0_opacity),
                            colorResource(R.color.casino_loyalty_tier_1_status_points_orange),
                            colorResource(R.color.casino_loyalty_tier_1_status_points_yellow),
                            colorResource(R.color.casino_loyalty_tier_1_status_points_orange_67_opacity),
                            colorResource(R.color.casino_loyalty_tier_1_status_points_orange_0_opacity),
                        )
                    ),
                    RoundedCornerShape(16.dp)
                )
                .background(
                    brush = Brush.radialGradient(
                        listOf(
                            colorResource(R.color.casino_loyalty_bottom_button_bg_dark_green),
                            colorResource(R.color.casino_loyalty_bottom_button_bg_dark)
                        )
                    ),
                    RoundedCornerShape(16.dp)
                )
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Every remember below sits inside a branch, so switching subtype drops that branch's
            // counters and animations.
            when (bottomButton) {
                is CasinoLoyaltyBottomButton.BottomButtonStatusActive -> {
                    // Main Row containing status/points info. Extra info. CTA button

                    // Animatable for smooth animations of the real time status view (the items that change in real time)
                    var statuPointsAnimatable = remember { Animatable(0f) }
                    // The last points value committed without animation. It and the Animatable
                    // above use plain remember, so both reset to 0 when the screen is recreated,
                    // and the next positive value counts up from 0 again.
                    var nonAnimatedPointsValue = remember { mutableFloatStateOf(0f) }

                    // Zero or negative points always snap. Example: the first composition with
                    // 1500.0 has 0 ≠ 1500 and 1500 > 0, so the counter climbs from 0 over 750 ms.
                    // The committed value changes only in the snap branch and stays 0 after an
                    // animation, so later changes animate too, from the Animatable's current
                    // value.
                    val pointsShouldAnimate =
                        nonAnimatedPointsValue.floatValue != bottomButton.pointsInfoValue.toFloat() && bottomButton.pointsInfoValue > 0

                    Row(
                        verticalAlignment = CenterVertically
                    ) {
                        Column(modifier = Modifier
                            .wrapContentHeight()
                            .weight(1f)
                        ) {
                            Text(
                                text = buildAnnotatedString {
                                    withStyle(
                                        SpanStyle(
                                            color = colorResource(R.color.colorWhite),
                                            fontSize = 12.sp
                                        )
                                    ) {
                                        append(stringResource(bottomButton.pointsInfoText) + " ")
                                        withStyle(
                                            SpanStyle(
                                                color = colorResource(id = R.color.colorWhite),
                                                fontWeight = FontWeight.Bold,
                                                fontSize = 20.sp
                                            )
                                        ) {
                                            // The animated number shows only while the animation
                                            // is running. Before the effect starts and after it
                                            // ends, the exact Double is formatted, so the final
                                            // text is the real value and not a float
                                            // approximation. Without a formatter the text is "0".
                                            // Example: pattern "#,##0.00" with 1500.0 gives
                                            // 1,500.00 in an English locale.
                                            if (pointsShouldAnimate && statuPointsAnimatable.isRunning) {
                                                append(bottomButton.numberFormatterToDecimals?.format(statuPointsAnimatable.value) ?: "0")
                                            } else {
                                                append(bottomButton.numberFormatterToDecimals?.format(bottomButton.pointsInfoValue) ?: "0")
                                            }
                                        }
                                    }
                                }
                            )

                            // Extra Info Text
                            bottomButton.extraInfo?.let {
                                // The next-reward counter starts at nextMilestonePoints, or 0 if
                                // absent, rather than at 0, so its first run counts from that
                                // number. The preview goes from 2000 down to 500. Because it is
                                // remembered inside this block, the counter is lost whenever
                                // extraInfo becomes null.
                                var suffixAnimatable = remember { Animatable(bottomButton.extraInfo.nextMilestonePoints?.toFloat() ?: 0f)}
                                var nonAnimatedSuffixValue = remember { mutableFloatStateOf(0f) }

                                // The sign check reads pointsInfoValue, not the suffix value, so
                                // when points are 0 or less the suffix always snaps, even if its
                                // own value changed.
                                val suffixShouldAnimate =
                                    nonAnimatedSuffixValue.floatValue != bottomButton.extraInfo.suffixTextValue.toFloat() && bottomButton.pointsInfoValue > 0

                                Spacer(modifier = Modifier.height(4.dp))
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(
                                            SpanStyle(
                                                color = colorResource(R.color.casino_loyalty_points_till_next_reward_yellow),
                                                fontWeight = FontWeight.Bold,
                                                fontSize = 11.sp
                                            )
                                        ) {
                                            append(stringResource(bottomButton.extraInfo.prefixText) + " ")
                                            withStyle(
                                                SpanStyle(
                                                    color = colorResource(R.color.casino_loyalty_points_till_next_reward_yellow),
                                                    fontWeight = FontWeight.Bold,
                                                    fontSize = 11.sp
                                                )
                                            ) {
                                                // Uses the same rule as the points text: the live
                                                // value while the animation runs, otherwise the
                                                // exact suffix value through the shared formatter.
                                                if (suffixShouldAnimate && suffixAnimatable.isRunning) {
                                                    append(bottomButton.numberFormatterToDecimals?.format(suffixAnimatable.value) ?: "0")
                                                } else {
                                                    append(bottomButton.numberFormatterToDecimals?.format(bottomButton.extraInfo.suffixTextValue) ?: "0")
                                                }
                                            }
                                        }
                                    }
                                )

                                // Keyed on the suffix value and lasting 750 ms, half of
                                // ANIM_DURATION_MILLIS. Only the snap branch commits the value, as
                                // with the points counter.
                                LaunchedEffect(key1 = bottomButton.extraInfo.suffixTextValue, block = {
                                    if (suffixShouldAnimate) {
                                        suffixAnimatable.animateTo(
                                            bottomButton.extraInfo?.suffixTextValue?.toFloat() ?: 0f,
                                            animationSpec = tween(durationMillis = ANIM_DURATION_MILLIS / 2)
                                        )
                                    } else {
                                        suffixAnimatable.snapTo(
                                            bottomButton.extraInfo?.suffixTextValue?.toFloat() ?: 0f
                                        )
                                        nonAnimatedSuffixValue.floatValue = bottomButton.extraInfo?.suffixTextValue?.toFloat() ?: 0f
                                    }
                                })
                            }

                            // Sits outside the extraInfo block, so the points counter animates
                            // whether or not the next-reward line exists.
                            LaunchedEffect(key1 = bottomButton.pointsInfoValue, block = {
                                if (pointsShouldAnimate) {
                                    statuPointsAnimatable.animateTo(
                                        bottomButton.pointsInfoValue.toFloat(),
                                        animationSpec = tween(durationMillis = ANIM_DURATION_MILLIS / 2)
                                    )
                                } else {
                                    statuPointsAnimatable.snapTo(
                                        bottomButton.pointsInfoValue.toFloat()
                                    )
                                    nonAnimatedPointsValue.floatValue = bottomButton.pointsInfoValue.toFloat()
                                }
                            })
                        }

                        Spacer(modifier = Modifier.width(12.dp))

                        // The button posts the continue event to the pipelines.
                        Button(
                            onClick = {
                                pipelines.continueButtonEvent.postValue(Unit)
                            },
                            elevation = null,
                            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.colorPetrolDark)),
                            modifier = Modifier
                                .height(48.dp)
                                .wrapContentWidth()
                                .widthIn(max = 130.dp)
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_swap),
                                contentDescription = "bottom button swap icon",
                                modifier = Modifier
                                    .width(16.dp)
                                    .height(12.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = stringResource(bottomButton.bottomButtonText),
                                color = colorResource(R.color.colorWhite),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                    }
                }

                is CasinoLoyaltyBottomButton.BottomButtonLoggedOut -> {
                    // Loggedout state (includes login/ registration buttons)
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 7.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = CenterVertically
                    ) {
                        // The weight gives this inner row all the space left over, so the register
                        // and login buttons keep their natural width at the end while the status
                        // text wraps within the remaining width.
                        Row(
                            modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = CenterVertically
                        ) {
                            Image(
                                painter = painterResource(bottomButton.prefixIcon),
                                contentDescription = "Bottom button leading icon",
                                modifier = Modifier
                                    .width(22.dp)
                                    .height(23.dp)
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = stringResource(bottomButton.statusText),
                                modifier = Modifier.wrapContentSize(),
                                color = colorResource(R.color.colorWhite),
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Normal
                            )
                        }

                        Spacer(modifier = Modifier.width(12.dp))
                        // Each auth button posts Unit to its own pipeline event; nothing else
                        // happens on tap in this composable.
                        RegisterButtonComposable { pipelines.registerButtonEvent.postValue(Unit) }
                        Spacer(modifier = Modifier.width(4.dp))
                        LoginButtonComposable { pipelines.loginButtonEvent.postValue(Unit) }
                    }
                }

                else -> {
                }
            }
        }
    }

    companion object {
        /**
         * The length of the progress-bar fill animation; the points and next-reward counters use
         * half of it, 750 ms.
         */
        const val ANIM_DURATION_MILLIS = 1500
    }


}

/**
 * Builds the screen from sample data. It has one tier with five identical milestones and a 0.2
 * fill on a 430dp bar with animation off, so the bar snaps and the pointer sits at 74dp. The
 * bottom button is active: its points count up from 0 to 1500 and the next-reward value goes from
 * 2000 to 500. Button events go to a new CasinoLoyaltyPipelines created just for this preview.
 */
@Composable
@Preview
fun LoyaltyScreenPreview() {
    val viewFactory = CasinoLoyaltyViewFactory(
        pipelines = CasinoLoyaltyPipelines()
    )

    // A pair of a drawable id and a colour id for the milestone icon.
    val medals =  Pair(
        R.drawable.ic_casino_loyalty_milestone_blue_circle,
        R.color.black
    )

    val someList = listOf(R.color.casino_loyalty_tier_1_border_blue_light, R.color.transparent_black)
    val milestoneItem = CasinoLoyaltyMilestoneView(
        milestoneIconView = medals,
        milestoneIconText = "1",
        milestoneIconChecked = false,
        milestonePoints = "3000",
        milestoneRewardPrefixIcon = R.drawable.ic_casino_loyalty_cash,
        milestoneRewardValueText = "500E",
        milestoneRewardTypeText = R.string.casino_loyalty_cash,
        milestoneRewardCheckICon = true,
        milestoneRewardHighlight = true,
        milestoneRewardDisabled = false,
        milestoneRewardHighlightText = R.string.casino_loyalty_secured_reward_highlight_text,
        milestoneRewardViewBorderGradientColor = someList
    )

    // DecimalFormatSymbols() takes the default locale, so the grouping and decimal marks in the
    // preview follow the device.
    val bottomButton = CasinoLoyaltyBottomButton.BottomButtonStatusActive(
        pointsInfoText = R.string.casino_loyalty_points_text,
        numberFormatterToDecimals = DecimalFormat("#,##0.00", DecimalFormatSymbols()),
        pointsInfoValue = 1500.0,
        bottomButtonText = R.string.casino_loyalty_continue_button_text,
        extraInfo = CasinoLoyaltyTierInfoStatusExtraInfo(
            prefixText = R.string.casino_loyalty_points_extra_next_reward_text,
            suffixTextValue = 500.0,
            nextMilestonePoints = 2000.0
        )
    )

    val completedStatus = CasinoLoyaltyTierInfo(
        prefixIcon = R.drawable.ic_casino_loyalty_check,
        statusText =  R.string.casino_loyalty_tier_completed_status_text,
    )

    val milestonesList = listOf(milestoneItem, milestoneItem, milestoneItem, milestoneItem, milestoneItem)

    // (86 * 5).dp is 430dp; at progress 0.2 the fill is 86dp tall.
    val progressBarViewItem = CasinoLoyaltyProgressBarView(
        progress = .2F,
        height = (86 * 5).dp,
        progressBarPointer = R.drawable.ic_casino_loyalty_pointer_orange,
        progressBarBgGradientColor = listOf(
            R.color.liveSelectedOdd,
            R.color.casino_loyalty_tier_progress_bar_green,
            R.color.casino_loyalty_tier_progress_bar_light_green
        ),
        showProgressPointer = true,
        enableAnimation = false
    )

    val progressBar = TierProgressView(
        milestoneView = milestonesList.toMutableList(),
        progressBarView = progressBarViewItem
    )

    val header = CasinoLoyaltyWrapperWithBorder(
        paddingBottom = .0,
        wrapperBorderGradientColor = listOf(
            R.color.casino_loyalty_tier_border_orange_light,
            R.color.casino_loyalty_tier_1_border_orange_dark,
            R.color.casino_loyalty_tier_1_border_orange_0_opacity,
        ),
        wrapperBgGradientColor = listOf(
            R.color.casino_loyalty_tier_2_bg_dark_yellow_90_opacity,
            R.color.casino_loyalty_tier_2_bg_dark_green_90_opacity,
            R.color.casino_loyalty_tier_bg_dark_green_90_opacity,
        )
    )

    val securedRewards = CasinoLoyaltySecuredReward(
        prefixText = R.string.casino_loyalty_points_extra_secured_reward_text,
        middleIcon = R.drawable.ic_casino_loyalty_cash,
        middleText = "500E",
        suffixText = R.string.casino_loyalty_cash

    )

    val tierViewItems = listOf(
        CasinoLoyaltyTierViewItem(
            tierTitle = R.string.casino_loyalty_tier_1_name,
            tierSubtitle = R.string.casino_loyalty_tier_1_subtitle,
            securedReward = securedRewards,
            tierInfoStatus = completedStatus,
            tierProgressView = progressBar,
            tierFooterText = R.string.casino_loyalty_tier_footer_text,
            borderedWrapper = header,
            tierIconBackground = R.drawable.ic_casino_loyalty_tier1_frame,
        )
    )

    viewFactory.LoyaltyScreen(
        viewItem = CasinoLoyaltyViewItem(
            pageHeaderLogo = R.drawable.ic_casino_loyalty_logo,
            tiersViewData = tierViewItems,
            bottomButton = bottomButton,
            scrollDistance = 0.dp
        )
    )
}

/**
 * Composable only because it reads LocalDensity. Example: at density 2.625, 12dp becomes 31.5px.
 */
@Composable
fun toPx(dp: Dp): Float = with(LocalDensity.current) { dp.toPx() }

/**
 * The inverse of toPx. Inside the with block the call resolves to Density's own Float.toDp, so it
 * divides by the density rather than calling itself.
 */
@Composable
fun Float.toDp() = with(LocalDensity.current) { this@toDp.toDp() }

/**
 * Pulses the content from scale 1 to 1.3 and back, 500 ms each way, so one beat takes 1 s and
 * repeats while the icon stays in composition. scale changes only drawing, not layout, so a pulse
 * can overflow the bounds without moving neighbours.
 */
@Composable
fun HeartBeatIcon(
    modifier: Modifier = Modifier,
    image: @Composable () -> Unit,
) {
    // Reading scale.value during composition recomposes this Box on every animation frame.
    val scale = remember { Animatable(1f) }
    rememberCoroutineScope()

    Box(modifier = modifier.scale(scale.value), contentAlignment = Alignment.Center) {
        image()
    }

    // The Unit key starts the loop once. Leaving composition cancels it; recomposition does not
    // restart it.
    LaunchedEffect(Unit) {
        while (true) {
            scale.animateTo(1.3f, animationSpec = tween(500, easing = FastOutSlowInEasing))
            scale.animateTo(1f, animationSpec = tween(500, easing = FastOutSlowInEasing))
        }
    }
}

/**
 * Scrolls by value pixels over durationMillis and returns the distance actually consumed. Each
 * frame asks for the gap between the animated position and what has been consumed so far. If the
 * content reaches its end, the shortfall is asked for again on later frames. Example: value 300
 * with only 120px left returns 120.
 */
suspend fun ScrollableState.customAnimateScrollBy(
    value: Float,
    durationMillis: Int = 1500
): Float {
    // Tracks consumed distance, not the animation position, which keeps requests from being
    // counted twice.
    var previousValue = 0f
    // One scroll block holds the scrollable for the whole animation, so another scroll at the same
    // or higher priority cancels it.
    scroll {
        animate(
            0f,
            value,
            animationSpec = tween(durationMillis),
            block = { currentValue, _ ->
                previousValue += scrollBy(currentValue - previousValue)
            })
    }
    return previousValue
}

/**
 * The loyalty screen's loading state: the app's full-screen loading placeholder.
 */
@Composable
fun ShowLoadingScreen() {
    // handleState passes this as loadingView during Loading, when LoyaltyScreen gets a null item.
    LoadingComposable()
}
