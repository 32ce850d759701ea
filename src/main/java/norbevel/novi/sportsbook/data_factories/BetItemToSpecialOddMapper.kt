/*
 * Wraps a BetItemsModel in a SpecialBetItemModel; as a stateless singleton it can be passed
 * directly as a mapping function.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.SpecialBetItemModel

object BetItemToSpecialOddMapper : (BetItemsModel) -> SpecialBetItemModel {
    override fun invoke(betItem: BetItemsModel): SpecialBetItemModel {
        return SpecialBetItemModel(betItem)
    }
}
