package norbevel.novi.sportsbook.utils.delegates.casino_loyalty

import novi.norbevel.library.marketing.models.CasinoLoyaltyMileStone

/**
 * Returns the last milestone once its max is reached, otherwise the milestone
 * before the one whose range contains [userTotalPoints].
 */
internal fun List<CasinoLoyaltyMileStone>.getPreviousReward(userTotalPoints: Double): CasinoLoyaltyMileStone? {
    val lastItem = lastOrNull()
    val lastItemMax = lastItem?.max
    // Points at or past the last milestone's max keep that last milestone as the previous reward.
    if (lastItem != null && lastItemMax != null && userTotalPoints >= lastItemMax) return lastItem
    var previousRewardIndex = indexOfFirst { loyaltyMilestone ->
        userTotalPoints.isInExclusiveRange(
            loyaltyMilestone.min ?: 0.0, loyaltyMilestone.max ?: 0.0
        )
    }
    // When no range holds the points, the index is -1, becomes -2, and getOrNull gives null.
    if (previousRewardIndex == 0) return null
    previousRewardIndex--
    return getOrNull(previousRewardIndex)
}

/**
 * Half-open range [min, max): a value equal to max belongs to the next milestone.
 */
internal fun Double.isInExclusiveRange(min: Double, max: Double) = this >= min && this < max
