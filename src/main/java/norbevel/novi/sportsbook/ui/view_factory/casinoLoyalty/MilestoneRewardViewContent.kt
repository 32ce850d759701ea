/*
 * Draws one casino loyalty milestone reward inside a caller's ConstraintLayout: a fixed-size
 * rounded box pinned to the parent's top end, holding an optional icon and a value and type label.
 * A check icon sits over the box's top-end corner, and optional highlight text sits just above the
 * box. All styling choices come from the CasinoLoyaltyMilestoneView passed in. The shared
 * constraint helpers place the box first and then attach the other two elements to its reference.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyMilestoneView

import java.util.Locale

/**
 * Call this from inside a ConstraintLayout content block, because it creates its references in the
 * given scope and constrains every child it emits to them.
 */
@Composable
fun MilestoneRewardViewContent(
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    milestoneData: CasinoLoyaltyMilestoneView
) = with(scope) {
    // The highlight reference is created even when there is no highlight text; it is then simply
    // left unused.
    val (reward, rewardCheck, rewardHighlight) = createRefs()
    // Colors are resolved here because colorResource is composable and cannot run inside the
    // non-composable remember lambda below.
    val gradient = milestoneData.milestoneRewardViewBorderGradientColor.map { colorId ->
        colorResource(id = colorId)
    }

    // With no keys, this modifier is built once per call site, so the border keeps the gradient
    // resolved on first composition.
    val rewardModifier = remember {
        // The fixed 135 by 50 dp box minus the 12 + 16 dp horizontal and 8 + 8 dp vertical padding
        // leaves 107 by 34 dp for content, enough for the 32 dp icon.
        Modifier
            .width(135.dp)
            .height(50.dp)
            .border(
                width = 1.dp,
                brush = Brush.linearGradient(gradient),
                shape = RoundedCornerShape(16.dp)
            )
    }

    // Highlighted rewards get a glow shadow and a green-to-black gradient drawn over the dark
    // base. The disabled alpha is only applied in the other branch, so a highlighted reward is
    // never dimmed.
    val rewardContainerModifier = if (milestoneData.milestoneRewardHighlight) {
        // Padding comes after the backgrounds and clip so they fill the whole box while the row's
        // content is inset.
        rewardModifier.then(Modifier
            .shadow(
                11.dp,
                RoundedCornerShape(16.dp),
                false,
                colorResource(id = R.color.casino_loyalty_tier_2_milestone_reward_shadow_color),
                colorResource(id = R.color.casino_loyalty_tier_2_milestone_reward_shadow_color)
            )
            .background(
                colorResource(id = R.color.black_46_opacity),
                RoundedCornerShape(16.dp)
            )
            .background(
                Brush.horizontalGradient(
                    listOf(
                        colorResource(id = R.color.casino_loyalty_tier_2_milestone_reward_bg_green_color),
                        colorResource(id = R.color.casino_loyalty_tier_2_milestone_reward_bg_black_color)
                    )
                ), RoundedCornerShape(16.dp)
            ).clip(RoundedCornerShape(16.dp)))
            .then(Modifier.padding(
                start = 12.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            ))
            .constrainAs(reward, MilestoneRewardTopEndLink)
    } else {
        // A disabled reward is drawn at 0.4 alpha, which dims the background and all row content
        // together.
        rewardModifier
            .background(
                colorResource(id = R.color.black_46_opacity),
                RoundedCornerShape(16.dp)
            )
            .alpha(
                if (milestoneData.milestoneRewardDisabled) 0.4F else 1F
            )
            .clip(RoundedCornerShape(16.dp))
            .then(Modifier.padding(
                start = 12.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            ))
            .constrainAs(reward, MilestoneRewardTopEndLink)
    }

    // The row carries the box modifier, so the box's size, decoration and constraints all apply to
    // this single node.
    Row(
        modifier = rewardContainerModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The prefix icon and its 4 dp gap are emitted only when an icon id is present; otherwise
        // the labels start at the padding edge.
        milestoneData.milestoneRewardPrefixIcon?.let { iconId ->
            Image(
                painter = painterResource(iconId),
                contentDescription = "Reward prefix icon",
                modifier = Modifier
                    .height(32.dp)
                    .width(32.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // The value and type labels are each limited to one line with an ellipsis so they cannot
        // grow past the fixed box height.
        Column(
            modifier = Modifier
                .wrapContentHeight(),
            content = {
                Text(
                    text = milestoneData.milestoneRewardValueText,
                    color = colorResource(id = R.color.colorWhite),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Text(
                    text = stringResource(id = milestoneData.milestoneRewardTypeText).uppercase(
                        Locale.ROOT
                    ),
                    modifier = Modifier.alpha(0.6F),
                    color = colorResource(id = R.color.colorWhite),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        )
    }

    // The check icon is always laid out and only hidden by zero alpha, so showing it causes no
    // layout shift.
    Image(
        painter = painterResource(id = R.drawable.ic_casino_loyalty_check),
        contentDescription = "Reward completed check icon",
        modifier = Modifier
            .wrapContentSize()
            .constrainAs(rewardCheck, remember(reward) { MilestoneRewardCheckConstraint(reward) })
            .padding(
                end = 4.dp
            )
            .alpha(
                if (milestoneData.milestoneRewardCheckICon) 1F else 0F
            )
    )

    // Only composed when a highlight string id is given; its bottom is linked to the box's top so
    // it sits above the box, aligned to its start.
    milestoneData.milestoneRewardHighlightText?.let { textId ->
        Text(
            text = stringResource(id = textId),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(rewardHighlight, remember(reward) { MilestoneRewardHighlightConstraint(reward) }),
            color = colorResource(id = R.color.colorWhite),
            fontSize = 10.sp,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
