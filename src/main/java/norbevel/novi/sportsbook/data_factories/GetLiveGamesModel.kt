/*
 * Turns live in-play market views into league rows and game-time view models. The factory extracts
 * both from each non-null bet view.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

internal class GetLiveGamesModel(private val array: List<LiveEventsInPlayMarketViewModel>?,
                                                   private val factory: PreLiveDataFactory) :
        Lambda<Pair<List<IGameTimeTextViewModel>, MutableList<Any>>>(1), (MutableList<Any>) -> Pair<List<IGameTimeTextViewModel>, MutableList<Any>> {
    override fun invoke(list: MutableList<Any>): Pair<List<IGameTimeTextViewModel>, MutableList<Any>> {
        array?.let {
            if (it.isNotEmpty()) {
                val betItemsList = arrayListOf<IGameTimeTextViewModel>()
                array
                        .forEach { market ->
                            market.betViews.forEach { betView ->
                                betView?.let {
                                    // Each bet view adds its models to the caller's list and its
                                    // odds view models to betItemsList, so both keep market, then
                                    // bet view, order.
                                    val (models, oddsList) = factory.extractLeaguesModel(it)
                                    betItemsList.addAll(oddsList)
                                    list.addAll(models)
                                }
                            }
                        }
                return betItemsList to list
            }
            // A null or empty array returns new empty lists rather than the passed list, so rows
            // already in the caller's list are not in the result.
            return arrayListOf<IGameTimeTextViewModel>() to arrayListOf()
        }
        return arrayListOf<IGameTimeTextViewModel>() to arrayListOf()
    }
}
