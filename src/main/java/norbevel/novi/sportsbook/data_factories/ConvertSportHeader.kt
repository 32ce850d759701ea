/*
 * Appends one sport header row built from the first highlight and its first bet view. It appends
 * nothing when the highlights are null or their first entry is null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import norbevel.novi.sportsbook.models.local.prelive.PreLiveSportModel
import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.events.HighlightsMarketViewModel

internal class ConvertSportHeader(private val highLights: List<HighlightsMarketViewModel>?,
                                                    private val markets: Set<MarketTunerSysnameCaption>?) :
        Lambda<MutableList<Any>>(1), (MutableList<Any>) -> MutableList<Any> {
    override fun invoke(list: MutableList<Any>): MutableList<Any> {
        highLights?.let {
            // Only the first element is checked, so a null first entry adds no row even when later
            // entries exist.
            if (it.firstOrNull() != null) {
                val betView = it.firstOrNull()
                        ?.betViews
                        ?.firstOrNull()
                list.add(PreLiveSportModel(
                        tag = betView?.betViewKey,
                        label = it.firstOrNull()?.caption,
                        marketCaptions = betView?.marketCaptions,
                        isMarketTunerEnabled = markets != null))
            }
        }
        return list
    }
}
