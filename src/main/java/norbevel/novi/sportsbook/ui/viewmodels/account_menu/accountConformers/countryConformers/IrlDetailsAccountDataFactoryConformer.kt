/*
 * Builds the account-menu section models for one market by implementing
 * DetailsAccountDataFactoryConformer on top of BaseDetailsAccountsDataFactory. Each conformer
 * method takes the whole AccountDetailsModel or a wrapper, uses safe calls to pick out the
 * sub-model its section needs, and hands it to an inherited builder. The caller's user-input,
 * expand-state, password and message maps go along with it unchanged. The limits and casino
 * sections are cut down here to one entry each: deposit limits and the play-time reminder.
 * Availability period, complaints, single wager and the current index return null, so callers must
 * handle those sections being absent.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.CasinoSettingsUserInput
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
 * Declares no fields of its own, so each result comes from the arguments and the inherited
 * builders alone.
 */
class IrlDetailsAccountDataFactoryConformer : BaseDetailsAccountsDataFactory(),
    DetailsAccountDataFactoryConformer {

    /**
     * Passes on only data?.limitsWrapperModel, so a null AccountDetailsModel reaches the builder
     * as a null wrapper instead of failing here. The call dispatches to this class's own
     * createLimitsAccountModel override below, not to the base version.
     */
    override fun createLimitsAccountModelConformer(
        data: AccountDetailsModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: java.util.EnumMap<HashmapSysnames, LimitValidationFields>
    ): ResponsibleGabling = createLimitsAccountModel(
        data?.limitsWrapperModel,
        limitsPassword,
        responseStatusMessage,
        expandViews,
        cashedChangedUserLimits
    )

    /**
     * Null tells the caller there is no current index to restore for this market.
     */
    override fun returnCurrentIndex(): Int? = null

    /**
     * Wraps a one-element list, so ResponsibleGabling holds only the deposit-limits block built by
     * the inherited createDepositLimits. Any other limit kinds the wrapper carries are not turned
     * into sections here.
     */
    override fun createLimitsAccountModel(
        data: LimitsWrapperModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: java.util.EnumMap<HashmapSysnames, LimitValidationFields>
    ): ResponsibleGabling = ResponsibleGabling(
        listOf(
            /** Deposit limits */
            createDepositLimits(
                data,
                limitsPassword,
                responseStatusMessage,
                expandViews,
                cashedChangedUserLimits,
            )
        )
    )

    /**
     * Arguments are passed by position, so mtRealityCheckInterval arrives as
     * selectedValueRealityCheck and realityCheckInterval arrives as selectedValuePlaytime in the
     * override below.
     */
    override fun createCasinoAccountModelConformer(
        mtRealityCheckInterval: String?,
        realityCheckInterval: String?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel =
        createCasinoAccountModel(
            mtRealityCheckInterval,
            realityCheckInterval,
            userInputs,
            expandViews,
            casinoSettingsListReminder,
            casinoSettingsListTimer
        )

    /**
     * The single list entry is built from selectedValuePlaytime, the reminder expand flag, the
     * reminder user input and casinoSettingsListReminder. Both lookups can yield null: the EnumMap
     * read gives null when the flag was never stored. The as? cast gives null, instead of
     * throwing, when the stored input is missing or of another type.
     */
    override fun createCasinoAccountModel(
        selectedValueRealityCheck: String?,
        selectedValuePlaytime: String?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel = CasinoSettingsModel(
        listOf(
            /** Casino Play Timer Reminder */
            createCasinoPlayTimerReminder(
                expandViews[ExpandCollapseViewSysname.IsCasinoPlayTimeReminderExpand],
                selectedValuePlaytime,
                userInputs[HashmapSysnames.CasinoPlayTimeReminder] as? CasinoSettingsUserInput,
                casinoSettingsListReminder
            ),
        )
    )

    /**
     * Forwards the whole model unchanged to the inherited builder.
     */
    override fun createAccountModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): PlayerAccountModel = createAccountModel(data, userInputs, expandViews)

    /**
     * Personal details need no user input or expand state, so only the model is forwarded.
     */
    override fun createPersonalInfoModelConformer(data: AccountDetailsModel?): PersonalDetailsModel =
        createPersonalInfoModel(data)

    /**
     * Only accountManagementOptions is forwarded; a null model becomes a null options argument,
     * and the cached edits and expand map pass through as given.
     */
    override fun createAccountManageModelConformer(
        data: AccountDetailsModel?,
        cashedChangedUserAccountManagement: java.util.EnumMap<HashmapSysnames, AccountManagementFields>,
        expandViews: java.util.EnumMap<ExpandCollapseViewSysname, Boolean>
    ): AccountManagementModel = createAccountManageModel(
        data?.accountManagementOptions,
        cashedChangedUserAccountManagement,
        expandViews
    )

    /**
     * The language options come from a chain of safe calls, so a null at any link yields a null
     * list. The current language falls back to an empty string when either data or its language is
     * null.
     */
    override fun createCommunicationModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): CommunicationSettingsModel = createCommunicationModel(
        data?.contactSettingsWrapperModel,
        data?.changeLanguageModel?.userInput?.fields?.language?.options,
        data?.language ?: "",
        userInputs,
        expandViews
    )

    /**
     * GDPR data is already its own wrapper, so it is forwarded directly without drilling into
     * AccountDetailsModel.
     */
    override fun createAdditionalPrivacySettingsModelConformer(
        data: GdprSettingsWrapperModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): ExpandCollapseViewWithListOfCheckBoxes =
        createAdditionalPrivacySettingsModel(
            data,
            userInputs,
            expandViews
        )

    /**
     * The return type is inferred from createWithdrawSettingsModel. A null at either wrapper level
     * passes null to that builder.
     */
    override fun createWithdrawSettingsModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
    ) = createWithdrawSettingsModel(
        data?.withdrawSettingsWrapperModel?.changeWithdrawSettingsModel,
        userInputs,
        expandViews,
    )

    /**
     * Returns null whatever it is given, so this market gets no availability-period section and
     * the hour and minute maps are not read.
     */
    override fun createAvailabilityLimitsModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        availableHoursSelectedButton: EnumMap<DaysSysname, RadioButtonSysname>,
        tempHoursValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        tempMinutesValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        availableHoursAndAccountDateSelected: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>,
    ): AvailabilityPeriodModel? = null

    /**
     * Null means no complaints list is built, even when search results are supplied.
     */
    override fun createComplaintsModelConformer(searchComplaintsResults: SearchComplaintsResults?): AccountListPaginationModel? = null

    /**
     * Null means no single-wager section; the wager map and passwords are not consulted.
     */
    override fun createSingleWagerModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>
    ): SingleWagerModel? = null

}
