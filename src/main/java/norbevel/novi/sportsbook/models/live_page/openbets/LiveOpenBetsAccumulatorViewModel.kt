/*
 * Styles the accumulator card with white for every text and icon color on a translucent-white card
 * background, and hides the pin checkbox. Each getter returns a fixed resource id, so the style
 * never changes while the card is shown.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View
import androidx.annotation.ColorRes
import norbevel.novi.sportsbook.R

class LiveOpenBetsAccumulatorViewModel : EventAccumulatorViewModel {
    @get:ColorRes
    override val cardViewParentResColor: Int
        get() = R.color.colorWhiteOpacity008

    @get:ColorRes
    override val atPlacementTextResColor: Int
        get() = R.color.white

    @get:ColorRes
    override val placementPriceResColor: Int
        get() = R.color.white

    @get:ColorRes
    override val betTypeCaptionResColor: Int
        get() = R.color.white

    @get:ColorRes
    override val betAmmountTitleResColor: Int
        get() = R.color.white

    @get:ColorRes
    override val betAmmountResColor: Int
        get() = R.color.white

    @get:ColorRes
    override val returnTitleResColor: Int
        get() = R.color.white

    @get:ColorRes
    override val returnAmmountResColor: Int
        get() = R.color.white

    @get:ColorRes
    override val clearAmountResColor: Int
        get() = R.color.white

    /**
     * Ignores isExpanded, so the expand button keeps one color in both states, unlike
     * OpenBetsAccumulatorViewModel, which switches on it.
     */
    override fun accumulatorExpandButtonResColor(isExpanded: Boolean): Int {
        return R.color.whiteWith8Alpha
    }

    @get:ColorRes
    override val accumualorExpandStateImageViewResColor: Int
        get() = R.color.white

    /**
     * GONE, so the pin checkbox takes no layout space on this card.
     */
    override val pinCheckBoxVisibility: Int
        get() = View.GONE
}
