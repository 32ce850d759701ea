package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.toDoubleOrNullCustom
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.models.limits.SingleChangeLimit
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

class DetailsAccountDataFactory {


    /**
     * these maps are cashing the changed data that needs to be sent, so that the view model can monitor if the button will be enabled or disabled.
     * If this value is null, we don't have any updated value and the default one from Details call will be used.
     *******************************************/

    private var cashedData : AccountDetailsModel? = null

    // SYSNAME  -  VALUE
    private val cashedChangedUserAccountManagement = EnumMap<HashmapSysnames, AccountManagementFields>(HashmapSysnames::class.java)
    // SYSNAME  -  VALUE
    private val cashedChangedUserLimits : EnumMap<HashmapSysnames, LimitValidationFields> = EnumMap<HashmapSysnames, LimitValidationFields>(HashmapSysnames::class.java)
    // SYSNAME  -  USER PASSWORD AND ERROR MESSAGE
    private val limitsPassword : EnumMap<HashmapSysnames, LimitsPassWordMap?> = EnumMap<HashmapSysnames, LimitsPassWordMap?>(HashmapSysnames::class.java)
    // SYSNAME  -  RESPONSE CALLS
    private val responseStatusMessage : EnumMap<HashmapSysnames, ResponseCallMessages> = EnumMap<HashmapSysnames, ResponseCallMessages>(HashmapSysnames::class.java)



    /**
     * This returns a handler for a limits response paired with the key that triggered the call. A
     * null key or a key outside the four limit groups only updates cashedData, and that happens
     * only on success.
     */
    fun updateCashedJsonLimit() : (Pair<UserAccountLimitsResponseModel, HashmapSysnames?>) -> Unit
    {
        return {
            val responseModel = it.first
            when(it.second)
            {
                HashmapSysnames.DepositLimits, HashmapSysnames.DepositLimitsDaily, HashmapSysnames.DepositLimitsWeekly, HashmapSysnames.DepositLimitsMonthly ->
                {
                    // The status is always stored under the parent key, so a response tagged with
                    // a daily, weekly or monthly key shows up beside the other deposit messages.
                    // Success keeps the server messages. Failure keeps one message per error
                    // field, with a missing message turned into an empty string. A null success
                    // counts as a failure.
                    responseStatusMessage[HashmapSysnames.DepositLimits] = ResponseCallMessages(if (responseModel.success == true) responseModel.messages else responseModel.errors?.fields?.map { it.message ?: "" }, responseModel.success ?: false)
                    // cleaning all single way limits when call was successful
                    if(responseModel.success == true)
                    {
                        // Only the single-period entries are dropped here. Later reads for these
                        // keys then fall back to the values returned by the server.
                        cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsDaily)
                        cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsWeekly)
                        cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsMonthly)
                    }
                    // This runs whether or not the call succeeded. The error is cleared and the
                    // button is disabled only if a password entry already exists for the parent
                    // key. With no entry, copy is skipped and the key is set to null.
                    limitsPassword[HashmapSysnames.DepositLimits] = limitsPassword[HashmapSysnames.DepositLimits]?.copy(errorMessageID = null, buttonStatus = ButtonState.STATE_DISABLED)
                }
                HashmapSysnames.LossLimits, HashmapSysnames.LossLimitsDaily, HashmapSysnames.LossLimitsWeekly, HashmapSysnames.LossLimitsMonthly ->
                {
                    responseStatusMessage[HashmapSysnames.LossLimits] = ResponseCallMessages(if (responseModel.success == true) responseModel.messages else responseModel.errors?.fields?.map { it.message ?: "" }, responseModel.success ?: false)
                    // cleaning all single way limits when call was successful
                    if(responseModel.success == true)
                    {
                        cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsDaily)
                        cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsWeekly)
                        cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsMonthly)
                    }
                    limitsPassword[HashmapSysnames.LossLimits] = limitsPassword[HashmapSysnames.LossLimits]?.copy(errorMessageID = null, buttonStatus = ButtonState.STATE_DISABLED)
                }
                HashmapSysnames.StakeLimits, HashmapSysnames.StakeLimitsDaily, HashmapSysnames.StakeLimitsWeekly, HashmapSysnames.StakeLimitsMonthly ->
                {
                    responseStatusMessage[HashmapSysnames.StakeLimits] = ResponseCallMessages(if (responseModel.success == true) responseModel.messages else responseModel.errors?.fields?.map { it.message ?: "" }, responseModel.success ?: false)
                    // cleaning all single way limits when call was successful
                    if(responseModel.success == true)
                    {
                        cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsDaily)
                        cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsWeekly)
                        cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsMonthly)
                    }
                    limitsPassword[HashmapSysnames.StakeLimits] = limitsPassword[HashmapSysnames.StakeLimits]?.copy(errorMessageID = null, buttonStatus = ButtonState.STATE_DISABLED)
                }

                HashmapSysnames.TimeLimits, HashmapSysnames.TimeLimitsDaily, HashmapSysnames.TimeLimitsWeekly, HashmapSysnames.TimeLimitsMonthly ->
                {
                    responseStatusMessage[HashmapSysnames.TimeLimits] = ResponseCallMessages(if (responseModel.success == true) responseModel.messages else responseModel.errors?.fields?.map { it.message ?: "" }, responseModel.success ?: false)
                    // cleaning all single way limits when call was successful
                    if(responseModel.success == true)
                    {
                        cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsDaily)
                        cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsWeekly)
                        cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsMonthly)
                    }
                    limitsPassword[HashmapSysnames.TimeLimits] = limitsPassword[HashmapSysnames.TimeLimits]?.copy(errorMessageID = null, buttonStatus = ButtonState.STATE_DISABLED)
                }

                else -> {  }
            }
            // storing the returned limits model when the call was successful
            if(responseModel.success == true)
            {
                // Nothing is stored if the details model was never cached, because the copy is
                // skipped while cashedData is null. The limits model is replaced only after a
                // success, so a failed call leaves the previous limits in place.
                cashedData = cashedData?.copy(limitsModel = responseModel.limitsModel)
            }
        }
    }




    /**
     * This function fetches the daily, weekly and monthly limits from the JSON and cache and creates a SingleChangeLimit from their values.
     *******************************************/


    fun fetchAvailabilityLimits(mapKey : HashmapSysnames?) : SingleChangeLimit {
        // Any key that is not one of the four parent limits gives three null sysnames, so every
        // lookup below starts from null.
        val regexResult = findTheCorrectDailyWeeklyMonthlySysnames(mapKey) ?: Triple(null, null, null)
        val dailyLimit: LimitValidationFields? = findLimitsFromTheJsonAndCash(regexResult.first)
        // A period counts only when it is activated. "Other" reads the typed value, otherwise the
        // spinner value is used. A value that does not parse becomes null, so the limit is treated
        // as not set. For example, an activated daily limit with "Other" selected and the value
        // "50" gives 50.0.
        val dailyLimitValue: Double? = if (dailyLimit?.isActivated == true) if(dailyLimit.isOtherSelected == true) dailyLimit.value?.toDoubleOrNullCustom() else dailyLimit.spinnerValue?.value?.toDoubleOrNullCustom() else null
        val weeklyLimit: LimitValidationFields? = findLimitsFromTheJsonAndCash(regexResult.second)
        val weeklyLimitValue: Double? = if (weeklyLimit?.isActivated == true) if(weeklyLimit.isOtherSelected == true) weeklyLimit.value?.toDoubleOrNullCustom() else weeklyLimit.spinnerValue?.value?.toDoubleOrNullCustom() else null
        val monthlyLimit: LimitValidationFields? = findLimitsFromTheJsonAndCash(regexResult.third)
        val monthlyLimitValue: Double? = if (monthlyLimit?.isActivated == true) if(monthlyLimit.isOtherSelected == true) monthlyLimit.value?.toDoubleOrNullCustom() else monthlyLimit.spinnerValue?.value?.toDoubleOrNullCustom() else null
        // The values are passed in daily, weekly, monthly order, which matches the order of the
        // triple.
        return SingleChangeLimit(dailyLimitValue, weeklyLimitValue,monthlyLimitValue)
    }


    /**
     * USER PASSWORD VALIDATION
     *******************************************/
    fun validatePassword( mapKey : HashmapSysnames?) : Boolean {

        // A null key never passes validation and changes no state.
        if(mapKey == null)
            return false

        var result = false

        when(mapKey)
        {
            // These three keys read their password from the account-management cache. Every other
            // key reads it from the limits password map, and only that path records an error.
            HashmapSysnames.RealityCheck, HashmapSysnames.SelfExclusion, HashmapSysnames.AutomaticMoneyTransferAbovePts ->{
                result = cashedChangedUserAccountManagement[mapKey]?.passwordValue?.isNotEmpty() ?: false
            }

            else -> {
                result= limitsPassword[mapKey]?.passwordValue?.isNotEmpty() ?: false

                // On failure an existing entry keeps its password but gets the error and a
                // disabled button. With no entry, one is created with an empty password, the same
                // error and an enabled button.
                if(!result) limitsPassword[mapKey] = limitsPassword[mapKey]?.copy(errorMessageID = R.string.deposit_limit_fail_password, buttonStatus = ButtonState.STATE_DISABLED) ?: LimitsPassWordMap("", R.string.deposit_limit_fail_password, ButtonState.STATE_ENABLED)
            }
        }

        return result
    }


    /**
     * this function returns the Daily, Weekly and Monthly sysnames corresponding to the given limit
     *******************************************/
    private fun findTheCorrectDailyWeeklyMonthlySysnames(limit : HashmapSysnames?) : Triple<HashmapSysnames, HashmapSysnames, HashmapSysnames>? {
        // Each parent limit maps to its daily, weekly and monthly sysnames in that order. A null
        // key or any other key gives null.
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
     * This is the state of the button for one limit group's password entry.
     */
    enum class ButtonState
    {
        // button loading
        STATE_LOADING,
        // button disabled
        STATE_DISABLED,
        // button enabled
        STATE_ENABLED,
    }
}
