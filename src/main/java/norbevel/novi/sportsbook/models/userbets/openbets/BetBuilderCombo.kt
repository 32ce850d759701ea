/*
 * Groups one bet builder header with its open-bet items, a current price string and a selection
 * group. The header and the nullable item list can be reassigned; price and group are fixed.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import novi.norbevel.library.sportsbook.internal.models.bets.SelectionGroupItem

data class BetBuilderCombo(var betBuilderHeader: EventBetBuilderBinderModel,
                           var betBuilderComboItems: List<OpenBetsDefinitionConformer>?,
                           val currentPrice :String?, val selectionGroupItem: SelectionGroupItem)
