/*
 * Builds the account-menu section models for the Cy variant by forwarding each conformer call to
 * the matching builder inherited from BaseDetailsAccountsDataFactory. The account, personal info,
 * communication, additional privacy, withdraw and availability sections come from those builders,
 * sometimes after nested fields are picked out of the fetched AccountDetailsModel. Account
 * management, casino, complaints, limits and single wager, and the current index, are returned as
 * null. The class keeps no state, and the caller's input and expand-state maps are passed on as
 * the same instances, not copies.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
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
 * Implements the conformer interface by delegating to the inherited base builders, so each
 * override only decides which inherited builder runs and which slice of the input it gets.
 */
class CyDetailsAccountDataFactoryConformer : BaseDetailsAccountsDataFactory(), DetailsAccountDataFactoryConformer {
    /**
     * Passes the whole details model and both caller maps unchanged to the inherited
     * createAccountModel, so a null data argument reaches the base builder as null.
     */
    override fun createAccountModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): PlayerAccountModel =
        createAccountModel(data, userInputs, expandViews)

    /**
     * Forwards the possibly null details model straight to the inherited personal-info builder.
     */
    override fun createPersonalInfoModelConformer(data: AccountDetailsModel?): PersonalDetailsModel =
        createPersonalInfoModel(data)

    /**
     * Pulls the contact settings and the language options out of the details model before
     * building. In the options chain, a null data, changeLanguageModel, userInput, fields or
     * language yields null options. The current language falls back to an empty string when data
     * or its language is null, so the builder never gets a null language.
     */
    override fun createCommunicationModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): CommunicationSettingsModel =
        createCommunicationModel(
            data?.contactSettingsWrapperModel,
            data?.changeLanguageModel?.userInput?.fields?.language?.options,
            data?.language ?: "",
            userInputs,
            expandViews
        )

    /**
     * Unlike the other sections, this takes the GDPR wrapper itself rather than the account
     * details, and passes it through with the caller maps unchanged.
     */
    override fun createAdditionalPrivacySettingsModelConformer(
        data: GdprSettingsWrapperModel?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): ExpandCollapseViewWithListOfCheckBoxes  =
        createAdditionalPrivacySettingsModel(data, userInputs, expandViews)

    /**
     * Passes on only the change-withdraw part of the withdraw wrapper. It becomes null if data,
     * the wrapper or that part is null, and the caller maps are forwarded as they are.
     */
    override fun createWithdrawSettingsModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): WithdrawSettingsModel =
        createWithdrawSettingsModel(
            data?.withdrawSettingsWrapperModel?.changeWithdrawSettingsModel,
            userInputs,
            expandViews
        )

    /**
     * Forwards all eight arguments to createAvailablePeriod in the order they are declared here.
     * Two arguments share a type: tempHoursValue and tempMinutesValue are both maps from day to a
     * map keyed by CalendarIntention. Swapping them when editing would still compile but would
     * swap the hour and minute inputs.
     */
    override fun createAvailabilityLimitsModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        expandedViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        availableHoursSelectedButton: EnumMap<GamblingDataFactory.DaysSysname, GamblingDataFactory.RadioButtonSysname>,
        tempHoursValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
        tempMinutesValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
        availableHoursAndAccountDateSelected: EnumMap<GamblingDataFactory.DaysSysname, MutableList<GamblingDataFactory.SelectedTimeUserOption>>
    ): AvailabilityPeriodModel =
        createAvailablePeriod(
            limitsWrapperModel,
            limitsPassword,
            expandedViews,
            responseStatusMessage,
            availableHoursSelectedButton,
            tempHoursValue,
            tempMinutesValue,
            availableHoursAndAccountDateSelected
        )

    /**
     * Always returns null and does not read the details model or the cached account-management
     * edits.
     */
    override fun createAccountManageModelConformer(
        data: AccountDetailsModel?,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): AccountManagementModel? =
        null

    /**
     * Always reports no current index.
     */
    override fun returnCurrentIndex(): Int? =
        null

    /**
     * Always returns null, whatever reality-check intervals, reminder and timer option lists are
     * passed.
     */
    override fun createCasinoAccountModelConformer(
        mtRealityCheckInterval: String?,
        realityCheckInterval: String?,
        userInputs: java.util.HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: java.util.EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel? =
        null

    /**
     * Always returns null, even when complaint search results are given.
     */
    override fun createComplaintsModelConformer(searchComplaintsResults: SearchComplaintsResults?): AccountListPaginationModel? =
        null


    /**
     * Always returns null and does not read the limits passwords, status messages or cached limit
     * edits.
     */
    override fun createLimitsAccountModelConformer(
        data: AccountDetailsModel?,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames,
        DetailsAccountDataFactory.ResponseCallMessages>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>
    ): ResponsibleGabling? =
        null
    /**
     * Always returns null. The single-wager map and the other inputs are not used to build
     * anything here.
     */
    override fun createSingleWagerModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<DetailsAccountDataFactory.HashmapSysnames, GamblingDataFactory.SingleWagerLimit>,
        expandedViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>
    ): SingleWagerModel? =
        null

}
