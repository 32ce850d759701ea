package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DetailsAccountDataFactoryConformer
import java.util.EnumMap
import java.util.HashMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.CasinoRealityCheckIntervalResponse
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.models.SearchComplaintsResults
import novi.norbevel.library.account.models.UserContactSettingsPostModel
import novi.norbevel.library.account.models.UserGDPRSettingsPostModel
import novi.norbevel.library.account.models.UserWithdrawalsCancellationModel
import novi.norbevel.library.account.models.limits.LimitTypes

// Holds the state of the account details screens: cached account data, user inputs,
// expand/collapse flags, per-field maps, and the callbacks used to read, validate and
// reset account settings.
class DetailsAccountDataFactory {
    companion object {
        /**
         * Used as a page size, with 20 items per request.
         */
        const val pagginationLimitItems = 20
    }

    /**
     * Identifies which option inside a flow is affected, and is paired with a FlowTriggered value
     * in the checkbox handler.
     */
    enum class InnerFlowTriggered {
        Email,
        SMS,
        PhoneCall,
        MarketingProfiling,
        SocialMediaCookie,
        Daily,
        Weekly,
        Monthly,
        AccountClosure,
        NoNeed,
        SingleWagger
    }

    /**
     * One key for each collapsible section, used to look up that section's state in expandedViews.
     */
    enum class ExpandCollapseViewSysname {
        IsTimeOutExpand,
        IsSelfExclusionExpand,
        IsAccountClosureExpand,
        IsAvailableHoursExpand,
        IsDepositLimitExpand,
        IsLossLimitExpand,
        IsTimelimitExpand,
        IsStakeLimitsExpand,
        IsSingleWagerLimitExpand,
        IsChangePasswordExpand,
        IsCommunicationSettingsExpand,
        IsPrivacySettingsExpand,
        IsWithdrawalExpand,
        IsCasinoRealityCheckExpand,
        IsCasinoPlayTimeReminderExpand
    }
    /**
     * Every read of this property fails until it has been assigned.
     */
    private lateinit var dataFactoryConformer: DetailsAccountDataFactoryConformer
    var cashedData: AccountDetailsModel? = null
        /**
         * The private setter means only code in this class can replace the cached account model;
         * callers can only read it.
         */
        private set
    var searchComplaintsResults: SearchComplaintsResults? = null
        private set
    var spinnerinfRow: String? = null
        private set
    /**
     * EnumMap keeps its entries ordered by the declaration order of HashmapSysnames and does not
     * accept null keys.
     */
    private val cashedChangedUserAccountManagement =
        EnumMap<HashmapSysnames, AccountManagementFields>(
            HashmapSysnames::class.java
        )
    private val cashedChangedUserLimits = EnumMap<HashmapSysnames, LimitValidationFields>(
        HashmapSysnames::class.java
    )
    /**
     * Views with no entry in this map have no stored expand state, so a lookup returns null rather
     * than false.
     */
    private val expandedViews = EnumMap<ExpandCollapseViewSysname, Boolean>(
        ExpandCollapseViewSysname::class.java
    )
    private val limitsPassword = EnumMap<HashmapSysnames, LimitsPassWordMap>(
        HashmapSysnames::class.java
    )
    private val responseStatusMessage = EnumMap<HashmapSysnames, ResponseCallMessages>(
        HashmapSysnames::class.java
    )
    private val singleWagerMap = EnumMap<HashmapSysnames, GamblingDataFactory.SingleWagerLimit>(
        HashmapSysnames::class.java
    )
    private var spinnerOtherRow: String? = null
    /**
     * userInputs is a plain HashMap, so a null key is allowed here and iteration order is not tied
     * to enum order, unlike the EnumMap fields above.
     */
    var userInputs = HashMap<HashmapSysnames, Any?>()
        private set
    /**
     * The Lazy is created once, and its value is computed on first access and reused after that.
     */
    private lateinit var returnToday: Lazy<Int>
    /**
     * Each of these function-typed properties must be assigned before it is first read; reading an
     * unassigned lateinit property throws UninitializedPropertyAccessException.
     */
    private lateinit var mandatoryError: (HashmapSysnames) -> Int
    private lateinit var otherSysname: String
    private lateinit var casinoSettingsListReminder: Lazy<List<Pair<String, Int>>>
    private lateinit var casinoSettingsListTimer: Lazy<List<Pair<String, Int>>>
    private lateinit var updateSpinnerValue: (Pair<HashmapSysnames, SpinnerLimit>) -> HashmapSysnames
    private lateinit var updateDateValue: (Pair<HashmapSysnames, String>) -> Unit
    private lateinit var updateFilterUserInput: (Pair<HashmapSysnames, String?>) -> HashmapSysnames
    private lateinit var limitOtherValueCheck: (HashmapSysnames) -> Unit
    /**
     * This and the other (Unit) -> T handlers must be called with Unit as their argument.
     */
    private lateinit var accountListModelIndex: (Unit) -> Int
    private lateinit var expandCollapseHandler: (Pair<FlowTriggered, Boolean>) -> Unit
    private lateinit var checkBoxHandler: (Triple<FlowTriggered, InnerFlowTriggered, Boolean?>) -> HashmapSysnames
    private lateinit var handleResponseError: (Triple<FlowTriggered?, Boolean, String?>) -> Unit
    private lateinit var resetCashedCasinoModels: (Pair<FlowTriggered?, CasinoRealityCheckIntervalResponse?>) -> Unit
    private lateinit var resetCommunicationModels: (UserContactSettingsPostModel) -> Unit
    private lateinit var resetCommunicationLanguageModels: (GeneralApiModel) -> Unit
    private lateinit var resetPrivacyModels: (UserGDPRSettingsPostModel) -> Unit
    private lateinit var resetWithdrawSettings: (UserWithdrawalsCancellationModel) -> Unit
    private lateinit var passwordErrorChecking: (Unit) -> Boolean
    private lateinit var cashedDataFromJsonUsername: (HashmapSysnames) -> String?
    private lateinit var limitType: (HashmapSysnames) -> LimitTypes?
    private lateinit var accountSetErrors: (Pair<HashmapSysnames, GeneralApiModel>) -> Unit
    private lateinit var selectedSysname: (HashmapSysnames) -> String?
    private lateinit var selectedValueDurationOption: (HashmapSysnames) -> String?
    private lateinit var selectedValue: (HashmapSysnames) -> String?
    private lateinit var password: (HashmapSysnames) -> String?
    private lateinit var clearManagementOption: (HashmapSysnames) -> Unit
    private lateinit var clearLimits: (HashmapSysnames) -> Unit
    private lateinit var clearExpandCollapse: (FlowTriggered) -> Unit
    private lateinit var clearAll: (Unit) -> Unit
    private lateinit var correctErrorMessageWithMinMax: (HashmapSysnames) -> Int
}
