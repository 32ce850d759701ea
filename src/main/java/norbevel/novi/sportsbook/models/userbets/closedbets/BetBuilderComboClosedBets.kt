package norbevel.novi.sportsbook.models.userbets.closedbets

import novi.norbevel.library.sportsbook.internal.models.bets.SelectionGroupItem

/**
 * A BetBuilderComboClosedBets is used to represent the combination of the combos summary and the combo items in the
 * Closed Bets.
 */

data class BetBuilderComboClosedBets(val betBuilderHeader: ClosedBetHeaderBinderModel,
                                     val betBuilderComboItems: List<ClosedBetDefinitionConformer>?,
                                     val currentPrice: String?,
                                     val selectionGroupItem: SelectionGroupItem)
