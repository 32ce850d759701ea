package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

/**
 * Runs the chained step once and, when it yields a league, removes it from the full coupon list
 * and from the selected coupon items.
 */
class RemoveDataCurriedChain(
        private val curriedChain: (Any) -> CouponLeagueModel?,
        private val viewModel: PreLiveCouponEventsV2ViewModel,
        private val removeItemFromSelectedCouponItems:(CouponLeagueModel) -> Unit) : (Any) -> Unit? {

    /**
     * The chained step runs exactly once per call; its result feeds both removals, so a null
     * result skips both and returns null.
     */
    override fun invoke(item: Any): Unit? {
        val model = curriedChain(item)
        // Removal from the full coupon list happens before removal from the selected items.
        model?.let{ viewModel.removeItemFromTheAllCouponList()(it) }
        return model?.let(removeItemFromSelectedCouponItems)
    }

}
