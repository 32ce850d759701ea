/*
 * Contract for building each account-menu section's UI model from account details, user inputs,
 * cached edits and expanded-view flags. Every builder returns a nullable model, so an
 * implementation may leave out any section by returning null. Three members have default bodies:
 * the newer account-management builder and the auto-scroll query both return null, and the
 * tab-order method assembles a fixed list from the models it is handed. Implementations must
 * supply all the rest, including returnCurrentIndex.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.AccountManagementFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ExpandCollapseViewSysname
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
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
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModelNew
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
 * Map parameters are object references, so any change an implementation makes to them is visible
 * to the caller.
 */
interface DetailsAccountDataFactoryConformer {
    /**
     * The userInputs map holds values typed as Any, so implementations must cast each value to the
     * type stored under its sysname.
     */
    fun createAccountModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): PlayerAccountModel?

    fun createPersonalInfoModelConformer(data: AccountDetailsModel?): PersonalDetailsModel?

    fun createCasinoAccountModelConformer(
        mtRealityCheckInterval: String?,
        realityCheckInterval: String?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel?

    fun createCommunicationModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): CommunicationSettingsModel?

    fun createAdditionalPrivacySettingsModelConformer(
        data: GdprSettingsWrapperModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): ExpandCollapseViewWithListOfCheckBoxes?

    fun createWithdrawSettingsModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): WithdrawSettingsModel?

    fun createAccountManageModelConformer(
        data: AccountDetailsModel?,
        cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, AccountManagementFields>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): AccountManagementModel?

    fun createAccountManageModelConformerNew(
        icon: Int?,
        title: Int?
    ):AccountManagementModelNew?{
        // The default returns null for any icon and title, so only implementations that override
        // this supply the newer account-management model.
        return null
    }

    /**
     * cashedChangedUserLimits holds validation fields keyed by sysname and is kept separate from
     * the password and response-message maps.
     */
    fun createLimitsAccountModelConformer(
        data: AccountDetailsModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields>
    ): ResponsibleGabling?

    fun createComplaintsModelConformer(searchComplaintsResults: SearchComplaintsResults?): AccountListPaginationModel?

    fun createAvailabilityLimitsModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        availableHoursSelectedButton: EnumMap<DaysSysname, RadioButtonSysname>,
        tempHoursValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        tempMinutesValue: EnumMap<DaysSysname, HashMap<CalendarIntention, String>>,
        availableHoursAndAccountDateSelected: EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>
    ): AvailabilityPeriodModel?

    fun createSingleWagerModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>
    ): SingleWagerModel?

    fun getResponsibleGamblingAutoScrollState(flowTriggered: FlowTriggered): Int? {
        // Implementations may override this to return an Int for a given FlowTriggered value; the
        // default returns null for every one.
        return null
    }

    /**
     * Every parameter defaults to null, so callers can pass by name only the models they have.
     */
    fun getResponsibleGamblingTabViewsOrder(
        limits: ResponsibleGabling? = null,
        accountManagementModel: AccountManagementModel? = null,
        accountManagementModelNew: AccountManagementModelNew?=null,
        availabilityPeriodModel: AvailabilityPeriodModel? = null,
        singleWagerModel: SingleWagerModel? = null,
        casinoSettingsModel: CasinoSettingsModel? = null,
        withdrawSettingsModel: WithdrawSettingsModel? = null
    ): List<Any?> {
        // The default order is account management, availability period, limits, single wager. The
        // new account-management, casino and withdraw models are accepted but left out, and null
        // entries stay in place. For example, a call with only limits gives [null, null, limits,
        // null], a four-item list with the limits at index 2.
        return mutableListOf(
            accountManagementModel,
            availabilityPeriodModel,
            limits,
            singleWagerModel
        )
    }

    /**
     * This has no default body, so each implementation must decide it; the default conformer
     * returns null.
     */
    fun returnCurrentIndex(): Int?
}
