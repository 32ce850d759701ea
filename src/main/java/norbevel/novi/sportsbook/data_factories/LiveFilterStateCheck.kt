/*
 * Passes a cell pair through when the live filter is off, or when it is on and the cell reports a
 * live item. In every other case, including null input, it returns null so the pair can be
 * dropped.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

class LiveFilterStateCheck(private val liveFilterOn: Boolean) : (Pair<OpenBetsCell, List<Any>>?) -> Pair<OpenBetsCell, List<Any>>? {

    override fun invoke(pair: Pair<OpenBetsCell, List<Any>>?): Pair<OpenBetsCell, List<Any>>? =
            if (pair == null) {
                null
            } else {
                val item = pair.first

                if (!liveFilterOn) {
                    pair
                } else if (liveFilterOn && item.hasLiveItem()) {
                    pair
                } else {
                    null
                }
            }
}
