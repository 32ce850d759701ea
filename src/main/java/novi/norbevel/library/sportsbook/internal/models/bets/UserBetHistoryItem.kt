/*
 * Gson-mapped record of one placed user bet that implements SportBookUserBetModel. Numeric JSON
 * codes become types on demand: getSettleStatus decodes the private settle code, and the two
 * placement getters format placementDate through CommonUtils. Identity rests on id alone, so
 * equals and hashCode agree when items are used in sets and maps.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.Locale

import novi.norbevel.library.sportsbook.SportBookUserBetModel
import novi.norbevel.library.sportsbook.utils.CommonUtils

open class UserBetHistoryItem : SportBookUserBetModel {
    @SerializedName("id")
    val id = -1

    @SerializedName("amount")
    val amount: Double? = 0.0

    /**
     * From here down the chain, each default copies the previous field at construction. Built
     * through the no-argument constructor, each one starts at 0.0 until JSON overwrites it.
     */
    @SerializedName("cost")
    val cost: Double? = amount

    @SerializedName("betCostDiscount")
    val betCostDiscount = cost

    @SerializedName("withholdingTax")
    val withholdingTax = betCostDiscount

    @SerializedName("possibleReturns")
    val possibleBetReturns = withholdingTax

    @SerializedName("returns")
    val betReturns = possibleBetReturns

    @SerializedName("cashoutWithholdingTax")
    val cashoutWithholdingTax: Double? = betReturns

    @SerializedName("netBetReturns")
    val netBetReturns = cashoutWithholdingTax

    @SerializedName("netCashoutReturn")
    val netCashoutReturns = netBetReturns

    @SerializedName("cashoutReturn")
    var cashoutReturns = 0.0

    @SerializedName("cashoutAmount")
    var cashoutAmount: Double? = null

    @SerializedName("cashoutDate")
    var cashoutDate: String? = null

    /**
     * Kept private and read only through getSettleStatus, where the default -1 gives null.
     */
    @SerializedName("settleStatus")
    private val settleStatus = -1

    @SerializedName("typeIndex")
    val userBetTypeId: Int? = -1

    @SerializedName("type")
    val userBetType: String? = ""

    @SerializedName("typeCaption")
    val userBetTypeCaption: String? = ""

    @SerializedName("oddsRepresentation")
    private val oddsRepresentation: Int? = 0

    @SerializedName("items")
    val betDefinitions: List<UserBetHistoryItemDetail> = emptyList()

    @SerializedName("settledTaxedReturns")
    val overriddenTotalPrice: Double? = netCashoutReturns

    @SerializedName("overriddenTotalPriceText")
    var overriddenTotalPriceText: String? = null

    @SerializedName("taxBonus")
    val taxBonus: Double? = overriddenTotalPrice

    @SerializedName("cashoutTaxBonus")
    val cashoutTaxBonus: Double? = taxBonus

    @SerializedName("placementDate")
    var placementDate: Date? = null

    @SerializedName("selectionGroups")
    var selectionGroups: List<SelectionGroupItem>? = null

    /**
     * The private setter leaves reflection-based deserialization as the only writer, since no code
     * in this class assigns it.
     */
    @SerializedName("autoCashout")
    var userBetAutoCashoutDetail: UserBetAutoCashoutDetail? = null
        private set
    @SerializedName("isBetBuilder")
    var isBetBuilder: Boolean? = null

    /**
     * Codes 0 to 5 map in order to the first six statuses, and 100 and 101 map to the two cashout
     * kinds. Any other value, such as 6 or the default -1, returns null.
     */
    open fun getSettleStatus(): UserBetSettleStatus? =
        when (settleStatus) {
            0 -> UserBetSettleStatus.Unsettled
            1 -> UserBetSettleStatus.Settled
            2 -> UserBetSettleStatus.Cancelled
            3 -> UserBetSettleStatus.SettleOverridden
            4 -> UserBetSettleStatus.CashedOutPartial
            5 -> UserBetSettleStatus.CashedOutFull
            100 -> UserBetSettleStatus.AutoCashout
            101 -> UserBetSettleStatus.StopLossCashout
            else -> null
        }

    /**
     * Formats with DATE_FORMAT_2 in the given locale. getPlacementTime differs only in using
     * TIME_FORMAT.
     */
    fun getPlacementDate(locale: Locale) =
        CommonUtils.getDateForm(CommonUtils.DATE_FORMAT_2, locale, placementDate)

    fun getPlacementTime(locale: Locale) =
        CommonUtils.getDateForm(CommonUtils.TIME_FORMAT, locale, placementDate)

    /**
     * Compares ids only, so two records with the same id are equal even when their amounts or
     * status differ. Records both left at the default id -1 are equal as well.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is UserBetHistoryItem)
            return false
        return id == other.id
    }

    override fun hashCode(): Int = id
}
