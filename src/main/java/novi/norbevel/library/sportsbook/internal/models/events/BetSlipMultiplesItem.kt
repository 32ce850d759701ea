/*
 * Describes one multiple-bet entry on a bet slip: its price, stake, read-only flag, rejection, tax
 * and bonus tier lists, and a composite id. The bonus percentage shown to the user is worked out
 * from bonusFactor each time it is read. Several numeric fields are chained when the object is
 * built, so they all start from price. equals and hashCode use the same fourteen fields. They
 * leave out the tier lists, bonus projection, bet-builder and fake-tier flags, and the rejection
 * message.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import java.math.BigDecimal
import java.math.RoundingMode

import novi.norbevel.library.sportsbook.internal.models.TierFactor

open class BetSlipMultiplesItem {
    val priceText: String = ""
    var amount: Double? = 0.0
    var isAmountReadonly: Boolean? = false
    val userBetTypeSysname: String = ""
    var caption: String? = ""
    var rejection: BetSlipItemRejection? = null
        private set
    var rejectionMessage: String? = null
        private set

    val multiplier: Int? = -1
    val price: Double? = 0.0
    /**
     * Initializers run in order, so maxBetReturns copies price. Then returnsTaxFactor,
     * bonusFactor, maxBonus and freeBetAmount each copy the value set before them, and by default
     * all of them are 0.0.
     */
    val maxBetReturns: Double? = price
    val returnsTaxFactor: Double? = maxBetReturns
    var returnsTaxTiers: List<TierFactor>? = null
        private set
    var taxBonusTiers: List<TierFactor>? = null
        private set
    var winningsTaxTiers: List<TierFactor>? = null
        private set

    val bonusFactor: Double? = returnsTaxFactor
    val maxBonus: Double? = bonusFactor
    val freeBetAmount: Double? = maxBonus

    var bonusProjection: BonusProjection? = null
        private set

    var isBetBuilder: Boolean? = null
        private set

    var isFakeTier: Boolean = false

    var compositeId: String? = ""
        set(value) {
            field = value
        }

    // The getter always derives the value from bonusFactor; a stored value is ignored.
    var bonusPercent: String? = null
        get() = run {
            // A Double minus a Float gives a Double. A null bonusFactor gives -1, which ends up
            // shown as "0%".
            val bonusPercentDec = (bonusFactor?.toDouble() ?: 0.0) - 1.toFloat()
            // Rounds half up to a whole percent. For example, bonusFactor 1.125 gives 0.125, then
            // 12.5, then "13%". Any factor at or below 1 gives "0%".
            val result = BigDecimal(bonusPercentDec * 100).setScale(0, RoundingMode.HALF_UP)
            if (bonusPercentDec > 0) "${result.toInt()}%" else "0%"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The runtime classes must match, so an instance of a subclass never equals a plain
        // BetSlipMultiplesItem.
        if (javaClass != other?.javaClass) return false

        other as BetSlipMultiplesItem

        if (priceText != other.priceText) return false
        if (amount != other.amount) return false
        if (rejection != other.rejection) return false
        if (userBetTypeSysname != other.userBetTypeSysname) return false
        if (caption != other.caption) return false
        if (multiplier != other.multiplier) return false
        if (price != other.price) return false
        if (maxBetReturns != other.maxBetReturns) return false
        if (returnsTaxFactor != other.returnsTaxFactor) return false
        if (bonusFactor != other.bonusFactor) return false
        if (maxBonus != other.maxBonus) return false
        if (freeBetAmount != other.freeBetAmount) return false
        if (compositeId != other.compositeId) return false
        if (isAmountReadonly != other.isAmountReadonly) return false

        return true
    }

    /**
     * Hashes exactly the fields that equals compares, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = priceText?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (rejection?.hashCode() ?: 0)
        result = 31 * result + userBetTypeSysname.hashCode()
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (multiplier?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (maxBetReturns?.hashCode() ?: 0)
        result = 31 * result + (returnsTaxFactor?.hashCode() ?: 0)
        result = 31 * result + (bonusFactor?.hashCode() ?: 0)
        result = 31 * result + (maxBonus?.hashCode() ?: 0)
        result = 31 * result + (freeBetAmount?.hashCode() ?: 0)
        result = 31 * result + (compositeId?.hashCode() ?: 0)
        result = 31 * result + (isAmountReadonly?.hashCode() ?: 0)
        return result
    }

    /**
     * Replaces any earlier tiers with a one-element list; returnsTaxFactor itself stays unchanged.
     */
    fun updateReturnsTaxFactor(tier: TierFactor) {
        this.returnsTaxTiers = listOf(tier)
    }
}
