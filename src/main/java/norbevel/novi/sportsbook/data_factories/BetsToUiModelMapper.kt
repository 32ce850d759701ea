/*
 * Wraps a BetItemsModel in a PreliveBetItemModel; as a stateless singleton it can be passed
 * directly as a mapping function.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.models.PreliveBetItemModel

object BetsToUiModelMapper : (BetItemsModel) -> PreliveBetItemModel {
    override fun invoke(betItem: BetItemsModel): PreliveBetItemModel {
        return PreliveBetItemModel(betItem)
    }
}
