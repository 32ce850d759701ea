/*
 * Turns casino mini-banner responses into display models in input order, leaving out each banner
 * whose action name PokerBanHelper says to hide.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.CasinoMiniBannerModel
import norbevel.novi.sportsbook.utils.PokerBanHelper
import novi.norbevel.library.casino.response.BannersDataCasino
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

object MiniBannersMapper : (List<BannersDataCasino>) -> List<CasinoMiniBannerModel> {

    override fun invoke(data: List<BannersDataCasino>): List<CasinoMiniBannerModel> {

        val list = ArrayList<CasinoMiniBannerModel>()
        data.forEach {
            // A new helper is made for every banner. The check only needs the action name, which
            // is null when the banner has no action buttons or values.
            val helper = PokerBanHelper()

            if (!helper.shouldHideBanner(it.actionButtons?.actionValues?.actionName)) {
                list.add(
                    CasinoMiniBannerModel(
                        caption = it.title,
                        imageUrl = it.backgroundIcon,
                        actions = BannerActionsValues(
                            actionName = it.actionButtons?.actionValues?.actionName,
                            actionLink = it.actionButtons?.actionValues?.actionLink
                        )
                    )
                )
            }

        }

        return list
    }

}
