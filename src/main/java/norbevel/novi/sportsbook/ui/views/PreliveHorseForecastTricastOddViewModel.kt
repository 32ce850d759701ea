/*
 * Fixed styling for prelive horse forecast/tricast odd views. Only betItem varies; the colour
 * selectors, hidden caption, absence of alpha and disabled exact score are constant.
 */
package norbevel.novi.sportsbook.ui.views

import androidx.annotation.ColorRes

import norbevel.novi.sportsbook.R

import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * The other properties are declared in the body, so the generated equals and hashCode compare
 * betItem alone.
 */
data class PreliveHorseForecastTricastOddViewModel(
    override val betItem: BetItem?,
) : OddViewModel {
    @get:ColorRes
    override val backgroundColor: Int = R.color.selector_odd_view_forecast_tricast_popup

    @get:ColorRes
    override val captionColor: Int = R.color.selector_odd_text_light

    @get:ColorRes
    override val oddColor: Int = R.color.selector_odd_view_text_forecast_tricast_popup

    override val hasExactScoreEnabled = false
    override val hideCaption = true
    override val hasAlpha = false
}
