/*
 * Holds a market tuner's title resource, bet view key and optional captions, and picks the tuner
 * icon once at construction from the league flag and enabled state.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.GenericEventMarketCaptionsModel

data class MarketTunerModelDisplay(
    @JvmField val title: Int,
    @JvmField val betViewKey: String?,
    @JvmField val marketCaptions: List<GenericEventMarketCaptionsModel>? = null,
    @JvmField val isSpecialLeague: Boolean?,
    @JvmField val isMarketTunerEnabled: Boolean
) {
    /**
     * A null isSpecialLeague takes the else branch, which differs from false only in the disabled
     * drawable: dark_disabled instead of deep_dark_disabled.
     */
    val tunerImage: Int = when (isSpecialLeague) {
        true -> {
            if (isMarketTunerEnabled) R.drawable.market_tuner_white_enabled else R.drawable.market_tuner_white_disabled
        }
        false -> {
            if (isMarketTunerEnabled) R.drawable.market_tuner_dark_enabled else R.drawable.market_tuner_deep_dark_disabled
        }
        else -> {
            if (isMarketTunerEnabled) R.drawable.market_tuner_dark_enabled else R.drawable.market_tuner_dark_disabled
        }
    }
}
