/*
 * Holds free bet token data for the bet slip; id can be set only inside the class, and every other
 * property is read-only.
 */
package novi.norbevel.library.sportsbook.internal.models.events

open class BetSlipFreeBetModel() {
    var id: Int? = null
        private set
    val useToken: Boolean? = false
    val amount: Double? = 0.0
    val amountMessage: String? = ""
    val howToMessage: String? = ""
    val expiryDate: String? = ""
}
