/*
 * Maps a BetItemsModel to a LiveBetItemModel by handing it straight to that constructor.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.LiveBetItemModel

object BetsToUIModelTransformation : (BetItemsModel) -> LiveBetItemModel {
    override fun invoke(p1: BetItemsModel) = LiveBetItemModel(p1)
}
