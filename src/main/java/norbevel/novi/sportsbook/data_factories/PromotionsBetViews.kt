/*
 * Extracts the bet view list of a promotions market view. ConvertPromotions hands it to flatMap,
 * which joins the lists of all promotions in order.
 */
package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel

internal object PromotionsBetViews : Lambda<List<PromotionsBetViewModel>>(1), (PromotionsMarketViewModel) -> List<PromotionsBetViewModel> {
    override fun invoke(it: PromotionsMarketViewModel): List<PromotionsBetViewModel> = it.betViews
}
