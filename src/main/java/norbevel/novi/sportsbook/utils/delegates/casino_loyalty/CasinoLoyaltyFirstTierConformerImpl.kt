/*
 * Computes the first casino loyalty tier's display state from points held by a shared
 * CasinoLoyaltyTierCommonHandler. configureLoyaltyTierData must run before the getters. It caches
 * the tier, copies the handler's total points, derives a completion percentage and writes that
 * percentage back to the handler as firstTierProgress. The getters then map these cached values to
 * drawables, colors and padding, while the progress bar, milestone points and bottom button are
 * delegated to handler functions invoked with this tier's levels. This tier is never locked and
 * never highlights, fades or secures a reward.
 */
package norbevel.novi.sportsbook.utils.delegates.casino_loyalty

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltySecuredReward
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierInfo
import novi.norbevel.library.marketing.models.CasinoLoyaltyMileStone
import novi.norbevel.library.marketing.models.CasinoLoyaltyTier

internal class CasinoLoyaltyFirstTierConformerImpl(
    private val loyaltyTierHandler: CasinoLoyaltyTierCommonHandler
) : CasinoLoyaltyTierConformer {

    /**
     * These three fields are assigned only in configureLoyaltyTierData. Until then they stay null
     * and 0.0, so the tier reads as incomplete.
     */
    private var casinoLoyaltyTier: CasinoLoyaltyTier? = null
    private var progress = 0.0
    private var userTotalTierPoints = 0.0

    override val tierTitleIcon get() = R.drawable.ic_casino_loyalty_tier1_frame

    override val tierSubtitle get() = if (isTierCompleted) null else R.string.casino_loyalty_tier_1_subtitle

    override val tierWrapperGradientBorderColor
        get() = listOf(
            R.color.casino_loyalty_tier_2_border_blue,
            R.color.casino_loyalty_tier_2_border_blue_84_opacity,
            R.color.casino_loyalty_tier_2_border_blue_0_opacity
        )

    override val isTierLocked get() = false

    override val tierWrapperBackgroundGradientColor: List<Int>
        get() = listOf(
            R.color.casino_loyalty_tier_1_bg_dark_90_opacity,
            R.color.casino_loyalty_tier_1_bg_green_90_opacity,
            R.color.casino_loyalty_tier_bg_dark_green_90_opacity
        )

    override val progressBarBgGradientColor: List<Int>
        get() = listOf(
            R.color.liveSelectedOdd,
            R.color.casino_loyalty_tier_progress_bar_green,
            R.color.casino_loyalty_tier_progress_bar_light_green
        )

    override val pointerResource get() = R.drawable.ic_casino_loyalty_pointer_orange

    override val tierBottomPadding get() = if (!isTierCompleted) 24.0 else 60.0

    override val isTierCompleted: Boolean get() = progress >= 100.0

    override fun isTierRewardHighLighted(
        loyaltyMilestoneWithIndex: Pair<CasinoLoyaltyMileStone, Int>,
    ) = false

    override val tierRewardBorderColor get() = listOf(R.color.casino_loyalty_tier_1_border_blue_light, R.color.transparent_black)

    override fun getTierMilestoneIconChecked(isHighlighted: Boolean, isTierRewardFadedOut: Boolean) = false

    override fun isTierRewardFadedOut(tierMilestone: CasinoLoyaltyMileStone?, isHighlighted: Boolean) = false

    override val securedRewardView: CasinoLoyaltySecuredReward? get() = null

    /**
     * A null tier passes an empty level list to the handler's button function, whereas the
     * progress and points delegates below pass null levels.
     */
    override val bottomButton
        get() = loyaltyTierHandler.getBottomButton(userTotalTierPoints).invoke(casinoLoyaltyTier?.levels.orEmpty())

    override fun configureLoyaltyTierData(casinoLoyaltyTier: CasinoLoyaltyTier?) {
        this@CasinoLoyaltyFirstTierConformerImpl.casinoLoyaltyTier = casinoLoyaltyTier
        val firstTierMaxValue = loyaltyTierHandler.firstTierMaxValue
        userTotalTierPoints = loyaltyTierHandler.totalPoints
        // The percentage of the handler's first tier maximum is not capped. A max of 500 gives
        // 50.0 for 250 points and 120.0 for 600 points, which still counts as completed. A zero
        // maximum yields 0.0 instead of a division by zero.
        progress = if (firstTierMaxValue == 0.0) 0.0 else (userTotalTierPoints / firstTierMaxValue) * 100
        loyaltyTierHandler.firstTierProgress = progress
    }

    override fun calculateProgressBarProgress(): Float {
        return loyaltyTierHandler.calculateProgressBarProgress(
            userTotalTierPoints
        ).invoke(casinoLoyaltyTier?.levels)
    }

    override fun getTierMilestoneIconView(currentLoyaltyMilestone: CasinoLoyaltyMileStone): Pair<Int, Int> {
        // Zero points gives every milestone the black circle used for unreached ones, even a
        // milestone whose range starts at 0.0 and would otherwise match the current-range branch.
        return if (userTotalTierPoints == 0.0) {
            Pair(
                R.drawable.ic_casino_loyalty_milestone_black_circle,
                R.color.colorWhite
            )
        } else if (userTotalTierPoints.isInExclusiveRange(
                currentLoyaltyMilestone.min ?: 0.0, currentLoyaltyMilestone.max ?: 0.0
            )
        ) {
            // This is the current milestone, where points lie in [min, max). A missing bound
            // defaults to 0.0, so a milestone without a max never matches here.
            Pair(R.drawable.ic_casino_loyalty_milestone_orange_circle, R.color.black)
        } else if (userTotalTierPoints >= (currentLoyaltyMilestone.max ?: 0.0)) {
            // This is a passed milestone. With a null max, this branch holds for any positive
            // points.
            Pair(R.drawable.ic_casino_loyalty_milestone_blue_circle, R.color.black)
        } else Pair(
            R.drawable.ic_casino_loyalty_milestone_black_circle,
            R.color.colorWhite
        )

    }

    override fun getTierMilestonePoints(currentLoyaltyMilestone: CasinoLoyaltyMileStone): String {
        return loyaltyTierHandler.getMileStonePoints(currentLoyaltyMilestone)
            .invoke(casinoLoyaltyTier?.levels)
    }

    override fun showTierMilestoneRewardCheckIcon(currentLoyaltyMilestone: CasinoLoyaltyMileStone): Boolean {
        // The check icon shows once points reach the milestone max, for example 100 points against
        // a max of 100. A null max counts as 0.0.
        return userTotalTierPoints >= (currentLoyaltyMilestone.max
            ?: 0.0)
    }

    override val infoStatusView: CasinoLoyaltyTierInfo?
        get() {
            if (isTierCompleted) {
                return CasinoLoyaltyTierInfo(
                    R.drawable.ic_casino_loyalty_check,
                    R.string.casino_loyalty_tier_completed_status_text
                )
            }
            return null
        }
}
