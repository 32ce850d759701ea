/*
 * Declares a bet item with background, VS text and root colors, plus odd-representation
 * conformance.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.models.local.prelive.OddRepresentationConformer

interface BetItemUIModel : OddRepresentationConformer {
    val betItem: BetItemsModel

    val backgroundColor: Int

    val textVSColor: Int

    val rootColor: Int
}
