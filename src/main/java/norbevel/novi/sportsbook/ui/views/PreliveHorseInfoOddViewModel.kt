/*
 * Fixed styling for prelive horse info odd views. It shares the caption and odd text selectors
 * with the forecast/tricast model but uses its own background selector.
 */
package norbevel.novi.sportsbook.ui.views

import androidx.annotation.ColorRes

import norbevel.novi.sportsbook.R

import novi.norbevel.library.sportsbook.internal.models.BetItem

/**
 * Only betItem is in the constructor, so equality, hashCode and copy involve betItem alone.
 */
data class PreliveHorseInfoOddViewModel(
    override val betItem: BetItem?,
) : OddViewModel {
    @get:ColorRes
    override val backgroundColor: Int = R.color.selector_odd_view_horse_info

    @get:ColorRes
    override val captionColor: Int = R.color.selector_odd_text_light

    @get:ColorRes
    override val oddColor: Int = R.color.selector_odd_view_text_forecast_tricast_popup

    override val hideCaption = true
    override val hasExactScoreEnabled = false
    override val hasAlpha = false
}
