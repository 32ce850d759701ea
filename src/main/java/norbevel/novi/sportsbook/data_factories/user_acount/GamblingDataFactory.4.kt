package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonState
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.HashmapSysnames
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitValidationFields
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.LimitsPassWordMap
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ResponseCallMessages
import norbevel.novi.sportsbook.managers.CalendarIntention
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountDetailsModel
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

// Holds the gambling limit values, messages and button states, and applies limits responses to them.
class GamblingDataFactory {

    /**
     * Stays null until set elsewhere; the copy at the end of the handler keeps it null, so a
     * success response alone never creates it.
     */
    private var cashedData: AccountDetailsModel? = null
    /**
     * Edits the user has made but not yet saved, keyed by period. A successful response drops
     * every period of its limit group.
     */
    private val cashedChangedUserLimits = EnumMap<HashmapSysnames, LimitValidationFields>(HashmapSysnames::class.java)

    /**
     * Keyed by the group key (for example DepositLimits), never by a period key, because every
     * period response writes to its group entry.
     */
    private val limitsPassword = EnumMap<HashmapSysnames, LimitsPassWordMap?>(HashmapSysnames::class.java)

    // DAYS selected BUTTONS OF TIME
    internal val availableHoursSelectedButton = EnumMap<DaysSysname, RadioButtonSysname>(DaysSysname::class.java)

    // VALUES SELECTED AND PROPER TIME SLOT
    internal val availableHoursAndAccountDateSelected = EnumMap<DaysSysname, MutableList<SelectedTimeUserOption>>(DaysSysname::class.java)

    private val singleWagerMap = EnumMap<HashmapSysnames, SingleWagerLimit>(HashmapSysnames::class.java)

    private val responseStatusMessage = EnumMap<HashmapSysnames, ResponseCallMessages>(HashmapSysnames::class.java)

    /**
     * Per day, holds the pending hour text for each CalendarIntention. It is emptied only by a
     * successful AvailablePeriod response.
     */
    internal var tempHoursValue = EnumMap<DaysSysname, HashMap<CalendarIntention, String>>(DaysSysname::class.java)
    internal var tempMinutesValue = EnumMap<DaysSysname, HashMap<CalendarIntention, String>>(DaysSysname::class.java)


    /**
     * Returns a handler for a limits response paired with the limit key it answers. A null or
     * unlisted key matches no branch, yet a successful response still replaces the cached limits
     * model below.
     */
    fun updateCashedJsonLimit(): ((Pair<UserAccountLimitsResponseModel, HashmapSysnames?>) -> Unit) = { userLimits ->
        val status = userLimits.first.success ?: false
        when (userLimits.second) {

            // DEPOSIT LIMITS
            HashmapSysnames.DepositLimitsDaily, HashmapSysnames.DepositLimitsWeekly, HashmapSysnames.DepositLimitsMonthly,
            HashmapSysnames.DepositLimits -> {
                // Daily, weekly and monthly responses all write one shared group message, so the
                // last response received wins. On failure the list holds one entry per field
                // error, with "" for a missing message, or is null when the response has no field
                // errors.
                responseStatusMessage[HashmapSysnames.DepositLimits] = ResponseCallMessages(if (userLimits.first.success == true) {
                    userLimits.first.messages
                } else {
                    userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                }, status)

                // Pending edits are only discarded on success, so a failed save keeps them for a
                // retry.
                if (userLimits.first.success == true) {
                    cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsDaily)
                    cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsWeekly)
                    cashedChangedUserLimits.remove(HashmapSysnames.DepositLimitsMonthly)
                }
                // Runs on success and on failure alike. The ?.copy leaves the entry null when none
                // was stored, so it never creates one.
                limitsPassword[HashmapSysnames.DepositLimits] = limitsPassword[HashmapSysnames.DepositLimits]?.copy(errorState = null, buttonState = ButtonState.STATE_DISABLED)
            }

            // LOSS LIMITS
            HashmapSysnames.LossLimitsDaily, HashmapSysnames.LossLimitsWeekly, HashmapSysnames.LossLimitsMonthly,
            HashmapSysnames.LossLimits -> {
                responseStatusMessage[HashmapSysnames.LossLimits] = ResponseCallMessages(if (userLimits.first.success == true) {
                    userLimits.first.messages
                } else {
                    userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                }, status)
                if (userLimits.first.success == true) {
                    cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsDaily)
                    cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsWeekly)
                    cashedChangedUserLimits.remove(HashmapSysnames.LossLimitsMonthly)
                }
                limitsPassword[HashmapSysnames.LossLimits] = limitsPassword[HashmapSysnames.LossLimits]?.copy(errorState = null, buttonState = ButtonState.STATE_DISABLED)
            }

            // STAKE LIMITS
            HashmapSysnames.StakeLimitsDaily, HashmapSysnames.StakeLimitsWeekly, HashmapSysnames.StakeLimitsMonthly,
            HashmapSysnames.StakeLimits -> {
                responseStatusMessage[HashmapSysnames.StakeLimits] = ResponseCallMessages(if (userLimits.first.success == true) {
                    userLimits.first.messages
                } else {
                    userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                }, status)
                if (userLimits.first.success == true) {
                    cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsDaily)
                    cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsWeekly)
                    cashedChangedUserLimits.remove(HashmapSysnames.StakeLimitsMonthly)
                }
                limitsPassword[HashmapSysnames.StakeLimits] = limitsPassword[HashmapSysnames.StakeLimits]?.copy(errorState = null, buttonState = ButtonState.STATE_DISABLED)
            }

            // TIME LIMITS
            HashmapSysnames.TimeLimitsDaily, HashmapSysnames.TimeLimitsWeekly, HashmapSysnames.TimeLimitsMonthly,
            HashmapSysnames.TimeLimits -> {
                responseStatusMessage[HashmapSysnames.TimeLimits] = ResponseCallMessages(if (userLimits.first.success == true) {
                    userLimits.first.messages
                } else {
                    userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                }, status)
                if (userLimits.first.success == true) {
                    cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsDaily)
                    cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsWeekly)
                    cashedChangedUserLimits.remove(HashmapSysnames.TimeLimitsMonthly)
                }
                limitsPassword[HashmapSysnames.TimeLimits] = limitsPassword[HashmapSysnames.TimeLimits]?.copy(errorState = null, buttonState = ButtonState.STATE_DISABLED)
            }
            // SINGLE WAGER LIMITS
            HashmapSysnames.SingleWager -> {
                responseStatusMessage[HashmapSysnames.SingleWager] = ResponseCallMessages(
                    if (userLimits.first.success == true) {
                        userLimits.first.messages
                    } else {
                        userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                    }, status
                )
                // Unlike the four period groups, this branch clears its whole map, because
                // SingleWager has no period keys.
                if (userLimits.first.success == true) singleWagerMap.clear()
                // This branch leaves errorState unchanged, while the period groups reset it to
                // null.
                limitsPassword[HashmapSysnames.SingleWager] = limitsPassword[HashmapSysnames.SingleWager]?.copy(buttonState = ButtonState.STATE_DISABLED)
            }

            // AVAILABLE PERIODS LIMITS
            HashmapSysnames.AvailablePeriod -> {
                // Follows the same message rule as the deposit branch: the success messages, or
                // the field error texts.
                responseStatusMessage[HashmapSysnames.AvailablePeriod] = ResponseCallMessages(
                    if (userLimits.first.success == true) {
                        userLimits.first.messages
                    } else {
                        userLimits.first.errors?.fields?.let { errorList -> errorList.map { it.message ?: "" } }
                    }, status
                )

                // On success, the selected buttons, the chosen slots and both temp hour and minute
                // maps are emptied together, so no day keeps a partial selection.
                if (userLimits.first.success == true) {
                    availableHoursAndAccountDateSelected.clear()
                    availableHoursSelectedButton.clear()
                    tempMinutesValue.clear()
                    tempHoursValue.clear()
                }
                // The button is disabled whether or not the call succeeded.
                limitsPassword[HashmapSysnames.AvailablePeriod] = limitsPassword[HashmapSysnames.AvailablePeriod]?.copy(buttonState = ButtonState.STATE_DISABLED)
            }

            else -> {}
        }

        if (userLimits.first.success == true) cashedData = cashedData?.copy(limitsModel = userLimits.first.limitsModel)
    }

}
