/*
 * Stateless mapper that copies an odd representation into a BetItemsModel by position, so the
 * argument order must match that constructor's parameter order.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.ui.views.OddViewModel

object BetItemModelTransform : (OddRepresentationData<OddViewModel>) -> (BetItemsModel) {
    override fun invoke(it: OddRepresentationData<OddViewModel>): BetItemsModel {
        return BetItemsModel(
            it.instanceArray,
            it.isVersus,
            it.versusCaption,
            it.isLastItem,
            it.betItemPadding
        )
    }
}
