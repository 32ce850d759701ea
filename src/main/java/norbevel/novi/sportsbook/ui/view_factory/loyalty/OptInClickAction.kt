/*
 * When invoked, it posts the item's opt-in button action to selectedPromotionΑction, and a null
 * optInState posts null.
 */
package norbevel.novi.sportsbook.ui.view_factory.loyalty

import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyViewItem

internal class OptInClickAction(
    private val factory: LoyaltyViewFactory,
    private val item: LoyaltyViewItem
) : () -> kotlin.Unit {
    override operator fun invoke() {
        factory.pipelines.selectedPromotionΑction.postValue(item.optInState?.buttonAction)
    }
}
