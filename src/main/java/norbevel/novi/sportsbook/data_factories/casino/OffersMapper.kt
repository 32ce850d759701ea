/*
 * Builds a single-row Bingo layout from an optional offers response. Each offer becomes a
 * BingoOfferModel sized from the screen pair given at construction, and the layout gets a fixed
 * Bingo caption, icon and logging data.
 */
package norbevel.novi.sportsbook.data_factories.casino

import android.graphics.Color
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.BingoOfferModel
import norbevel.novi.sportsbook.models.casino.models.LayoutModel
import novi.norbevel.library.casino.response.BingoOffersResponse

class OffersMapper(
    private val heightAndWidthOfScreen: Pair<Float, Float>
) : (BingoOffersResponse?) -> LayoutModel {

    override fun invoke(offersResponse: BingoOffersResponse?): LayoutModel {
        // The first value is the pair's second float truncated to Int minus 16, and the second is
        // a fixed 160. For example, 360.5f gives 344 to 160. Every offer shares this same pair.
        val heightWidth = Pair<Int, Int>(heightAndWidthOfScreen.second.toInt() - 16, 160)
        val offersList = offersResponse?.offers?.map {
            BingoOfferModel(
                title = it.title,
                subtitle = it.subtitle,
                backgroundColor = Color.parseColor(
                    it.backgroundColor?.ifEmpty { "#303540" } ?: "#303540"
                ),
                alpha = it.backgroundOpacity?.toFloat(),
                imageUrl = it.backgroundImageUrl,
                action = it.actionButtons?.actionValues,
                widthHeight = heightWidth
            )
        }?.toMutableList() ?: mutableListOf()

        // A null response or null offers list yields an empty list, so gamesSize is "0". Otherwise
        // gamesSize is the offer count as text.
        return LayoutModel(
            games = offersList,
            rowCount = 1,
            null,
            gamesSize = offersList.size.toString(),
            null,
            "Bingo",
            0,
            null,
            isEndOfGames = false,
            image = R.drawable.ic_casino_history_bonus,
            captionLocal = R.string.bingo_offers,
            hasNext = false,
            casinoCategoryLogsDataModel = CasinoCategoryDataModel("Bingo", null, null, null)
        )
    }
}
