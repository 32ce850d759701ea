/*
 * Lays out two children in the caller's ConstraintLayout: the factory's vertical progress bar,
 * pinned to the top start, and a column of milestone rows to its right. The rows are sized so that
 * together they span the bar's height. The animation inputs and the progress state are passed to
 * the bar unchanged; this function does not read them.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casinoLoyalty.TierProgressView

/**
 * The tier's vertical progress bar with its milestones beside it, top to bottom: each milestone
 * takes an equal share of the bar's height and shows its rank marker and reward chip.
 */
@Composable
internal fun ConstraintLayoutScope.MilestoneProgressContent(
    factory: CasinoLoyaltyViewFactory,
    progressData: TierProgressView?,
    animatedPercentage: Animatable<Float, AnimationVector1D>,
    nonAnimatedPercentage: Float,
    progress: MutableFloatState,
    shouldAnimate: Boolean
) {
    // Destructures createRefs into two references, one per constrained child.
    val (bar, milestones) = createRefs()
    factory.VerticalMilestoneProgressBar(
        modifier = Modifier.constrainAs(bar) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        },
        progressData = progressData,
        animatedPercentage = animatedPercentage,
        nonAnimatedPercentage = nonAnimatedPercentage,
        progress = progress,
        shouldAnimate = shouldAnimate
    )
    val milestoneViews = progressData?.milestoneView.orEmpty()
    // Row height is the bar height split evenly: a 240 dp bar with 4 milestones gives 60 dp rows.
    // With no milestones the division is skipped, and a missing progressBarView makes the height 0
    // dp.
    val rowHeight = if (milestoneViews.isEmpty()) 0.dp
    else (progressData?.progressBarView?.height ?: 0.dp) / milestoneViews.size
    Column(
        modifier = Modifier.constrainAs(milestones) {
            // The column starts 8 dp after the bar's end edge, and the tops are aligned, so row i
            // sits beside the i-th equal slice of the bar.
            start.linkTo(bar.end, 8.dp)
            top.linkTo(bar.top)
        }
    ) {
        milestoneViews.forEach { milestone ->
            Row(modifier = Modifier.height(rowHeight), verticalAlignment = Alignment.CenterVertically) {
                // milestoneIconView supplies the icon first and an optional text colour second. A
                // null colour falls back to white.
                factory.MilestoneImageText(
                    milestoneRankText = milestone.milestoneIconText,
                    milestoneIcon = milestone.milestoneIconView.first,
                    milestoneTextColor = milestone.milestoneIconView.second ?: R.color.colorWhite,
                    isChecked = milestone.milestoneIconChecked
                )
                factory.MilestoneRewardView(milestone)
            }
        }
    }
}
