/*
 * Groups the KYC screen state into a ViewFactoryModel made of a status message, a list of
 * IxrerexDocBodyModel entries and a CardsViewModel. Every part has a default, so
 * KycViewFactoryModel() gives a KycSummaryModel message, an empty list and a default
 * CardsViewModel.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.compose_arch_module.ViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.kyc.CardsViewModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycStatusMessageModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSummaryModel

data class KycViewFactoryModel(
    val kycStatusMessageModel: KycStatusMessageModel = KycSummaryModel(),
    val ixrerexView: List<IxrerexDocBodyModel> = listOf(),
    val cardsViewModel: CardsViewModel = CardsViewModel()
) : ViewFactoryModel
