/*
 * Appends a titled header row with an 8f top margin to the list given at construction, once per
 * call.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.models.special_competition.MarketHeaderCaptionBinderModel

internal class TopEventsHeaderAdder(
    private val dataList: MutableList<Any>
) : (String) -> Unit {


    override fun invoke(title: String) {
        dataList.add(
            MarketHeaderCaptionBinderModel(
                caption = title,
                marginTop = 8f
            )
        )
    }
}
