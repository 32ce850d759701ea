/*
 * Returns a copy of the league model with the NBA partner logo set when SpecialLeaguesConformer
 * reports a special view for its marketViewGroupSysName under the build's
 * HasNBASpecialViewInThisCountry flag, and otherwise returns the same instance unchanged.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.shared_module.SpecialLeaguesConformer
import norbevel.novi.sportsbook.BuildConfig
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel

object NbaLeagueModelConverter : (CouponLeagueModel) -> CouponLeagueModel {
    override fun invoke(p1: CouponLeagueModel): CouponLeagueModel =
        if (
            SpecialLeaguesConformer.hasThisLeagueSpecialView(
                p1.marketViewGroupSysName,
                BuildConfig.HasNBASpecialViewInThisCountry
            )
        )
            p1.copy(nbaImageResource = R.drawable.ic_nba_logo_partner_with_text)
        else p1
}
