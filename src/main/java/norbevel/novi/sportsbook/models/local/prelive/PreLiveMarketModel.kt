/*
 * Market tab state, where the selection and availability flags become drawable, color, font and
 * alpha values once at construction.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveMarketsSysNames

data class PreLiveMarketModel(
    @JvmField val title: Int,
    @JvmField val sysname: PreLiveMarketsSysNames?,
    @JvmField val isSelected: Boolean,
    @JvmField val isAvailable: Boolean,
    @JvmField val marketViewGroupId: Int? = null
) {
    val backgroundDrawable: Int = if (isSelected) R.drawable.pre_live_market_bottom_bg else R.drawable.pre_live_market_bg
    val textColor: Int = if (isSelected) R.color.odd_view_price_brighter else R.color.white
    val fontFamily: Int = if (isSelected) R.font.open_sans_bold else R.font.open_sans_semibold
    /**
     * An unavailable market shows at 0.25 whether or not it is selected; an available one shows at
     * 1.0 when selected and 0.75 otherwise.
     */
    val alpha: Float = when (isAvailable) {
        true -> if (isSelected) 1.0f else 0.75f
        false -> 0.25f
    }
}
