/*
 * Pairs the shared single selections with the shared bet builder selections, both as mutable
 * ArrayLists.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import java.util.ArrayList

data class BetSlipShareDataModel (
    @JvmField val selectionsShare: ArrayList<SelectionShareSingle>,
    @JvmField val selectionsShareBetBuilder: ArrayList<SelectionShareBetBuilder>
)
