package novi.norbevel.library.sportsbook.internal.models.bets

/**
 * Indicates the type of rejection.
 */
enum class BetCashoutRejectionType {
    /**
     * The cash out handler failed to find the original bet on which the user attempts to cash out on.
     */
    BetNotFound,

    /**
     * Offered and requested price does not match.
     */
    PriceDoesNotMatch,

    /**
     * Failed for another reason.
     */
    Other,
}
