package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import java.util.EnumMap
import novi.norbevel.library.account.models.AccountManagementOptions
import novi.norbevel.library.account.models.limits.Limits

open class BaseDetailsAccountsDataFactory {

    private fun addAccountClosureAction(
        data: AccountManagementOptions,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>
    ): (MutableList<AccountManagementPartsModel>) -> MutableList<AccountManagementPartsModel> {
        // Returns a step for a list pipeline: it appends one closure model to the list it receives
        // and hands back that same list, not a copy.
        return {
            it.add(
                createAccountClosureModel(
                    data,
                    cashedChangedUserAccountManagement,
                    expandViews
                )
            )
            it
        }
    }

    /**
     * Rewrites the daily, weekly and monthly entries in place; the caller sees the new
     * regexRangeValue through its own map.
     */
    private fun updateRegexValueForLimits(
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
        limit: Limits?,
        exactSysnameDaily: DetailsAccountDataFactory.HashmapSysnames,
        exactSysnameWeekly: DetailsAccountDataFactory.HashmapSysnames,
        exactSysnameMonthly: DetailsAccountDataFactory.HashmapSysnames
    ) {
        // Each range falls back to 0 for a missing limit, period or bound, so no Limits gives (0,
        // 0) for all three periods.
        val dailyLimitResult = Pair(
            limit?.dailyLimit?.min ?: 0,
            limit?.dailyLimit?.max ?: 0
        )

        val weeklyLimitResult = Pair(
            limit?.weeklyLimit?.min ?: 0,
            limit?.weeklyLimit?.max ?: 0
        )

        val monthlyLimitResult = Pair(
            limit?.monthlyLimit?.min ?: 0,
            limit?.monthlyLimit?.max ?: 0
        )

        // Entries that have no cached fields are stored as null
        @Suppress("UNCHECKED_CAST")
        val limitsMap =
            cashedChangedUserLimits as MutableMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields?>

        limitsMap[exactSysnameDaily] =
            cashedChangedUserLimits[exactSysnameDaily]?.copy(regexRangeValue = dailyLimitResult)
        limitsMap[exactSysnameWeekly] = cashedChangedUserLimits[exactSysnameWeekly]?.copy(
            regexRangeValue = weeklyLimitResult
        )
        // A key with no cached fields gets an explicit null written through the widened map
        // instead of staying absent; containsKey turns true for it.
        limitsMap[exactSysnameMonthly] =
            cashedChangedUserLimits[exactSysnameMonthly]?.copy(regexRangeValue = monthlyLimitResult)

    }

    private fun handleLimitsErrorStatus(
        responseStatus: Boolean?,
        passwordError: Int?
    ): Boolean? {
        return when {
            // Null only when both inputs are null; if only passwordError is set, a missing
            // responseStatus reports false.
            responseStatus == null && passwordError == null -> null
            else -> responseStatus ?: false
        }
    }
}
