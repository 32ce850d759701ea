/*
 * Selector that turns a coupon league into the text form of its marketViewGroupId, returned as a
 * CharSequence.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

internal object MarketGroupIdsSelector :
    (CouponLeagueModel)->
    kotlin.CharSequence {
    override fun invoke(it: CouponLeagueModel): kotlin.CharSequence {
        return ((it).marketViewGroupId).toString()
    }
}
