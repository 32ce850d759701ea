package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.limits.SingleLimit

class DetailsAccountDataFactory {


    private var cashedData: AccountDetailsModel? = null

    /**
     * Holds the values the user changed per sysname; EnumMap keeps one entry per key, so a new
     * write replaces the old one.
     */
    private val cashedChangedUserLimits = EnumMap<HashmapSysnames, LimitValidationFields>(HashmapSysnames::class.java)
    private val limitsPassword = EnumMap<HashmapSysnames, LimitsPassWordMap>(HashmapSysnames::class.java)


    enum class ButtonState {
        STATE_LOADING,
        STATE_DISABLED,
        STATE_ENABLED
    }

    /**
     * A time limit has no min/max message, so it must never reach the out-of-range branch below.
     */
    private val correctErrorMessageWithMinMax = { trigger: HashmapSysnames? ->
        when (trigger) {
            HashmapSysnames.DepositLimitsDaily, HashmapSysnames.DepositLimitsWeekly, HashmapSysnames.DepositLimitsMonthly -> {
                R.string.account_details_limit_min_max
            }
            HashmapSysnames.LossLimitsDaily, HashmapSysnames.LossLimitsWeekly, HashmapSysnames.LossLimitsMonthly -> R.string.account_details_loss_limit_min_max
            HashmapSysnames.StakeLimitsDaily, HashmapSysnames.StakeLimitsWeekly, HashmapSysnames.StakeLimitsMonthly -> R.string.account_details_limit_min_max
            HashmapSysnames.TimeLimitsDaily, HashmapSysnames.TimeLimitsWeekly, HashmapSysnames.TimeLimitsMonthly -> null
            else -> null
        }
    }

    fun extraLimitsValidation(flow: HashmapSysnames?): Boolean {

        val dailyLimitsVerification = fechExactSysnameOfLimits(flow to InnerFlowTriggered.Daily)
        val weeklyLimitsVerification = fechExactSysnameOfLimits(flow to InnerFlowTriggered.Weekly)
        val monthlyLimitsVerification = fechExactSysnameOfLimits(flow to InnerFlowTriggered.Monthly)

        val daily = findLimitsFromTheJsonAndCash(dailyLimitsVerification)
        val weekly = findLimitsFromTheJsonAndCash(weeklyLimitsVerification)
        val monthly = findLimitsFromTheJsonAndCash(monthlyLimitsVerification)

        // All three periods are always validated, even after one fails, so every failing field
        // gets its error stored in the same pass.
        val firstRun = daily?.let { validateIfItShould(daily, dailyLimitsVerification) }
        val secondRun = weekly?.let { validateIfItShould(weekly, weeklyLimitsVerification) }
        val thirdRun = monthly?.let { validateIfItShould(monthly, monthlyLimitsVerification) }

        // A period whose sysname or limit resolves to null yields null rather than true, so
        // validation fails unless all three periods pass.
        return if (firstRun == true && secondRun == true && thirdRun == true) {
            true
        } else
            false
    }


    /**
     * A null sysname yields null without reading the account data.
     */
    private fun findLimitsFromTheJsonAndCash(sysname: HashmapSysnames?): LimitValidationFields? =
            sysname?.run { createSingleLimitFromJson(fetchProperDataFromJsonBasedOnSysname(sysname), sysname) }

    private fun fetchProperDataFromJsonBasedOnSysname(
        sysname: HashmapSysnames
    ): SingleLimit? {

        // Any sysname without a daily, weekly or monthly period, and any cashedData that is still
        // null, gives null here.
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
                        // A current limit that is not among the offered options counts as "other";
                        // null options also give false here, because contains is never called.
                        limit.options?.contains(limit.currentLimit) == false
                    } else false,
                    regexMinMax = cashedChangedUserLimits[sysname]?.regexMinMax,
                    responseError = cashedChangedUserLimits[sysname]?.responseError,
                    isActivated = if (cashedChangedUserLimits[sysname]?.isActivated != null) cashedChangedUserLimits[sysname]?.isActivated as Boolean
                    else limit?.currentLimit != null,
                    spinnerValue =
                    if (if (cashedChangedUserLimits[sysname]?.isOtherSelected != null) cashedChangedUserLimits[sysname]?.isOtherSelected as Boolean
                    else if (limit != null) {
                        limit.options?.contains(limit.currentLimit) == false
                    } else false) setSpinnerLimitOther()
                    else cashedChangedUserLimits[sysname]?.spinnerValue ?: createSpinnerLimit(limit?.currentLimit),
                    value =
                    if (if (cashedChangedUserLimits[sysname]?.isOtherSelected != null) cashedChangedUserLimits[sysname]?.isOtherSelected as Boolean
                    else if (limit != null) {
                        limit.options?.contains(limit.currentLimit) == false
                    } else false)
                        if (cashedChangedUserLimits[sysname]?.value != null) cashedChangedUserLimits[sysname]?.value
                        else limit?.currentLimit?.value?.toString()
                    else null
            )


    private fun validateIfItShould(limitModel: LimitValidationFields, sysname: HashmapSysnames?): Boolean {

        if (limitModel.isActivated == true) {

            // Make sure the field is not empty when the spinner selection is on other
            if (limitModel.spinnerValue?.value.isNullOrBlank()) {
                if (limitModel.value.isNullOrEmpty()) {
                    sysname?.let {
                        // Errors are written into the cache of user changes, so the next
                        // createSingleLimitFromJson call for this sysname returns the
                        // responseError with the limit.
                        cashedChangedUserLimits[it] = (cashedChangedUserLimits[it] ?: LimitValidationFields())
                                .copy(responseError = R.string.account_details_fill_field)
                    }
                    return false
                }
            }


            if (limitModel.isOtherSelected == true) {
                // This second check uses isNullOrBlank, so text made only of spaces is rejected
                // here even though the spinner check above lets it through.
                if (limitModel.value.isNullOrBlank()) {
                    sysname?.let {
                        cashedChangedUserLimits[it] = (cashedChangedUserLimits[it] ?: LimitValidationFields())
                                .copy(responseError = R.string.account_details_fill_field)
                    }
                    return false
                }

                // Make sure that the text entered after choosing other in the drop-down meets the accepted min and max
                with(limitModel.regexMinMax) {
                    // toInt throws if a bound is not an integer string; when either bound is
                    // missing, the range check is skipped and the method falls through to true.
                    val min = this?.first?.toInt()
                    val max = this?.second?.toInt()

                    if (min != null && max != null) {
                        // Text that does not parse becomes 0, so it passes only when 0 lies inside
                        // the range; with a min of 10 and a max of 500, "abc" fails and "250"
                        // passes.
                        val value = limitModel.value.toIntOrZero()
                        // The range is inclusive on both ends, so a value equal to min or max is
                        // accepted.
                        if (value in min..max) {
                            return true
                        } else {
                            // Only the deposit, loss and stake limit sysnames map to a message
                            // here; a time limit or a null sysname that fails the min/max check
                            // makes this !! throw.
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
        val c1 = findLimitsFromTheJsonAndCash(daily)
        val c2 = findLimitsFromTheJsonAndCash(weekly)
        val c3 = findLimitsFromTheJsonAndCash(monthly)
        // One activated period is enough; the limits are read from the same merged cache and
        // account data as extraLimitsValidation.
        return if ((c1?.isActivated == true) || (c2?.isActivated == true) || (c3?.isActivated == true)) {
            true
        } else {
            // The error is null when limit is null or is not one of the four limit groups.
            val errorMessage = limit?.let { mandatoryError(limit) }
            limit?.let {
                // The failure is recorded on the parent limit entry with a disabled confirm
                // button, and any stored password text is kept through copy.
                limitsPassword[limit] =
                    limitsPassword[limit]?.copy(
                        responseError = errorMessage,
                        confirmButtonState = ButtonState.STATE_DISABLED
                    ) ?: LimitsPassWordMap("", errorMessage, ButtonState.STATE_DISABLED)
            }
            false
        }
    }

    private val mandatoryError = { trigger: HashmapSysnames ->
        when (trigger) {
            HashmapSysnames.DepositLimits -> R.string.account_details_mandatory_error_for_limits_deposit
            HashmapSysnames.LossLimits -> R.string.account_details_mandatory_error_for_limits_loss
            HashmapSysnames.StakeLimits -> R.string.account_details_mandatory_error_for_limits_stake
            HashmapSysnames.TimeLimits -> R.string.account_details_mandatory_error_for_limits_time
            else -> null
        }
    }

    fun fetchRightSysnameForPassword(flow: FlowTriggered): HashmapSysnames? = when (flow) {
        FlowTriggered.AccountClosure -> HashmapSysnames.AccountClosure
        FlowTriggered.TimeOut -> HashmapSysnames.TimeOut
        FlowTriggered.SelfExclusion -> HashmapSysnames.SelfExclusion
        FlowTriggered.DepositLimits -> HashmapSysnames.DepositLimits
        FlowTriggered.StakeLimit -> HashmapSysnames.StakeLimits
        FlowTriggered.TimeLimits -> HashmapSysnames.TimeLimits
        FlowTriggered.LossLimits -> HashmapSysnames.LossLimits
        // All password sub-steps share one ChangePassword entry, so they read and write the same
        // stored state.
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
}
