/*
 * Turns limit notifications from UserViewModel into top pop-up messages and warning log entries.
 * Each public show method registers an observer on the view model, bound to the lifecycle owner of
 * a weakly held activity. Incoming notifications are routed by reachedStep and limit type to
 * string resources, packed into a TopPopUpModel and passed to the optional showTopUpAction. Each
 * handled notification then yields a warning text built from user name, profile id and step, sent
 * through userViewModel.logWarnings. An availability limit at 100 and a forced logout also end the
 * session through the view model's logout calls.
 */
package norbevel.novi.sportsbook.utils.delegates.limits

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.models.enums.LimitType
import norbevel.novi.sportsbook.models.enums.TopPopupType
import norbevel.novi.sportsbook.models.limits.LimitNotification24SessionModel
import norbevel.novi.sportsbook.models.limits.LimitNotificationModel
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.extensions.lifecycleOwner
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.LogWarningsModel

/**
 * The activity is held weakly and re-read on every string lookup, so once it is collected the
 * titles and texts come out null. When showTopUpAction is null, pop-ups are dropped but logging
 * still runs.
 */
class LimitsReachedConformerImpl(
    private val activity: WeakReference<FragmentActivity>,
    private val userViewModel: UserViewModel,
    private val showTopUpAction: ((TopPopUpModel) -> Unit)?
) : LimitsReachedConformer {

    /**
     * The overrides only delegate. Nothing is observed until a caller invokes them.
     */
    override fun showDepositLimit() = showDepositLimitPopUp()

    override fun showTimeLimit() = showTimeLimitPopUp()

    override fun showStopLossLimit() = showLossLimitPopUp()

    override fun showTimeReached() = handleSessionTimeReached()

    override fun showSystemLogoutMessage() = handleSystemLogout()

    override fun showAvailabilityLimit(callback: ((Boolean) -> Unit)?) = showAvailabilityLimitPopUp(callback)

    override fun showTurnOverLimit() = showTurnOverLimitPopUp()

    private fun showDepositLimitPopUp() {
        // If the activity is gone or lifecycleOwner yields null, no observer is registered and the
        // call has no effect.
        activity.get()?.lifecycleOwner()?.let {
            userViewModel.observeDepositLimitNotification(it) {
                showLimitNotification(it, LimitType.DEPOSIT_LIMIT.type)
            }
        }
    }

    private fun showTimeLimitPopUp() {
        activity.get()?.lifecycleOwner()?.let {
            userViewModel.observeTimeLimitsNotification(it) {
                // A payload carries a list, and each entry gets its own pop-up and log line, so
                // two entries at 80.0 show two pop-ups. A null payload or null list shows nothing.
                it?.limits?.forEach { timeLimitNotification ->
                    showLimitNotification(timeLimitNotification, LimitType.TIME_LIMIT.type)
                }
            }
        }
    }

    private fun showLossLimitPopUp() {
        activity.get()?.lifecycleOwner()?.let {
            userViewModel.observeLossLimitNotification(it) {
                // Each list entry is passed on as a stop-loss notification, whatever the loop
                // variable is called.
                it?.limits?.forEach { timeLimitNotification ->
                    showLimitNotification(timeLimitNotification, LimitType.STOP_LOSS_LIMIT.type)
                }
            }
        }
    }

    private fun showAvailabilityLimitPopUp(callback: ((Boolean) -> Unit)?) {
        activity.get()?.lifecycleOwner()?.let {
            userViewModel.observeAvailabilityLimitsNotification(it) {
                // The pop-up is sent before the step check, so at 100 the user sees the reached
                // text and is then logged out. A null payload still reaches showLimitNotification
                // and takes its else branch.
                showLimitNotification(it?.sessionInfo, LimitType.AVAILABILITY_LIMIT.type)
                // This is an exact Double match, so 100.0 logs out while 99.9 does not. The
                // callback gets true only from inside logout's completion and is not called
                // otherwise here.
                if (it?.sessionInfo?.reachedStep == 100.0) {
                    userViewModel.logout {
                        callback?.invoke(true)
                    }
                }
            }
        }
    }

    private fun showTurnOverLimitPopUp() {
        activity.get()?.lifecycleOwner()?.let {
            userViewModel.observeTurnOverLimitsNotification(it) {
                it?.limits?.forEach { turnOverLimitsNotification ->
                    showLimitNotification(turnOverLimitsNotification, LimitType.TURNOVER_LIMIT.type)
                }
            }
        }
    }

    private fun handleSessionTimeReached() {
        activity.get()?.lifecycleOwner()?.let {
            userViewModel.observeSessionTimeReached(it) {
                // Null session payloads are skipped entirely, with no pop-up and no log line.
                it?.let { session ->
                    showSessionTimeReached(session)
                }
            }
        }
    }

    private fun showSessionTimeReached(data: LimitNotification24SessionModel) {
        // For steps other than 80.0 and 100.0 both strings stay null, yet the pop-up is still
        // sent.
        val (title, body) = getSessionTimeTitleAndInfo(data)
        showPoPUp(
            TopPopUpModel(
                infoTitle = title,
                infoText = body,
                displayTimeInMillis = 15000L,
                popUpId = TopPopupType.TIME_REACHED.value
            )
        )

        // These curried helpers compose to logWarnings(LogWarningsModel(message = "... |
        // Session Limit reached notification 80 %")). toInt() truncates, so 80.9 is logged as 80.
        logWarningMessage()(createLogModel()(createSessionLogMessage()(data.sessionInfo.reachedStep)))
    }

    /**
     * Picks the text set by exact match on reachedStep, and null data gives a null step that falls
     * to else. For example, a deposit at 80.0 uses getTitleAndInfo80. A deposit at 50.0 uses
     * getTitleAndInfoForOtherSteps, which has wording only for availability, so that pop-up is
     * sent with null title and text.
     */
    private fun showLimitNotification(data: LimitNotificationModel?, type: String) {
        when (data?.reachedStep) {
            100.0 -> {
                val (title, info) = getTitleAndInfo100(data, type)
                showUserLimitNotificationTopUp(type, title to info)
            }
            80.0 -> {
                val (title, info) = getTitleAndInfo80(data, type)
                showUserLimitNotificationTopUp(type, title to info)
            }
            else -> {
                val (title, info) = getTitleAndInfoForOtherSteps(data, type)
                showUserLimitNotificationTopUp(type, title to info)
            }
        }

        // For types that have no log text, createLimitLogMessage returns null, and Kotlin's string
        // concatenation in createLogModel then writes the word null into the message.
        logWarningMessage()(createLogModel()(createLimitLogMessage()(type, data?.reachedStep)))
    }

    /**
     * Only availability has wording for intermediate steps, and it reuses the near-100 strings
     * also used at 80.
     */
    private fun getTitleAndInfoForOtherSteps(limitNotification: LimitNotificationModel?, limitType: String): Pair<String?, String?> {
        var title: String? = null
        var info: String? = null
        when (limitType) {
            LimitType.AVAILABILITY_LIMIT.type -> {
                title = activity.get()?.getString(R.string.session_availability_reached_near_100_title)
                info = activity.get()?.getString(R.string.session_availability_reached_near_100_info)
            }
        }
        return title to info
    }

    private fun getSessionTimeTitleAndInfo(data: LimitNotification24SessionModel): Pair<String?, String?> {
        var title: String? = null
        var info: String? = null
        // Matching is exact, so 79.5 or 100.5 returns a pair of nulls.
        when (data.sessionInfo.reachedStep) {
            80.0 -> {
                title = activity.get()?.getString(R.string.session_time_reached_80_title)
                info = activity.get()?.getString(R.string.session_time_reached_80_info)
            }
            100.0 -> {
                title = activity.get()?.getString(R.string.session_time_reached_100_title)
                info = activity.get()?.getString(R.string.session_time_reached_100_info)
            }
        }
        return title to info
    }

    /**
     * Every branch shows the pop-up for 15 seconds, and only popUpId differs. A type string that
     * matches no branch shows nothing, though the caller still logs it.
     */
    private fun showUserLimitNotificationTopUp(limitType: String, pair: Pair<String?, String?>) {
        when (limitType) {
            LimitType.TIME_LIMIT.type -> {
                showPoPUp(
                    TopPopUpModel(
                        infoTitle = pair.first,
                        infoText = pair.second,
                        displayTimeInMillis = 15000L,
                        popUpId = TopPopupType.TIME_LIMIT.value
                    )
                )
            }
            LimitType.DEPOSIT_LIMIT.type -> {
                showPoPUp(
                    TopPopUpModel(
                        infoTitle = pair.first,
                        infoText = pair.second,
                        displayTimeInMillis = 15000L,
                        popUpId = TopPopupType.DEPOSIT_LIMIT.value
                    )
                )
            }
            LimitType.STOP_LOSS_LIMIT.type -> {
                showPoPUp(
                    TopPopUpModel(
                        infoTitle = pair.first,
                        infoText = pair.second,
                        displayTimeInMillis = 15000L,
                        popUpId = TopPopupType.STOP_LOSS_LIMIT.value
                    )
                )
            }
            LimitType.AVAILABILITY_LIMIT.type -> {
                showPoPUp(
                    TopPopUpModel(
                        infoTitle = pair.first,
                        infoText = pair.second,
                        displayTimeInMillis = 15000L,
                        popUpId = TopPopupType.AVAILABILITY_LIMIT.value
                    )
                )
            }
            LimitType.TURNOVER_LIMIT.type -> {
                showPoPUp(
                    TopPopUpModel(
                        infoTitle = pair.first,
                        infoText = pair.second,
                        displayTimeInMillis = 15000L,
                        popUpId = TopPopupType.TURNOVER_LIMIT.value
                    )
                )
            }
        }
    }

    private fun getTitleAndInfo80(limitNotification: LimitNotificationModel?, limitType: String): Pair<String?, String?> {
        var title: String? = null
        var info: String? = null
        when (limitType) {
            LimitType.TIME_LIMIT.type -> {
                title = activity.get()?.getString(R.string.limit_time_80_title)
                info = activity.get()?.getString(R.string.limit_time_80_info)
            }
            LimitType.DEPOSIT_LIMIT.type -> {
                // This swaps the literal text %1s rather than calling String.format.
                // reachedStep.toString() turns 80.0 into "80.0", and a null notification inserts
                // "null". The info line takes limitPeriod the same way.
                title = activity.get()?.getString(R.string.limit_deposit_80_title)?.replace("%1s", limitNotification?.reachedStep.toString())
                info = activity.get()?.getString(R.string.limit_deposit_80_info)?.replace("%1s", limitNotification?.limitPeriod.toString())
            }
            LimitType.STOP_LOSS_LIMIT.type -> {
                title = activity.get()?.getString(R.string.limit_stop_80_title)?.replace("%1s", limitNotification?.reachedStep.toString())
                info = activity.get()?.getString(R.string.limit_stop_80_info)?.replace("%1s", limitNotification?.limitPeriod.toString())
            }
            LimitType.AVAILABILITY_LIMIT.type -> {
                title = activity.get()?.getString(R.string.session_availability_reached_near_100_title)
                info = activity.get()?.getString(R.string.session_availability_reached_near_100_info)
            }
            LimitType.TURNOVER_LIMIT.type -> {
                title = activity.get()?.getString(R.string.limit_turnover_80_title)
                info = activity.get()?.getString(R.string.limit_turnover_80_info)
            }
        }
        return title to info
    }

    private fun getTitleAndInfo100(limitNotification: LimitNotificationModel?, limitType: String): Pair<String?, String?> {
        var title: String? = null
        var info: String? = null
        when (limitType) {
            LimitType.TIME_LIMIT.type -> {
                title = activity.get()?.getString(R.string.limit_time_100_title)
                info = activity.get()?.getString(R.string.limit_time_100_info)
            }
            LimitType.DEPOSIT_LIMIT.type -> {
                // The 100 texts use the same %1s substitution as the 80 texts, so a step of 100.0
                // is inserted as "100.0".
                title = activity.get()?.getString(R.string.limit_deposit_100_title)?.replace("%1s", limitNotification?.reachedStep.toString())
                info = activity.get()?.getString(R.string.limit_deposit_100_info)?.replace("%1s", limitNotification?.limitPeriod.toString())
            }
            LimitType.STOP_LOSS_LIMIT.type -> {
                title = activity.get()?.getString(R.string.limit_stop_100_title)?.replace("%1s", limitNotification?.reachedStep.toString())
                info = activity.get()?.getString(R.string.limit_stop_100_info)?.replace("%1s", limitNotification?.limitPeriod.toString())
            }
            LimitType.AVAILABILITY_LIMIT.type -> {
                title = activity.get()?.getString(R.string.session_availability_reached_100_title)
                info = activity.get()?.getString(R.string.session_availability_reached_100_info)
            }
            LimitType.TURNOVER_LIMIT.type -> {
                title = activity.get()?.getString(R.string.limit_turnover_100_title)
                info = activity.get()?.getString(R.string.limit_turnover_100_info)
            }
        }
        return title to info
    }

    /**
     * This is the single exit point for every pop-up built here. A null action silently discards
     * the model.
     */
    private fun showPoPUp(topPopUpModel: TopPopUpModel) {
        showTopUpAction?.invoke(topPopUpModel)
    }

    private fun handleSystemLogout() {
        activity.get()?.lifecycleOwner()?.let {
            // Only an explicit true triggers the logout path, and false or null emissions are
            // ignored.
            userViewModel.observeForcedPlayerLogout(it) {
                if (it == true) {
                    showPoPUp(TopPopUpModel(
                        infoTitle = activity.get()?.getString(R.string.forced_logout_message),
                        infoText = null,
                        displayTimeInMillis = 20000L,
                        popUpId = TopPopupType.FORCE_LOGOUT.value
                    ))

                    // Log out shortly before the popup dismisses itself
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            userViewModel.systemLogout()
                        }
                    }, 18000L)
                }
            }
        }
    }

    /**
     * It returns a function instead of a string so it can be chained into createLogModel and
     * logWarningMessage. toInt() truncates the step, so 99.7 is logged as 99. Types other than
     * deposit, time and stop loss, such as availability and turnover, yield null.
     */
    private fun createLimitLogMessage(): (String, Double?) -> String? = { limitType, reachedStep ->
        if (limitType == LimitType.DEPOSIT_LIMIT.type)
            "Deposit Limit reached notification " +
                    "${reachedStep?.toInt()} %"
        else if (limitType == LimitType.TIME_LIMIT.type)
            "Deposit Limit reached notification " +
                    "${reachedStep?.toInt()} %"
        else if (limitType == LimitType.STOP_LOSS_LIMIT.type)
            "Loss Limit reached notification " +
                    "${reachedStep?.toInt()} %"
        else null
    }

    /**
     * A null step produces the text "null %" because of string templating.
     */
    private fun createSessionLogMessage(): (Double?) -> String = { reachedStep ->
        "Session Limit reached notification " +
                "${reachedStep?.toInt()} %"
    }


    /**
     * The user name and profile id are read from shared account storage at call time, and context
     * and exception are sent as empty strings. With no signed-in user, the message starts "null |
     * null | ANDROID | ", for example "null | null | ANDROID | Session Limit reached notification
     * 80 %".
     */
    private fun createLogModel(): (String?) -> LogWarningsModel = { message ->
        LogWarningsModel(
            context = "",
            message =  NoviAccountStorage.shared.user?.userName + " | " + NoviAccountStorage.shared.user?.profileId + " | ANDROID" +
                    " | " + message,
            exception = ""
        )
    }

    /**
     * This is the last link of the chain and hands the finished model to the view model unchanged.
     */
    private fun logWarningMessage(): (LogWarningsModel) -> Unit = {
        userViewModel.logWarnings(it)
    }
}
