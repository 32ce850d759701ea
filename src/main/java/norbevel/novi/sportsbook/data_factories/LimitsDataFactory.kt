/*
 * Assembles the rows of a limits screen and gathers the user's chosen deposit, time and loss
 * limits into one change request. handleLimits builds the rows from the server response, and
 * setNewUserLimits records each submitted limit by its type. needsReloadButtonState keeps the save
 * button in step with whether a deposit limit has been entered, and getSubmittedLimits turns the
 * recorded choices into the request. The stored limits and button state are shared across these
 * calls, so the rows show the button state as it was when handleLimits last ran.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.limits.SubmitButtonState
import norbevel.novi.sportsbook.ui.viewmodels.limits.DismissViewModel
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModel
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import norbevel.novi.sportsbook.ui.viewmodels.limits.SaveLimitViewModel

import novi.norbevel.library.account.models.UserLimitsResponse
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.LimitFrequency
import novi.norbevel.library.account.models.limits.LimitTypes
import novi.norbevel.library.account.models.limits.SingleChangeLimit

class LimitsDataFactory {

    /**
     * Starts enabled and is changed only by needsReloadButtonState; handleLimits copies its
     * current value into the save row.
     */
    private var submitButtonState = SubmitButtonState.Enabled

    /**
     * Last submitted limit for each type; each stays null until setNewUserLimits receives a
     * submission of that type.
     */
    private var userSettledDepositLimits: LimitViewModelSubmit? = null
    private var userSettledTimeLimits: LimitViewModelSubmit? = null
    private var userSettledLossLimits: LimitViewModelSubmit? = null


    /**
     * The rows are a dismiss row, then deposit, time and stop-loss rows all set to monthly
     * frequency, then the save row. A null response still yields all five rows, with null defaults
     * and limits.
     */
    fun handleLimits(userLimits: UserLimitsResponse?) = mutableListOf<Any>().apply {

        this += DismissViewModel(false)

        this += LimitViewModel(
            viewTitle = R.string.deposit_limit,
            limitType = LimitTypes.DepositLimits,
            frequency = LimitFrequency.Monthly,
            defaultValue = userLimits?.limits?.depositLimits?.monthlyLimit?.defaultValue,
            limits = userLimits?.limits?.depositLimits
        )

        this += LimitViewModel(
            viewTitle = R.string.time_limit,
            limitType = LimitTypes.TimeLimits,
            frequency = LimitFrequency.Monthly,
            defaultValue = userLimits?.limits?.timeLimits?.monthlyLimit?.defaultValue,
            limits = userLimits?.limits?.timeLimits
        )

        this += LimitViewModel(
            viewTitle = R.string.stop_loss_limit,
            limitType = LimitTypes.LossLimits,
            frequency = LimitFrequency.Monthly,
            defaultValue = userLimits?.limits?.lossLimits?.monthlyLimit?.defaultValue,
            limits = userLimits?.limits?.lossLimits
        )

        this += SaveLimitViewModel(
            viewTitle = R.string.save_limit,
            submitButtonState = submitButtonState
        )
    }

    /**
     * Returns a callback that stores a submission in the slot matching its limit type and returns
     * it unchanged; a null submission or any other type stores nothing.
     */
    fun setNewUserLimits() : (LimitViewModelSubmit?) -> LimitViewModelSubmit? = { limitSubmitted ->
            when (limitSubmitted?.limitType) {
                LimitTypes.DepositLimits -> {
                    this.userSettledDepositLimits = limitSubmitted
                }

                LimitTypes.TimeLimits -> {
                    this.userSettledTimeLimits = limitSubmitted
                }

                LimitTypes.LossLimits -> {
                    this.userSettledLossLimits = limitSubmitted
                }
                else -> null
            }
        limitSubmitted
    }

    /**
     * Returns a callback that syncs the button with the deposit limit alone: a deposit value
     * enables it and no value disables it. It returns true only when the state actually flipped,
     * so the caller can rebuild the rows; e.g. Disabled with a deposit value becomes Enabled and
     * returns true, and a second call then returns false.
     */
    fun needsReloadButtonState() : (LimitViewModelSubmit?) -> Boolean = {
            var needsReload = false
        when(userSettledDepositLimits?.value != null) {
            true -> {
                when(submitButtonState) {
                    SubmitButtonState.Disabled -> {
                        needsReload = true
                        submitButtonState = SubmitButtonState.Enabled
                    }
                    else -> {}
                }
            }
            false -> {
                when(submitButtonState) {
                    SubmitButtonState.Enabled -> {
                        needsReload = true
                        submitButtonState = SubmitButtonState.Disabled
                    }
                    else -> {}
                }
            }
        }
        needsReload
    }

    /**
     * A limit type that was never submitted, or whose frequency matches no branch, becomes null in
     * the request.
     */
    fun getSubmittedLimits() = ChangeUserLimitRequestModel(
        depositLimits = extractSingleLimit()(userSettledDepositLimits),
        lossLimits =  extractSingleLimit()(userSettledLossLimits),
        timeLimits = extractSingleLimit()(userSettledTimeLimits)
    )

    private fun extractSingleLimit() : (LimitViewModelSubmit?) -> SingleChangeLimit?  = { submitted ->
                val submittedValue = submitted?.value?.toDouble()
                when(submitted?.type) {
                    LimitFrequency.Daily -> {
                        SingleChangeLimit(
                            dailyLimit = submittedValue,
                            weeklyLimit = null,
                            monthlyLimit = null
                        )
                    }
                    LimitFrequency.Weekly -> {
                        SingleChangeLimit(
                            dailyLimit = null,
                            weeklyLimit = submittedValue,
                            monthlyLimit = null
                        )
                    }
                    LimitFrequency.Monthly -> {
                        SingleChangeLimit(
                            dailyLimit = null,
                            weeklyLimit = null,
                            monthlyLimit = submittedValue
                        )
                    }
                    else -> null
            }
    }
}
