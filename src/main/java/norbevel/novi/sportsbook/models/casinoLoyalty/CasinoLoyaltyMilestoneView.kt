/*
 * Holds display values for one loyalty milestone. Most texts are already strings, but the reward
 * type and highlight label are string resource ids.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The second icon value and the highlight text may be null. The gradient colour list has no fixed
 * length.
 */
data class CasinoLoyaltyMilestoneView(
    val milestoneIconView: Pair<Int, Int?>,
    val milestoneIconText: String,
    val milestoneIconChecked: Boolean,
    val milestonePoints: String,
    @DrawableRes val milestoneRewardPrefixIcon: Int?,
    val milestoneRewardValueText: String,
    @StringRes val milestoneRewardTypeText: Int,
    val milestoneRewardCheckICon: Boolean,
    val milestoneRewardHighlight: Boolean,
    val milestoneRewardDisabled: Boolean,
    @StringRes val milestoneRewardHighlightText: Int?,
    val milestoneRewardViewBorderGradientColor: List<Int>,
)
