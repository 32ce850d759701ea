/*
 * Flattens headline markets into their bet views and files them into the carousel's headline list.
 * Pre-live headline bets go through the headline conformer, whose returned function is applied to
 * that list. Every non-headline bet becomes a HeadLinePromotion. The data list comes back
 * untouched, and only carouselHeadlineModel is changed.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.local.prelive.CarouselHeadlineModel

import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesMarketViewModel

internal class ConvertPreLiveHeadlines(
    private val array: List<HeadlinesMarketViewModel>,
    private val carouselHeadlineModel: CarouselHeadlineModel,
    private val factory: PreLiveDataFactory
) : (ArrayList<Any>) -> ArrayList<Any> {
    override fun invoke(
        data: ArrayList<Any>
    ): ArrayList<Any> {
        if (array.isEmpty())
            return data
        // The sequence is lazy, so each filter below flattens the markets again, and all pre-live
        // headlines are added before any promotions.
        val sequence = array.asSequence().flatMap(FlatMapBetViews)
        sequence.filter(PreLiveHeadlinesPredicate)
            .forEach {
                factory.headLineCommonConformer.handleHeadlines(
                    it,
                    factory.liveHeadlinesBetItemOddsTransformation,
                    factory.betItemToOddsTransformationPreLiveUi
                )(carouselHeadlineModel.listOfHeadLineBets)
            }
        sequence.filter(NonHeadlinesPredicate).forEach { bet ->
            carouselHeadlineModel.listOfHeadLineBets.add(
                factory.betItemToHeadLinePromotion(bet)
            )
        }
        return data
    }
}
