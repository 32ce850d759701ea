/*
 * Default account-screen conformer that builds the UI model for each account section from the
 * account details plus the caller's maps of user inputs, cached edits and expanded-view flags.
 * Each method that returns a model forwards to a create method with the same stem and passes the
 * maps through as given. Several first narrow the AccountDetailsModel to one sub-object with safe
 * calls, so a null account becomes null inputs rather than an exception here. The complaints,
 * availability, single-wager and current-index methods return null.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ResponseCallMessages
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.DaysSysname
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.RadioButtonSysname
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.SelectedTimeUserOption
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory.SingleWagerLimit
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
import java.util.EnumMap
import java.util.HashMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.GdprSettingsWrapperModel
import novi.norbevel.library.account.models.LimitsWrapperModel
import novi.norbevel.library.account.models.SearchComplaintsResults
import novi.norbevel.library.account.models.limits.Options

/**
 * Where these overrides always produce a model, they narrow the interface's nullable return types
 * to non-null. Callers that hold only the interface type still see the nullable signatures and
 * must null-check.
 */
class DefaultDetailsAccountDataFactoryConformer : BaseDetailsAccountsDataFactory(), DetailsAccountDataFactoryConformer {
    /**
     * Passes the whole account details, which may be null, with the input and expand maps
     * unchanged.
     */
    override fun createAccountModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): PlayerAccountModel {
        return createAccountModel(data, userInputs, expandViews)
    }

    /**
     * Forwards the whole account details, which may be null; this section takes no user inputs or
     * expand state.
     */
    override fun createPersonalInfoModelConformer(data: AccountDetailsModel?): PersonalDetailsModel {
        return createPersonalInfoModel(data)
    }

    /**
     * Takes no account details. The two reality-check interval strings and the reminder and timer
     * option lists come from the caller and are forwarded in the same order.
     */
    override fun createCasinoAccountModelConformer(
        mtRealityCheckInterval: String?,
        realityCheckInterval: String?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel {
        return createCasinoAccountModel(
            mtRealityCheckInterval,
            realityCheckInterval,
            userInputs,
            expandViews,
            casinoSettingsListReminder,
            casinoSettingsListTimer
        )
    }

    override fun createCommunicationModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): CommunicationSettingsModel {
        // Pulls three values out of the account details: the contact settings wrapper, the
        // language options reached through the change-language user input fields, and the current
        // language. If data or any link in a chain is null, that argument becomes null, except the
        // language, which falls back to an empty string so the callee always receives a non-null
        // String.
        return createCommunicationModel(
            data?.contactSettingsWrapperModel,
            data?.changeLanguageModel?.userInput?.fields?.language?.options,
            data?.language ?: "",
            userInputs,
            expandViews
        )
    }

    /**
     * Unlike the other builders, this one takes the GDPR settings wrapper directly instead of the
     * full account details.
     */
    override fun createAdditionalPrivacySettingsModelConformer(
        data: GdprSettingsWrapperModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): ExpandCollapseViewWithListOfCheckBoxes {
        return createAdditionalPrivacySettingsModel(data, userInputs, expandViews)
    }

    override fun createWithdrawSettingsModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): WithdrawSettingsModel {
        // Only the change-withdraw-settings model nested in the withdraw wrapper is forwarded. A
        // null account or wrapper sends null.
        return createWithdrawSettingsModel(
            data?.withdrawSettingsWrapperModel?.changeWithdrawSettingsModel,
            userInputs,
            expandViews
        )
    }

    override fun createAccountManageModelConformer(
        data: AccountDetailsModel?,
        cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, AccountManagementFields>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): AccountManagementModel {
        // Sends the account management options from the details together with the map of cached
        // changed management fields keyed by sysname.
        return createAccountManageModel(
            data?.accountManagementOptions,
            cashedChangedUserAccountManagement,
            expandViews
        )
    }

    override fun createLimitsAccountModelConformer(
        data: AccountDetailsModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields>
    ): ResponsibleGabling {
        // Only the limits wrapper is taken from the account details; the four maps follow in the
        // same order as the parameters.
        return createLimitsAccountModel(
            data?.limitsWrapperModel,
            limitsPassword,
            responseStatusMessage,
            expandViews,
            cashedChangedUserLimits
        )
    }

    /**
     * No complaints list model is built in this default; any search results are ignored and null
     * is returned.
     */
    override fun createComplaintsModelConformer(searchComplaintsResults: SearchComplaintsResults?): AccountListPaginationModel? {
        return null
    }

    /**
     * Returns null for every input, so the availability-period section gets no model from this
     * conformer even though the day-keyed hour, minute and selection maps are passed in.
     */
    override fun createAvailabilityLimitsModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        availableHoursSelectedButton: EnumMap<DaysSysname, RadioButtonSysname>,
        tempHoursValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        tempMinutesValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        availableHoursAndAccountDateSelected: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>
    ): AvailabilityPeriodModel? {
        return null
    }

    /**
     * Likewise returns null whatever wager, expand, message and password maps are given.
     */
    override fun createSingleWagerModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>
    ): SingleWagerModel? {
        return null
    }

    /**
     * Reports no current index; callers always receive null.
     */
    override fun returnCurrentIndex(): Int? {
        return null
    }
}
