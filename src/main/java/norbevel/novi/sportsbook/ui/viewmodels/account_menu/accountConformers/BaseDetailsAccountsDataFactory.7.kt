package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.InnerFlowTriggered
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.SpinnerModelLimits
import norbevel.novi.sportsbook.models.account_menu.AccountLimitModel
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import java.util.EnumMap
import novi.norbevel.library.account.models.limits.Limits
import novi.norbevel.library.account.models.limits.LimitsRequests
import novi.norbevel.library.account.models.limits.Options

/**
 * The function passed in maps a period to an Int. It is applied per period when chaining each
 * model's notification view model, so each period's pending change can be matched to server state.
 */
open class BaseDetailsAccountsDataFactory(
    private val machFlowWithServerState: (DetailsAccountDataFactory.InnerFlowTriggered)->Int
){

    // Builds the daily, weekly and monthly account limit models for the limits screen.
    open fun createInnerFilters(
        limit: Limits?,
        enforcedLimits: Limits?,
        flowTriggered: DetailsAccountDataFactory.FlowTriggered,
        limitsRequests: List<LimitsRequests>?,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
        limitMinMaxTextErrorParam: Int?
    ): List<AccountLimitModel> {

        // The flow picks the sysname family that all three cache keys are built from.
        val sysname = fetchRightSysnameForPassword(flowTriggered)

        // Each period gets its own cache key, derived from the password sysname paired with the
        // period. Daily, weekly and monthly edits are therefore cached separately.
        val exactDailySysname = fechExactSysnameOfLimits(Pair(sysname,InnerFlowTriggered.Daily))
        val exactWeeklySysname = fechExactSysnameOfLimits(Pair(sysname,InnerFlowTriggered.Weekly))
        val exactMonthlysysname = fechExactSysnameOfLimits(Pair(sysname,InnerFlowTriggered.Monthly))


        //check if select other enabled from cached state if exist, if not use response form server if exist
        val isDailyOnherFromBackend = cashedChangedUserLimits[exactDailySysname]?.isOtherSelected?:
        (limit?.dailyLimit?.currentLimit!=null &&
                limit?.dailyLimit?.options?.contains(limit?.dailyLimit?.currentLimit?: Options(0, "")) == false)

        // Same rule as daily: a cached isOtherSelected wins; otherwise "other" is on only when the
        // server has a current limit that is not among its options. A null options list makes the
        // contains check null, which is not false, so "other" stays off.
        val isWeeklyOnherFromBackend = cashedChangedUserLimits[exactWeeklySysname]?.isOtherSelected?:
        (limit?.weeklyLimit?.currentLimit!=null &&
                limit?.weeklyLimit?.options?.contains(limit?.weeklyLimit?.currentLimit?: Options(0, "")) == false)

        // A cached user choice takes precedence over the backend. The Options(0, "") fallback is
        // never the deciding value, because the null current limit check short-circuits first.
        val isMonthlyOnherFromBackend = cashedChangedUserLimits[exactMonthlysysname]?.isOtherSelected?:
        (limit?.monthlyLimit?.currentLimit!=null &&
                limit?.monthlyLimit?.options?.contains(limit?.monthlyLimit?.currentLimit?: Options(0, "")) == false)

        // Runs before the models are built, so the cache may be updated here before the lookups
        // below read it.
        updateRegexValueForLimits(cashedChangedUserLimits, limit, exactDailySysname, exactWeeklySysname, exactMonthlysysname)

        // The list is always ordered daily, weekly, monthly. Each entry prefers cached user edits
        // over server data, field by field. Activation defaults to whether the server reports a
        // current limit. When the spinner has no cached value and the server has no current limit,
        // the spinner starts on the second option.
        return listOf(
            //DAily
            AccountLimitModel(
                cashedChangedUserLimits[exactDailySysname]?.isActivated
                ?: (limit?.dailyLimit?.currentLimit!=null),
                isDailyOnherFromBackend,
            //setting or other spineer limit
            if(isDailyOnherFromBackend)
                (cashedChangedUserLimits[exactDailySysname]?.value?: run{
                    //current limit is not one of the options, so show it as the custom value
                    if(!(limit?.dailyLimit?.options?.contains(limit?.dailyLimit?.currentLimit)?:true))
                        // Reached only when "other" is selected and the cache has no typed value.
                        // A null options list counts as containing the current limit, so no custom
                        // value is shown.
                        limit?.dailyLimit?.currentLimit?.value?.toString()
                    else null
                })
            else null,
                cashedChangedUserLimits[exactDailySysname]?.responseError,
                enforcedLimits?.dailyLimit?.currentLimit?.caption,
                cashedChangedUserLimits[exactDailySysname]?.value ?: "",
                R.string.deposit_limit_daily_limit,
                SpinnerModelLimits(
                    initSpinnerData(limit?.dailyLimit),
                    cashedChangedUserLimits[exactDailySysname]?.spinnerValue ?:
                    if(isDailyOnherFromBackend) setSpinnerLimitOther()
                    else createSpinnerLimit(limit?.dailyLimit?.currentLimit ?: limit?.dailyLimit?.options?.secondOrNull(),
                        cashedChangedUserLimits, exactDailySysname, limit?.dailyLimit?.currentLimit!=null)
                ),
                min = limit?.dailyLimit?.min,
                max = limit?.dailyLimit?.max,
                limitMinMaxTextErrorParam = limitMinMaxTextErrorParam,
                innerFlowTriggered = InnerFlowTriggered.Daily,
                flowTriggered = flowTriggered,
                limitsNotificationChangeViewModel = curriedChain(createLimitsViewModelIfNeedIt(limitsRequests, flowTriggered),machFlowWithServerState )(InnerFlowTriggered.Daily)
            ),
            //Weekly
            AccountLimitModel(
                cashedChangedUserLimits[exactWeeklySysname]?.isActivated
                    ?: (limit?.weeklyLimit?.currentLimit!=null),
                isWeeklyOnherFromBackend,
                if(isWeeklyOnherFromBackend)(cashedChangedUserLimits[exactWeeklySysname]?.value?: run{
                    //current limit is not one of the options, so show it as the custom value
                    if(limit?.weeklyLimit?.options?.contains(limit?.weeklyLimit?.currentLimit)?:true)
                        // Same branch as daily with the condition inverted: options containing the
                        // current limit, or options being null, yield no custom value.
                        null
                    else limit?.weeklyLimit?.currentLimit?.value?.toString()
                })
                    else null,
                cashedChangedUserLimits[exactWeeklySysname]?.responseError,
                    enforcedLimits?.weeklyLimit?.currentLimit?.caption,
                    cashedChangedUserLimits[exactWeeklySysname]?.value ?: "",
                    R.string.deposit_limit_weekly_limit,
                    SpinnerModelLimits(
                        initSpinnerData(limit?.weeklyLimit),
                        cashedChangedUserLimits[exactWeeklySysname]?.spinnerValue ?:
                        if(isWeeklyOnherFromBackend) setSpinnerLimitOther()
                        else createSpinnerLimit(limit?.weeklyLimit?.currentLimit?: limit?.weeklyLimit?.options?.secondOrNull(), cashedChangedUserLimits, exactWeeklySysname, limit?.weeklyLimit?.currentLimit!=null)
                    ),
                    min = limit?.weeklyLimit?.min,
                    max = limit?.weeklyLimit?.max,
                    limitMinMaxTextErrorParam = limitMinMaxTextErrorParam,
                    innerFlowTriggered = InnerFlowTriggered.Weekly,
                    flowTriggered = flowTriggered,
                limitsNotificationChangeViewModel = curriedChain(createLimitsViewModelIfNeedIt(limitsRequests, flowTriggered),machFlowWithServerState)(InnerFlowTriggered.Weekly)
            ),
            //Monthly
            AccountLimitModel(
                cashedChangedUserLimits[exactMonthlysysname]?.isActivated
                    ?: (limit?.monthlyLimit?.currentLimit!=null),
                isMonthlyOnherFromBackend,
                if(isMonthlyOnherFromBackend)(cashedChangedUserLimits[exactMonthlysysname]?.value?: run{
                    //current limit is not one of the options, so show it as the custom value
                    if(limit?.monthlyLimit?.options?.contains(limit?.monthlyLimit?.currentLimit)?:true)
                        // Same inverted check as weekly. A current limit outside the options
                        // becomes the prefilled custom text.
                        null
                    else limit?.monthlyLimit?.currentLimit?.value?.toString()
                })
                else null,
                cashedChangedUserLimits[exactMonthlysysname]?.responseError,
                enforcedLimits?.monthlyLimit?.currentLimit?.caption,
                cashedChangedUserLimits[exactMonthlysysname]?.value ?: "",
                R.string.deposit_limit_monthly_limit,
                SpinnerModelLimits(
                    initSpinnerData(limit?.monthlyLimit),
                    cashedChangedUserLimits[exactMonthlysysname]?.spinnerValue ?:
                    if(isMonthlyOnherFromBackend) setSpinnerLimitOther()
                    else createSpinnerLimit(limit?.monthlyLimit?.currentLimit?: limit?.monthlyLimit?.options?.secondOrNull(), cashedChangedUserLimits, exactMonthlysysname, limit?.monthlyLimit?.currentLimit!=null)
                ),
                min = limit?.monthlyLimit?.min,
                max = limit?.monthlyLimit?.max,
                limitMinMaxTextErrorParam = limitMinMaxTextErrorParam,
                innerFlowTriggered = InnerFlowTriggered.Monthly,
                flowTriggered = flowTriggered,
                limitsNotificationChangeViewModel = curriedChain(createLimitsViewModelIfNeedIt(limitsRequests, flowTriggered),machFlowWithServerState)(InnerFlowTriggered.Monthly)
            )
        )

    }


}
