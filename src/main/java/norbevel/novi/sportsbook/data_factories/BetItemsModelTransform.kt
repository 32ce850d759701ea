/*
 * Converts one odd representation entry into a BetItemsModel by passing its instance array, versus
 * flag, versus caption, last-item flag and padding through in order, then adding the live-stream
 * flag fixed at construction.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.BetItemsModel
import norbevel.novi.sportsbook.ui.views.OddViewModel

internal class BetItemsModelTransform(private val isLiveStreamEventView: Boolean) :
    (OddRepresentationData<OddViewModel>) -> BetItemsModel {
    override fun invoke(it: OddRepresentationData<OddViewModel>): BetItemsModel {
        return BetItemsModel(
            it.instanceArray,
            it.isVersus,
            it.versusCaption,
            it.isLastItem,
            it.betItemPadding,
            isLiveStreamEventView
        )
    }
}
