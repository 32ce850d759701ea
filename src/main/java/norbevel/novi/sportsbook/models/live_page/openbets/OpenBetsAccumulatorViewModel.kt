/*
 * Styles the accumulator card with one dark grey for every text and icon color on a card
 * background resource, and shows the pin checkbox. The getters leave their Int types to inference
 * from the R.color ids, which still matches the interface.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View
import androidx.annotation.ColorRes
import norbevel.novi.sportsbook.R

class OpenBetsAccumulatorViewModel : EventAccumulatorViewModel {
    @get:ColorRes
    override val cardViewParentResColor get() = R.color.prelive_top_game

    @get:ColorRes
    override val atPlacementTextResColor get() = R.color.colorPrimaryGreyDark

    @get:ColorRes
    override val placementPriceResColor get() = R.color.colorPrimaryGreyDark

    @get:ColorRes
    override val betTypeCaptionResColor get() = R.color.colorPrimaryGreyDark

    @get:ColorRes
    override val betAmmountTitleResColor get() = R.color.colorPrimaryGreyDark

    @get:ColorRes
    override val betAmmountResColor get() = R.color.colorPrimaryGreyDark

    @get:ColorRes
    override val returnTitleResColor get() = R.color.colorPrimaryGreyDark

    @get:ColorRes
    override val returnAmmountResColor get() = R.color.colorPrimaryGreyDark

    @get:ColorRes
    override val clearAmountResColor get() = R.color.colorPrimaryGreyDark

    /**
     * Switches on the expand state: true gives whiteWith40Alpha, false gives plain white.
     */
    override fun accumulatorExpandButtonResColor(isExpanded: Boolean) = if(isExpanded) R.color.whiteWith40Alpha else R.color.white

    @get:ColorRes
    override val accumualorExpandStateImageViewResColor get() = R.color.colorPrimaryGreyDark

    /**
     * VISIBLE, so the pin checkbox shows here, unlike the GONE of
     * LiveOpenBetsAccumulatorViewModel.
     */
    override val pinCheckBoxVisibility: Int
        get() = View.VISIBLE
}
