package norbevel.novi.sportsbook.utils.delegates.casino_loyalty

import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyBottomButton
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltySecuredReward
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierInfo

import kotlin.Pair

import novi.norbevel.library.marketing.models.CasinoLoyaltyMileStone
import novi.norbevel.library.marketing.models.CasinoLoyaltyTier

/**
 * An interface defining the essential behaviors and properties for managing casino loyalty tiers.
 */
interface CasinoLoyaltyTierConformer {
    /**
     * Must be called before the properties below are read, since they derive from the tier passed
     * here.
     */
    fun configureLoyaltyTierData(
        casinoLoyaltyTier: CasinoLoyaltyTier?
    )

    /**
     * Vertical padding below the tier block, in the implementation's own units.
     */
    val tierBottomPadding: Double
    val pointerResource: Int
    /**
     * Gradient colour values, listed in the order the gradient is drawn.
     */
    val progressBarBgGradientColor: List<Int>
    val tierRewardBorderColor: List<Int>
    val tierWrapperBackgroundGradientColor: List<Int>
    val tierWrapperGradientBorderColor: List<Int>

    val tierTitleIcon: Int
    /**
     * Null when the tier has no subtitle.
     */
    val tierSubtitle: Int?

    val infoStatusView: CasinoLoyaltyTierInfo?

    val bottomButton: CasinoLoyaltyBottomButton

    val securedRewardView: CasinoLoyaltySecuredReward?

    /**
     * A locked tier is shown but cannot be progressed by the user.
     */
    val isTierLocked: Boolean

    /**
     * Completed means the user has passed every milestone in this tier.
     */
    val isTierCompleted: Boolean

    /**
     * Calculates the smooth progress bar progress based on the currently loaded milestone data.
     *
     * @return A float value representing the calculated progress, ranging from 0.0 to 1.0.
     */
    fun calculateProgressBarProgress(): Float

    /**
     * Retrieves the points associated with a given CasinoLoyaltyMileStone.
     *
     * @param currentLoyaltyMilestone The milestone for which points are to be retrieved.
     * @return The points as a string.
     */
    fun getTierMilestonePoints(currentLoyaltyMilestone: CasinoLoyaltyMileStone): String

    /**
     * Determines whether the milestone icon is shown as checked.
     *
     * @param isHighlighted Indicates if the milestone reward is highlighted.
     * @param isTierRewardFadedOut Indicates if the milestone reward is faded out.
     * @return true if the icon is shown as checked, otherwise false.
     */
    fun getTierMilestoneIconChecked(
        isHighlighted: Boolean,
        isTierRewardFadedOut: Boolean
    ): Boolean

    /**
     * Returns the pair of icon values for the given CasinoLoyaltyMileStone.
     *
     * @param currentLoyaltyMilestone The milestone whose icon is requested.
     */
    fun getTierMilestoneIconView(currentLoyaltyMilestone: CasinoLoyaltyMileStone): Pair<Int, Int>

    /**
     * Determines if a check icon should be displayed for the given CasinoLoyaltyMileStone.
     *
     * @param currentLoyaltyMilestone The milestone to check for the display of a check icon.
     * @return true if the check icon should be shown, otherwise false.
     */
    fun showTierMilestoneRewardCheckIcon(currentLoyaltyMilestone: CasinoLoyaltyMileStone): Boolean

    /**
     * Determines if a milestone reward is currently being faded out.
     *
     * @param isHighlighted Indicates if the milestone is highlighted
     * @return true if the milestone reward is faded out, otherwise false.
     */
    fun isTierRewardFadedOut(tierMilestone: CasinoLoyaltyMileStone?, isHighlighted: Boolean): Boolean

    /**
     * Checks if the player's total points are within the range of a specified CasinoLoyaltyMileStone.
     *
     * @return true if total points fall within the range, otherwise false.
     */
    fun isTierRewardHighLighted(
        loyaltyMilestoneWithIndex: Pair<CasinoLoyaltyMileStone, Int>
    ): Boolean
}
