/*
 * Holds the live-match state shown for an open bet (timing, pause and interruption flags, phase,
 * stoppage time, event info and scores) through the WebViewConformer and IGameTimeTextViewModel
 * contracts. The mutable webViewToggle decides which field icon fieldRes gives.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsScoreDefinitionViewModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import novi.norbevel.library.sportsbook.internal.models.GameType

/**
 * When omitted, stoppageMatchColor falls back to the stoppage-time colour resource, and dateTime
 * and scoreList are null.
 */
data class LiveGameConformer(
    override var webViewToggle: Boolean = false,
    override val isLive: Boolean,
    override val gameType: GameType?,
    override val time: String?,
    override val isInPlayPaused: Boolean?,
    override val isInterrupted: Boolean?,
    override val isInPlay: Boolean?,
    override val phaseCaption: String?,
    override var elapsedDate: Long,
    override val webViewModel: OpenBetsWebViewBinderModel,
    override val stoppageTime: String?,
    override var stoppageMatchColor: Int? = R.color.colorStoppageTime,
    override val timeAccelerationFactor: Float?,
    override val eventInfo: String,
    override val dateTime: Pair<Int, String>? = null,
    val scoreCaption: String,
    val scoreList: List<OpenBetsScoreDefinitionViewModel>? = null
) : WebViewConformer, IGameTimeTextViewModel {
    /**
     * Recomputed on each read, so it follows later changes to webViewToggle: true gives the active
     * field drawable, false the plain one.
     */
    val fieldRes: Int
        get() = if (webViewToggle) {
            R.drawable.ic_field_active
        } else {
            R.drawable.ic_field
        }
}
