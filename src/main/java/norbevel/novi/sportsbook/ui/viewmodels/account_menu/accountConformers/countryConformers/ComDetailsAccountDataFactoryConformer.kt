/*
 * Builds each section model of the account details screen by forwarding every conformer call to
 * the inherited builders of BaseDetailsAccountsDataFactory. Before forwarding, most methods pull
 * the needed sub-object out of AccountDetailsModel with safe calls, so a null details model
 * reaches the builder as null rather than throwing. The cached user-input, password, message and
 * expand/collapse maps are handed on as given, so the builders see the caller's current state. The
 * responsible-gambling section is assembled here from four limit groups. Requests for
 * availability, complaints, single-wager and current-index data return null, so callers of this
 * class must handle those absent models.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ResponseCallMessages
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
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

class ComDetailsAccountDataFactoryConformer : BaseDetailsAccountsDataFactory(), DetailsAccountDataFactoryConformer {

    /**
     * Expression body, so the return type is whatever the inherited createAccountModel returns;
     * all three arguments pass through untouched.
     */
    override fun createAccountModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    )= createAccountModel(data,userInputs,expandViews)

    override fun createPersonalInfoModelConformer(data: AccountDetailsModel?): PersonalDetailsModel {
        return createPersonalInfoModel(data)
    }

    override fun createAccountManageModelConformer(
        data:AccountDetailsModel?,
        cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, AccountManagementFields>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): AccountManagementModel {
        // Only the accountManagementOptions part reaches the builder, so a null data or null
        // options both arrive as null.
        return createAccountManageModel(data?.accountManagementOptions, cashedChangedUserAccountManagement,expandViews)
    }

    override fun createLimitsAccountModelConformer(data:AccountDetailsModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields>
    ): ResponsibleGabling {
        // The class is final and overrides createLimitsAccountModel below, so this call always
        // runs that override with the limits wrapper taken from data, or null.
        return createLimitsAccountModel(data?.limitsWrapperModel,limitsPassword, responseStatusMessage, expandViews, cashedChangedUserLimits)
    }

    /**
     * Overriding the base builder means any base-class code that calls createLimitsAccountModel on
     * this instance also gets this four-group layout.
     */
    override fun createLimitsAccountModel(
        data: LimitsWrapperModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields>
    ): ResponsibleGabling {
        // Groups are listed as deposit, stake, loss, then time limits, and all four receive the
        // same shared maps, so a change a user makes to one group stays in the caches that the
        // other groups see too.
        return ResponsibleGabling(
            listOf(
                createDepositLimits(data, limitsPassword, responseStatusMessage, expandViews, cashedChangedUserLimits),
                // stake limits are shown under the turnover limit label
                createStakeLimits(data, limitsPassword, responseStatusMessage, expandViews, cashedChangedUserLimits, false, overrideTitle = R.string.reg_turn_over_limit),
                createLossLimits(data, limitsPassword, responseStatusMessage, expandViews, cashedChangedUserLimits),
                createTimesLimits(data, limitsPassword, responseStatusMessage, expandViews, cashedChangedUserLimits)
            )
        )
    }

    override fun createCasinoAccountModelConformer(
        mtRealityCheckInterval:String?,
        realityCheckInterval:String?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel {
        // This builder does not touch AccountDetailsModel; it works only from the two interval
        // strings, the user inputs and the reminder and timer option lists.
        return createCasinoAccountModel(mtRealityCheckInterval,realityCheckInterval,userInputs,expandViews,casinoSettingsListReminder,casinoSettingsListTimer)
        }

    override fun createCommunicationModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): CommunicationSettingsModel {
        // Language options come through a four-step null-safe chain, so a null at any link gives
        // null options. The current language falls back to an empty string when data or its
        // language is null, so the builder never gets null there.
        return createCommunicationModel(data?.contactSettingsWrapperModel,data?.changeLanguageModel?.userInput?.fields?.language?.options,data?.language ?: "",userInputs, expandViews)
    }

    override fun createAdditionalPrivacySettingsModelConformer(
        data: GdprSettingsWrapperModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): ExpandCollapseViewWithListOfCheckBoxes {
        // The GDPR wrapper is already the section's own data, so it is passed straight through
        // with no extraction.
        return createAdditionalPrivacySettingsModel(data,userInputs, expandViews)
    }

    override fun createWithdrawSettingsModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): WithdrawSettingsModel {
        // Two safe calls reach changeWithdrawSettingsModel, so a missing details model or withdraw
        // wrapper yields null input to the builder.
        return createWithdrawSettingsModel(data?.withdrawSettingsWrapperModel?.changeWithdrawSettingsModel,userInputs, expandViews)
    }

    /**
     * Every argument is ignored.
     */
    override fun createAvailabilityLimitsModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        availableHoursSelectedButton: EnumMap<GamblingDataFactory.DaysSysname, GamblingDataFactory.RadioButtonSysname>,
        tempHoursValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
        tempMinutesValue: EnumMap<GamblingDataFactory.DaysSysname, HashMap<CalendarIntention, String>>,
        availableHoursAndAccountDateSelected: EnumMap<GamblingDataFactory.DaysSysname,
                MutableList<SelectedTimeUserOption>>
    ):AvailabilityPeriodModel?{
        // No availability period model is produced, so the caller gets null whatever state the
        // maps hold.
        return null
    }

    /**
     * Always null, whatever search results are passed, so no complaints list model is built.
     */
    override fun createComplaintsModelConformer(searchComplaintsResults: SearchComplaintsResults?):AccountListPaginationModel?{
        return null
    }

    /**
     * All five inputs are ignored.
     */
    override fun createSingleWagerModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>
    ):SingleWagerModel?{
        // No single-wager model is built, so the caller gets null.
        return null
    }

    /**
     * No current index is reported; the result is always null.
     */
    override fun returnCurrentIndex():Int?{
        return null
    }


}
