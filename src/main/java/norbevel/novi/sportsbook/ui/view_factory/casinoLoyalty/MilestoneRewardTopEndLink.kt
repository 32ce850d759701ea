package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Pins the reward container to the parent's top-end corner. It is a shared value, so the same
 * lambda instance is passed on every composition.
 */
internal val MilestoneRewardTopEndLink: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

// Anchors the check icon to the reward container.
internal fun MilestoneRewardCheckConstraint(reward: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(reward.top)
    end.linkTo(reward.end)
}

// Anchors the highlight text to the reward container.
internal fun MilestoneRewardHighlightConstraint(reward: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    bottom.linkTo(reward.top)
    start.linkTo(reward.start)
}
