/*
 * Bundles the optional section models of an account details view into one ViewFactoryModel. Every
 * field defaults to null, so a caller passes only the sections it has. Five fields are var and can
 * be reassigned in place; the other five are fixed once built and change only through copy.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.compose_arch_module.ViewFactoryModel

data class DetailsAccountViewFactoryModel(
    @JvmField var playerAccountModel: PlayerAccountModel? = null,
    @JvmField var casinoSettingsModel: CasinoSettingsModel? = null,
    @JvmField val communicationModel: CommunicationSettingsModel? = null,
    @JvmField val additionalPrivacySettingsModel: ExpandCollapseViewWithListOfCheckBoxes? = null,
    @JvmField val withdrawalRequestCancellingModel: WithdrawSettingsModel? = null,
    @JvmField val personalInfo: PersonalDetailsModel? = null,
    @JvmField val accountComplaintsModel: AccountListPaginationModel? = null,
    @JvmField var accountManagementModel: AccountManagementModel? = null,
    @JvmField var limits: ResponsibleGabling? = null,
    @JvmField var singleWager: SingleWagerModel? = null
) : ViewFactoryModel
