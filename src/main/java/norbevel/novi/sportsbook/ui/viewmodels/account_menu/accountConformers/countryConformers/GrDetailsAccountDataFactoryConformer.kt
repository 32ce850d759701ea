/*
 * Builds the Greek-market view models for the account-details screens by adapting the conformer
 * interface to the shared builders inherited from BaseDetailsAccountsDataFactory. The account,
 * personal-info, communication, additional-privacy and complaints sections pass their inputs to a
 * base builder, and the current index comes from the base as well. The withdraw,
 * account-management, availability-limit, casino, limits and single-wager sections return null, so
 * callers get no model for them. The class holds no state of its own, and it does not depend on
 * calls being made in any order.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModel
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsModel
import norbevel.novi.sportsbook.models.account_menu.CommunicationSettingsModel
import norbevel.novi.sportsbook.models.account_menu.ExpandCollapseViewWithListOfCheckBoxes
import norbevel.novi.sportsbook.models.account_menu.PersonalDetailsModel
import norbevel.novi.sportsbook.models.account_menu.PlayerAccountModel
import norbevel.novi.sportsbook.models.account_menu.ResponsibleGabling
import norbevel.novi.sportsbook.models.account_menu.SingleWagerModel
import norbevel.novi.sportsbook.models.account_menu.WithdrawSettingsModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.BaseDetailsAccountsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DetailsAccountDataFactoryConformer

import java.util.EnumMap
import java.util.HashMap

import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.GdprSettingsWrapperModel
import novi.norbevel.library.account.models.LimitsWrapperModel
import novi.norbevel.library.account.models.SearchComplaintsResults
import novi.norbevel.library.account.models.limits.Options

/**
 * Every override here either forwards to a base method or returns a constant null; any state the
 * results depend on lives in the base class.
 */
class GrDetailsAccountDataFactoryConformer: BaseDetailsAccountsDataFactory(),DetailsAccountDataFactoryConformer {
    override fun createAccountModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): PlayerAccountModel? {
        // The caller's userInputs and expandViews maps are passed by reference, so the base
        // builder works on the same map instances the caller holds.
        return createAccountModel(
            accountDetailsModel = data,
            userInputs = userInputs,
            expandViews = expandViews
        )
    }

    override fun createPersonalInfoModelConformer(data: AccountDetailsModel?):
            PersonalDetailsModel? {
        // Only the account details are needed here; the result is null or not exactly as the base
        // builder returns it.
        return createPersonalInfoModel(accountDetailsModel = data)
    }

    override fun createCommunicationModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ):
            CommunicationSettingsModel? {
        // Each argument is read through safe calls, so a null data, a null change-language model
        // or any null link down to the language options gives a null languageList instead of a
        // crash. The selected language falls back to an empty string when data or its language is
        // null.
        return createCommunicationModel(
            data = data?.contactSettingsWrapperModel,
            languageList = data?.changeLanguageModel?.userInput?.fields?.language?.options,
            selectedLanguage = data?.language ?: "",
            userInputs = userInputs,
            expandViews = expandViews
        )
    }

    override fun createWithdrawSettingsModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): WithdrawSettingsModel? {
        // Always null regardless of input, so no withdraw-settings section is built here.
        return null
    }

    override fun createAdditionalPrivacySettingsModelConformer(
        data: GdprSettingsWrapperModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): ExpandCollapseViewWithListOfCheckBoxes? {
        // Takes the GDPR wrapper directly rather than AccountDetailsModel; how a null wrapper is
        // handled is decided by the base builder.
        return createAdditionalPrivacySettingsModel(
            data = data,
            userInputs = userInputs,
            expandViews = expandViews
        )
    }

    override fun createComplaintsModelConformer(searchComplaintsResults: SearchComplaintsResults?): AccountListPaginationModel? {
        // Search results go to the base builder unchanged, including when they are null.
        return createComplaintsModel(searchComplaintsResults)
    }

    override fun returnCurrentIndex(): Int? {
        // Returns whatever index the base currently reports, which may be null.
        return returnCurrentIndexValue()
    }

    override fun createAccountManageModelConformer(
        data: AccountDetailsModel?,
        cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): AccountManagementModel? {
        // Always null; the cached account-management edits and the expand states are accepted but
        // not read.
        return null
    }

    override fun createAvailabilityLimitsModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        limitsPassword: EnumMap<HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        availableHoursSelectedButton: EnumMap<GamblingDataFactory.DaysSysname, GamblingDataFactory.RadioButtonSysname>,
        tempHoursValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
        tempMinutesValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
        availableHoursAndAccountDateSelected: EnumMap<GamblingDataFactory.DaysSysname, MutableList<GamblingDataFactory.SelectedTimeUserOption>>
    ): AvailabilityPeriodModel? {
        // Always null; none of the day-keyed hour, minute or selection maps are read, so changes
        // to them have no effect here.
        return null
    }

    override fun createCasinoAccountModelConformer(
        mtRealityCheckInterval: String?,
        realityCheckInterval: String?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel? {
        // Always null; the reality-check intervals and the reminder and timer option lists are
        // ignored.
        return null
    }

    override fun createLimitsAccountModelConformer(
        data: AccountDetailsModel?,
        limitsPassword: EnumMap<HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        responseStatusMessage: EnumMap<HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>
    ): ResponsibleGabling? {
        // Always null, so no responsible-gambling limits model is built from the account data.
        return null
    }

    override fun createSingleWagerModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<HashmapSysnames, GamblingDataFactory.SingleWagerLimit>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        limitsPassword: EnumMap<HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>
    ): SingleWagerModel? {
        // Always null; the single-wager map, the password map and the status messages are not
        // consulted.
        return null
    }

}
