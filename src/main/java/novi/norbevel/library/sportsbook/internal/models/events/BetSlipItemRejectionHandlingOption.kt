/*
 * Holds one way a rejected bet can be handled, with its display texts and a disabled flag.
 */
package novi.norbevel.library.sportsbook.internal.models.events

open class BetSlipItemRejectionHandlingOption {
    val type: Int? = 1
    val isDisabled: Boolean? = false
    val title: String? = ""
    val formattedTitle: String? = ""
    val message: String? = ""
    /**
     * Maps types 1 to 4 the same way as getSelectedHandlingOption, but null or unknown codes fall
     * back to AcceptLimited rather than Normal.
     */
    val getType: BetRejectionHandlingOption
        get() = when (type) {
            1 -> BetRejectionHandlingOption.AcceptLimited
            2 -> BetRejectionHandlingOption.AcceptSuggested
            3 -> BetRejectionHandlingOption.ReferAcceptLimited
            4 -> BetRejectionHandlingOption.ReferAllOrNothing
            else -> BetRejectionHandlingOption.AcceptLimited
        }
}
