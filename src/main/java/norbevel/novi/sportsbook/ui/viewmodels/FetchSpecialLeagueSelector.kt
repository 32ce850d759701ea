/*
 * Maps a coupon league to a SpecialLeagues value by passing its marketViewGroupSysName to
 * SpecialLeaguesConformer.fetchSpecialLeagueBySysName; the result may be null.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.shared_module.SpecialLeagues
import norbevel.novi.shared_module.SpecialLeaguesConformer
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

internal object FetchSpecialLeagueSelector :
    (CouponLeagueModel)->
    SpecialLeagues? {
    override fun invoke(it: CouponLeagueModel): SpecialLeagues? {
        return SpecialLeaguesConformer.fetchSpecialLeagueBySysName((it).marketViewGroupSysName)
    }
}
