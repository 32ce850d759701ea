/*
 * Wraps a bet item as a UI model that always uses the same colors: a transparent root, a
 * transparent-with-alpha background and white VS text.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R

/**
 * Only betItem takes part in equals and hashCode, because the colors are declared in the body.
 */
data class SpecialBetItemModel(override val betItem: BetItemsModel) : BetItemUIModel {
    override val rootColor: Int = R.color.transparent
    override val backgroundColor: Int = R.color.transparentWith8Alpha
    override val textVSColor: Int = R.color.white
}
