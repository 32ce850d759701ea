/*
 * Sealed base type for bet-slip combinations. Each subclass must supply type, errors and id. The
 * shared optional fields default to null, and only amount and financials can be changed after
 * construction.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import java.util.ArrayList

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

import novi.norbevel.library.sportsbook.utils.BetSlipSerializerCombination

/**
 * Serialization goes through BetSlipSerializerCombination, not a generated serializer, so new
 * subclasses must be handled there.
 */
@Serializable(with = BetSlipSerializerCombination::class)
sealed class Combination {

    open val rejection: Rejection? = null
    open val freeBet: FreeBet? = null
    open var amount: Double? = null
    open val prices: Prices? = null
    open var financials: Financials? = null

    abstract val type: BetSlipCombinationState
    abstract val errors: ArrayList<BetSlipCombinationError>
    abstract val id: String

    /**
     * Sets both fields together, and either one may be set to null.
     */
    fun saveAmounts(financials: Financials?, amount: Double?) {
        this.financials = financials
        this.amount = amount
    }
}
