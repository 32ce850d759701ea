/*
 * Sets the bet-history footer to hide the share and rebet buttons and align the date text to the
 * end.
 */
package norbevel.novi.sportsbook.utils.delegates.userbets

import android.view.View

internal class BetHistoryBetsFooterUiConformer : UserBetsFooterUiConformer {

    override val showShareButton: Boolean = false

    override val showRebetButton: Boolean = false

    @ViewItemDateTextAlignment
    override val dateTextAlignment: Int = View.TEXT_ALIGNMENT_TEXT_END

}
