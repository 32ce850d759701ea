/*
 * Holds the shared points state for the casino loyalty tier screens and turns it into display
 * values: progress fractions, bar heights, formatted milestone points and the bottom button model.
 * setCommonData stores the total, monthly and first-tier maximum points, and the getters expose
 * them with 0.0 in place of null. Callers write each tier's progress through the setters.
 * getBottomButton reads secondTierProgress when its returned function runs, so that setter must be
 * called first for the next-reward hint to reflect it. Number formatting uses separator symbols
 * from the account's currency config, read once when the handler is built.
 */
package norbevel.novi.sportsbook.utils.delegates.casino_loyalty

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.casinoLoyalty.CasinoLoyaltyDataFactory
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyBottomButton
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyTierInfoStatusExtraInfo
import norbevel.novi.sportsbook.utils.extensions.truncateToDecimals

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.marketing.models.CasinoLoyaltyMileStone

/**
 * A class that handles the common data and logic for managing casino loyalty tier information.
 *
 * This class provides methods and properties to:
 * - Manage and update common data related to casino loyalty tiers.
 * - Calculate progress for different tiers, such as the first and second tiers.
 * - Format and display currency values according to the app's currency settings.
 * - Generate bottom button details based on the user's total points and milestone progress.
 *
 */
class CasinoLoyaltyTierCommonHandler {
    private var firstTierMaxValueOrNull: Double? = null
    private var monthPointsOrNull: Double? = null
    private var totalPointsOrNull: Double? = null
    internal var firstTierProgress: Double = 0.0
    internal var secondTierProgress: Double = 0.0
    private val progressHeightPerMilestone = 86.dp

    /**
     * Read once at construction. When the currency config or its symbols are null, every formatter
     * below falls back to DecimalFormatSymbols() for the default locale.
     */
    private val appDecimalFormatterSeparatorsSymbols =
        NoviAccountStorage.shared.currencyConfig?.getCurrencyDecimalFormatterSymbols()

    /**
     * A lazily initialized DecimalFormat for formatting numbers to two decimal places.
     */
    private val numberFormatterToTwoDecimals: DecimalFormat
            by lazy {
                DecimalFormat(
                    "#,##0.00",
                    appDecimalFormatterSeparatorsSymbols ?: DecimalFormatSymbols()
                )
            }

    /**
     * A lazily initialized DecimalFormat for formatting numbers with zero decimal places.
     */
    private val numberFormatterToZeroDecimals: DecimalFormat
            by lazy {
                DecimalFormat(
                    "#,##0",
                    appDecimalFormatterSeparatorsSymbols ?: DecimalFormatSymbols()
                )
            }

    /**
     * Caches the first instance built by customDecimalFormatter, whose getter creates a new
     * DecimalFormat on each access.
     */
    val casinoLoyaltyCurrencyDecimalFormatter: DecimalFormat
            by lazy {
                customDecimalFormatter
            }

    /**
     * Overwrites all three stored values on each call. Nulls in the data show up as 0.0 through
     * the getters below.
     */
    fun setCommonData(
        casinoLoyaltyData: CasinoLoyaltyDataFactory.CasinoLoyaltyTransformationData
    ) {
        totalPointsOrNull = casinoLoyaltyData.totalPoints
        monthPointsOrNull = casinoLoyaltyData.monthPoints
        firstTierMaxValueOrNull = casinoLoyaltyData.firstTierMaxValue
    }

    /**
     * False when there is no user session, as well as when the session is not authenticated.
     */
    fun getIsUserAuthenticated(): Boolean =
        NoviAccountStorage.shared.userSession?.isAuthenticated == true


    val firstTierMaxValue: Double
        get() = firstTierMaxValueOrNull ?: 0.0

    val totalPoints: Double
        get() = totalPointsOrNull ?: 0.0

    val userMonthPoints: Double
        get() = monthPointsOrNull ?: 0.0

    fun setFirstTierProgress(progress: Double) {
        firstTierProgress = progress
    }

    fun geFirstTierProgress(): Double = firstTierProgress

    fun setSecondTierProgress(progress: Double) {
        secondTierProgress = progress
    }

    /**
     * Maps a milestone count to 86 dp per milestone, so 3 gives 258 dp and a null count gives 0
     * dp.
     */
    val progressBarHeight: (Int?) -> Dp
        get() = {
            ((it ?: 0) * progressHeightPerMilestone.value).dp
        }

    /**
     * Authentication and secondTierProgress are checked when the returned function is invoked, not
     * when it is created, while totalPoints is captured now.
     */
    fun getBottomButton(totalPoints: Double):
                (CasinoLoyaltyData: List<CasinoLoyaltyMileStone>) ->
                CasinoLoyaltyBottomButton =
        { loyaltyData ->
            if (!getIsUserAuthenticated()) {
                CasinoLoyaltyBottomButton.BottomButtonLoggedOut(
                    R.drawable.ic_user_account_menu,
                    R.string.casino_loyalty_tier_logged_out_text
                )
            } else {
                val sanitizedValue = totalPoints.truncateToDecimals(2)
                // Whole values use no decimals and others use two, so 150.0 shows as 150 and 150.5
                // as 150.50.
                val loyaltyPointsFormatter =
                    if (sanitizedValue.toInt().toDouble() == sanitizedValue) numberFormatterToZeroDecimals
                    else numberFormatterToTwoDecimals
                // Once the second tier reaches 100, no next-reward hint is built. Otherwise the
                // target equals the max of the milestone holding the points: 150 in 100–200 gives
                // distance 50 and target 200.
                val extraRewardsInfo =
                    if (secondTierProgress >= 100) null else {
                        val distanceToNextReward =
                            getDistancePointsToNextReward(sanitizedValue).invoke(loyaltyData)
                        CasinoLoyaltyTierInfoStatusExtraInfo(
                            R.string.casino_loyalty_points_extra_next_reward_text,
                            distanceToNextReward,
                            sanitizedValue + distanceToNextReward
                        )
                    }
                CasinoLoyaltyBottomButton.BottomButtonStatusActive(
                    R.string.casino_loyalty_points_text,
                    loyaltyPointsFormatter,
                    sanitizedValue,
                    R.string.casino_loyalty_continue_button_text,
                    extraRewardsInfo
                )
            }
        }

    /**
     * Null milestone data yields 0F. With n milestones, each covers 100/n percent, and the result
     * is the matched milestone's start percentage plus the in-range fraction of one share, divided
     * by 100. For example, with 4 milestones and 150 points in the second one, spanning 100–200,
     * the result is 25 + 0.5 × 25 = 37.5, giving 0.375.
     */
    fun calculateProgressBarProgress(totalPoints: Double):
                (CasinoLoyaltyData: List<CasinoLoyaltyMileStone>?) -> Float =
        { casinoLoyaltyData ->
            casinoLoyaltyData?.let { loyaltyData ->
                var secondTierProgress = 0F
                val progressPerItem = 100.0 / loyaltyData.size

                val matchingMilestoneWithIndex = findMatchingMilestone(
                    loyaltyData,
                    totalPoints
                )
                calculateMinPercentage(progressPerItem).invoke(matchingMilestoneWithIndex.second)
                    .apply {
                        // (progressPerItem / 100) * 100 equals progressPerItem, so the in-range
                        // fraction scales directly by one milestone's share.
                        secondTierProgress =
                            (this + calculateMilestonePositionPercentage(
                                matchingMilestoneWithIndex.first,
                                totalPoints
                            ) * (progressPerItem / 100) * 100).toFloat()
                    }
                secondTierProgress / 100
            } ?: 0F
        }

    /**
     * Any non-null list, even an empty one, returns the milestone max formatted with no decimals.
     * A null list returns an empty string.
     */
    fun getMileStonePoints(currentLoyaltyMilestone: CasinoLoyaltyMileStone):
                (CasinoLoyaltyData: List<CasinoLoyaltyMileStone>?) -> String =
        { casinoLoyaltyData ->
            casinoLoyaltyData?.size?.let {
                customDecimalFormatter.format(currentLoyaltyMilestone.max)
            } ?: kotlin.run { "" }
        }

    /**
     * Picks the first milestone whose range holds the points per isInExclusiveRange, treating null
     * bounds as 0.0, and returns its max minus the points. With no match the max counts as 0.0, so
     * the result is the negated points.
     */
    private fun getDistancePointsToNextReward(userTotalPoints: Double):
                (CasinoLoyaltyData: List<CasinoLoyaltyMileStone>) -> Double =
        {
            (it.firstOrNull { item ->
                userTotalPoints.isInExclusiveRange(
                    item.min ?: 0.0,
                    item.max ?: 0.0
                )
            }?.max ?: 0.0) - userTotalPoints
        }

    private val customDecimalFormatter: DecimalFormat
        get() {
            val decimalFormat = DecimalFormat(
                "#,##0",
                appDecimalFormatterSeparatorsSymbols ?: DecimalFormatSymbols()
            )
            return decimalFormat
        }

    private fun calculateMilestonePositionPercentage(
        matchingMilestone: CasinoLoyaltyMileStone?,
        totalPoints: Double
    ): Double {
        val milestoneMinVal = matchingMilestone?.min ?: 0.0
        val milestoneMaxVal = matchingMilestone?.max ?: 0.0

        // Returns a fraction of the milestone range, for example 150 in 100–200 gives 0.5. When
        // min equals max, including the no-match case where both default to zero, the result is
        // zero.
        if (milestoneMaxVal == milestoneMinVal) return 0.0
        return (totalPoints - milestoneMinVal) / (milestoneMaxVal - milestoneMinVal)
    }

    /**
     * indexOfFirst gives -1 when no milestone matches, and getOrNull(-1) then gives null, so
     * callers get (null, -1).
     */
    private fun findMatchingMilestone(
        casinoLoyaltyData: List<CasinoLoyaltyMileStone?>,
        userTotalPoints: Double
    ): Pair<CasinoLoyaltyMileStone?, Int> {
        val matchingMilestoneIndex = casinoLoyaltyData.indexOfFirst { item ->
            userTotalPoints.isInExclusiveRange(
                item?.min ?: 0.0, item?.max ?: 0.0
            )
        }
        val matchingMilestone =
            casinoLoyaltyData.getOrNull(matchingMilestoneIndex)
        return Pair(matchingMilestone, matchingMilestoneIndex)
    }

    /**
     * Simplifies to index × share, the percentage where that milestone starts: index 2 with 25 per
     * milestone gives 50, and index -1 gives the negated share.
     */
    private fun calculateMinPercentage(mappedPercentagePerMilestone: Double): (Int) -> Double =
        {
            ((it + 1) * mappedPercentagePerMilestone) - mappedPercentagePerMilestone
        }
}
