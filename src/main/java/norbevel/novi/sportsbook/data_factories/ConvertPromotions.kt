/*
 * Fills a carousel headline model with headline bets made from every non-null bet view of the
 * given promotions, then appends that model to the row list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.local.prelive.CarouselHeadlineModel
import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsMarketViewModel

internal class ConvertPromotions(private val array: List<PromotionsMarketViewModel>,
                                                   private val carouselHeadlineModel: CarouselHeadlineModel,
                                                   private val factory: PreLiveDataFactory) :
        Lambda<ArrayList<Any>>(1), (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(data: ArrayList<Any>): ArrayList<Any> {
        // With no promotions, the model is still added and keeps whatever bets it already held.
        if (array.isEmpty()) {
            data.add(carouselHeadlineModel)
            return data
        }

        array
                .asSequence()
                .flatMap(PromotionsBetViews)
                .forEach { item -> if (item != null) carouselHeadlineModel.listOfHeadLineBets?.add(factory.promotionToHeadLine(item)) }

        data.add(carouselHeadlineModel)

        return data
    }
}
