/*
 * Maps numeric codes 0 to 3 to notification kinds; the get operator returns null for any other
 * code.
 */
package novi.norbevel.library.signalr

enum class SingalRSBNotificationType(val value: Int){
    MarketOfferChange(0),
    MarketOfferSettlement(1),
    TicketCashout(2),
    BetContextChange(3);

    companion object {
        private val map =
                values().associateBy(SingalRSBNotificationType::value)
        operator fun get(value: Int) =
               map[value]
    }
}
