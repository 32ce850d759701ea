/*
 * Wraps a possibly null headline bet view in a HeadLinePromotion, passing a null straight to the
 * constructor.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.local.prelive.HeadLinePromotion

import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel

internal object BetItemToHeadLinePromotion : (HeadlinesBetViewModel?) -> HeadLinePromotion {
    override fun invoke(model: HeadlinesBetViewModel?): HeadLinePromotion = HeadLinePromotion(model)
}
