package norbevel.novi.sportsbook.data_factories.user_acount

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

class DetailsAccountDataFactory {

    companion object

    /**
     * Every field defaults to null, so a partial update can be built with copy() and callers must
     * treat null as "not set" rather than false or empty.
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

    enum class FlowTriggered {
        ChangePasswordCurrent, ChangePasswordNewPassWord, ChangePasswordConfirmPassWord, ChangePassword, CasinoPlayTimeReminder, CasinoRealityCheck, CommunicationSettings, PrivacySettings, Withdrawal, TimeOut, SelfExclusion, AccountClosure, DepositLimits, TimeLimits, LossLimits, StakeLimit, SingleWager, AvailableHours, Unknown;

        companion object {

            /**
             * Returns a string resource id for the confirmation bottom sheet, or null when the
             * flow needs no confirmation text. Because the receiver is nullable, a null flow also
             * yields null rather than throwing.
             */
            @StringRes
            fun FlowTriggered?.getBottomSheetConfirmationText(): Int? {
                // Only TimeOut, SelfExclusion and AccountClosure have a confirmation message;
                // every other flow, including Unknown, falls to null.
                return when (this) {
                    TimeOut -> R.string.message_time_out
                    SelfExclusion -> R.string.message_self_exclude
                    AccountClosure -> R.string.message_close_account
                    else -> null
                }

            }
        }
    }

    enum class HashmapSysnames {
        TimeOut, SelfExclusion, AccountClosure, AccountClosureDurationOptions, DepositLimits, LossLimits, StakeLimits, TimeLimits, DepositLimitsDaily, LossLimitsDaily, StakeLimitsDaily, TimeLimitsDaily, TimeLimitsWeekly, TimeLimitsMonthly, DepositLimitsWeekly, LossLimitsWeekly, StakeLimitsWeekly, DepositLimitsMonthly, LossLimitsMonthly, StakeLimitsMonthly, ChangePassword, CasinoPlayTimeReminder, CasinoRealityCheck, CommunicationSettings, PrivacySettings, Withdrawal, None, AvailablePeriod, SingleWager
    }

    enum class ExpandCollapseViewSysname {
        IsTimeOutExpand, IsSelfExclusionExpand, IsAccountClosureExpand, IsAvailableHoursExpand, IsDepositLimitExpand, IsLossLimitExpand, IsTimelimitExpand, IsStakeLimitsExpand, IsSingleWagerLimitExpand, IsChangePasswordExpand, IsCommunicationSettingsExpand, IsPrivacySettingsExpand, IsWithdrawalExpand, IsCasinoRealityCheckExpand, IsCasinoPlayTimeReminderExpand
    }

    enum class InnerFlowTriggered {
        Email, SMS, PhoneCall, MarketingProfiling, SocialMediaCookie, Daily, Weekly, Monthly, AccountClosure, NoNeed, SingleWagger
    }

    /**
     * Holds the password entry for a limits change; passwordError is an Int, matching the nullable
     * Int resource-style error fields used elsewhere in this factory.
     */
    data class LimitsPassWordMap(
        val passwordValue: String? = null,
        val passwordError: Int? = null,
        val saveButtonState: ButtonState? = null
    )

    /**
     * saveButtonState is the only non-null field and starts disabled, so the save button stays off
     * until the state is explicitly changed.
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
     * Either caption or captionRes may carry the label; both are nullable, so a display must
     * handle neither being set.
     */
    data class SpinnerLimit(
        val caption: String? = null,
        @StringRes
        val captionRes: Int? = null,
        val value: String? = null,
        val sysname: String? = null
    )

    enum class ButtonState() {
        STATE_LOADING, STATE_DISABLED, STATE_ENABLED
    }

    data class ResponseCallMessages(val messages: List<String>?, val status: Boolean)
}
