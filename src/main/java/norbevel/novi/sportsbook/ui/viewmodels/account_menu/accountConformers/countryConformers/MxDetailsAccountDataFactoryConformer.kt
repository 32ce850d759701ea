/*
 * Builds the account-menu view models for this country variant from the server's account data and
 * from state the screen keeps between renders. Each conformer method picks the relevant sub-model
 * out of `AccountDetailsModel` and hands it, with the cached user edits and expand/collapse flags,
 * to a builder in `BaseDetailsAccountsDataFactory`. A few builders are overridden here: personal
 * details, a daily-only deposit limit filter, and a casino section holding only the playtime
 * reminder. Availability hours, complaints and single wager return null. The class keeps no state
 * of its own, and wherever a cached user value exists it takes precedence over the server value.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.SpinnerModelLimits
import norbevel.novi.sportsbook.data_factories.user_acount.GamblingDataFactory
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.AccountLimitModel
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
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.LimitsRequests
import novi.norbevel.library.account.models.limits.Options

/**
 * Implements the conformer contract by delegating to the shared base builders, with overrides only
 * where this variant's layout differs.
 */
class MxDetailsAccountDataFactoryConformer : BaseDetailsAccountsDataFactory(), DetailsAccountDataFactoryConformer {

    /**
     * Passes all arguments through unchanged; the base builder decides how nulls in `data` are
     * handled.
     */
    override fun createAccountModelConformer(
        data: AccountDetailsModel?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): PlayerAccountModel = createAccountModel(data, userInputs, expandViews)

    override fun createPersonalInfoModelConformer(data: AccountDetailsModel?): PersonalDetailsModel = createPersonalInfoModel(data)

    /**
     * A null `accountDetailsModel` yields `details = null`. Otherwise every row is always present,
     * and a missing field becomes an empty string instead of dropping its row. Tax id, CURP, job,
     * district and municipality come from the nested `personalInfo`, so a null `personalInfo`
     * blanks all five at once.
     */
    override fun createPersonalInfoModel(accountDetailsModel: AccountDetailsModel?): PersonalDetailsModel {
        return PersonalDetailsModel(
            titleValue = R.string.account_details_personal_data_title,
            details = accountDetailsModel?.let {
                listOf(
                    R.string.account_details_birthdate to (it.birthDate ?: ""),
                    R.string.account_details_email to (it.email ?: ""),
                    R.string.account_details_first_name to (it.firstName ?: ""),
                    R.string.account_details_last_name to (it.lastName ?: ""),
                    R.string.mobile to (it.phone ?: ""),
                    R.string.account_details_gender to (it.gender ?: ""),
                    R.string.account_details_rfc to (it.personalInfo?.taxId ?: ""),
                    R.string.account_details_curp to (it.personalInfo?.curp ?: ""),
                    R.string.account_details_country to (it.country ?: ""),
                    R.string.account_details_job to (it.personalInfo?.jobTitle ?: ""),
                    R.string.account_details_address to (it.address ?: ""),
                    R.string.account_details_neighborhood_mx to (it.personalInfo?.district ?: ""),
                    R.string.account_details_municipality to (it.personalInfo?.municipality ?: ""),
                    R.string.account_details_city to (it.city ?: "")
                )
            }
        )
    }

    /**
     * Only `accountManagementOptions` is forwarded, so a null `data` reaches the base builder as a
     * null options object.
     */
    override fun createAccountManageModelConformer(data: AccountDetailsModel?, cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>, expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>): AccountManagementModel = createAccountManageModel(
        data?.accountManagementOptions,
        cashedChangedUserAccountManagement,
        expandViews
    )

    /**
     * Forwards only the limits wrapper; the password, message, expand and cached-edit maps go
     * through untouched.
     */
    override fun createLimitsAccountModelConformer(data: AccountDetailsModel?, limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>, responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>, expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>, cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>): ResponsibleGabling = createLimitsAccountModel(
        data?.limitsWrapperModel,
        limitsPassword,
        responseStatusMessage,
        expandViews,
        cashedChangedUserLimits
    )

    /**
     * Produces exactly one `AccountLimitModel`, for the daily limit, whatever the outer flow is.
     * For every field, a cached user edit under `limitsKey` wins over the server `limit`.
     */
    override fun createInnerFilters(
        limit: Limits?, enforcedLimits: Limits?,
        flowTriggered: DetailsAccountDataFactory.FlowTriggered,
        limitsRequests: List<LimitsRequests>?, cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>, limitMinMaxTextErrorParam: Int?): List<AccountLimitModel> {

        // Fixed to Daily, so the cache key, spinner data and notification lookup below all refer
        // to the daily slot only.
        val triggered: InnerFlowTriggered = InnerFlowTriggered.Daily

        //**Other
        val limitsKey = fechExactSysnameOfLimits(Pair(fetchRightSysnameForPassword(flowTriggered), triggered))
        // Without a cached choice, "Other" is on when the server's current limit is not one of the
        // offered options. Example: options 100 and 500 with current 250 gives `contains` false,
        // so Other is selected. If `dailyLimit` or `options` is null, `contains` yields null,
        // `null == false` is false, and Other stays off.
        val isOtherSelected = cashedChangedUserLimits[limitsKey]?.isOtherSelected ?: (limit?.let {
            it.dailyLimit?.options?.contains(it.dailyLimit?.currentLimit ?: Options(0,"")) == false
        } ?: false)

        //**Limit set and activated
        val isLimitToggled = cashedChangedUserLimits[limitsKey]?.isActivated ?: (limit?.dailyLimit?.currentLimit != null)

        // The error text comes only from the cache, so it is null until a validation result has
        // been stored for this key.
        val response = cashedChangedUserLimits[limitsKey]?.responseError
        // Null unless `enforcedLimits`, its daily limit and that limit's current value all exist.
        val enforcedText = enforcedLimits?.let {
            it.dailyLimit?.currentLimit?.caption
        }
        // An empty string, not null, when the user has typed nothing yet.
        val textEnterValue = cashedChangedUserLimits[limitsKey]?.value ?: ""
        // The spinner entries come from the server's daily limit; the selected entry is resolved
        // separately below.
        val spinnerList = initSpinnerData(limit?.dailyLimit)

        // A cached spinner selection wins. Otherwise the Other entry is chosen when
        // `isOtherSelected`, else an entry built from the current limit. The last argument tells
        // the builder whether the server has a current limit at all.
        val spinnerLimit = cashedChangedUserLimits[limitsKey]?.spinnerValue ?: if (isOtherSelected) {
            setSpinnerLimitOther()
        } else {
            createSpinnerLimit(limit?.dailyLimit?.currentLimit,
                cashedChangedUserLimits, limitsKey, (limit?.dailyLimit?.currentLimit != null) )
        }

        //show textField
        var textFieldValue: String? = null
        // The extra text field is filled only in the Other case. A cached value wins. Otherwise it
        // stays null when any of limit, daily limit or options is missing, or when the current
        // limit is one of the options. Else it shows the current value, so 250 from the earlier
        // example becomes "250".
        if (isOtherSelected) {
            textFieldValue = cashedChangedUserLimits[limitsKey]?.value ?: if (limit == null || limit.dailyLimit == null ||
                limit.dailyLimit?.options == null || limit.dailyLimit?.options?.contains(limit.dailyLimit?.currentLimit) == true) {
                null
            } else {
                limit.dailyLimit?.currentLimit?.value?.toString()
            }
        }

        // `createLimitsViewModelIfNeedIt` returns a function. That function is applied to the
        // server-state mapping of the daily flow, and the result fills the notification model.
        return listOf(AccountLimitModel(
            isCheckBoxesEnabled = isLimitToggled,
            isOtherSelectedAtSpinner = isOtherSelected,
            extraTextFieldValue = textFieldValue,
            extraTextFieldValueError = response,
            enforcedLimitValueCaption = enforcedText,
            textFieldUserInput = textEnterValue,
            checkBoxTitle = R.string.deposit_limit_daily_limit,
            expandedSpinnerList = SpinnerModelLimits(spinnerList, selected = spinnerLimit),
            userInputMin = limit?.dailyLimit?.min,
            userInputMan = limit?.dailyLimit?.max,
            limitMinMaxTextErrorParam = limitMinMaxTextErrorParam,
            innerFlow = triggered,
            outFlow = flowTriggered,
            limitsNotificationChangeViewModel = createLimitsViewModelIfNeedIt(limitsRequests, flowTriggered).invoke(machFlowWithServerState.invoke(triggered))
        ))
    }

    /**
     * The first interval is passed as `selectedValueRealityCheck` and the second as
     * `selectedValuePlaytime`, by position in `createCasinoAccountModel`.
     */
    override fun createCasinoAccountModelConformer(mtRealityCheckInterval: String?, realityCheckInterval: String?, userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>, expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>, casinoSettingsListReminder: List<Options>, casinoSettingsListTimer: List<Options>): CasinoSettingsModel =
        createCasinoAccountModel(
            mtRealityCheckInterval, realityCheckInterval,
            userInputs, expandViews, casinoSettingsListReminder, casinoSettingsListTimer
        )

    /**
     * Always null for this variant, whatever the screen state.
     */
    override fun returnCurrentIndex(): Int? = null

    /**
     * The result always holds a single entry, the playtime reminder, built from
     * `selectedValuePlaytime`, its expand flag, its cached input and the reminder options.
     * `selectedValueRealityCheck` and `casinoSettingsListTimer` are not read here.
     */
    override fun createCasinoAccountModel(
        selectedValueRealityCheck: String?,
        selectedValuePlaytime: String?,
        userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        casinoSettingsListReminder: List<Options>,
        casinoSettingsListTimer: List<Options>
    ): CasinoSettingsModel {

        // The `as?` cast turns a missing entry, or one of another type, into null instead of
        // throwing.
        val playtimeReminder = createCasinoPlayTimerReminder(
            isCasinoPlayTimeReminder = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsCasinoPlayTimeReminderExpand],
            selectedValuePlaytime = selectedValuePlaytime,
            userInputPlayTimerReminder = userInputs[DetailsAccountDataFactory.HashmapSysnames.CasinoPlayTimeReminder] as? DetailsAccountDataFactory.CasinoSettingsUserInput,
            casinoSettingsListReminder = casinoSettingsListReminder,
        )
        // Wrapped in a list to fit the model's list shape, even though only one entry exists.
        return CasinoSettingsModel(listOf(playtimeReminder))
    }

    /**
     * The language options are read from the change-language user-input fields. Any null link in
     * that chain gives null options, and a missing current language becomes an empty string.
     */
    override fun createCommunicationModelConformer(data: AccountDetailsModel?, userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>, expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>): CommunicationSettingsModel =
        createCommunicationModel(
            data?.contactSettingsWrapperModel,
            data?.changeLanguageModel?.userInput?.fields?.let {
                // Null when the fields carry no language entry.
                it.language?.options
            },
            data?.language ?: "",
            userInputs, expandViews
        )

    /**
     * Pure pass-through; the GDPR wrapper arrives already extracted by the caller.
     */
    override fun createAdditionalPrivacySettingsModelConformer(data: GdprSettingsWrapperModel?, userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>, expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>): ExpandCollapseViewWithListOfCheckBoxes = createAdditionalPrivacySettingsModel(data, userInputs, expandViews)

    /**
     * Forwards the nested change-withdraw model, which is null whenever `data` or the withdraw
     * wrapper is null.
     */
    override fun createWithdrawSettingsModelConformer(data: AccountDetailsModel?, userInputs: HashMap<DetailsAccountDataFactory.HashmapSysnames, Any>, expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>): WithdrawSettingsModel? =
        createWithdrawSettingsModel(data?.withdrawSettingsWrapperModel?.changeWithdrawSettingsModel, userInputs, expandViews)

    /**
     * Always returns null and ignores every argument, so this variant builds no
     * availability-period model.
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
    ): AvailabilityPeriodModel? = null

    /**
     * Always null, whatever the search results.
     */
    override fun createComplaintsModelConformer(searchComplaintsResults: SearchComplaintsResults?): AccountListPaginationModel? = null

    /**
     * Always null; the single-wager map and the other inputs are not read.
     */
    override fun createSingleWagerModelConformer(
        limitsWrapperModel: LimitsWrapperModel?,
        singleWagerMap: EnumMap<DetailsAccountDataFactory.HashmapSysnames, GamblingDataFactory.SingleWagerLimit>,
        expandedViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>
    ): SingleWagerModel? = null

}
