/*
 * Picks a market displayer by sport. The returned function builds a SoccerDisplayer and runs
 * createDisplayer with the response only for the soccer match type, and gives null for every other
 * sport.
 */
package norbevel.novi.sportsbook.utils.delegates.markets

import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.response.models.MarketDisplaysResponse

class MarketDisplayImpl : MarketDisplayProvider {
    override fun provideDisplay(sportSysname: String): (MarketDisplaysResponse) -> GenericDisplayer? {
        return {
            if (sportSysname == LiveDataTypes.SOCCER_MATCH.type) {
                SoccerDisplayer().apply {
                    this.createDisplayer(sportSysname).invoke(it)
                }
            } else null
        }
    }
}
