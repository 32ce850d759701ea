package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericEventsBetViewItemModel
import novi.norbevel.library.sportsbook.internal.models.MarketTagItem
import novi.norbevel.library.sportsbook.internal.models.MetaDataItem

/**
 * Class Highlight Bet Object
 */
open class HighlightsBetViewItemModel : GenericEventsBetViewItemModel() {
    /**
     * The id of the competition market view.
     */
    val competitionMarketViewId = -1

    /**
     * The id of the competition location.
     */
    val competitionLocationId = -1

    /**
     * The id of the competition root location.
     */
    val competitionRootLocationId = -1

    /**
     * The countries in which live streaming is available.
     */
    var liveStreamingCountries: String? = null
        /**
         * Setters are private, so these values are set only inside this class or by
         * deserialization.
         */
        private set

    /**
     * Metadata of the bet view item.
     */
    var metadata: MetaDataItem? = null
        private set

    /**
     * The Sportradar match id of the event.
     */
    val sportradarMatchId: Int? = -1

    /**
     * Whether the item supports actions.
     */
    var supportsActions: Boolean = false
        private set

    /**
     * Providers details.
     */
    var providers: Providers? = null
        private set

    /**
     * The competition caption.
     */
    val competitionCaption: String = ""

    /**
     * The region caption.
     */
    val regionCaption: String = ""

    /**
     * The tags for the bet view.
     */
    val marketTags: List<MarketTagItem> = listOf()

    /**
     * The markets for the bet view.
     */
    val markets: List<EventsMarketOddsModel> = listOf()

    /**
     * The region image id.
     */
    val regionImageId: Int = -1

}
