/*
 * Builds the responsible-gambling tab models for one country variant by choosing which base-class
 * builders to run and which sections to leave out. The limits, casino settings, withdraw settings
 * and new account-management sections are built by forwarding the caller's data and state maps to
 * builders inherited from BaseDetailsAccountsDataFactory. Every other conformer method returns
 * null, so that section is not produced. getResponsibleGamblingTabViewsOrder then fixes the
 * on-screen order of the four built sections. getResponsibleGamblingAutoScrollState maps a
 * triggering flow to a scroll target.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementModelNew
import norbevel.novi.sportsbook.models.account_menu.AvailabilityPeriodModel
import norbevel.novi.sportsbook.models.account_menu.CasinoSettingsModel
import norbevel.novi.sportsbook.models.account_menu.CommunicationSettingsModel
import norbevel.novi.sportsbook.models.account_menu.ExpandCollapseViewWithListOfCheckBoxes
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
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
 * This class will handle showing accounts based on country
 */
class GrResponsibleGamblingDataFactoryConformer : BaseDetailsAccountsDataFactory(),
    DetailsAccountDataFactoryConformer {

    /**
     * Returns a non-null ResponsibleGabling with exactly three LimitsAccountModel entries. The
     * caller's maps are passed to each inherited builder as they are. The conformer below reaches
     * this method after unwrapping AccountDetailsModel.
     */
    override fun createLimitsAccountModel(
        data: LimitsWrapperModel?,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>
    ): ResponsibleGabling {

        // The limits are built in the fixed order deposit, time, loss. Each builder gets the same
        // state maps.
        val list: List<LimitsAccountModel> = listOf(
            createDepositLimits(data, limitsPassword, responseStatusMessage, expandViews, cashedChangedUserLimits),
            createTimesLimits(data, limitsPassword, responseStatusMessage, expandViews, cashedChangedUserLimits),
            createLossLimits(data, limitsPassword, responseStatusMessage, expandViews, cashedChangedUserLimits),
        )
        // A ResponsibleGabling is always returned here, never null, even when data is null.
        return ResponsibleGabling(list)
    }

    /**
     * The declared return type is nullable, but the result is never null here, because the
     * delegate always builds a ResponsibleGabling.
     */
    override fun createLimitsAccountModelConformer(
        data: AccountDetailsModel?,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>
    ): ResponsibleGabling? {
        // The safe call turns a null data into a null LimitsWrapperModel, so a missing account
        // still yields the three-entry limits list.
        return createLimitsAccountModel(data?.limitsWrapperModel, limitsPassword, responseStatusMessage, expandViews, cashedChangedUserLimits)
    }

    /**
     * Personal details are not a section for this variant, and the tab order built below has no
     * slot for them.
     */
    override fun createPersonalInfoModelConformer(data: AccountDetailsModel?): PersonalDetailsModel? {
        return null
    }

    /**
     * Always returns null. The player account section is not built for this variant.
     */
    override fun createAccountModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): PlayerAccountModel? {
        return null
    }

    /**
     * Always returns null. Only the AccountManagementModelNew variant is built here, and the tab
     * order below also ignores the older model.
     */
    override fun createAccountManageModelConformer(
        data: AccountDetailsModel?,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): AccountManagementModel? {
        return null
    }

    /**
     * Always returns null, so the hours, minutes and selection maps passed in are never read by
     * this variant.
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
    ): AvailabilityPeriodModel? {
        return null
    }

    /**
     * Forwards both reality-check interval strings and both option lists unchanged to the
     * inherited builder. Null intervals are passed through as null.
     */
    override fun createCasinoAccountModelConformer(
        mtRealityCheckInterval: String?,
        realityCheckInterval: String?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel? {
        return createCasinoAccountModel(
            mtRealityCheckInterval,
            realityCheckInterval,
            userInputs,
            expandViews,
            casinoSettingsListReminder,
            casinoSettingsListTimer
        )
    }

    /**
     * Always returns null, so no complaints pagination model is built for this variant.
     */
    override fun createComplaintsModelConformer(searchComplaintsResults: SearchComplaintsResults?): AccountListPaginationModel? {
        return null
    }

    /**
     * Always returns null. The GDPR settings data and the caller's inputs are not used here.
     */
    override fun createAdditionalPrivacySettingsModelConformer(
        data: GdprSettingsWrapperModel?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): ExpandCollapseViewWithListOfCheckBoxes? {
        return null
    }

    /**
     * Always returns null, so no communication settings section is built for this variant.
     */
    override fun createCommunicationModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): CommunicationSettingsModel? {
        return null
    }

    /**
     * Always returns null. The single-wager map is not read, and the tab order below leaves out
     * single wager.
     */
    override fun createSingleWagerModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<DetailsAccountDataFactory.HashmapSysnames, GamblingDataFactory.SingleWagerLimit>,
        expandedViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
    ): SingleWagerModel? {
        return null
    }

    /**
     * Reads the nested change-settings model with a safe-call chain. If data, its withdraw
     * wrapper, or the inner model is null, null is what reaches the inherited builder.
     */
    override fun createWithdrawSettingsModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): WithdrawSettingsModel? {
        return createWithdrawSettingsModel(
            data?.withdrawSettingsWrapperModel?.changeWithdrawSettingsModel,
            userInputs,
            expandViews
        )
    }

    /**
     * Forwards icon and title to the inherited builder without checking them, so null values are
     * passed on as given.
     */
    override fun createAccountManageModelConformerNew(
        icon: Int?,
        title: Int?
    ): AccountManagementModelNew? {
        return createAccountManageModelNew(icon, title)
    }

    /**
     * Only four of the seven arguments are used. accountManagementModel, availabilityPeriodModel
     * and singleWagerModel are ignored whatever their value.
     */
    override fun getResponsibleGamblingTabViewsOrder(
        limits: ResponsibleGabling?,
        accountManagementModel: AccountManagementModel?,
        accountManagementModelNew: AccountManagementModelNew?,
        availabilityPeriodModel: AvailabilityPeriodModel?,
        singleWagerModel: SingleWagerModel?,
        casinoSettingsModel: CasinoSettingsModel?,
        withdrawSettingsModel: WithdrawSettingsModel?
    ): List<Any?> {
        // Null entries are kept rather than filtered out, so the list always has four elements.
        // For example, if casinoSettingsModel is null, the result is [limits, null,
        // withdrawSettingsModel, accountManagementModelNew].
        return mutableListOf(
            limits,
            casinoSettingsModel,
            withdrawSettingsModel,
            accountManagementModelNew
        )
    }

    /**
     * Returns the scroll target for a flow, or null when this variant has no target for it.
     */
    override fun getResponsibleGamblingAutoScrollState(flowTriggered: DetailsAccountDataFactory.FlowTriggered): Int? {
        return when (flowTriggered) {
            // The three limit flows share target 1, because deposit, loss and time limits are all
            // inside the single ResponsibleGabling section.
            DetailsAccountDataFactory.FlowTriggered.DepositLimits -> 1
            DetailsAccountDataFactory.FlowTriggered.LossLimits -> 1
            DetailsAccountDataFactory.FlowTriggered.TimeLimits -> 1
            // Only the casino play-time reminder flow gets target 2. Every other FlowTriggered
            // value falls to else and yields null.
            DetailsAccountDataFactory.FlowTriggered.CasinoPlayTimeReminder -> 2
            else -> null
        }
    }

    /**
     * Always returns null for this variant.
     */
    override fun returnCurrentIndex(): Int? {
        return null
    }
}
