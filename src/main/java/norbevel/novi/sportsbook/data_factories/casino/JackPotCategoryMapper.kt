/*
 * Splits a jackpot response into a headline entry and the rest. The first jackpot supplies the
 * category's sysname and formatted total, and each later one becomes its own JackPotModel.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.JackPotCategoryModel
import norbevel.novi.sportsbook.models.casino.models.JackPotModel
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.casino.models.Jackpots

object JackPotCategoryMapper : (Jackpots) -> JackPotCategoryModel {

    override fun invoke(data: Jackpots): JackPotCategoryModel =
        JackPotCategoryModel(
            jackPotModels = data.jackpots?.drop(1)?.map {
                JackPotModel(
                    sysname = it.sysname,
                    it.amount?.currencyFormatted(),
                    it.caption,
                    imageUrl = it.bannerUrl,
                    providerCaption = it.providerCaption,
                    isDemoEnabled = it.demoPlayAllowed,
                )
            } ?: emptyList(),
            sysname = data.jackpots?.firstOrNull()?.sysname,
            totalValue = data.jackpots?.firstOrNull()?.amount?.currencyFormatted(),
        )

}
