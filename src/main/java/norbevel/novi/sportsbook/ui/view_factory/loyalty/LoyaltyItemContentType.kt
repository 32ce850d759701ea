package norbevel.novi.sportsbook.ui.view_factory.loyalty

import norbevel.novi.sportsbook.fragments.loyalty.RewardModel

class LoyaltyItemContentType(private val items: List<RewardModel>) : (Int) -> Any? {
    // No content type is used; the item is only looked up.
    override fun invoke(full: Int): Any? {
        // The lookup still throws for an out-of-range index, even though the result is always
        // null.
        return items[full].run { null }
    }
}
