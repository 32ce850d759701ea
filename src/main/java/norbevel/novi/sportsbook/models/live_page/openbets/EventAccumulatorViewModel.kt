/*
 * Declares the color resources and pin checkbox visibility that an accumulator bet card reads.
 * Each implementation can then style the same card its own way.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import androidx.annotation.ColorRes

interface EventAccumulatorViewModel {
    @get:ColorRes
    val cardViewParentResColor: Int
    @get:ColorRes
    val atPlacementTextResColor: Int
    @get:ColorRes
    val placementPriceResColor: Int
    @get:ColorRes
    val betTypeCaptionResColor: Int
    @get:ColorRes
    val betAmmountTitleResColor: Int
    @get:ColorRes
    val betAmmountResColor: Int
    @get:ColorRes
    val returnTitleResColor: Int
    @get:ColorRes
    val returnAmmountResColor: Int
    @get:ColorRes
    val clearAmountResColor: Int
    /**
     * This is the only color that depends on a state: whether the accumulator is expanded.
     */
    fun accumulatorExpandButtonResColor(isExpanded: Boolean): Int
    @get:ColorRes
    val accumualorExpandStateImageViewResColor: Int
    /**
     * This holds a View visibility constant, not a color resource.
     */
    val pinCheckBoxVisibility: Int
}
