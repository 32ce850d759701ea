/*
 * Models one selection on a bet slip: its price, stake, market and bet context, rejection details
 * and tax tiers. Most properties are read-only with defaults. Of the fields anyone can write,
 * there are amount, priceChangeStatus, compositeId, isFakeTier and isAmountReadonly; rejection,
 * isBetBuilder and the tier lists can be changed only inside the class. priceChange turns the raw
 * status code into a PriceChangeStatus, handleCompositeId builds compositeId from the context
 * type, and updateReturnsTaxFactor swaps the returns tiers. equals and hashCode compare by
 * content, so two separately built items with the same values match.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.account.models.PriceChangeStatus
import novi.norbevel.library.sportsbook.internal.models.TierFactor

open class BetSlipItem {
    val priceText: String? = ""
    var amount: Double? = 0.0
    var rejection: BetSlipItemRejection? = null
        private set
    /**
     * Non-null and defaults to "-1"; it becomes the suffix of compositeId.
     */
    val id: String = "-1"
    val price: Double? = 0.0
    val isBanker: Boolean? = false
    val betTypeSysname: String? = ""
    val marketId: Int? = -1
    val betContextId: Int = -1
    val competitionBetContextId: Int? = -1
    val competitionContextSysname: String? = ""
    val betContextSysname: String? = ""
    val betContextFormat: String? = ""
    val isSelected: Boolean? = false
    val isLive: Boolean? = false
    /**
     * Raw code read by priceChange: 0 means lower, 1 means higher, and any other value, including
     * null, means no change.
     */
    var priceChangeStatus: Int? = null
    val outcomeCaption: String? = ""
    val referencePrice: Double? = 0.0
    val isSuspended: Boolean? = false
    val maxPossiblePrice: Double? = 0.0
    var isBetBuilder: Boolean? = null
        private set
    val marketInstanceId: Int? = -1
    val betTypeCaption: String? = ""
    val maxBetReturns: Double? = 0.0
    val returnsTaxFactor: Double? = 0.0
    var returnsTaxTiers: List<TierFactor>? = null
        private set
    var winningsTaxTiers: List<TierFactor>? = null
        private set
    var taxBonusTiers: List<TierFactor>? = null
        private set
    val rejectionMessage: String? = ""
    val freeBetAmount: Double? = 0.0
    val betContextTypeSysname: String? = ""
    val betContextCaption: String? = ""
    /**
     * Empty until handleCompositeId sets it; it stays unchanged for any context type other than
     * the two history kinds.
     */
    var compositeId: String? = ""
    var isFakeTier: Boolean = false
    var isAmountReadonly: Boolean? = false

    val priceChange: PriceChangeStatus
        get() = when (priceChangeStatus) {
            0 -> PriceChangeStatus.Lower
            1 -> PriceChangeStatus.Higher
            else -> PriceChangeStatus.None
        }

    // Prefixes the context id with the context kind so ids stay unique across events and competitions.
    internal fun handleCompositeId() {
        // Example: betContextId 42, id "7" and EVENT_HISTORY give "e42-7", while
        // COMPETITION_HISTORY would give "c42-7"; any other type, including null, leaves
        // compositeId as it was.
        when (betContextTypeSysname) {
            "EVENT_HISTORY" -> compositeId = "e${betContextId}-$id"
            "COMPETITION_HISTORY" -> compositeId = "c${betContextId}-$id"
        }
    }

    /**
     * Compares content field by field; isLive, priceChangeStatus, isSuspended, isBetBuilder,
     * isFakeTier and isAmountReadonly are not compared, so items that differ only in those count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an instance of a subclass of this open class never
        // equals a plain BetSlipItem.
        if (javaClass != other?.javaClass) return false

        // Smart cast after the class check above; it cannot fail at this point.
        other as BetSlipItem

        if (priceText != other.priceText) return false
        if (amount != other.amount) return false
        if (rejection != other.rejection) return false
        if (id != other.id) return false
        if (price != other.price) return false
        if (isBanker != other.isBanker) return false
        if (betTypeSysname != other.betTypeSysname) return false
        if (marketId != other.marketId) return false
        if (betContextId != other.betContextId) return false
        if (competitionBetContextId != other.competitionBetContextId) return false
        if (competitionContextSysname != other.competitionContextSysname) return false
        if (betContextSysname != other.betContextSysname) return false
        if (betContextFormat != other.betContextFormat) return false
        if (isSelected != other.isSelected) return false
        if (outcomeCaption != other.outcomeCaption) return false
        if (referencePrice != other.referencePrice) return false
        if (maxPossiblePrice != other.maxPossiblePrice) return false
        if (marketInstanceId != other.marketInstanceId) return false
        if (betTypeCaption != other.betTypeCaption) return false
        if (maxBetReturns != other.maxBetReturns) return false
        if (returnsTaxFactor != other.returnsTaxFactor) return false
        if (rejectionMessage != other.rejectionMessage) return false
        if (freeBetAmount != other.freeBetAmount) return false
        if (betContextTypeSysname != other.betContextTypeSysname) return false
        if (betContextCaption != other.betContextCaption) return false
        if (compositeId != other.compositeId) return false
        if (returnsTaxTiers != other.returnsTaxTiers) return false
        if (winningsTaxTiers != other.winningsTaxTiers) return false
        if (taxBonusTiers != other.taxBonusTiers) return false

        return true
    }

    /**
     * Combines fields with the usual 31 multiplier; nullable Strings use Kotlin's Any?.hashCode,
     * which gives 0 for null, and nullable Ints add 0 when null.
     */
    override fun hashCode(): Int {
        var result = priceText.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (rejection?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (isBanker?.hashCode() ?: 0)
        result = 31 * result + betTypeSysname.hashCode()
        result = 31 * result + (marketId ?: 0)
        result = 31 * result + betContextId
        result = 31 * result + (competitionBetContextId ?: 0)
        result = 31 * result + competitionContextSysname.hashCode()
        result = 31 * result + betContextSysname.hashCode()
        result = 31 * result + betContextFormat.hashCode()
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + outcomeCaption.hashCode()
        result = 31 * result + (referencePrice?.hashCode() ?: 0)
        result = 31 * result + (maxPossiblePrice?.hashCode() ?: 0)
        result = 31 * result + (marketInstanceId ?: 0)
        result = 31 * result + betTypeCaption.hashCode()
        result = 31 * result + (maxBetReturns?.hashCode() ?: 0)
        result = 31 * result + (returnsTaxFactor?.hashCode() ?: 0)
        result = 31 * result + rejectionMessage.hashCode()
        result = 31 * result + (freeBetAmount?.hashCode() ?: 0)
        result = 31 * result + betContextTypeSysname.hashCode()
        result = 31 * result + betContextCaption.hashCode()
        result = 31 * result + compositeId.hashCode()
        result = 31 * result + (isAmountReadonly?.hashCode() ?: 0)
        result = 31 * result + (returnsTaxTiers?.hashCode() ?: 0)
        result = 31 * result + (winningsTaxTiers?.hashCode() ?: 0)
        result = 31 * result + (taxBonusTiers?.hashCode() ?: 0)
        return result
    }

    /**
     * Replaces any existing returns tiers with a one-element list. returnsTaxTiers takes part in
     * equals and hashCode, so calling this changes the item's equality and hash; don't call it
     * while the item is a key in a hash set or map.
     */
    fun updateReturnsTaxFactor(tier: TierFactor) {
        returnsTaxTiers = listOf(tier)
    }
}
