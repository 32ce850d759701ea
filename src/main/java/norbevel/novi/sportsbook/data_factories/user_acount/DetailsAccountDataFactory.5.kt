package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DetailsAccountDataFactoryConformer
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.ExistingModel
import novi.norbevel.library.account.models.SearchComplaintsResults

/**
 * Turns the cached account data and the user's inputs into view models and reads
 * the current selections for language, communication, privacy, withdrawal and password.
 */
class DetailsAccountDataFactory(
    private val dataFactoryConformer: DetailsAccountDataFactoryConformer
    ) {

    private var cashedData: AccountDetailsModel? = null
    private var searchComplaintsResults: SearchComplaintsResults? = null
    private var userInputs: HashMap<HashmapSysnames, Any> = HashMap()
    private val cashedChangedUserAccountManagement: EnumMap<HashmapSysnames, AccountManagementFields> = EnumMap(HashmapSysnames::class.java)
    private val cashedChangedUserLimits: EnumMap<HashmapSysnames, LimitValidationFields> = EnumMap(HashmapSysnames::class.java)
    private val expandedViews: EnumMap<ExpandCollapseViewSysname, Boolean> = EnumMap(ExpandCollapseViewSysname::class.java)
    private val limitsPassword: EnumMap<HashmapSysnames, LimitsPassWordMap> = EnumMap(HashmapSysnames::class.java)
    private val responseStatusMessage: EnumMap<HashmapSysnames, ResponseCallMessages?> = EnumMap(HashmapSysnames::class.java)
    private val singleWagerMap: EnumMap<HashmapSysnames, GamblingDataFactory.SingleWagerLimit> = EnumMap(HashmapSysnames::class.java)

    /**
     * Returns a function that ignores its argument and rebuilds every view model from the current
     * caches and inputs, so each call reflects state at call time, not at creation.
     */
    fun <T> postData() = {_: T ->
        val accountView = dataFactoryConformer.createAccountModelConformer(cashedData, userInputs, expandedViews)
        val personalView = dataFactoryConformer.createPersonalInfoModelConformer(cashedData)
        val realityCheckValue = findSelectedRealityCheckValue(cashedData?.mtRealityCheckInterval)
        val playReminderValue = findSelectedPlaytimeValue(cashedData?.realityCheckInterval)
        val casinoView = dataFactoryConformer.createCasinoAccountModelConformer(
            realityCheckValue,
            playReminderValue,
            userInputs,
            expandedViews,
            getCasinoSettingsListReminder(),
            getCasinoSettingsListTimer()
        )
        val communicationView =
            dataFactoryConformer.createCommunicationModelConformer(cashedData, userInputs, expandedViews)
        val privacyView =
            dataFactoryConformer.createAdditionalPrivacySettingsModelConformer(cashedData?.gdprSettingsWrapperModel, userInputs, expandedViews)

        val withdrawalView = dataFactoryConformer.createWithdrawSettingsModelConformer(cashedData, userInputs, expandedViews)

        val complaintsView = dataFactoryConformer.createComplaintsModelConformer(searchComplaintsResults)

        val accountManagementView = dataFactoryConformer.createAccountManageModelConformer(cashedData, cashedChangedUserAccountManagement, expandedViews)

        val limitAccountModel = dataFactoryConformer.createLimitsAccountModelConformer(
            cashedData,
            limitsPassword,
            responseStatusMessage,
            expandedViews,
            cashedChangedUserLimits
        )
        val singleWagerModel = dataFactoryConformer.createSingleWagerModelConformer(
            cashedData?.limitsWrapperModel,
            singleWagerMap,
            expandedViews,
            responseStatusMessage,
            limitsPassword
        )


        DetailsAccountViewFactoryModel(
            accountingInfo = accountView,
            casinoAccountingInfo = casinoView,
            communicationInfo = communicationView,
            privacyInfo = privacyView,
            withdrawInfo = withdrawalView,
            userInfo = personalView,
            complaintsInfo = complaintsView,
            accountManagementInfo = accountManagementView,
            limitAccountInfo = limitAccountModel,
            singleWagerLimitInfo = singleWagerModel
        )
    }

    /**
     * Replaces both caches together; passing null clears them, and later reads then fall back to
     * user input or defaults.
     */
    fun updateCashModels(accountDetailsModel: AccountDetailsModel?, searchComplaintsResults: SearchComplaintsResults?) {
        this.cashedData = accountDetailsModel
        this.searchComplaintsResults = searchComplaintsResults
    }

    fun getSelectedLanguageModel(): String {
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        val options = cashedData?.changeLanguageModel?.userInput?.fields?.language?.options ?: return ""
        // The first option is dropped before matching; captions are matched and values returned,
        // so a null caption or value becomes "" and an unmatched selection yields "".
        val langList = options.map { (it.caption ?: "") to (it.value ?: "") }.drop(1)
        // A pending user selection wins over the cached account language; with neither set the
        // lookup compares against null and finds nothing.
        val languages = langList.find { it.first == (input?.userLanguageSelection ?: cashedData?.language) }
        return languages?.second ?:  ""

    }

    fun hasLanguageChanged(): Boolean {
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        // No communication input at all means nothing was edited, so the language is reported
        // unchanged.
        input ?: return false
        val userLanguageValue: String? = cashedData?.changeLanguageModel?.userInput?.fields?.language?.options?.let { options ->
            val langList = options.map { (it.caption ?: "") to (it.value ?: "") }.drop(1)
            val languages = langList.find { it.first == cashedData?.language }
            languages?.second
        }
        // A null or blank selection counts as unchanged, even if the cached language has no
        // matching option and userLanguageValue is null.
        return if(!input.userLanguageSelection.isNullOrBlank()){
            input.userLanguageSelection != userLanguageValue
        } else false
    }

    fun hasCommunicationChanged(): Boolean {
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        input ?: return false
        val oldEmail = cashedData?.contactSettingsWrapperModel?.existingModel?.email
        val oldSms = cashedData?.contactSettingsWrapperModel?.existingModel?.sms
        val oldPhone = cashedData?.contactSettingsWrapperModel?.existingModel?.phone

        // A null toggle means the user has not touched that channel, so only an explicit value
        // that differs from the cached one counts as a change.
        return if(input.isPhoneCallActivated != null && input.isPhoneCallActivated != oldPhone){
            true
        } else if (input.isEmailActivated != null && input.isEmailActivated != oldEmail){
            true
        } else input.isSmsActivated != null && input.isSmsActivated != oldSms
    }

    fun getCommunicationChoices(): ExistingModel {
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        val cashedValues = cashedData?.contactSettingsWrapperModel?.existingModel
        // Each channel falls back from user input to the cached value, then to false when both are
        // null, so the result never holds null.
        val emailIsActivated = if(input?.isEmailActivated == null) cashedValues?.email ?: false else input.isEmailActivated
        val smsIsActivated = if(input?.isSmsActivated == null) cashedValues?.sms ?: false else input.isSmsActivated
        val phoneCallActivated = if(input?.isPhoneCallActivated == null) cashedValues?.phone ?: false else input.isPhoneCallActivated
        return ExistingModel(phone = phoneCallActivated, email = emailIsActivated, sms = smsIsActivated)
    }

    fun fetchGdprData(): Pair<Boolean, Boolean> {
        val gdprDetails = cashedData?.gdprSettingsWrapperModel?.model
        val cashedProfile = gdprDetails?.profileCreation
        val cashedCookies = gdprDetails?.socialCookies
        val input = userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput
        // Same precedence as communication: explicit input, then cached GDPR value, then false.
        val profileIsActivated = if(input?.isMarketProfilingActivated == null) cashedProfile ?: false else input.isMarketProfilingActivated
        val cookiesIsActivated = if(input?.isCookiesActivated == null) cashedCookies ?: false else input.isCookiesActivated
        return Pair(profileIsActivated, cookiesIsActivated)
    }

    fun fetchWithdrawData(): Boolean? {
        val input = userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput
        // Null when no withdrawal input exists, letting callers tell "untouched" apart from an
        // explicit choice; otherwise the inverse of the disable click.
        return input?.isDisableClicked?.not()
    }

    fun fetchUserInputsPasswords(): Triple<String, String, String> {
        val input = userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput
        // Missing input gives empty strings, so callers cannot tell an unset field from one
        // cleared by the user.
        return Triple(input?.newPassword  ?: "", input?.newRetypePassword ?: "", input?.oldPassword ?: "")
    }

    fun setLoadingButton(sysname: FlowTriggered) {
        setLoading(sysname)
    }

    fun clearMessages(){
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        input?.let { // resets the third and fourth fields (the messages), keeps the rest
            // Only an existing entry is rewritten; with no communication input nothing is stored.
            userInputs.put(HashmapSysnames.CommunicationSettings, it.copy(it.component1(), it.component2(), null, null))
        }
    }

    private fun findSelectedPlaytimeValue(playtime: Int?): String {
        // Matches the reminder list by value; a null or unknown interval yields an empty caption.
        return getCasinoSettingsListReminder().firstOrNull { it.value == playtime }?.caption ?: ""
    }

    private fun findSelectedRealityCheckValue(realityCheck: Int?): String {
        // Same lookup against the timer list, used for the reality check interval.
        return getCasinoSettingsListTimer().firstOrNull { it.value == realityCheck }?.caption ?: ""
    }

}
