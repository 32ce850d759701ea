package novi.norbevel.library.sportsbook.internal.models.bets

import java.util.Date
import java.util.Locale

import novi.norbevel.library.sportsbook.SportBookUserBetModel
import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.TierFactor
import novi.norbevel.library.sportsbook.utils.CommonUtils

/**
 * Internal api model for bets. The verbose model is inteded to represent both
 * accounting and cashouts
 *
 * @property id user bet id
 * @property betAmount user bet amount without any discounts
 * @property betCost user bet net cost
 * @property withdrawableBetCost user bet withdrawable cost
 * @property betCostDiscount user bet discount amount
 * @property cashoutAmount user bet open amount
 * @property cashoutNetReturns user bet open after tax amount
 * @property settleStatus settlement status of the order
 * @property userBetTypeSysname Single, Chain etc
 * @property userBetTypeCaption user bet type caption to display, might include
 *           number of selections for complex types such as 5 Chain
 * @property oddsRepresentation European or American
 * @property selectionGroups list of outcome containers grouped by event
 * @property settlementSchemeId original Target of the user bet
 * @property invariantCurrencyRate for converting total returns to other
 *           currencies
 * @property betProviderId integer
 * @property isSettlementComplete boolean
 * @property cashoutPayoutFactor decimal cashout payout
 * @property cashoutPayoutTaxFactor decimal cashout tax factor
 * @property cashoutMinimumAmount minimum amount currently cashoutable
 * @property cashoutMaximumReturns maximum returns currently cashoutable
 * @property betDefinitions description of user bets
 * @property mode mode id of the bet, cashout requires specialized ui
 * @property currentPriceText formatted as entered, something like 1.60-1.67
 * @property currentPrice the decimal value, something like 1.66
 * @property partialCashoutEnabled bet context has partial cashout enabled
 * @property autoCashoutEnabled bet has autocashout enabled
 * @property autoCashoutUpperLimit highest partial cashout factor
 * @property autoCashoutLowerLimit lowest partial cashout factor
 * @property autoCashoutStatus mapped to OrderStatus
 * @property overriddenTotalPrice bet slip mode total price
 * @property overriddenTotalPriceText bet slip mode total price text
 * @property taxBonusTiers used for tax bonus calc
 * @property winningsTaxTiers used for winnings tax calc
 * @property returnsTaxTiers used for returns tax calc
 * @property placementLiability liability object of bestprice liability status
 *           request done at placement stage
 * @property currentLiability liability object of bestprice calculated using
 *           request done with current bet slip selections
 * @property placementDate date of original placement of the user bet
 * @property cashoutDate not null indicates that bet is cashed out. used for accounting, nullable
 */
class OpenBetItem : SportBookUserBetModel, TaxationAction by TaxationActions() {
    /**
     * -1 marks an id that was not populated, because valid ids are expected to be non-negative.
     */
    val id: Int = -1

    val betAmount: Double? = 0.0

    val betCost: Double? = 0.0

    val withdrawableBetCost: Double? = 0.0

    val betCostDiscount: Double? = 0.0

    val cashoutAmount: Double? = 0.0

    val cashoutNetReturns: Double? = 0.0

    val settleStatus: Int? = 0

    val userBetTypeSysname: String? = ""

    val userBetTypeCaption: String? = ""

    val oddsRepresentation: Int? = 0

    val selectionGroups: List<SelectionGroupItem>? = null

    val settlementSchemeId: Int? = -1

    val invariantCurrencyRate: Double? = 0.0

    val betProviderId: Int? = -1

    val isSettlementComplete: Boolean? = false

    val cashoutPayoutFactor: Double? = 0.0

    val cashoutPayoutTaxFactor: Double? = 0.0

    val cashoutMinimumAmount: Double? = 0.0

    val cashoutMaximumReturns: Double? = 0.0

    val betDefinitions: List<OpenBetItemDetail>? = emptyList()

    /**
     * Private raw code; read it through getMode(), which maps it to OpenBetMode.
     */
    private val mode: Int? = 1

    val currentPriceText: String? = null

    val currentPrice: Double? = null

    var partialCashoutEnabled: Boolean? = false

    val autoCashoutEnabled: Boolean? = null

    val autoCashoutUpperLimit: Float? = 0f

    val autoCashoutLowerLimit: Float? = 0f

    val autoCashoutStatus: Int? = 0

    val overriddenTotalPrice: Double? = 0.0

    val overriddenTotalPriceText: String? = null

    val isPushNotificationSubscribed = false

    /**
     * Only this class can replace the tiers; cashoutReturns sets them when no tiers are present.
     */
    var returnsTaxTiers: List<TierFactor>? = null
        private set

    val winningsTaxTiers: List<TierFactor>? = null

    val taxBonusTiers: List<TierFactor>? = null

    val placementLiability: UserBetLiabilityInfo? = null

    val placementDate: Date? = null

    val isBetBuilder: Boolean? = null

    val currentLiability: UserBetLiabilityInfo? = null

    val competitionContextSysname: String? = null

    var page = 0

    fun getPlacementDate(locale: Locale): String? {
        // Formats with DATE_FORMAT_2 in the given locale; the result depends on how CommonUtils
        // handles a null placementDate.
        return CommonUtils.getDateForm(CommonUtils.DATE_FORMAT_2, locale, placementDate)
    }

    fun getPlacementDateTime(locale: Locale): String? {
        return CommonUtils.getDateForm(CommonUtils.DATE_FORMAT_2, locale, placementDate)
    }

    fun getPlacementTime(locale: Locale): String? {
        // Same source date as getPlacementDate, formatted with TIME_FORMAT.
        return CommonUtils.getDateForm(CommonUtils.TIME_FORMAT, locale, placementDate)
    }

    fun getUserBetSettleStatus(): UserBetSettleStatus {
        // Null and unrecognised codes both map to Unsettled, so an unknown status is shown as
        // open.
        return when (settleStatus) {
            0 -> UserBetSettleStatus.Unsettled
            1 -> UserBetSettleStatus.Settled
            2 -> UserBetSettleStatus.Cancelled
            3 -> UserBetSettleStatus.SettleOverridden
            4 -> UserBetSettleStatus.CashedOutPartial
            5 -> UserBetSettleStatus.CashedOutFull
            100 -> UserBetSettleStatus.AutoCashout
            101 -> UserBetSettleStatus.StopLossCashout
            else -> UserBetSettleStatus.Unsettled
        }
    }

    /**
     * Unlike the settle status, unknown or null codes give null here, not a default.
     */
    val orderStatus: OrderStatus?
        get() = when (autoCashoutStatus) {
            0 -> OrderStatus.Pending
            1 -> OrderStatus.Initialized
            2 -> OrderStatus.Triggered
            3 -> OrderStatus.CashedoutAuto
            4 -> OrderStatus.CashedoutManual
            5 -> OrderStatus.Settled
            6 -> OrderStatus.CannotCashout
            7 -> OrderStatus.Canceled
            else -> null
        }

    fun getMode(): OpenBetMode {
        // Null, 1 and unknown codes all fall back to View.
        return when (mode) {
            2 -> OpenBetMode.CashoutDelay
            3 -> OpenBetMode.CashoutReceipt
            4 -> OpenBetMode.CashoutError
            else -> OpenBetMode.View
        }
    }

    /**
     * Gross returns are betCost times cashoutPayoutFactor (10.0 × 1.5 = 15.0), capped by
     * cashoutMaximumReturns and taxed by the tiers; the discount is then subtracted and the result
     * floored to cents.
     */
    val cashoutReturns: Double
        get() {
            //  assumed that at least one tax tier is present

            //  preparing fake tax tier factor if no tax tiers are present
            if (winningsTaxTiers == null && returnsTaxTiers == null)
                // The fake tier is stored in returnsTaxTiers, so it is built only on the first
                // read and later reads reuse it even if cashoutPayoutTaxFactor has changed since.
                returnsTaxTiers = listOf(createFakeTierFactor(cashoutPayoutTaxFactor))
            //  value that should be passed in computeNetWinningsFromPriceAndReturns(price, returns)
            val returns = betCost?.times(cashoutPayoutFactor ?: 0.0) ?: 0.0
            //  limit that should be passed in computeNetWinningsFromPriceAndReturns(limit)
            val cashoutLimit = cashoutMaximumReturns ?: Double.MAX_VALUE
            //  calculating net returns considering taxes
            val netReturns = computeNetWinningsFromPriceAndReturns(betCost
                    ?: 0.0, returns, winningsTaxTiers.orEmpty(), returnsTaxTiers.orEmpty(), taxBonusTiers.orEmpty(), cashoutLimit).first
            //  rounding down to 2 decimal places (i.e. 10.00005 -> 10.0)
            //  done to avoid returning 10.000000000055 instead of just 10
            return Math.floor(100 * (netReturns - (betCostDiscount ?: 0.0))) / 100
        }

    val betReturns: Float?
        //  with a discount, the stake is subtracted from total returns
        get() = when {
            // A partially cashed-out bet reports after-tax returns; other bets report gross
            // liability returns.
            getUserBetSettleStatus() == UserBetSettleStatus.CashedOutPartial -> currentBetReturns
            else -> currentLiability?.totalReturns?.let { returns ->
                if ((betCostDiscount ?: 0.0) > 0) returns.minus(betAmount ?: 0.0).toFloat() else returns.toFloat()
            }
        }

    val currentBetReturns: Float?
        //  returns after tax; with a discount, the stake is subtracted as well
        get() {
            val returns = currentLiability?.totalReturns
            val taxReturns = currentLiability?.totalReturnsTax
            // Null when either total is missing, so a partial liability never yields a
            // half-computed figure.
            val amount = if (returns != null && taxReturns != null) returns - taxReturns else null
            // With a discount and missing liability data, the amount counts as 0, so the result is
            // the negated stake rather than null.
            return when {
                (betCostDiscount ?: 0.0) > 0 -> (amount ?: 0.0).minus(betAmount
                        ?: 0.0).toFloat()
                else -> amount?.toFloat()
            }
        }

    /**
     * @return cashout percentage of the cashout returns including the discount
     */
    val cashoutPercentage: Double
        get() {
            // The discount is added back because cashoutReturns already subtracted it, so the
            // percentage is taken on the undiscounted amount.
            val cashoutReturns = cashoutReturns + (betCostDiscount ?: 0.0)
            return CommonUtils.calculateCashoutPercentage(cashoutReturns, betCost, placementLiability?.totalReturns)
        }

    fun hasBetId(compositeId: Int): Boolean {
        // A null betDefinitions list matches no id.
        return betDefinitions?.any { betDefinition ->
            betDefinition.betContextId == compositeId
        } ?: false
    }

    /**
     * Both flags must be explicitly true; null counts as disabled.
     */
    fun isPartialAvailable() = cashoutEnabled() && !cashouted()
            && cashoutable() && autoCashoutEnabled == true && partialCashoutEnabled == true

    /**
     * A null factor returns false early; zero or negative factors are not cashoutable either.
     */
    fun cashoutable(): Boolean { return (cashoutPayoutFactor ?: return false) > 0 }

    /**
     * Any mode other than View or CashoutError counts as cashed out, and so does a set cashoutDate
     * regardless of mode.
     */
    fun cashouted() = (getMode() != OpenBetMode.View && getMode() != OpenBetMode.CashoutError) || cashoutDate != null

    private fun cashoutEnabled(): Boolean {
        return true
    }

    private fun createFakeTierFactor(returnsTaxFactor: Double?): TierFactor {
        // A single tier from 0 to 100,000,000 applies one factor to every amount; a null factor
        // becomes 0.
        return TierFactor(0.0, 100_000_000.0, returnsTaxFactor ?: 0.0)
    }

    /**
     * Declared last but read by cashouted(); a non-null value overrides the mode check.
     */
    val cashoutDate: Date? = null
}
