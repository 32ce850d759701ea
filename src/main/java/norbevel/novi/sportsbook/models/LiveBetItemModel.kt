/*
 * Wraps a BetItemsModel as a BetItemUIModel with fixed color resource IDs; only betItem counts in
 * data-class equality.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R

data class LiveBetItemModel (
        override val betItem: BetItemsModel
) : BetItemUIModel {
    override val rootColor: Int = R.color.transparent
    override val backgroundColor: Int = R.color.transparentWith8Alpha
    override val textVSColor: Int = R.color.white
}
