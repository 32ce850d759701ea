/*
 * Gathers the optional view models that make up one open-bet card for an event, keyed by
 * openBetId. Each section is a nullable var, so a card can be filled in step by step, and any
 * section left unset stays null. Two helpers report whether any leg is live and whether cash-out
 * is offered.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.models.userbets.BetFooterButtonsBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.BetBuilderCombo
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetCollapsedBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsHeaderBinderModel

data class EventOpenBetsCell(
    val openBetId: Int,
    var header: OpenBetsHeaderBinderModel? = null,
    var accumulatorCell: EventAccumulatorBinderModel? = null,
    var betBuilderCell: EventBetBuilderBinderModel? = null,
    var betDefinitions: List<OpenBetsDefinitionConformer>? = null,
    var betBuilderComboData: List<BetBuilderCombo>? = null,
    var comboBetDefinitions: List<OpenBetsDefinitionConformer>? = null,
    var button: OpenBetsCashoutButtonBinderModel? = null,
    var footerButtons: BetFooterButtonsBinderModel? = null,
    var betInfoRow: BetBottomInfoBinderModel? = null,
    var collapsed: OpenBetCollapsedBinderModel? = null
) {
    /** True if any bet definition belongs to a game that is currently live */
    fun hasLiveItem(): Boolean {
        // Stops at the first definition whose live game reports isLive true. A null list, a null
        // game or a null isLive all count as not live, so an empty or absent list gives false.
        return betDefinitions?.asSequence()?.map { it.liveGameConformer }?.firstOrNull { it?.isLive ?: false } != null
    }

    /** Helper method if there is an ability to cashout */
    fun hasCashOutEnabled(): Boolean = button?.cashoutButtonConformer?.isCashoutAvailable == true
}
