/*
 * Gathers the view parts of one open-bet card under its openBetId: header, accumulator or
 * bet-builder block, definition lists, cash-out button, collapsed view, footer and bottom info.
 * Apart from the id and the two numeric price fields, every part is a nullable var that defaults
 * to null, so a cell can be assembled piece by piece after construction.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.models.userbets.BetFooterButtonsBinderModel
import norbevel.novi.sportsbook.utils.extensions.contains

data class OpenBetsCell(
        val openBetId: Int,
        var header: OpenBetsHeaderBinderModel? = null,
        var accumulatorCell: EventAccumulatorBinderModel? = null,
        var betBuilderCell: EventBetBuilderBinderModel? = null,
        var betBuilderComboData: List<BetBuilderCombo>? = null,
        var comboBetDefinitions: List<OpenBetsDefinitionConformer>? = null,
        var betDefinitions: List<OpenBetsDefinitionConformer>? = null,
        var button: OpenBetsCashoutButtonBinderModel? = null,
        var collapsed: OpenBetCollapsedBinderModel? = null,
        var footerButtons: BetFooterButtonsBinderModel? = null,
        var bottomInfo: BetBottomInfoBinderModel? = null,
        var isPinned: Boolean? = null,
        val betPriceNum: Double?,
        val betReturnsNum: Float?
) {

    /**
     * True only when betDefinitions exists and some entry reports isLive true; an empty or null
     * list gives false.
     */
    fun hasLiveItem(): Boolean {
        return betDefinitions?.contains { it.liveGameConformer?.isLive == true } == true
    }

    /**
     * False whenever the button, its conformer or the availability flag is null.
     */
    fun hasCashOutEnabled() = button?.cashoutButtonConformer?.isCashoutAvailable ?: false

}
