/*
 * Builds a row's key by passing its index and RewardModel to the supplied key function.
 */
package norbevel.novi.sportsbook.ui.view_factory.loyalty

import norbevel.novi.sportsbook.fragments.loyalty.RewardModel

class LoyaltyItemKey(private val key: (Int, RewardModel) -> Any, private val items: List<RewardModel>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
