/*
 * Appends a flash-bets binder row to the items when the event's live data lists any flashbets
 * providers, then returns the same list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.FlashBetsConformer
import norbevel.novi.sportsbook.models.FlashBetsLiveEvent
import norbevel.novi.sportsbook.models.FlashBetsModelBinder
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

class FlashBetsModelAdder(val model: EventMarketViewModel?) : (MutableList<Any>) -> MutableList<Any> {
    override fun invoke(items: MutableList<Any>): MutableList<Any> {
        val flashBet = model?.getLiveData()?.providers?.flashbets
        if (flashBet.isNullOrEmpty().not()) {
            // Only the first provider's eventId is used, and a missing id becomes an empty string.
            val model: FlashBetsConformer = FlashBetsLiveEvent(flashBet?.firstOrNull()?.eventId.orEmpty())
            model.let { genericSport -> items.add(FlashBetsModelBinder(genericSport)) }
        }
        return items
    }
}
