/*
 * Supplies fixed prelive colour resources for a bet item through BetItemUIModel.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.R

data class PreliveBetItemModel(override val betItem: BetItemsModel) : BetItemUIModel {
    override val rootColor: Int = R.color.white
    override val backgroundColor: Int = R.color.grey_prelive
    override val textVSColor: Int = R.color.colorPrimaryGreyDark
}
