/*
 * Holds the state of a bet slip. It keeps a selections container whose items can build composite
 * ids, free bets, funds figures and an integer error code that error turns into a
 * BetSlipErrorType. Most fields can be read but not set from outside the class. Several flags take
 * their starting value from one another when the object is built, so that chain begins at
 * changesDetected. Equality checks only three fields, while hashCode combines many more.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import com.google.gson.JsonObject

internal open class BetSlipModel {
    val itemKeyTicketIdMap: JsonObject = JsonObject()

    val mode: Int = 1

    var isFullScreenBetSLip = false
        private set

    val message: String = ""
    var messageSysname: String? = null
        private set
    var selections: BetSlipSelections? = null
        private set
    var freeBet: BetSlipFreeBetModel? = null
        private set
    var freeBets: List<BetSlipFreeBetModel>? = null
        private set

    val changesDetected: Boolean? = false
    private val userBalance: Double? = 0.0
    private var acceptOddsChange: Int? = null
    /**
     * Initializers run in declaration order, so this copies changesDetected (false by default).
     * The next line, keepSelections and isReferralPending then each copy the value set just before
     * them.
     */
    private var isSubmitVisible: Boolean? = changesDetected
    private var isAcceptChangesVisible: Boolean? = isSubmitVisible

    private val errorType: Int? = 0
    /**
     * A null code, or any code outside 0 to 3, maps to Other. For example, errorType 3 gives
     * LossLimitBreach.
     */
    val error: BetSlipErrorType
        get() = when (errorType) {
            0 -> BetSlipErrorType.NoError
            1 -> BetSlipErrorType.NotEnoughFunds
            2 -> BetSlipErrorType.RejectedBets
            3 -> BetSlipErrorType.LossLimitBreach
            else -> BetSlipErrorType.Other
        }
    val keepSelections: Boolean? = isAcceptChangesVisible
    val isReferralPending: Boolean? = keepSelections
    var betSlipErrors: List<BetSlipErrors>? = null
        private set
    val retryDelay: String = ""
    val expectedDelay: String = ""
    val timeLeft: String = ""
    var newFunds: Double = 0.0
        private set
    var newWithdrawableFunds: Double = 0.0
        private set

    /**
     * Only mode, selections and retryDelay decide equality; every other field is ignored here.
     */
    override fun equals(other: Any?): Boolean =
        other is BetSlipModel &&
                mode == other.mode &&
                selections == other.selections &&
                retryDelay == other.retryDelay

    /**
     * Asks each selection item to compute its composite id. It does nothing when selections or its
     * item list is null.
     */
    fun calcCompositeId() {
        selections?.items?.forEach {
            it.handleCompositeId()
        }
    }

    /**
     * Uses the usual multiply-by-31 fold over the fields, and a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = mode
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (selections?.hashCode() ?: 0)
        result = 31 * result + (freeBet?.hashCode() ?: 0)
        result = 31 * result + (changesDetected?.hashCode() ?: 0)
        result = 31 * result + (userBalance?.hashCode() ?: 0)
        result = 31 * result + (isSubmitVisible?.hashCode() ?: 0)
        result = 31 * result + (isAcceptChangesVisible?.hashCode() ?: 0)
        result = 31 * result + (errorType?.hashCode() ?: 0)
        result = 31 * result + (keepSelections?.hashCode() ?: 0)
        result = 31 * result + (isReferralPending?.hashCode() ?: 0)
        result = 31 * result + (retryDelay?.hashCode() ?: 0)
        result = 31 * result + (expectedDelay?.hashCode() ?: 0)
        result = 31 * result + (timeLeft?.hashCode() ?: 0)
        result = 31 * result + newFunds.hashCode()
        result = 31 * result + newWithdrawableFunds.hashCode()
        return result
    }
}
