/*
 * Keeps the in-memory state behind the account details screens and turns it into one screen model
 * on demand. Server data arrives through updateCashModels and updateCashedJsonLimit. User edits go
 * through the lambda fields and update functions into enum-keyed maps: account management fields,
 * per-period limit fields, limit passwords, limit response messages, expand flags, and a generic
 * userInputs map for the remaining forms. postData hands all of these to the conformer to build a
 * DetailsAccountViewFactoryModel. Many update lambdas only copy an existing entry, so
 * checkIfNeedToInit usually has to create the entry for a key first. Save buttons come from
 * comparing edits with the cached server values, and the response handlers write results back and
 * disable the buttons again.
 */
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
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.countryConformers.MxDetailsAccountDataFactoryConformer
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import novi.norbevel.library.account.models.limits.Options
import java.util.Calendar
import java.util.Calendar.MILLISECOND
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel
import novi.norbevel.library.account.models.ExistingModel
import norbevel.novi.sportsbook.utils.extensions.toDoubleOrNullCustom
import novi.norbevel.library.account.models.limits.SingleChangeLimit
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel
import novi.norbevel.library.account.models.limits.SingleLimit
import androidx.annotation.StringRes

// Holds the state of the account details screens: cached account data, user inputs,
// expand/collapse flags, per-field maps, and the callbacks used to read, validate and
// reset account settings.
class DetailsAccountDataFactory {
    /**
     * Names the sub-option a handler acts on inside a flow: one checkbox of the communication or
     * privacy form, one daily, weekly or monthly period of a limit, or the account closure
     * duration. fechExactSysnameOfLimits combines it with a group key to get a more specific map
     * key.
     */
    enum class InnerFlowTriggered {
        Email, SMS, PhoneCall, MarketingProfiling, SocialMediaCookie, Daily, Weekly, Monthly, AccountClosure, NoNeed, SingleWagger
    }

    /**
     * Keys of expandedViews. fetchRightSysnameForCollapse maps each FlowTriggered to one of these.
     * A key stored with true means the section is open, and a missing key means it is closed,
     * because collapsing removes the key instead of storing false.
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
     * Builds every section model in postData and supplies the list index. It is fixed to the Mx
     * implementation, so no other conformer is chosen at runtime.
     */
    private val dataFactoryConformer: DetailsAccountDataFactoryConformer =
        MxDetailsAccountDataFactoryConformer()

    /**
     * Server account details set by updateCashModels. Every check that decides whether a save
     * button lights up reads its original values from here. Several reset lambdas mutate nested
     * parts of it in place after a save, so later comparisons use the saved values.
     */
    private var cashedData: AccountDetailsModel? = null

    /**
     * Set together with cashedData and only read when the complaints section is built in postData.
     */
    private var searchComplaintsResults: SearchComplaintsResults? = null

    /**
     * Caption of the last entry in both casino option lists. It is read only when those lazy lists
     * are first built, so updateSpinnerOtherValueToCorrectLanguage must run before either list is
     * touched, or that entry keeps a null caption for the life of this object.
     */
    private var spinnerinfRow: String? = null

    /**
     * Edits for TimeOut, SelfExclusion, AccountClosure and AccountClosureDurationOptions. An entry
     * is created empty by checkIfNeedToInit and removed by clearManagementOption or clearAll. Most
     * updates copy an existing entry, so a key that was never initialised ignores spinner, date
     * and password changes.
     */
    private val cashedChangedUserAccountManagement =
        EnumMap<HashmapSysnames, AccountManagementFields>(HashmapSysnames::class.java)

    /**
     * Per-period limit edits keyed by the Daily, Weekly and Monthly keys. A missing entry or a
     * null field means the user has not touched it, and createSingleLimitFromJson then falls back
     * to the server limit in cashedData.
     */
    private val cashedChangedUserLimits =
        EnumMap<HashmapSysnames, LimitValidationFields>(HashmapSysnames::class.java)

    /**
     * Toggled by expandCollapseHandler and clearExpandCollapse, and passed to every section
     * builder so rebuilt models keep the same sections open. clearAll leaves it as it is.
     */
    private val expandedViews = EnumMap<ExpandCollapseViewSysname, Boolean>(ExpandCollapseViewSysname::class.java)

    /**
     * One entry per limit group (DepositLimits, LossLimits, StakeLimits, TimeLimits). Each entry
     * holds the password typed for the group, the error shown for it and the group's save button
     * state. Period keys are never used here.
     */
    private val limitsPassword = EnumMap<HashmapSysnames, LimitsPassWordMap>(HashmapSysnames::class.java)

    /**
     * Result of the last limit save per group, written by updateCashedJsonLimit: server messages
     * when the call succeeded, field error texts when it failed, plus the success flag.
     */
    private val responseStatusMessage = EnumMap<HashmapSysnames, ResponseCallMessages>(HashmapSysnames::class.java)

    /**
     * Handed to the single wager section builder in postData and emptied by clearAll.
     */
    private val singleWagerMap = EnumMap<HashmapSysnames, GamblingDataFactory.SingleWagerLimit>(HashmapSysnames::class.java)

    /**
     * cash what should be set in the spinner for othe value
     */
    private var spinnerOtherRow: String? = null

    /**
     * Holds one input object per form under its key: ChangePasswordUserInput,
     * CasinoSettingsUserInput, CommunicationSettingsUserInput, PrivacySettingsUserInput or
     * WithdrawalUserInput. Values are typed Any, so every reader casts with as?, and a value of
     * the wrong type behaves exactly like a missing entry.
     */
    private var userInputs = hashMapOf<HashmapSysnames, Any>()

    /**
     * Computed once, on first read, through ReturnToday(). It serves as the duration date when the
     * user has not picked one.
     */
    private val returnToday: String by lazy { ReturnToday() }

    /**
     * Gives the MandatoryError result for the four group keys and their twelve period keys, and 0
     * for any other key. mandatoryLimitsVerification stores the result as the group's password
     * error.
     */
    private val mandatoryError = {it: HashmapSysnames ->
        when(it) {
            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.TimeLimits,
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly,
            -> MandatoryError(it)
            else -> 0
        }
    }

    /**
     * Value carried by the synthetic other option built in setSpinnerLimitOther.
     * updateSpinnerValue compares a selection's value with it to tell that the user chose to type
     * a custom amount.
     */
    private val otherSysname = "Other"

    /**
     * Options for the play time reminder: four fixed minute values and a last entry with value 0
     * captioned by spinnerinfRow. findSelectedPlaytimeValue turns a stored interval into a caption
     * from this list. For example, an interval of 45 gives "45'".
     */
    val casinoSettingsListReminder by lazy {
        listOf(
            Options(30, "30'"),
            Options(45, "45'"),
            Options(60, "60'"),
            Options(120, "120'"),
            Options(0, spinnerinfRow)
        )
    }

    /**
     * Options for the reality check, looked up the same way through findSelectedRealityCheckValue.
     * For example, an interval of 90 gives "90'", and an interval that is not in the list gives an
     * empty caption.
     */
    val casinoSettingsListTimer by lazy {
        listOf(
            Options(30, "30'"),
            Options(60, "60'"),
            Options(90, "90'"),
            Options(180, "180'"),
            Options(0, spinnerinfRow)
        )
    }

    /**
     * Stores a spinner selection under the given key and returns that key so the caller can
     * refresh. Management and limit keys update only an existing entry, so a key that was never
     * initialised is ignored. Casino and communication keys copy the selected value into their
     * userInputs object. Any other key, or a null key, changes nothing.
     */
    internal val updateSpinnerValue = { it: Pair<HashmapSysnames?, SpinnerLimit?> ->
        when (it.first) {
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions
            -> {
                val cashedData = cashedChangedUserAccountManagement[it.first]
                // Only the selected option changes. The password, date and error already stored
                // for the key are kept.
                val newData = cashedData?.copy(
                    spinnerSelectedValue = it.second
                )
                if (newData != null) {
                    cashedChangedUserAccountManagement[it.first] = newData
                }
            }
            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.TimeLimits,
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly
            -> {
                // Read before the copy so an error on the typed amount survives when the user
                // switches to other. Choosing a list value instead clears the error.
                val responseError = cashedChangedUserLimits[it.first]?.responseError
                // the "other" entry carries otherSysname as its value (its sysname is a resource id)
                val containOtherValue = it.second?.value == otherSysname
                // Picking any option wipes the typed amount, so an old custom value cannot be
                // saved after switching back to a list value. The other flag follows the
                // selection's value.
                val newData = cashedChangedUserLimits[it.first]?.copy(
                    spinnerValue = it.second,
                    isOtherSelected = containOtherValue,
                    value = null,
                    responseError = if (containOtherValue) responseError else null
                )
                if (newData != null) {
                    cashedChangedUserLimits[it.first] = newData
                }
            }
            HashmapSysnames.CasinoPlayTimeReminder,
            HashmapSysnames.CasinoRealityCheck->
            {
                // The selection's value is stored as text. getCasinoSelected and
                // updateSaveButtonState match it against option captions, so the two line up only
                // when the spinner value equals a caption.
                val cashedData = userInputs[it.first] as? CasinoSettingsUserInput
                val newData = cashedData?.copy(
                    userSelection = it.second?.value
                )
                if (newData != null) {
                    it.first?.let { key -> userInputs[key] = newData }
                }
            }
            HashmapSysnames.CommunicationSettings ->
            {
                // For this key the spinner value is the chosen language. The save check later
                // compares it with cashedData.language, and getSelectedLanguageModel matches it
                // against option captions.
                val cashedData = userInputs[it.first] as? CommunicationSettingsUserInput
                val newData = cashedData?.copy(
                    userLanguageSelection = it.second?.value
                )
                if (newData != null) {
                    it.first?.let { key -> userInputs[key] = newData }
                }
            }
            else -> {

            }
        }

        it.first
    }

    /**
     * Only the account closure duration takes a date. Its entry must already exist, or the pick is
     * dropped. selectedValueDurationOption reads the date back and falls back to returnToday when
     * none is stored.
     */
    internal val updateDateValue = { it: Pair<HashmapSysnames?, String?> ->
        when (it.first) {
            HashmapSysnames.AccountClosureDurationOptions -> {
                val newData = cashedChangedUserAccountManagement[it.first]?.copy(
                    dateSelectedValue = it.second
                )
                if (newData != null) {
                    cashedChangedUserAccountManagement[it.first] = newData
                }
            }
            else -> {}
        }
    }

    /**
     * Stores the amount typed in a limit's other field, clears the previous error and revalidates
     * at once. Returns the key so the caller can refresh. Nothing happens for a null key or for a
     * key with no entry.
     */
    internal val updateFilterUserInput = { it: Pair<HashmapSysnames?, String?> ->
        it.first?.let { it_ ->
            val newUserInput = cashedChangedUserLimits[it_]?.copy(value = it.second, responseError = null)

            if (newUserInput != null) {
                cashedChangedUserLimits[it_] = newUserInput
                // Must run after the new value is stored, because limitOtherValueCheck reads the
                // value back from the map rather than taking it as an argument.
                limitOtherValueCheck(it_)
            }
        }

        it.first
    }

    /**
     * First marks the entry as valid (no error, save allowed), then downgrades it. A blank value
     * gets the fill-field error, and a number outside regexMinMax gets the range error; both
     * switch shouldHaveActivateSaveButton off. For example, with regexMinMax (10, 500), typing "5"
     * sets the range error, while "50" keeps the button allowed.
     */
    private val limitOtherValueCheck= { it: HashmapSysnames ->
        cashedChangedUserLimits[it] =
            cashedChangedUserLimits[it]?.copy(responseError = null, shouldHaveActivateSaveButton = true)

        if (cashedChangedUserLimits[it]?.value.isNullOrBlank()) {
            cashedChangedUserLimits[it] =
                cashedChangedUserLimits[it]?.copy(responseError = R.string.account_details_fill_field,
                    shouldHaveActivateSaveButton = false)
        } else {
            // No range check runs when either bound is missing, so the value only has to be
            // non-blank.
            val min = cashedChangedUserLimits[it]?.regexMinMax?.first
            val max = cashedChangedUserLimits[it]?.regexMinMax?.second
            if (min != null && max != null) {
                val value = cashedChangedUserLimits[it]?.value.toIntOrZero()
                if (min  > value || value > max) {
                    cashedChangedUserLimits[it] =
                        cashedChangedUserLimits[it]?.copy(responseError = correctErrorMessageWithMinMax(it),
                            shouldHaveActivateSaveButton = false)
                }
            }
        }
    }

    /**
     * Index reported by the conformer, or 0 when it reports none.
     */
    internal val accountListModelIndex: (Unit) -> Int = {
        dataFactoryConformer.returnCurrentIndex() ?: 0
    }

    /**
     * A true flag marks the flow's section as expanded; false removes the flag instead of storing
     * false. Flows without a section mapping, such as Unknown, are ignored in both cases.
     */
    internal val expandCollapseHandler = {it: Pair<FlowTriggered, Boolean> ->
        if(it.second) {
            fetchRightSysnameForCollapse(it.first)?.let{it_ ->
                expandedViews[it_] = true
            }
        } else {
            fetchRightSysnameForCollapse(it.first)?.let{it_ ->
                expandedViews.remove(it_)
            }
        }
    }

    /**
     * Applies one checkbox change and returns the most specific key touched: the period key for a
     * limit period toggle, otherwise the flow's key. Communication, privacy and withdrawal change
     * their userInputs object. Every other flow sets isActivated on an existing limit period
     * entry. For example, (DepositLimits, Weekly, true) activates DepositLimitsWeekly and returns
     * that key.
     */
    internal val checkBoxHandler = {it: Triple<FlowTriggered, InnerFlowTriggered, Boolean> ->
        val sysname = fetchRightSysnameForPassword(it.first)
        val exactSysname = fechExactSysnameOfLimits(Pair(sysname, it.second))
        when(it.first) {
            FlowTriggered.CommunicationSettings -> {

                // Only the checkbox named by the inner flow takes the new state; the other two
                // keep their stored values (null while untouched, so the saved setting is used).
                val newData = (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.copy(
                    isEmailActivated = if (it.second == InnerFlowTriggered.Email) it.third else (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.isEmailActivated,
                    isSmsActivated = if (it.second == InnerFlowTriggered.SMS) it.third else (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.isSmsActivated,
                    isPhoneCallActivated = if (it.second == InnerFlowTriggered.PhoneCall) it.third else (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.isPhoneCallActivated

                )
                if (newData != null) {
                    userInputs[HashmapSysnames.CommunicationSettings] = newData
                }
            }
            // Same pattern as the communication branch: only the box named by the inner flow takes
            // the new state, and the other box keeps its stored value.
            FlowTriggered.PrivacySettings -> {
                val newData = (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)?.copy(
                    isMarketProfilingActivated = if (it.second == InnerFlowTriggered.MarketingProfiling) it.third else (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)?.isMarketProfilingActivated,
                    isCookiesActivated = if (it.second == InnerFlowTriggered.SocialMediaCookie) it.third else (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)?.isCookiesActivated
                )
                if (newData != null) {
                    userInputs[HashmapSysnames.PrivacySettings] = newData
                }
            }
            // The withdrawal form has a single box, so the inner flow is not checked.
            FlowTriggered.Withdrawal -> {
                val newData = (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput)?.copy(
                    isDisableClicked = it.third
                )
                if (newData != null) {
                    userInputs[HashmapSysnames.Withdrawal] = newData
                }
            }
            else ->
            {

                (fechExactSysnameOfLimits(Pair(sysname, it.second)) ?: sysname)?.let{it_ ->
                    cashedChangedUserLimits[it_] = cashedChangedUserLimits[it_]?.copy(isActivated = it.third)
                }
            }
        }
        exactSysname ?: sysname
    }

    /**
     * Only the change password form records this response: it stores the call's success flag and
     * message and sets the button back to disabled. Other flows are ignored.
     */
    internal val handleResponseError = { it: Triple<FlowTriggered, Boolean, String?> ->
        when (it.first) {
            FlowTriggered.ChangePassword-> {
                (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)?.let{it_ ->
                    userInputs[HashmapSysnames.ChangePassword] = it_.copy(
                        saveButtonState = ButtonState.STATE_DISABLED,
                        netWorkCallMessage = it.third,
                        networkCallSuccess = it.second
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * After a casino settings save, copies each interval the response returns into cashedData, so
     * the next save-button comparison treats the new interval as the saved one. It then stores the
     * call's message and success on the flow's input and disables its button.
     */
    internal val resetCashedCasinoModels = {it: Pair<FlowTriggered, CasinoRealityCheckIntervalResponse> ->
        it.second.mtRealityCheckInterval?.let{
            cashedData?.mtRealityCheckInterval = it
        }
        it.second.realityCheckInterval?.let{
            cashedData?.realityCheckInterval = it
        }
        val sysname = fetchRightSysnameForPassword(it.first)
        (userInputs[sysname] as? CasinoSettingsUserInput)?.let{it_ ->
            userInputs[sysname ?: HashmapSysnames.None] = it_.copy(
            netWorkCallMessage = it.second.message,
            networkCallSuccess = it.second.success,
            saveButtonState = ButtonState.STATE_DISABLED
        )}
    }

    /**
     * Writes the saved contact choices back into cashedData, then records the result on the
     * communication form. A message already present is kept and this call's message is appended on
     * a new line, so results of the contact and language calls both show. For example, "A" plus
     * "B" gives "A\nB", and "A" plus a null message gives "A\n".
     */
    internal val resetCommunicationModels = {it: UserContactSettingsPostModel ->
        it.existingModel?.let{ it_ ->
            cashedData?.contactSettingsWrapperModel?.existingModel = it_
        }
        (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.let{it_ ->
            userInputs[HashmapSysnames.CommunicationSettings] = it_.copy(
                netWorkCallMessage = if (it_.netWorkCallMessage != null) "${it_.netWorkCallMessage}\n${it.message ?: ""}" else it.message,
                networkCallSuccess = it.success,
                saveButtonState = ButtonState.STATE_DISABLED
            )
        }
    }

    /**
     * Merges the message the same way as resetCommunicationModels and records success. It then
     * sets cashedData.language to the selection the form held, so hasLanguageChanged and the save
     * check compare against that selection afterwards.
     */
    internal val resetCommunicationLanguageModels = {it: GeneralApiModel ->
        (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)?.let{it_ ->
            userInputs[HashmapSysnames.CommunicationSettings] = it_.copy(
                netWorkCallMessage = if (it_.netWorkCallMessage != null) "${it_.netWorkCallMessage}\n${it.message ?: ""}" else it.message,
                networkCallSuccess = it.success,
                saveButtonState = ButtonState.STATE_DISABLED
            )
            cashedData?.language = it_.userLanguageSelection
        }
    }

    /**
     * Replaces the cached GDPR model only when the response carries one. It then records the
     * message and success and disables the privacy button.
     */
    internal val resetPrivacyModels = {it: UserGDPRSettingsPostModel ->
        if (it.model != null) {
            cashedData?.gdprSettingsWrapperModel?.model = it.model
        }
        (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)?.let{it_ ->
            userInputs[HashmapSysnames.PrivacySettings] = it_.copy(
                netWorkCallMessage = it.message,
                networkCallSuccess = it.success,
                saveButtonState = ButtonState.STATE_DISABLED
            )
        }
    }

    /**
     * The cached withdraw settings are replaced by whatever the response carries. The message is
     * kept only when the call did not report success, so a successful cancellation shows no text.
     */
    internal val resetWithdrawSettings = {it: UserWithdrawalsCancellationModel ->
        cashedData?.withdrawSettingsWrapperModel?.changeWithdrawSettingsModel = it.changeWithdrawSettingsModel

        (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput)?.let{it_ ->
            userInputs[HashmapSysnames.Withdrawal] = it_.copy(
                netWorkCallMessage = if (it.success == true)  null else it.message,
                networkCallSuccess = it.success,
                saveButtonState = ButtonState.STATE_DISABLED
            )
        }
    }

    /**
     * Returns true when the new and retyped passwords match, and then moves the button to loading
     * for the request that follows. On a mismatch it stores the mismatch message, disables the
     * button and returns false. With no ChangePasswordUserInput both sides are null, so it returns
     * true and changes nothing.
     */
    internal val passwordErrorChecking: (Unit) -> Boolean = {
        val modelNullIndic = if (userInputs[HashmapSysnames.ChangePassword] is ChangePasswordUserInput) userInputs[HashmapSysnames.ChangePassword] as ChangePasswordUserInput else null
        val checkingFail = modelNullIndic?.newPassword != modelNullIndic?.newRetypePassword
            var passwordOfPassword: Int? = null

            // add error if fail
            if (checkingFail)
                passwordOfPassword =
                    R.string.reset_password_confirm_password_different

            modelNullIndic?.let { model ->
                userInputs[HashmapSysnames.ChangePassword] =
                    model.copy(
                        validationMessage = passwordOfPassword,
                        saveButtonState= if (checkingFail) {
                            ButtonState.STATE_DISABLED
                        } else {
                            ButtonState.STATE_LOADING
                        }
                    )
            }

        !checkingFail
    }

    /**
     * Default for a management spinner when the user picked nothing: the first option from the
     * server data. TimeOut and both closure keys return that option's sysname, while SelfExclusion
     * returns its value. Missing data or any other key gives an empty string.
     */
    private val cashedDataFromJsonUsername = { it: HashmapSysnames ->
        when (it) {
            HashmapSysnames.TimeOut -> {
                cashedData?.accountManagementOptions?.bettingTimeout?.options?.firstOrNull()?.sysname ?: ""
            }
            HashmapSysnames.SelfExclusion -> {
                cashedData?.accountManagementOptions?.selfExclusion?.options?.firstOrNull()?.value ?: ""
            }
            HashmapSysnames.AccountClosureDurationOptions -> {
                cashedData?.accountManagementOptions?.closeAccount?.durationOptions?.firstOrNull()?.sysname ?: ""
            }
            HashmapSysnames.AccountClosure -> {
                cashedData?.accountManagementOptions?.closeAccount?.reasonOptions?.firstOrNull()?.sysname ?: ""
            }
            else -> ""
        }
    }

    /**
     * Maps a group key or any of its period keys to the server limit type, with stake keys mapping
     * to TurnoverLimits. For example, LossLimitsMonthly gives LossLimits. Non-limit keys and null
     * give null.
     */
    internal val limitType: (HashmapSysnames?) -> LimitTypes? = {it: HashmapSysnames? ->
        when (it) {
            HashmapSysnames.DepositLimits -> {
                LimitTypes.DepositLimits
            }
            HashmapSysnames.LossLimits -> {
                LimitTypes.LossLimits
            }
            HashmapSysnames.StakeLimits -> {
                LimitTypes.TurnoverLimits
            }
            HashmapSysnames.TimeLimits -> {
                LimitTypes.TimeLimits
            }
            HashmapSysnames.DepositLimitsDaily -> {
                LimitTypes.DepositLimits
            }
            HashmapSysnames.DepositLimitsWeekly -> {
                LimitTypes.DepositLimits
            }
            HashmapSysnames.DepositLimitsMonthly -> {
                LimitTypes.DepositLimits
            }
            HashmapSysnames.LossLimitsDaily -> {
                LimitTypes.LossLimits
            }
            HashmapSysnames.LossLimitsWeekly -> {
                LimitTypes.LossLimits
            }
            HashmapSysnames.LossLimitsMonthly -> {
                LimitTypes.LossLimits
            }
            HashmapSysnames.StakeLimitsDaily -> {
                LimitTypes.TurnoverLimits
            }
            HashmapSysnames.StakeLimitsWeekly -> {
                LimitTypes.TurnoverLimits
            }
            HashmapSysnames.StakeLimitsMonthly -> {
                LimitTypes.TurnoverLimits
            }
            HashmapSysnames.TimeLimitsDaily -> {
                LimitTypes.TimeLimits
            }
            HashmapSysnames.TimeLimitsWeekly -> {
                LimitTypes.TimeLimits
            }
            HashmapSysnames.TimeLimitsMonthly -> {
                LimitTypes.TimeLimits
            }
            else -> null
        }
    }

    /**
     * Stores the server message as the responseError of the key's management entry, replacing that
     * entry in the map.
     */
    internal val accountSetErrors = { it: Pair<HashmapSysnames?, GeneralApiModel> ->
        cashedChangedUserAccountManagement[it.first] =
            cashedChangedUserAccountManagement[it.first]?.copy(responseError = it.second.message)
    }

    /**
     * The user's spinner choice wins. Otherwise the first server option from
     * cashedDataFromJsonUsername is used.
     */
    internal val selectedSysname = { it: HashmapSysnames ->
        cashedChangedUserAccountManagement[it]?.spinnerSelectedValue?.sysname
            ?: cashedDataFromJsonUsername(it)

    }

    internal val selectedValueDurationOption = { it: HashmapSysnames ->
        cashedChangedUserAccountManagement[it]?.dateSelectedValue ?: returnToday
    }

    /**
     * Same fallback as selectedSysname, but it returns the option's value instead of its sysname.
     */
    internal val selectedValue = { it: HashmapSysnames ->
        cashedChangedUserAccountManagement[it]?.spinnerSelectedValue?.value
            ?: cashedDataFromJsonUsername(it)
    }

    /**
     * Management keys read the password from their own entry, and limit group keys read it from
     * limitsPassword. Period keys, other keys and null give an empty string.
     */
    internal val password = { it:HashmapSysnames? ->
        when(it) {
            HashmapSysnames.AccountClosureDurationOptions,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion
            -> {
                (cashedChangedUserAccountManagement[it]?.passwordValue)?: ""
            }
            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.TimeLimits
            -> {
                (limitsPassword[it]?.passwordValue)?: ""
            }
            else -> ""
        }
    }

    internal val clearManagementOption: (HashmapSysnames?) -> Unit = { it: HashmapSysnames? ->
        cashedChangedUserAccountManagement.remove(it)
    }

    /**
     * Meant for a group key: it also drops the group's three period edits, its password and its
     * last response. Given any other key, findTheCorrectDailyWeeklyMonthlySysnames returns null,
     * so only entries stored under that exact key are removed.
     */
    internal val clearLimits: (HashmapSysnames?) -> Unit = { it: HashmapSysnames? ->
        val (daily, weekly, monthly) = findTheCorrectDailyWeeklyMonthlySysnames(it) ?: Triple(null, null,null)
        cashedChangedUserLimits.remove(it)
        cashedChangedUserLimits.remove(daily)
        cashedChangedUserLimits.remove(weekly)
        cashedChangedUserLimits.remove(monthly)
        limitsPassword.remove(it)
        responseStatusMessage.remove(it)
    }

    internal val clearExpandCollapse: (FlowTriggered) -> Unit = { flow: FlowTriggered ->
        fetchRightSysnameForCollapse(flow)?.let{it_ ->
            expandedViews.remove(it_)
        }
    }

    /**
     * Drops the server data and every edit map. expandedViews and searchComplaintsResults are not
     * touched, so sections stay open when the model is rebuilt.
     */
    internal val clearAll: (Unit) -> Unit = {
        cashedData = null
        cashedChangedUserAccountManagement.clear()
        cashedChangedUserLimits.clear()
        responseStatusMessage.clear()
        singleWagerMap.clear()
        userInputs.clear()
        responseStatusMessage.clear()
        limitsPassword.clear()
    }

    // Error message shown when a limit value falls outside its allowed range
    private val correctErrorMessageWithMinMax = { it: HashmapSysnames? ->
        CorrectErrorMessageWithMinMax(it)
    }

    /**
     * STATE_LOADING is set while a save call runs, through setLoading or passwordErrorChecking.
     * The response handlers set buttons back to STATE_DISABLED, and updateSaveButtonState chooses
     * between enabled and disabled after each edit.
     */
    enum class ButtonState {
        STATE_LOADING,
        STATE_DISABLED,
        STATE_ENABLED
    }

    // Creates the cached input holder for the flow's sysname when it is missing and
    // pairs the resolved sysname with the passed value.
    fun <T> checkIfNeedToInit(innerFlow: InnerFlowTriggered?): (Pair<FlowTriggered, T>) -> Pair<HashmapSysnames?, T> = {
        val sysname = fetchRightSysnameForPassword(it.first)
        val exactSysname = fechExactSysnameOfLimits(Pair(sysname, innerFlow))
        when (exactSysname ?: sysname) {
            // Management keys get an empty AccountManagementFields, so the copy-based updates for
            // spinner, date and password have something to copy.
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions ->
                if (cashedChangedUserAccountManagement[exactSysname ?: sysname] == null) {
                    (exactSysname ?: sysname)?.let { key ->
                        cashedChangedUserAccountManagement[key] = AccountManagementFields()
                    }
                }
            // A period key is reached only when innerFlow names a period. Both the period entry
            // and the group's password entry are created. For example, checkIfNeedToInit(Daily)
            // applied to (DepositLimits, x) creates DepositLimitsDaily and the DepositLimits
            // password entry, and returns (DepositLimitsDaily, x).
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly -> {
                if (exactSysname != null && cashedChangedUserLimits[exactSysname] == null) {
                    cashedChangedUserLimits[exactSysname] = LimitValidationFields()
                }
                if (limitsPassword[sysname] == null && sysname != null) {
                    limitsPassword[sysname] = LimitsPassWordMap()
                }
            }
            // Without a period in innerFlow only the group password entry is made. Period entries
            // appear when a later call names a period.
            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.TimeLimits,
            HashmapSysnames.StakeLimits ->
                if (limitsPassword[sysname] == null && sysname != null) {
                    limitsPassword[sysname] = LimitsPassWordMap()
                }
            // Each form key gets its default input only once; an existing input, with whatever the
            // user typed, is left alone.
            HashmapSysnames.ChangePassword ->
                if (userInputs[HashmapSysnames.ChangePassword] == null) {
                    userInputs[HashmapSysnames.ChangePassword] = ChangePasswordUserInput()
                }
            HashmapSysnames.CasinoPlayTimeReminder ->
                if (userInputs[HashmapSysnames.CasinoPlayTimeReminder] == null) {
                    userInputs[HashmapSysnames.CasinoPlayTimeReminder] = CasinoSettingsUserInput()
                }
            HashmapSysnames.CasinoRealityCheck ->
                if (userInputs[HashmapSysnames.CasinoRealityCheck] == null) {
                    userInputs[HashmapSysnames.CasinoRealityCheck] = CasinoSettingsUserInput()
                }
            HashmapSysnames.CommunicationSettings ->
                if (userInputs[HashmapSysnames.CommunicationSettings] == null) {
                    userInputs[HashmapSysnames.CommunicationSettings] = CommunicationSettingsUserInput()
                }
            HashmapSysnames.PrivacySettings ->
                if (userInputs[HashmapSysnames.PrivacySettings] == null) {
                    userInputs[HashmapSysnames.PrivacySettings] = PrivacySettingsUserInput()
                }
            HashmapSysnames.Withdrawal ->
                if (userInputs[HashmapSysnames.Withdrawal] == null) {
                    userInputs[HashmapSysnames.Withdrawal] = WithdrawalUserInput()
                }
            else -> {}
        }
        Pair(exactSysname ?: sysname, it.second)
    }

    /**
     * Removes only the userInputs entry. Management and limit edits for the same key are cleared
     * through clearManagementOption or clearLimits.
     */
    fun clearTheFlow(flow: HashmapSysnames?) {
        if (flow != null) {
            userInputs.remove(flow)
        }
    }

    /**
     * Returns a function that recomputes a save button after an edit. Limit keys first compare the
     * touched period with the server limit, then enable the group button if any period differs.
     * Management keys enable on a non-empty password. Password, casino, communication, privacy and
     * withdrawal forms compare their input with cashedData or check their required fields.
     */
    fun updateSaveButtonState(): ((sysnames: HashmapSysnames?) -> Unit) = f@{ sysnames ->
        if (sysnames == null) return@f
        when (sysnames) {
            HashmapSysnames.DepositLimits,
            HashmapSysnames.DepositLimitsDaily,
            HashmapSysnames.DepositLimitsWeekly,
            HashmapSysnames.DepositLimitsMonthly -> {
                // For a period key this refreshes only that period's changed flag, and the others
                // keep their earlier results. A group key has no period data of its own, so only
                // the aggregation in setSaveButtonState matters.
                compareClassicLimits(sysnames)
                setSaveButtonState(
                    HashmapSysnames.DepositLimits,
                    HashmapSysnames.DepositLimitsDaily,
                    HashmapSysnames.DepositLimitsWeekly,
                    HashmapSysnames.DepositLimitsMonthly)
            }

            HashmapSysnames.LossLimits,
            HashmapSysnames.LossLimitsDaily,
            HashmapSysnames.LossLimitsWeekly,
            HashmapSysnames.LossLimitsMonthly -> {
                compareClassicLimits(sysnames)
                setSaveButtonState(
                    HashmapSysnames.LossLimits,
                    HashmapSysnames.LossLimitsDaily,
                    HashmapSysnames.LossLimitsWeekly,
                    HashmapSysnames.LossLimitsMonthly)
            }

            HashmapSysnames.StakeLimits,
            HashmapSysnames.StakeLimitsDaily,
            HashmapSysnames.StakeLimitsWeekly,
            HashmapSysnames.StakeLimitsMonthly -> {
                compareClassicLimits(sysnames)
                setSaveButtonState(
                    HashmapSysnames.StakeLimits,
                    HashmapSysnames.StakeLimitsDaily,
                    HashmapSysnames.StakeLimitsWeekly,
                    HashmapSysnames.StakeLimitsMonthly)
            }

            HashmapSysnames.TimeLimits,
            HashmapSysnames.TimeLimitsDaily,
            HashmapSysnames.TimeLimitsWeekly,
            HashmapSysnames.TimeLimitsMonthly -> {
                compareClassicLimits(sysnames)
                setSaveButtonState(
                    HashmapSysnames.TimeLimits,
                    HashmapSysnames.TimeLimitsDaily,
                    HashmapSysnames.TimeLimitsWeekly,
                    HashmapSysnames.TimeLimitsMonthly)
            }

            HashmapSysnames.TimeOut,
            HashmapSysnames.AccountClosure,
            HashmapSysnames.AccountClosureDurationOptions,
            HashmapSysnames.SelfExclusion -> {
                // True when a password has been typed, which is what enables the button for these
                // keys.
                val passwordNeededEmpty = !cashedChangedUserAccountManagement[sysnames]?.passwordValue.isNullOrEmpty()
                cashedChangedUserAccountManagement.put(sysnames, cashedChangedUserAccountManagement[sysnames]
                    ?.copy(shouldHaveActivateSaveButton = if (passwordNeededEmpty) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED))
            }

            HashmapSysnames.ChangePassword -> {
                // All three password fields must be non-empty. Whether the new passwords match is
                // checked later, by passwordErrorChecking.
                val shouldEnableSaveButton = shouldChangeSaveButtonState(userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)
                (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)?.copy(saveButtonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)?.let {
                    userInputs[HashmapSysnames.ChangePassword] = it
                }
            }

            HashmapSysnames.CasinoPlayTimeReminder -> {
                // The selection is compared with the caption of the saved interval. For example, a
                // saved 60 gives "60'", so choosing "60'" keeps the button disabled. A null
                // selection also keeps it disabled.
                val compareTo: String? =
                    findSelectedPlaytimeValue(cashedData?.realityCheckInterval)
                val shouldEnableSaveButton = (userInputs[HashmapSysnames.CasinoPlayTimeReminder] as? CasinoSettingsUserInput)?.userSelection?.let { it != compareTo } ?: false
                (userInputs[HashmapSysnames.CasinoPlayTimeReminder] as? CasinoSettingsUserInput)?.copy(saveButtonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)?.let {
                    userInputs[HashmapSysnames.CasinoPlayTimeReminder] = it
                }
            }

            HashmapSysnames.CasinoRealityCheck -> {
                // The reality check uses mtRealityCheckInterval and the timer list, while the play
                // time reminder above uses realityCheckInterval and the reminder list. postData
                // pairs them the same way.
                val compareTo: String? =
                    findSelectedRealityCheckValue(cashedData?.mtRealityCheckInterval)
                val shouldEnableSaveButton = (userInputs[HashmapSysnames.CasinoRealityCheck] as? CasinoSettingsUserInput)?.userSelection?.let { it != compareTo } ?: false
                (userInputs[HashmapSysnames.CasinoRealityCheck] as? CasinoSettingsUserInput)?.copy(saveButtonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)?.let {
                    userInputs[HashmapSysnames.CasinoRealityCheck] = it
                }
            }

            HashmapSysnames.CommunicationSettings -> {
                // True when any touched checkbox or the chosen language differs from the cached
                // settings. See shouldChangeSaveButtonStateCommunicationSettings.
                val shouldEnableSaveButton =
                    shouldChangeSaveButtonStateCommunicationSettings()
                val compareToData: CommunicationSettingsUserInput? =
                    (userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput)
                compareToData?.copy(saveButtonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)
                    ?.let {
                        userInputs[HashmapSysnames.CommunicationSettings] = it
                    }
            }

            HashmapSysnames.PrivacySettings -> {
                // True when either privacy box was touched and differs from the cached GDPR
                // settings.
                val shouldEnableSaveButton =
                    shouldChangeSaveButtonStatePrivacySettings()
                val compareToData: PrivacySettingsUserInput? =
                    (userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput)
                compareToData?.copy(saveButtonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)
                    ?.let {
                        userInputs[HashmapSysnames.PrivacySettings] = it
                    }
            }

            HashmapSysnames.Withdrawal -> {
                // Depends only on the disable box and hasTimeRemaining, not on cashedData.
                val shouldEnableSaveButton =
                    shouldChangeSaveButtonStateWithdrawalSettings()
                val compareToData: WithdrawalUserInput? =
                    (userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput)
                compareToData?.copy(saveButtonState = if (shouldEnableSaveButton) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED)
                    ?.let {
                        userInputs[HashmapSysnames.Withdrawal] = it
                    }
            }
            else -> Unit
        }
    }

    /**
     * update what is displayed in the spinner when other is selected and the infSelected,
     * this depends on the language so it needed to be set
     */
    fun updateSpinnerOtherValueToCorrectLanguage(value: String, inf: String) {
        this.spinnerOtherRow = value
        // The casino option lists are lazy and read this value only once, so changing it after
        // they were built does not relabel their last entry.
        this.spinnerinfRow = inf
    }

    /**
     * select in the  list the data which the user selected, this data is save in userinputs normally
     */
    fun getCasinoSelected(flowTriggered: FlowTriggered): String? = (userInputs[fetchRightSysnameForPassword(flowTriggered)] as? CasinoSettingsUserInput)?.userSelection.let { data ->
        casinoSettingsListReminder
            .find { it.caption == data }
            ?.value?.toString()
    }

    /**
     * select in the  list the data which the user selected, this data is save in userinputs normally
     */
    fun getRealityCheckSelected(flowTriggered: FlowTriggered): String? = (userInputs[fetchRightSysnameForPassword(flowTriggered)] as? CasinoSettingsUserInput)?.userSelection.let { data ->
        casinoSettingsListTimer
            .find { it.caption == data }
            ?.value?.toString()
    }

    /**
     * Returns a function that ignores its argument and rebuilds the whole screen model from the
     * current caches. Each section builder gets the raw maps, so every edit made through the other
     * members shows on the next call. The casino captions are derived here from the cached
     * intervals.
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
            casinoSettingsListReminder,
            casinoSettingsListTimer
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
            playerAccountModel = accountView,
            casinoSettingsModel = casinoView,
            communicationModel = communicationView,
            additionalPrivacySettingsModel = privacyView,
            withdrawalRequestCancellingModel = withdrawalView,
            personalInfo = personalView,
            accountComplaintsModel = complaintsView,
            accountManagementModel = accountManagementView,
            limits = limitAccountModel,
            singleWager = singleWagerModel
        )
    }

    /**
     * Replaces the server data without touching the edit maps, so pending edits are compared
     * against the new values from then on.
     */
    fun updateCashModels(accountDetailsModel: AccountDetailsModel?, searchComplaintsResults: SearchComplaintsResults?) {
        this.cashedData = accountDetailsModel
        this.searchComplaintsResults = searchComplaintsResults
    }

    /**
     * Returns the option value whose caption equals the user's selection, or equals the cached
     * language when nothing was picked. The first option is dropped before matching. For example,
     * options [A, ("English", "en")] with selection "English" give "en", and no match gives "".
     */
    fun getSelectedLanguageModel(): String {
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        // Returns an empty string at once when the server sent no language options.
        val options = cashedData?.changeLanguageModel?.userInput?.fields?.language?.options ?: return ""
        val langList = options.map { (it.caption ?: "") to (it.value ?: "") }.drop(1)
        val languages = langList.find { it.first == (input?.userLanguageSelection ?: cashedData?.language) }
        return languages?.second ?:  ""

    }

    /**
     * Looks up the option value whose caption equals the cached language and compares the user's
     * selection with it. Returns false when there is no form input or when the selection is blank.
     */
    fun hasLanguageChanged(): Boolean {
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        input ?: return false
        val userLanguageValue: String? = cashedData?.changeLanguageModel?.userInput?.fields?.language?.options?.let { options ->
            val langList = options.map { (it.caption ?: "") to (it.value ?: "") }.drop(1)
            val languages = langList.find { it.first == cashedData?.language }
            languages?.second
        }
        return if(!input.userLanguageSelection.isNullOrBlank()){
            input.userLanguageSelection != userLanguageValue
        } else false
    }

    /**
     * A null checkbox means untouched and never counts as a change. Returns true as soon as one
     * touched box differs from the saved contact settings. Phone is checked first, then email,
     * then SMS.
     */
    fun hasCommunicationChanged(): Boolean {
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        input ?: return false
        val oldEmail = cashedData?.contactSettingsWrapperModel?.existingModel?.email
        val oldSms = cashedData?.contactSettingsWrapperModel?.existingModel?.sms
        val oldPhone = cashedData?.contactSettingsWrapperModel?.existingModel?.phone

        return if(input.isPhoneCallActivated != null && input.isPhoneCallActivated != oldPhone){
            true
        } else if (input.isEmailActivated != null && input.isEmailActivated != oldEmail){
            true
        } else input.isSmsActivated != null && input.isSmsActivated != oldSms
    }

    /**
     * Builds the contact settings to save. Touched boxes take the user's value, untouched ones
     * take the saved value, and a box with neither becomes false.
     */
    fun getCommunicationChoices(): ExistingModel {
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        val cashedValues = cashedData?.contactSettingsWrapperModel?.existingModel
        val emailIsActivated = if(input?.isEmailActivated == null) cashedValues?.email ?: false else input.isEmailActivated
        val smsIsActivated = if(input?.isSmsActivated == null) cashedValues?.sms ?: false else input.isSmsActivated
        val phoneCallActivated = if(input?.isPhoneCallActivated == null) cashedValues?.phone ?: false else input.isPhoneCallActivated
        return ExistingModel(phone = phoneCallActivated, email = emailIsActivated, sms = smsIsActivated)
    }

    /**
     * Same merge for the two privacy boxes, returned as (profile creation, social cookies). Both
     * default to false without data.
     */
    fun fetchGdprData(): Pair<Boolean, Boolean> {
        val gdprDetails = cashedData?.gdprSettingsWrapperModel?.model
        val cashedProfile = gdprDetails?.profileCreation
        val cashedCookies = gdprDetails?.socialCookies
        val input = userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput
        val profileIsActivated = if(input?.isMarketProfilingActivated == null) cashedProfile ?: false else input.isMarketProfilingActivated
        val cookiesIsActivated = if(input?.isCookiesActivated == null) cashedCookies ?: false else input.isCookiesActivated
        return Pair(profileIsActivated, cookiesIsActivated)
    }

    /**
     * Returns the inverse of the disable box, or null when the box was never touched or the form
     * has no input. For example, a ticked box gives false.
     */
    fun fetchWithdrawData(): Boolean? {
        val input = userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput
        return input?.isDisableClicked?.not()
    }

    /**
     * The order is new, retyped, old, and each missing field becomes an empty string.
     */
    fun fetchUserInputsPasswords(): Triple<String, String, String> {
        val input = userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput
        return Triple(input?.newPassword  ?: "", input?.newRetypePassword ?: "", input?.oldPassword ?: "")
    }

    fun setLoadingButton(sysname: FlowTriggered) {
        setLoading(sysname)
    }

    /**
     * Only the communication form is reset. Since its response handlers append to an existing
     * message, clearing it lets the next save start with a fresh message.
     */
    fun clearMessages(){
        val input = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        input?.let { // resets the third and fourth fields (the messages), keeps the rest
            userInputs.put(HashmapSysnames.CommunicationSettings, it.copy(it.component1(), it.component2(), null, null))
        }
    }

    /**
     * Returns an empty string for a null interval or for one that is not among the reminder
     * options.
     */
    private fun findSelectedPlaytimeValue(playtime: Int?): String {
        return casinoSettingsListReminder.firstOrNull { it.value == playtime }?.caption ?: ""
    }

    private fun findSelectedRealityCheckValue(realityCheck: Int?): String {
        return casinoSettingsListTimer.firstOrNull { it.value == realityCheck }?.caption ?: ""
    }

    /**
     * False for a missing input. A null password field counts as empty.
     */
    private fun shouldChangeSaveButtonState(changePasswordUserInput: ChangePasswordUserInput?)
    : Boolean {
        return if (changePasswordUserInput != null){
            changePasswordUserInput.newPassword?.isNotEmpty() == true && changePasswordUserInput.newRetypePassword?.isNotEmpty() == true
                    && changePasswordUserInput.oldPassword?.isNotEmpty() == true
        } else {
            false
        }
    }

    /**
     * Uses the same checkbox rule as hasCommunicationChanged and also counts a language selection
     * that differs from cashedData.language. The first difference found returns true, and a
     * missing form input gives false.
     */
    private fun shouldChangeSaveButtonStateCommunicationSettings(): Boolean {

        val communicationSettingsUserInput = userInputs[HashmapSysnames.CommunicationSettings] as? CommunicationSettingsUserInput
        val isEmailActive = cashedData?.contactSettingsWrapperModel?.existingModel?.email
        val isSmsActive = cashedData?.contactSettingsWrapperModel?.existingModel?.sms
        val isPhoneCallActive = cashedData?.contactSettingsWrapperModel?.existingModel?.phone
        val currentSelectedLanguage = cashedData?.language

        return if (communicationSettingsUserInput != null){
            return if(communicationSettingsUserInput.isPhoneCallActivated != null && communicationSettingsUserInput.isPhoneCallActivated != isPhoneCallActive){
                return true
            } else if(communicationSettingsUserInput.isEmailActivated != null && communicationSettingsUserInput.isEmailActivated != isEmailActive){
                return true
            } else if(communicationSettingsUserInput.isSmsActivated != null && communicationSettingsUserInput.isSmsActivated != isSmsActive){
                return true
            } else return communicationSettingsUserInput.userLanguageSelection != null && communicationSettingsUserInput.userLanguageSelection != currentSelectedLanguage
        } else false
    }

    /**
     * Enabled when either box was touched and now differs from the cached GDPR value. Untouched
     * (null) boxes never enable it.
     */
    private fun shouldChangeSaveButtonStatePrivacySettings(): Boolean {

        val privacySettingsUserInput = userInputs[HashmapSysnames.PrivacySettings] as? PrivacySettingsUserInput
        val isMarketProfilingActive = cashedData?.gdprSettingsWrapperModel?.model?.profileCreation
        val isCookiesActive = cashedData?.gdprSettingsWrapperModel?.model?.socialCookies

        return if (privacySettingsUserInput != null){
            return if(privacySettingsUserInput.isMarketProfilingActivated != null && privacySettingsUserInput.isMarketProfilingActivated != isMarketProfilingActive){
                return true
            } else privacySettingsUserInput.isCookiesActivated != null && privacySettingsUserInput.isCookiesActivated != isCookiesActive
        } else false
    }

    /**
     * Enabled only when the disable box is ticked and hasTimeRemaining is not true. A null
     * hasTimeRemaining counts as no time remaining.
     */
    private fun shouldChangeSaveButtonStateWithdrawalSettings(): Boolean {

        val withdrawalUserInput = userInputs[HashmapSysnames.Withdrawal] as? WithdrawalUserInput

        return if (withdrawalUserInput != null) {
            withdrawalUserInput.hasTimeRemaining != true && withdrawalUserInput.isDisableClicked == true
        } else false
    }

    // puts the save button of the form behind the given flow into its loading state
    private fun setLoading(flow: FlowTriggered) {
        // Flows without a storage key, such as SingleWager, AvailableHours and Unknown, return
        // here without changes.
        val sysName = fetchRightSysnameForPassword(flow) ?: return

        when (sysName) {
            HashmapSysnames.ChangePassword -> {
                val userInputWrapper = userInputs[HashmapSysnames.ChangePassword]
                val changePasswordUserInput = userInputWrapper as? ChangePasswordUserInput
                changePasswordUserInput?.copy(saveButtonState = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.ChangePassword] = it
                }
            }
            HashmapSysnames.CasinoPlayTimeReminder -> {
                val userInputWrapper = userInputs[HashmapSysnames.CasinoPlayTimeReminder]
                val casinoSettingsUserInput = userInputWrapper as? CasinoSettingsUserInput
                casinoSettingsUserInput?.copy(saveButtonState = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.CasinoPlayTimeReminder] = it
                }
            }
            HashmapSysnames.CasinoRealityCheck -> {
                val userInputWrapper = userInputs[HashmapSysnames.CasinoRealityCheck]
                val casinoSettingsUserInput = userInputWrapper as? CasinoSettingsUserInput
                casinoSettingsUserInput?.copy(saveButtonState = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.CasinoRealityCheck] = it
                }
            }
            HashmapSysnames.CommunicationSettings -> {
                val userInputWrapper = userInputs[HashmapSysnames.CommunicationSettings]
                val communicationSettingsUserInput = userInputWrapper as? CommunicationSettingsUserInput
                communicationSettingsUserInput?.copy(saveButtonState = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.CommunicationSettings] = it
                }
            }
            HashmapSysnames.PrivacySettings -> {
                val userInputWrapper = userInputs[HashmapSysnames.PrivacySettings]
                val privacySettingsUserInput = userInputWrapper as? PrivacySettingsUserInput
                privacySettingsUserInput?.copy(saveButtonState = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.PrivacySettings] = it
                }
            }
            HashmapSysnames.Withdrawal -> {
                val userInputWrapper = userInputs[HashmapSysnames.Withdrawal]
                val withdrawalUserInput = userInputWrapper as? WithdrawalUserInput
                withdrawalUserInput?.copy(saveButtonState = ButtonState.STATE_LOADING)?.let {
                    userInputs[HashmapSysnames.Withdrawal] = it
                }
            }
            else -> {
                // Remaining keys are looked up in limitsPassword, so only a key with an entry
                // there, in practice a limit group, shows a loading button.
                val assistant = limitsPassword[sysName]
                limitsPassword[sysName] = assistant?.copy(saveButtonState = ButtonState.STATE_LOADING)
            }
        }
    }

    /**
     * Returns the handler for a limit save response. It files the messages under the group key,
     * drops the group's period edits on success so the new server limits show, clears the password
     * error and disables the button. Finally, on success, it replaces the cached limits model with
     * the returned one.
     */
    fun updateCashedJsonLimit() : (Pair<UserAccountLimitsResponseModel, HashmapSysnames?>) -> Unit
    {
        return {
            val responseModel = it.first
            when(it.second)
            {
                HashmapSysnames.DepositLimits, HashmapSysnames.DepositLimitsDaily, HashmapSysnames.DepositLimitsWeekly, HashmapSysnames.DepositLimitsMonthly ->
                {
                    // A group key or any of its period keys files the result under the group key.
                    // On success the server messages are kept with nulls removed; on failure each
                    // field error's message is used, with an empty string for a null message.
                    responseStatusMessage[HashmapSysnames.DepositLimits] = ResponseCallMessages(if (responseModel.success == true) responseModel.messages?.filterNotNull() else responseModel.errors?.fields?.map { it.message ?: "" }, responseModel.success ?: false)
                    // cleaning all single way limits when call was successful
                    if(responseModel.success == true)
                    {
                        cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsDaily)
                        cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsWeekly)
                        cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsMonthly)
                    }
                    // Runs after failures too, so the button stays disabled until another edit
                    // lets updateSaveButtonState enable it again.
                    limitsPassword[HashmapSysnames.DepositLimits] = limitsPassword[HashmapSysnames.DepositLimits]?.copy(passwordError = null, saveButtonState = ButtonState.STATE_DISABLED)
                }
                HashmapSysnames.LossLimits, HashmapSysnames.LossLimitsDaily, HashmapSysnames.LossLimitsWeekly, HashmapSysnames.LossLimitsMonthly ->
                {
                    responseStatusMessage[HashmapSysnames.LossLimits] = ResponseCallMessages(if (responseModel.success == true) responseModel.messages?.filterNotNull() else responseModel.errors?.fields?.map { it.message ?: "" }, responseModel.success ?: false)
                    // cleaning all single way limits when call was successful
                    if(responseModel.success == true)
                    {
                        cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsDaily)
                        cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsWeekly)
                        cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsMonthly)
                    }
                    limitsPassword[HashmapSysnames.LossLimits] = limitsPassword[HashmapSysnames.LossLimits]?.copy(passwordError = null, saveButtonState = ButtonState.STATE_DISABLED)
                }
                HashmapSysnames.StakeLimits, HashmapSysnames.StakeLimitsDaily, HashmapSysnames.StakeLimitsWeekly, HashmapSysnames.StakeLimitsMonthly ->
                {
                    responseStatusMessage[HashmapSysnames.StakeLimits] = ResponseCallMessages(if (responseModel.success == true) responseModel.messages?.filterNotNull() else responseModel.errors?.fields?.map { it.message ?: "" }, responseModel.success ?: false)
                    // cleaning all single way limits when call was successful
                    if(responseModel.success == true)
                    {
                        cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsDaily)
                        cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsWeekly)
                        cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsMonthly)
                    }
                    limitsPassword[HashmapSysnames.StakeLimits] = limitsPassword[HashmapSysnames.StakeLimits]?.copy(passwordError = null, saveButtonState = ButtonState.STATE_DISABLED)
                }

                HashmapSysnames.TimeLimits, HashmapSysnames.TimeLimitsDaily, HashmapSysnames.TimeLimitsWeekly, HashmapSysnames.TimeLimitsMonthly ->
                {
                    responseStatusMessage[HashmapSysnames.TimeLimits] = ResponseCallMessages(if (responseModel.success == true) responseModel.messages?.filterNotNull() else responseModel.errors?.fields?.map { it.message ?: "" }, responseModel.success ?: false)
                    // cleaning all single way limits when call was successful
                    if(responseModel.success == true)
                    {
                        cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsDaily)
                        cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsWeekly)
                        cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsMonthly)
                    }
                    limitsPassword[HashmapSysnames.TimeLimits] = limitsPassword[HashmapSysnames.TimeLimits]?.copy(passwordError = null, saveButtonState = ButtonState.STATE_DISABLED)
                }

                else -> {  }
            }
            // storing the returned limits model when the call was successful
            if(responseModel.success == true)
            {
                // copy keeps the other account details. Nothing is stored while cashedData is
                // null.
                cashedData = cashedData?.copy(limitsWrapperModel = responseModel.limitsModel)
            }
        }
    }

    fun fetchAvailabilityLimits(mapKey : HashmapSysnames?) : SingleChangeLimit {
        val regexResult = findTheCorrectDailyWeeklyMonthlySysnames(mapKey) ?: Triple(null, null, null)
        // Each period merges the user's edits over the server limit, so untouched periods still
        // report their saved amounts.
        val dailyLimit: LimitValidationFields? = findLimitsFromTheJsonAndCash(regexResult.first)
        val dailyLimitValue: Double? = if (dailyLimit?.isActivated == true) if(dailyLimit.isOtherSelected == true) dailyLimit.value?.toDoubleOrNullCustom() else dailyLimit.spinnerValue?.value?.toDoubleOrNullCustom() else null
        val weeklyLimit: LimitValidationFields? = findLimitsFromTheJsonAndCash(regexResult.second)
        val weeklyLimitValue: Double? = if (weeklyLimit?.isActivated == true) if(weeklyLimit.isOtherSelected == true) weeklyLimit.value?.toDoubleOrNullCustom() else weeklyLimit.spinnerValue?.value?.toDoubleOrNullCustom() else null
        val monthlyLimit: LimitValidationFields? = findLimitsFromTheJsonAndCash(regexResult.third)
        val monthlyLimitValue: Double? = if (monthlyLimit?.isActivated == true) if(monthlyLimit.isOtherSelected == true) monthlyLimit.value?.toDoubleOrNullCustom() else monthlyLimit.spinnerValue?.value?.toDoubleOrNullCustom() else null
        return SingleChangeLimit(dailyLimitValue, weeklyLimitValue,monthlyLimitValue)
    }

    /**
     * USER PASSWORD VALIDATION
     *******************************************/
    fun validatePassword( mapKey : HashmapSysnames?) : Boolean {

        // A null key always fails without storing anything.
        if(mapKey == null)
            return false

        var result = false

        when(mapKey)
        {
            // These keys only report whether a password was typed; no error is stored for them.
            HashmapSysnames.TimeOut, HashmapSysnames.SelfExclusion, HashmapSysnames.AccountClosure ->{
                result = cashedChangedUserAccountManagement[mapKey]?.passwordValue?.isNotEmpty() ?: false
            }

            else -> {
                // Other keys, in practice limit groups, are checked against limitsPassword.
                result= limitsPassword[mapKey]?.passwordValue?.isNotEmpty() ?: false

                // On failure, an existing entry gets the missing-password error and a disabled
                // button, and a missing entry is created with that error.
                if(!result) limitsPassword[mapKey] = limitsPassword[mapKey]?.copy(passwordError = R.string.deposit_limit_fail_password, saveButtonState = ButtonState.STATE_DISABLED) ?: LimitsPassWordMap("", R.string.deposit_limit_fail_password, ButtonState.STATE_ENABLED)
            }
        }

        return result
    }

    /**
     * this function returns the Daily, Weekly and Monthly sysnames corresponding to the given limit
     *******************************************/
    private fun findTheCorrectDailyWeeklyMonthlySysnames(limit : HashmapSysnames?) : Triple<HashmapSysnames, HashmapSysnames, HashmapSysnames>? {
        // Gives null for any key that is not a group key, including the period keys themselves.
        return when (limit)
        {
            HashmapSysnames.DepositLimits -> Triple(
                HashmapSysnames.DepositLimitsDaily,
                HashmapSysnames.DepositLimitsWeekly,
                HashmapSysnames.DepositLimitsMonthly
            )
            HashmapSysnames.LossLimits -> Triple(
                HashmapSysnames.LossLimitsDaily,
                HashmapSysnames.LossLimitsWeekly,
                HashmapSysnames.LossLimitsMonthly
            )
            HashmapSysnames.StakeLimits -> Triple(
                HashmapSysnames.StakeLimitsDaily,
                HashmapSysnames.StakeLimitsWeekly,
                HashmapSysnames.StakeLimitsMonthly
            )
            HashmapSysnames.TimeLimits -> Triple(
                HashmapSysnames.TimeLimitsDaily,
                HashmapSysnames.TimeLimitsWeekly,
                HashmapSysnames.TimeLimitsMonthly
            )
            else -> null
        }
    }

    /**
     * Validates all three periods of a group and returns true only if each one passes. All three
     * checks run before the result is combined, so each failing period stores its own error. A
     * non-group key yields no periods and returns false.
     */
    fun extraLimitsValidation(flow: HashmapSysnames?): Boolean {

        val dailyLimitsVerification = fechExactSysnameOfLimits(flow to InnerFlowTriggered.Daily)
        val weeklyLimitsVerification = fechExactSysnameOfLimits(flow to InnerFlowTriggered.Weekly)
        val monthlyLimitsVerification = fechExactSysnameOfLimits(flow to InnerFlowTriggered.Monthly)

        val daily = findLimitsFromTheJsonAndCash(dailyLimitsVerification)
        val weekly = findLimitsFromTheJsonAndCash(weeklyLimitsVerification)
        val monthly = findLimitsFromTheJsonAndCash(monthlyLimitsVerification)

        // A period with neither edits nor server data still gets an entry from
        // findLimitsFromTheJsonAndCash, and an inactive period passes validation.
        val firstRun = daily?.let { validateIfItShould(daily, dailyLimitsVerification) }
        val secondRun = weekly?.let { validateIfItShould(weekly, weeklyLimitsVerification) }
        val thirdRun = monthly?.let { validateIfItShould(monthly, monthlyLimitsVerification) }

        return if (firstRun == true && secondRun == true && thirdRun == true) {
            true
        } else
            false
    }

    /**
     * Gives null for a null key. Otherwise it returns a merged entry, even when neither the server
     * nor the user supplied data for the period.
     */
    private fun findLimitsFromTheJsonAndCash(sysname: HashmapSysnames?): LimitValidationFields? =
            sysname?.run { createSingleLimitFromJson(fetchProperDataFromJsonBasedOnSysname(sysname), sysname) }

    /**
     * Maps a period key to the matching limit in the cached server data; stake keys read
     * turnoverLimits. Group keys and other keys give null.
     */
    private fun fetchProperDataFromJsonBasedOnSysname(
        sysname: HashmapSysnames
    ): SingleLimit? {

        val returnValue: SingleLimit? = when (sysname) {
            //DepositLimits
            HashmapSysnames.DepositLimitsDaily -> cashedData?.limitsWrapperModel?.limits?.depositLimits?.dailyLimit
            HashmapSysnames.DepositLimitsWeekly -> cashedData?.limitsWrapperModel?.limits?.depositLimits?.weeklyLimit
            HashmapSysnames.DepositLimitsMonthly -> cashedData?.limitsWrapperModel?.limits?.depositLimits?.monthlyLimit
            //LossLimits
            HashmapSysnames.LossLimitsDaily -> cashedData?.limitsWrapperModel?.limits?.lossLimits?.dailyLimit
            HashmapSysnames.LossLimitsWeekly -> cashedData?.limitsWrapperModel?.limits?.lossLimits?.weeklyLimit
            HashmapSysnames.LossLimitsMonthly -> cashedData?.limitsWrapperModel?.limits?.lossLimits?.monthlyLimit
            //StakeLimits
            HashmapSysnames.StakeLimitsDaily -> cashedData?.limitsWrapperModel?.limits?.turnoverLimits?.dailyLimit
            HashmapSysnames.StakeLimitsWeekly -> cashedData?.limitsWrapperModel?.limits?.turnoverLimits?.weeklyLimit
            HashmapSysnames.StakeLimitsMonthly -> cashedData?.limitsWrapperModel?.limits?.turnoverLimits?.monthlyLimit
            //TimeLimits
            HashmapSysnames.TimeLimitsDaily -> cashedData?.limitsWrapperModel?.limits?.timeLimits?.dailyLimit
            HashmapSysnames.TimeLimitsWeekly -> cashedData?.limitsWrapperModel?.limits?.timeLimits?.weeklyLimit
            HashmapSysnames.TimeLimitsMonthly -> cashedData?.limitsWrapperModel?.limits?.timeLimits?.monthlyLimit
            else -> null
        }
        return returnValue
    }

    // Values the user has changed take priority over the ones coming from the account details.
    private fun createSingleLimitFromJson(limit: SingleLimit?, sysname: HashmapSysnames): LimitValidationFields =
            LimitValidationFields(
                    isOtherSelected =
                    if (cashedChangedUserLimits[sysname]?.isOtherSelected != null) cashedChangedUserLimits[sysname]?.isOtherSelected as Boolean
                    else if (limit != null) {
                        // A server limit counts as other when its current value is not among its
                        // options; a null options list counts as not other. For example, options
                        // [50, 100] with current 75 is other.
                        limit.options?.contains(limit.currentLimit) == false
                    } else false,
                    regexMinMax = cashedChangedUserLimits[sysname]?.regexMinMax,
                    responseError = cashedChangedUserLimits[sysname]?.responseError,
                    isActivated = if (cashedChangedUserLimits[sysname]?.isActivated != null) cashedChangedUserLimits[sysname]?.isActivated as Boolean
                    else limit?.currentLimit != null,
                    spinnerValue =
                    if (if (cashedChangedUserLimits[sysname]?.isOtherSelected != null) cashedChangedUserLimits[sysname]?.isOtherSelected as Boolean
                    else if (limit != null) {
                        // Same other test again. When it holds, the spinner shows the synthetic
                        // other option, whatever spinner value is stored.
                        limit.options?.contains(limit.currentLimit) == false
                    } else false) setSpinnerLimitOther()
                    else cashedChangedUserLimits[sysname]?.spinnerValue ?: createSpinnerLimit(limit?.currentLimit),
                    value =
                    if (if (cashedChangedUserLimits[sysname]?.isOtherSelected != null) cashedChangedUserLimits[sysname]?.isOtherSelected as Boolean
                    else if (limit != null) {
                        // Under other, the typed value wins, otherwise the server amount is used
                        // as text. For a list choice the value is null.
                        limit.options?.contains(limit.currentLimit) == false
                    } else false)
                        if (cashedChangedUserLimits[sysname]?.value != null) cashedChangedUserLimits[sysname]?.value
                        else limit?.currentLimit?.value?.toString()
                    else null
            )

    /**
     * Only activated periods are checked. A period fails with the fill-field error when it has
     * neither spinner value nor typed value, or when it is set to other with blank text. It fails
     * with the range error when the number is outside regexMinMax. The error is written to the
     * period's entry, which is created if missing. Every other case returns true, including when
     * no range is known.
     */
    private fun validateIfItShould(limitModel: LimitValidationFields, sysname: HashmapSysnames?): Boolean {

        if (limitModel.isActivated == true) {

            // Make sure the field is not empty when the spinner selection is on other
            if (limitModel.spinnerValue?.value.isNullOrBlank()) {
                if (limitModel.value.isNullOrEmpty()) {
                    sysname?.let {
                        cashedChangedUserLimits[it] = (cashedChangedUserLimits[it] ?: LimitValidationFields())
                                .copy(responseError = R.string.account_details_fill_field)
                    }
                    return false
                }
            }

            if (limitModel.isOtherSelected == true) {
                if (limitModel.value.isNullOrBlank()) {
                    sysname?.let {
                        cashedChangedUserLimits[it] = (cashedChangedUserLimits[it] ?: LimitValidationFields())
                                .copy(responseError = R.string.account_details_fill_field)
                    }
                    return false
                }

                // Make sure that the text entered after choosing other in the drop-down meets the accepted min and max
                with(limitModel.regexMinMax) {
                    val min = this?.first?.toInt()
                    val max = this?.second?.toInt()

                    if (min != null && max != null) {
                        val value = limitModel.value.toIntOrZero()
                        // Both bounds are inclusive. For example, with (10, 500), both 10 and 500
                        // pass and 501 fails.
                        if (value in min..max) {
                            return true
                        } else {
                            val errorMassage = correctErrorMessageWithMinMax(sysname)!!
                            sysname?.let {
                                cashedChangedUserLimits[it] = (cashedChangedUserLimits[it] ?: LimitValidationFields())
                                        .copy(responseError = errorMassage)
                            }
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    // At least one of the daily, weekly or monthly limits has to be activated
    fun mandatoryLimitsVerification(
        daily: HashmapSysnames?,
        weekly: HashmapSysnames?,
        monthly: HashmapSysnames?,
        limit: HashmapSysnames?
    ): Boolean {
        // Edits override server data, so a period the user just switched off counts as inactive
        // here.
        val dailyLimit = findLimitsFromTheJsonAndCash(daily)
        val weeklyLimit = findLimitsFromTheJsonAndCash(weekly)
        val monthlyLimit = findLimitsFromTheJsonAndCash(monthly)
        // For example, daily off, weekly on and monthly missing pass, because one active period is
        // enough.
        return if ((dailyLimit?.isActivated == true) || (weeklyLimit?.isActivated == true) || (monthlyLimit?.isActivated == true)) {
            true
        } else {
            // The mandatory error is stored as the group's password error, with the button
            // disabled. The entry is created when the group has none yet.
            val errorMessage = limit?.let { mandatoryError(limit) }
            limit?.let {
                limitsPassword[limit] =
                    limitsPassword[limit]?.copy(
                        passwordError = errorMessage,
                        saveButtonState = ButtonState.STATE_DISABLED
                    ) ?: LimitsPassWordMap("", errorMessage, ButtonState.STATE_DISABLED)
            }
            false
        }
    }

    /**
     * Maps a flow to its storage key. The four change-password flows share one key, and
     * SingleWager, AvailableHours and Unknown give null, which the callers treat as nothing to do.
     */
    fun fetchRightSysnameForPassword(flow: FlowTriggered): HashmapSysnames? = when (flow) {
        FlowTriggered.AccountClosure -> HashmapSysnames.AccountClosure
        FlowTriggered.TimeOut -> HashmapSysnames.TimeOut
        FlowTriggered.SelfExclusion -> HashmapSysnames.SelfExclusion
        FlowTriggered.DepositLimits -> HashmapSysnames.DepositLimits
        FlowTriggered.StakeLimit -> HashmapSysnames.StakeLimits
        FlowTriggered.TimeLimits -> HashmapSysnames.TimeLimits
        FlowTriggered.LossLimits -> HashmapSysnames.LossLimits
        FlowTriggered.ChangePassword,
        FlowTriggered.ChangePasswordCurrent,
        FlowTriggered.ChangePasswordNewPassWord,
        FlowTriggered.ChangePasswordConfirmPassWord -> HashmapSysnames.ChangePassword

        FlowTriggered.CasinoPlayTimeReminder -> HashmapSysnames.CasinoPlayTimeReminder
        FlowTriggered.CasinoRealityCheck -> HashmapSysnames.CasinoRealityCheck

        FlowTriggered.CommunicationSettings -> HashmapSysnames.CommunicationSettings
        FlowTriggered.PrivacySettings -> HashmapSysnames.PrivacySettings

        FlowTriggered.Withdrawal -> HashmapSysnames.Withdrawal
        else -> null /* for those who dont need anything*/
    }

    // Stores the entered password for the given sysname; for ChangePassword the flow selects the field.
    fun updatePasswords(flow: FlowTriggered?): (Pair<HashmapSysnames?, String>) -> HashmapSysnames? = { pair ->
        val (sysnames, password) = pair
        when (sysnames) {
            HashmapSysnames.TimeOut,
            HashmapSysnames.SelfExclusion,
            HashmapSysnames.AccountClosure,
            -> {
                // A management password is stored only when the key's entry already exists.
                cashedChangedUserAccountManagement[sysnames]?.let {
                    cashedChangedUserAccountManagement[sysnames] = it.copy(passwordValue = password)
                }
            }

            HashmapSysnames.DepositLimits,
            HashmapSysnames.LossLimits,
            HashmapSysnames.StakeLimits,
            HashmapSysnames.TimeLimits,
            -> {
                // A limit group creates its password entry on the first keystroke if none exists.
                limitsPassword[sysnames] = limitsPassword[sysnames]?.copy(passwordValue = password)
                    ?: LimitsPassWordMap(passwordValue = password)
            }

            HashmapSysnames.ChangePassword -> {
                // The flow picks which of the three password fields this text belongs to. The
                // plain ChangePassword flow stores nothing.
                when (flow) {
                    FlowTriggered.ChangePasswordCurrent -> {
                        userInputs[HashmapSysnames.ChangePassword] =
                            (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)
                                ?.copy(oldPassword = password)
                                ?: ChangePasswordUserInput(oldPassword = password)
                    }

                    FlowTriggered.ChangePasswordNewPassWord -> {
                        userInputs[HashmapSysnames.ChangePassword] =
                            (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)
                                ?.copy(newPassword = password)
                                ?: ChangePasswordUserInput(newPassword = password)
                    }

                    FlowTriggered.ChangePasswordConfirmPassWord -> {
                        userInputs[HashmapSysnames.ChangePassword] =
                            (userInputs[HashmapSysnames.ChangePassword] as? ChangePasswordUserInput)
                                ?.copy(newRetypePassword = password)
                                ?: ChangePasswordUserInput(newRetypePassword = password)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        sysnames
    }

    /**
     * Enables the group button when at least one of the three periods has
     * shouldHaveActivateSaveButton set to true; null counts as false. Only a group that already
     * has a password entry receives a state.
     */
    private fun setSaveButtonState(
        limit: HashmapSysnames,
        daily: HashmapSysnames,
        weekly: HashmapSysnames,
        monthly: HashmapSysnames,
    ) {
        var isSaveButtonEnabled = false

        if (cashedChangedUserLimits[daily]?.shouldHaveActivateSaveButton == true ||
            cashedChangedUserLimits[weekly]?.shouldHaveActivateSaveButton == true ||
            cashedChangedUserLimits[monthly]?.shouldHaveActivateSaveButton == true
        ) {
            isSaveButtonEnabled = true
        }

        limitsPassword[limit] = limitsPassword[limit]?.copy(
            saveButtonState = if (isSaveButtonEnabled) ButtonState.STATE_ENABLED else ButtonState.STATE_DISABLED,
        )
    }

    /**
     * Stores on the period's entry whether the period now differs from the server limit.
     * setSaveButtonState then reads that flag.
     */
    private fun compareClassicLimits(
        sysname: HashmapSysnames,
    ) {
        val fetchJson = fetchProperDataFromJsonBasedOnSysname(sysname)

        val hasChanged = compareMapWithJson(
            mapUserEditData = cashedChangedUserLimits[sysname],
            jsonData = fetchJson
        )

        cashedChangedUserLimits[sysname] =
            cashedChangedUserLimits[sysname]?.copy(shouldHaveActivateSaveButton = hasChanged)

    }

    /**
     * Returns true when the edit differs from the server limit. A change of activation counts
     * first. A list choice then counts if the server has no limit or a different amount. A typed
     * amount counts unless it equals the server amount or carries an error. For example, with a
     * server limit of 100, picking "200" gives true and typing "100" under other gives false.
     */
    private fun compareMapWithJson(
        mapUserEditData: LimitValidationFields?,
        jsonData: SingleLimit?,
    ): Boolean {
        // A period is active on the server exactly when it has a current limit.
        val defaultIsActivated = jsonData?.currentLimit != null
        val isActivated = mapUserEditData?.isActivated ?: defaultIsActivated
        val isOtherSelected = mapUserEditData?.isOtherSelected ?: jsonData?.options?.let {
            !it.contains(jsonData.currentLimit)
        } ?: false
        if (defaultIsActivated != isActivated) {
            return true
        }
        if (mapUserEditData?.isActivated != null && mapUserEditData.isActivated != (jsonData?.currentLimit != null)
        ) {
            return true
        }
        if (isActivated && !isOtherSelected) {
            if (mapUserEditData?.spinnerValue?.value != null) {
                if (jsonData == null) {
                    return true
                }
                if (jsonData.currentLimit == null) {
                    return true
                }
                if (mapUserEditData.spinnerValue.value.toIntOrZero() != jsonData.currentLimit.value) {
                    return true
                }
            }
        }

        if (isActivated && isOtherSelected && mapUserEditData?.value != null) {
            if (jsonData != null && jsonData.currentLimit != null && mapUserEditData.value.toIntOrZero() == jsonData.currentLimit.value) {
                return false
            }
            // A typed amount that failed validation does not count as a change, so an invalid
            // value cannot enable the group's button.
            if (mapUserEditData?.responseError != null) {
                return false
            }
            return true
        }
        return false
    }

    /**
     * The four change-password flows share one section, and Unknown gives null, which the callers
     * ignore.
     */
    private fun fetchRightSysnameForCollapse(
        flow: FlowTriggered,
    ): ExpandCollapseViewSysname? {
        return when (flow) {
            FlowTriggered.TimeOut -> ExpandCollapseViewSysname.IsTimeOutExpand
            FlowTriggered.SelfExclusion -> ExpandCollapseViewSysname.IsSelfExclusionExpand
            FlowTriggered.AccountClosure -> ExpandCollapseViewSysname.IsAccountClosureExpand
            FlowTriggered.DepositLimits -> ExpandCollapseViewSysname.IsDepositLimitExpand
            FlowTriggered.LossLimits -> ExpandCollapseViewSysname.IsLossLimitExpand
            FlowTriggered.TimeLimits -> ExpandCollapseViewSysname.IsTimelimitExpand
            FlowTriggered.StakeLimit -> ExpandCollapseViewSysname.IsStakeLimitsExpand
            FlowTriggered.ChangePassword,
            FlowTriggered.ChangePasswordCurrent,
            FlowTriggered.ChangePasswordNewPassWord,
            FlowTriggered.ChangePasswordConfirmPassWord,
            -> ExpandCollapseViewSysname.IsChangePasswordExpand

            FlowTriggered.CasinoPlayTimeReminder -> ExpandCollapseViewSysname.IsCasinoPlayTimeReminderExpand
            FlowTriggered.CasinoRealityCheck -> ExpandCollapseViewSysname.IsCasinoRealityCheckExpand
            FlowTriggered.CommunicationSettings -> ExpandCollapseViewSysname.IsCommunicationSettingsExpand
            FlowTriggered.PrivacySettings -> ExpandCollapseViewSysname.IsPrivacySettingsExpand
            FlowTriggered.Withdrawal -> ExpandCollapseViewSysname.IsWithdrawalExpand
            FlowTriggered.SingleWager -> ExpandCollapseViewSysname.IsSingleWagerLimitExpand
            FlowTriggered.AvailableHours -> ExpandCollapseViewSysname.IsAvailableHoursExpand
            else -> null
        }
    }

    /**
     * Combines a group key with a period into a period key, or AccountClosure with the
     * AccountClosure inner flow into the duration key. Any other pair, or a null inner flow, gives
     * null. For example, (LossLimits, Weekly) gives LossLimitsWeekly.
     */
    private fun fechExactSysnameOfLimits(
        pair: Pair<HashmapSysnames?, InnerFlowTriggered?>,
    ): HashmapSysnames? {
        val (hashMapSysnames, flow) = pair
        var sysName: HashmapSysnames? = null

        flow ?: return null
        when (hashMapSysnames) {
            HashmapSysnames.DepositLimits -> {
                when (flow) {
                    InnerFlowTriggered.Daily -> sysName = HashmapSysnames.DepositLimitsDaily
                    InnerFlowTriggered.Weekly -> sysName = HashmapSysnames.DepositLimitsWeekly
                    InnerFlowTriggered.Monthly -> sysName = HashmapSysnames.DepositLimitsMonthly
                    else -> {}
                }
            }

            HashmapSysnames.LossLimits -> {
                when (flow) {
                    InnerFlowTriggered.Daily -> sysName = HashmapSysnames.LossLimitsDaily
                    InnerFlowTriggered.Weekly -> sysName = HashmapSysnames.LossLimitsWeekly
                    InnerFlowTriggered.Monthly -> sysName = HashmapSysnames.LossLimitsMonthly
                    else -> {}
                }
            }

            HashmapSysnames.StakeLimits -> {
                when (flow) {
                    InnerFlowTriggered.Daily -> sysName = HashmapSysnames.StakeLimitsDaily
                    InnerFlowTriggered.Weekly -> sysName = HashmapSysnames.StakeLimitsWeekly
                    InnerFlowTriggered.Monthly -> sysName = HashmapSysnames.StakeLimitsMonthly
                    else -> {}
                }
            }

            HashmapSysnames.TimeLimits -> {
                when (flow) {
                    InnerFlowTriggered.Daily -> sysName = HashmapSysnames.TimeLimitsDaily
                    InnerFlowTriggered.Weekly -> sysName = HashmapSysnames.TimeLimitsWeekly
                    InnerFlowTriggered.Monthly -> sysName = HashmapSysnames.TimeLimitsMonthly
                    else -> {}
                }
            }

            HashmapSysnames.AccountClosure -> {
                when (flow) {
                    InnerFlowTriggered.AccountClosure -> sysName =
                        HashmapSysnames.AccountClosureDurationOptions

                    else -> {}
                }
            }

            else -> {}
        }

        return sysName
    }

    /**
     * The synthetic other option. Its value is otherSysname, which updateSpinnerValue recognises,
     * and its label comes from the string resource.
     */
    private fun setSpinnerLimitOther(
    ): SpinnerLimit = SpinnerLimit(
        captionRes = R.string.other_item,
        sysname = "2132084623",
        value = otherSysname,
    )

    /**
     * Wraps a server option; the numeric value is turned into text. A null option gives an entry
     * whose fields are all null.
     */
    private fun createSpinnerLimit(
        singleLimit: Options?,
    ): SpinnerLimit = SpinnerLimit(
        caption = singleLimit?.caption,
        captionRes = singleLimit?.captionInt,
        value = singleLimit?.value?.toString(),
    )

enum class ButtonClicked {
    Save, // Indicates when the "Save" button is clicked.
    Cancel // Indicates when the "cancel" button is clicked.
}

/**
 * Null checkbox fields mean untouched and fall back to the cached settings in
 * getCommunicationChoices. Field order matters, because clearMessages copies by position.
 */
data class CommunicationSettingsUserInput (
    val isExpanded: Boolean? = null, // Indicates whether the view is expanded or collapsed.
    val saveButtonState: ButtonState = ButtonState.STATE_DISABLED, // The current state of the "Save" button.
    val netWorkCallMessage: String? = null, // Message to display for network call status.
    val networkCallSuccess: Boolean? = null, // Indicates whether the network call was successful.
    val userLanguageSelection: String? = null, // The language selected by the user.
    val isEmailActivated: Boolean? = null, // Indicates whether email notifications are activated.
    val isSmsActivated: Boolean? = null, // Indicates whether SMS notifications are activated.
    val isPhoneCallActivated: Boolean? = null // Indicates whether phone call notifications are activated.
)

/**
 * userSelection holds the spinner value, which is matched against option captions of the casino
 * lists.
 */
data class CasinoSettingsUserInput (
    val isExpanded: Boolean? = null, // Indicates whether the view is expanded or collapsed.
    val saveButtonState: ButtonState = ButtonState.STATE_DISABLED, // The current state of the "Save" button.
    val netWorkCallMessage: String? = null, // Message to display for network call status.
    val networkCallSuccess: Boolean? = null, // Indicates whether the network call was successful.
    val userSelection: String? = null // The selected option chosen by the user.
)

/**
 * Filled one field at a time by updatePasswords, validated by passwordErrorChecking and read back
 * by fetchUserInputsPasswords.
 */
data class ChangePasswordUserInput (
    val isExpanded: Boolean? = null, // Indicates whether the view is expanded or collapsed.
    val saveButtonState: ButtonState = ButtonState.STATE_DISABLED, // The current state of the "Save" button.
    val validationMessage: Int? = null, // Validation message to display, represented as a resource ID.
    val netWorkCallMessage: String? = null, // Message to display for network call status.
    val networkCallSuccess: Boolean? = null, // Indicates whether the network call was successful.
    val newPassword: String? = null, // The new password entered by the user.
    val newRetypePassword: String? = null, // The retyped new password for confirmation.
    val oldPassword: String? = null // The old password entered by the user.
)

/**
 * shouldHaveActivateSaveButton holds a ButtonState here, unlike the Boolean of the same name in
 * LimitValidationFields.
 */
data class AccountManagementFields(
    val isValidated: Boolean? = null, // Indicates whether the form fields are validated.
    val passwordValue: String? = null, // The value of the password field.
    val spinnerSelectedValue: SpinnerLimit? = null, // The currently selected value from a spinner.
    val responseError: String? = null, // Error message to display if there is an issue with the response.
    val dateSelectedValue: String? = null, // The date selected by the user.
    val shouldHaveActivateSaveButton: ButtonState? = null // The current state of the "Save" button.
)

    /**
     * One limit period. A null isActivated or isOtherSelected means untouched, and
     * createSingleLimitFromJson then uses the server limit. regexMinMax is an inclusive range used
     * by both validators. responseError is a string resource.
     */
    data class LimitValidationFields(
        val isActivated: Boolean? = null,
        val isOtherSelected: Boolean? = null,
        val spinnerValue: SpinnerLimit? = null,
        val value: String? = null,
        val responseError: Int? = null,
        val shouldHaveActivateSaveButton:Boolean?=null,
        val regexMinMax: Pair<Int, Int>? = null
    )

    /**
     * Events from the UI. fetchRightSysnameForPassword and fetchRightSysnameForCollapse turn each
     * one into a storage key and a section key.
     */
    enum class FlowTriggered {
        ChangePasswordCurrent, ChangePasswordNewPassWord, ChangePasswordConfirmPassWord, ChangePassword, CasinoPlayTimeReminder, CasinoRealityCheck, CommunicationSettings, PrivacySettings, Withdrawal, TimeOut, SelfExclusion, AccountClosure, DepositLimits, TimeLimits, LossLimits, StakeLimit, SingleWager, AvailableHours, Unknown;

        companion object {

            /**
             * Gives a confirmation text only for TimeOut, SelfExclusion and AccountClosure. Any
             * other flow, or a null receiver, gives null.
             */
            @StringRes
            fun FlowTriggered?.getBottomSheetConfirmationText(): Int? {
                return when (this) {
                    TimeOut -> R.string.message_time_out
                    SelfExclusion -> R.string.message_self_exclude
                    AccountClosure -> R.string.message_close_account
                    else -> null
                }

            }
        }
    }

    /**
     * Keys for all maps. Group keys own passwords and responses, period keys own edits, and None
     * is the fallback key in resetCashedCasinoModels.
     */
    enum class HashmapSysnames {
        TimeOut, SelfExclusion, AccountClosure, AccountClosureDurationOptions, DepositLimits, LossLimits, StakeLimits, TimeLimits, DepositLimitsDaily, LossLimitsDaily, StakeLimitsDaily, TimeLimitsDaily, TimeLimitsWeekly, TimeLimitsMonthly, DepositLimitsWeekly, LossLimitsWeekly, StakeLimitsWeekly, DepositLimitsMonthly, LossLimitsMonthly, StakeLimitsMonthly, ChangePassword, CasinoPlayTimeReminder, CasinoRealityCheck, CommunicationSettings, PrivacySettings, Withdrawal, None, AvailablePeriod, SingleWager
    }

    /**
     * Per-group password, its error as a string resource (the missing-password or mandatory error)
     * and the group's save button state.
     */
    data class LimitsPassWordMap(
        val passwordValue: String? = null,
        val passwordError: Int? = null,
        val saveButtonState: ButtonState? = null
    )

    /**
     * Null boxes mean untouched, and fetchGdprData falls back to the cached GDPR settings for
     * them.
     */
    data class PrivacySettingsUserInput(
        val isExpanded: Boolean? = null,
        val saveButtonState: ButtonState=ButtonState.STATE_DISABLED,
        val netWorkCallMessage: String? = null,
        val networkCallSuccess: Boolean? = null,
        val isMarketProfilingActivated: Boolean? = null,
        val isCookiesActivated: Boolean? = null
    )

    /**
     * Either caption or captionRes carries the label. value is what comparisons and saves use, and
     * it equals otherSysname for the other option.
     */
    data class SpinnerLimit(
        val caption: String? = null,
        @StringRes
        val captionRes: Int? = null,
        val value: String? = null,
        val sysname: String? = null
    )

    /**
     * status is false both when the call failed and when the server gave no success flag.
     */
    data class ResponseCallMessages(val messages: List<String>?, val status: Boolean)

    enum class TimePicker(){
        Hours,
        Minutes,
        OkButton,
        Clear
    }

    data class SpinnerModel(
        val selectionLimit: List<SpinnerLimit>,
        val selected: SpinnerLimit
    )

    data class SpinnerModelLimits(
        val selectionLimit: List<SpinnerLimit>,
        val selected: SpinnerLimit
    )

    /**
     * isDisableClicked is the form's single checkbox. hasTimeRemaining set to true keeps the save
     * button disabled.
     */
    data class WithdrawalUserInput(
        val isExpanded:Boolean? = null,
        val saveButtonState: ButtonState = ButtonState.STATE_DISABLED,
        val netWorkCallMessage: String? = null,
        val networkCallSuccess: Boolean? = null,
        val isDisableClicked:Boolean?= null,
        val hasTimeRemaining: Boolean? = null,
    )
}
