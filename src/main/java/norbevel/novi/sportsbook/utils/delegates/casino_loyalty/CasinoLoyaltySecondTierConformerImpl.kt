/*
 * Computes the second casino loyalty tier's display state, counting only points beyond what the
 * first tier needed. configureLoyaltyTierData must run before the getters. It caches the tier,
 * derives this tier's points from the shared handler's total and month points, turns them into a
 * percentage of the last level's max and stores that percentage on the handler as
 * secondTierProgress. Locking depends on the handler's geFirstTierProgress, which this class never
 * writes. Milestones are highlighted, faded and checked relative to the range the points fall in,
 * and the secured reward is the milestone just before that range.
 */
package norbevel.novi.sportsbook.utils.delegates.casino_loyalty

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.casinoLoyalty.AwardTypes
import norbevel.novi.sportsbook.data_factories.casinoLoyalty.convertToCurrencyIfTypeCash
import norbevel.novi.sportsbook.data_factories.casinoLoyalty.mapAwardTypeToIcon
import norbevel.novi.sportsbook.data_factories.casinoLoyalty.mapCasinoLoyaltyKeyToStringRes
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltySecuredReward
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierInfo
import novi.norbevel.library.marketing.models.CasinoLoyaltyMileStone
import novi.norbevel.library.marketing.models.CasinoLoyaltyTier

internal class CasinoLoyaltySecondTierConformerImpl(
    private val loyaltyTierHandler: CasinoLoyaltyTierCommonHandler
) : CasinoLoyaltyTierConformer {

    /**
     * These fields are assigned only in configureLoyaltyTierData. Until then points are 0.0 and
     * levels are null, so nothing is highlighted and no secured reward is shown.
     */
    private var casinoLoyaltyTier: CasinoLoyaltyTier? = null
    private var progress = 0.0
    private var userTotalTierPoints = 0.0

    override val tierTitleIcon get() = R.drawable.ic_casino_loyalty_tier2_frame

    override val tierSubtitle
        get() = if (isTierCompleted || isTierLocked || !loyaltyTierHandler.getIsUserAuthenticated()) {
            null
        } else R.string.casino_loyalty_tier_2_subtitle

    override val tierWrapperGradientBorderColor
        get() = listOf(
            R.color.casino_loyalty_tier_border_orange_light,
            R.color.casino_loyalty_tier_1_border_orange_dark,
            R.color.casino_loyalty_tier_1_border_orange_0_opacity
        )

    /**
     * The tier is locked until the handler reports at least 100.0 first tier progress. This drives
     * the subtitle, the padding and the status view.
     */
    override val isTierLocked get() = loyaltyTierHandler.geFirstTierProgress() < 100.0

    override val tierWrapperBackgroundGradientColor: List<Int>
        get() = listOf(
            R.color.casino_loyalty_tier_2_bg_dark_yellow_90_opacity,
            R.color.casino_loyalty_tier_2_bg_dark_green_90_opacity,
            R.color.casino_loyalty_tier_bg_dark_green_90_opacity
        )

    override val progressBarBgGradientColor: List<Int>
        get() = listOf(
            R.color.casino_loyalty_tier_progress_bar_orange,
            R.color.casino_loyalty_tier_progress_bar_orange,
            R.color.casino_loyalty_tier_progress_bar_light_orange
        )

    override val pointerResource get() = R.drawable.ic_casino_loyalty_pointer_blue

    override val tierBottomPadding get() = if (isTierLocked) 60.0 else 24.0

    override val isTierCompleted get() = progress >= 100.0

    override val tierRewardBorderColor
        get() = listOf(R.color.casino_loyalty_tier_border_orange_light, R.color.transparent_black)

    override fun getTierMilestoneIconChecked(
        isHighlighted: Boolean,
        isTierRewardFadedOut: Boolean
    ): Boolean {
        // A reward is checked whenever it is highlighted or faded out, as computed by the two
        // methods below.
        return isHighlighted || isTierRewardFadedOut
    }

    override val bottomButton
        get() = loyaltyTierHandler.getBottomButton(userTotalTierPoints).invoke(casinoLoyaltyTier?.levels.orEmpty())

    override val infoStatusView: CasinoLoyaltyTierInfo?
        get() {
            // Order matters here: the lock status wins over completion, so a completed tier that
            // is locked or signed out still shows the lock.
            return if (!loyaltyTierHandler.getIsUserAuthenticated()) {
                CasinoLoyaltyTierInfo(
                    R.drawable.ic_casino_loyalty_lock, R.string.casino_loyalty_tier_locked_status_text
                )
            } else if (isTierLocked) CasinoLoyaltyTierInfo(
                R.drawable.ic_casino_loyalty_lock, R.string.casino_loyalty_tier_locked_status_text
            ) else if (isTierCompleted) CasinoLoyaltyTierInfo(
                R.drawable.ic_casino_loyalty_check, R.string.casino_loyalty_tier_completed_status_text
            ) else null
        }

    override val securedRewardView: CasinoLoyaltySecuredReward?
        get() {
            // getPreviousReward returns the last level once its max is reached, otherwise the
            // level before the one containing the points. With levels [0,100), [100,300),
            // [300,600) and 150 points it returns the first level. When the points fall in the
            // first range or in no range, it returns null.
            val previousReward = casinoLoyaltyTier?.levels?.getPreviousReward(userTotalTierPoints)
            if (previousReward != null) {
                val awardTypeCurrency = AwardTypes.fromString(previousReward.awardType)
                // The text falls back to "-" when the prize is missing or the conversion yields
                // null.
                val securedRewardText =
                    previousReward.awardPrize?.toString()?.convertToCurrencyIfTypeCash(
                        awardTypeCurrency, loyaltyTierHandler.casinoLoyaltyCurrencyDecimalFormatter
                    ) ?: "-"
                val securedRewardIcon = awardTypeCurrency?.mapAwardTypeToIcon()
                val securedRewardPuntFreebet =
                    previousReward.awardLocalizedKey?.mapCasinoLoyaltyKeyToStringRes()
                return CasinoLoyaltySecuredReward(
                    prefixText = R.string.casino_loyalty_points_extra_secured_reward_text,
                    middleIcon = securedRewardIcon,
                    middleText = securedRewardText,
                    suffixText = securedRewardPuntFreebet
                )
            } else return null
        }

    override fun isTierRewardHighLighted(loyaltyMilestoneWithIndex: Pair<CasinoLoyaltyMileStone, Int>): Boolean {
        val levels = casinoLoyaltyTier?.levels ?: return false
        // The last level has no following range, so it is highlighted once its own max is reached.
        return if (loyaltyMilestoneWithIndex.second == levels.size - 1) {
            userTotalTierPoints >= (loyaltyMilestoneWithIndex.first.max ?: 0.0)
        } else {
            // Highlighted when the points fall into the range of the following milestone
            val loyaltyMilestone = levels.getOrNull(loyaltyMilestoneWithIndex.second + 1)
            userTotalTierPoints.isInExclusiveRange(loyaltyMilestone?.min ?: 0.0, loyaltyMilestone?.max ?: 0.0)
        }
    }

    override fun isTierRewardFadedOut(tierMilestone: CasinoLoyaltyMileStone?, isHighlighted: Boolean): Boolean {
        // The comparison is strictly greater than max, so with 100 points a level ending at 100 is
        // not faded. A highlighted level is never faded.
        return userTotalTierPoints > (tierMilestone?.max ?: 0.0) && !isHighlighted
    }

    override fun configureLoyaltyTierData(casinoLoyaltyTier: CasinoLoyaltyTier?) {
        this@CasinoLoyaltySecondTierConformerImpl.casinoLoyaltyTier = casinoLoyaltyTier
        val firstTierMaxValue = loyaltyTierHandler.firstTierMaxValue
        val loyaltyTotalPoints = loyaltyTierHandler.totalPoints
        val currentMonthPoints = loyaltyTierHandler.userMonthPoints
        // Points needed to complete the first tier are not counted towards this tier
        userTotalTierPoints = if (((loyaltyTotalPoints - currentMonthPoints) < firstTierMaxValue)
        ) loyaltyTotalPoints - firstTierMaxValue else currentMonthPoints

        // Example with a first tier max of 1000. Total 1300 and month 500 leave 800 earlier
        // points, which is below 1000, so 1300 - 1000 = 300 counts. Total 2000 and month 500 keep
        // all 500. Total 600 and month 100 give -400, which is clamped here to 0.0.
        userTotalTierPoints = if (userTotalTierPoints < 0.0) 0.0 else userTotalTierPoints
        val max = casinoLoyaltyTier?.levels?.lastOrNull()?.max ?: 0.0
        // Progress is an uncapped percentage of the last level's max. A missing tier, level or max
        // gives 0.0 rather than a division by zero.
        progress = if (max == 0.0) 0.0 else (userTotalTierPoints / max) * 100
        loyaltyTierHandler.secondTierProgress = progress
    }

    override fun calculateProgressBarProgress(): Float {
        return loyaltyTierHandler.calculateProgressBarProgress(
            userTotalTierPoints
        ).invoke(casinoLoyaltyTier?.levels)
    }

    override fun getTierMilestoneIconView(currentLoyaltyMilestone: CasinoLoyaltyMileStone): Pair<Int, Int> {
        // Reached levels get the orange rectangle. A null max counts as 0.0, so such a level
        // always shows as reached.
        return if (userTotalTierPoints < (currentLoyaltyMilestone.max ?: 0.0)) {
            Pair(
                R.drawable.ic_casino_loyalty_milestone_black_rect, R.color.colorWhite
            )
        } else Pair(
            R.drawable.ic_casino_loyalty_milestone_orange_rect, R.color.black
        )

    }

    override fun getTierMilestonePoints(currentLoyaltyMilestone: CasinoLoyaltyMileStone): String {
        return loyaltyTierHandler.getMileStonePoints(currentLoyaltyMilestone)
            .invoke(casinoLoyaltyTier?.levels)
    }

    override fun showTierMilestoneRewardCheckIcon(currentLoyaltyMilestone: CasinoLoyaltyMileStone): Boolean {
        // This tier never shows the reward check icon, whatever the points.
        return false
    }
}
