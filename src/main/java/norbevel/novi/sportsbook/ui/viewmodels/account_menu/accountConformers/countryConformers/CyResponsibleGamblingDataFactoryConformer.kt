/*
 * Builds the responsible-gambling screen models for one country by answering each request of the
 * conformer interface. Requests for limits, availability period, single wager and account
 * management go to shared builders inherited from the base factory. Where the input is the full
 * account details, the needed nested field is pulled out first, and some builders get a trailing
 * true flag. Every other section returns null whatever it is given. Three methods only call super
 * with their arguments unchanged, so those behave exactly as the base class does.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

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
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.BaseDetailsAccountsDataFactory
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DetailsAccountDataFactoryConformer

import java.util.EnumMap

import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.GdprSettingsWrapperModel
import novi.norbevel.library.account.models.LimitsWrapperModel
import novi.norbevel.library.account.models.SearchComplaintsResults
import novi.norbevel.library.account.models.limits.Options

/**
 * Adds no fields of its own, so any state lives in the base class or in the maps the caller passes
 * in.
 */
class CyResponsibleGamblingDataFactoryConformer:BaseDetailsAccountsDataFactory(),
    DetailsAccountDataFactoryConformer {
    /**
     * Returns null on every call; this conformer never reports a current index.
     */
    override fun returnCurrentIndex(): Int? {
        return null
    }

    /**
     * Ignores all three arguments and returns null, so no player account model comes from here
     * even when data is present.
     */
    override fun createAccountModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): PlayerAccountModel? {
        return null
    }
    /**
     * Only the limits wrapper is taken from the account details. A null data becomes a null
     * wrapper passed on, not an early null return.
     */
    override fun createLimitsAccountModelConformer(
        data: AccountDetailsModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields>
    ): ResponsibleGabling? {
        // The delegate's return type is non-null, so this method never actually returns null
        // despite its nullable signature.
        return createLimitsAccountModel(
            data?.limitsWrapperModel,
            limitsPassword,
            responseStatusMessage,
            expandViews,
            cashedChangedUserLimits)
    }
    /**
     * Builds the limits model even when data is null, using whatever the password, message, expand
     * and cached-change maps hold.
     */
    override fun createLimitsAccountModel(
        data: LimitsWrapperModel?,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields>
    ): ResponsibleGabling {
        // The list order fixes the order of the limit groups: deposit first, loss second, stake
        // third. Each builder gets the same five map instances plus true, so all three groups read
        // and share one set of state keyed by HashmapSysnames.
        return ResponsibleGabling(
            listOf(
                createDepositLimits(
                    data,
                    limitsPassword,
                    responseStatusMessage,
                    expandViews,
                    cashedChangedUserLimits,
                    true),
                createLossLimits(
                    data,
                    limitsPassword,
                    responseStatusMessage,
                    expandViews,
                    cashedChangedUserLimits,
                    true),
                createStakeLimits(
                    data,
                    limitsPassword,
                    responseStatusMessage,
                    expandViews,
                    cashedChangedUserLimits,
                    true)))
    }
    override fun createCommunicationModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): CommunicationSettingsModel? {
        // Returns null for any data, inputs or expand state.
        return null
    }
    /**
     * Returns null even for non-null search results.
     */
    override fun createComplaintsModelConformer(searchComplaintsResults: SearchComplaintsResults?): AccountListPaginationModel? {
        return null
    }
    override fun createAdditionalPrivacySettingsModelConformer(
        data: GdprSettingsWrapperModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): ExpandCollapseViewWithListOfCheckBoxes? {
        // The GDPR settings are ignored; the result is always null.
        return null
    }
    override fun createPersonalInfoModelConformer(data: AccountDetailsModel?): PersonalDetailsModel? {
        // Returns null whatever details are passed.
        return null
    }
    override fun createWithdrawSettingsModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): WithdrawSettingsModel? {
        // Returns null regardless of data, inputs or expand state.
        return null
    }
    /**
     * Both reality-check intervals and both option lists are ignored.
     */
    override fun createCasinoAccountModelConformer(
        mtRealityCheckInterval: String?,
        realityCheckInterval: String?,
        userInputs: HashMap<HashmapSysnames, Any>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel? {
        return null
    }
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
       // Passes every argument straight through in the order received. Here limitsPassword comes
       // before expandedViews, unlike the limits methods above, where expandViews follows
       // responseStatusMessage.
       return createAvailablePeriod(
           limitsWrapperModel,
           limitsPassword,
           expandedViews,
           responseStatusMessage,
           availableHoursSelectedButton,
           tempHoursValue,
           tempMinutesValue,
           availableHoursAndAccountDateSelected)
    }
    /**
     * Takes the limits wrapper as is, rather than unwrapping a field from account details like the
     * limits and account management methods.
     */
    override fun createSingleWagerModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<HashmapSysnames, SingleWagerLimit>,
        expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages>,
        limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap>,
    ): SingleWagerModel? {
        // Arguments keep their received order, with true appended as the final flag.
        return createSingleWager(
            limitsWrapperModel,
            singleWagerMap,
            expandedViews,
            responseStatusMessage,
            limitsPassword,
            true)
    }
    override fun createAccountManageModelConformer(
        data: AccountDetailsModel?,
        cashedChangedUserAccountManagement:EnumMap<HashmapSysnames,AccountManagementFields>,
        expandViews: EnumMap<ExpandCollapseViewSysname, Boolean>
    ): AccountManagementModel? {
        // Only accountManagementOptions is read from the details; a null data hands a null options
        // value to the base builder, which still gets true as its last argument.
        return createAccountManageModel(
            data?.accountManagementOptions,
            cashedChangedUserAccountManagement,
            expandViews,
            true)
    }
    override fun createAccountManageModelConformerNew(
        firstValue: Int?,
        secondValue: Int?
    ): AccountManagementModelNew? {
        // Both values, null included, reach the base method unchanged, so the result is the
        // inherited one.
        return super.createAccountManageModelConformerNew(
            firstValue,
            secondValue)
    }
    override fun getResponsibleGamblingAutoScrollState(triggered: FlowTriggered): Int? {
        // The scroll state for each FlowTriggered value is whatever the base class returns.
        return super.getResponsibleGamblingAutoScrollState(triggered)
    }
    override fun getResponsibleGamblingTabViewsOrder(
      responseGabling: ResponsibleGabling?,
      accountManagement: AccountManagementModel?,
      accountManagementNew: AccountManagementModelNew?,
      availabilityPeriod: AvailabilityPeriodModel?,
      singleWagerModel: SingleWagerModel?,
      casinoSettingsModel: CasinoSettingsModel?,
      withdrawSettingsModel: WithdrawSettingsModel?,
    ): List<Any?> {
        // The base method decides the order of the returned list; all seven models, any of which
        // may be null, are passed to it unchanged.
        return super.getResponsibleGamblingTabViewsOrder(
            responseGabling,
            accountManagement,
            accountManagementNew,
            availabilityPeriod,
            singleWagerModel,
            casinoSettingsModel,
            withdrawSettingsModel)
    }
}
