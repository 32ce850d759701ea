/*
 * Sets the closed-bets footer: the share button is shown, the rebet button follows the constructor
 * flag, and the date text is aligned to the start.
 */
package norbevel.novi.sportsbook.utils.delegates.userbets

import android.view.View

internal class ClosedBetsFooterUiConformer(rebetButtonVisibility: Boolean) : UserBetsFooterUiConformer {

    override val showShareButton: Boolean = true

    override val showRebetButton: Boolean = rebetButtonVisibility

    @ViewItemDateTextAlignment
    override val dateTextAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START
}
