package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import com.zendesk.util.CollectionUtils
import java.util.EnumMap
import novi.norbevel.library.account.models.LimitsWrapperModel
import novi.norbevel.library.account.models.limits.Limits

/**
 * Builds the account menu models for the stake, time and loss limit sections. Each builder reads
 * its own slice of the limits, the enforced limits and the pending user requests, and looks up
 * per-section UI state in the EnumMaps under that section's key. A null data gives a model with no
 * limit values, a single "no limit" info item and a disabled save button.
 */
open class BaseDetailsAccountsDataFactory {
    fun createStakeLimits(data: LimitsWrapperModel?,
                          limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
                          responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
                          expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
                          cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
                          showExtraLimitsInfoForCy: Boolean,
                          overrideTitle: Int? = 0,
    ): LimitsAccountModel {
        val limits = data?.limits?.turnoverLimits
        val enforcedLimits = data?.enforcedLimits?.turnoverLimits
        val id = R.drawable.ic_account_clock
        // overrideTitle defaults to 0, not null, so the elvis fallback to reg_stake_limit only
        // applies when a caller passes null explicitly; a caller relying on the default gets
        // resource id 0 as the title.
        val titleId = overrideTitle ?: R.string.reg_stake_limit
        val descId = R.string.turnover_limit_text
        // All three sections reuse the deposit limit failed password text as their content.
        val contentId = R.string.deposit_limit_fail_password
        // A missing entry in expandViews means collapsed.
        val isExpand = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsStakeLimitsExpand] ?: false
        val opId =  DetailsAccountDataFactory.FlowTriggered.StakeLimit
        val password = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.passwordValue
        val messages = responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.messages
        val dialogResponseStatus =responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.status
        // Whether the dialog shows depends on both the last call status for this limit type and
        // the password error kept for it; either entry may be missing, in which case null is
        // passed through.
        val dialogIsShow = handleLimitsErrorStatus(dialogResponseStatus,limitsPassword[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.passwordError)
        // The third argument is true as soon as any one of the enforced daily, weekly or monthly
        // limits has a current value, so a single enforced period is enough to switch the info
        // message into its enforced form. The system limit is read from the user's own limits, not
        // the enforced ones.
        val infoMessageViewModel = createInfoMessageViewModel(DetailsAccountDataFactory.FlowTriggered.StakeLimit,limits?.systemLimit?.currentLimit,enforcedLimits?.dailyLimit?.currentLimit != null ||enforcedLimits?.weeklyLimit?.currentLimit != null || enforcedLimits?.monthlyLimit?.currentLimit != null)
        val infoList = createInfoMessage(limits)
        val innerFiltersList = createInnerFilters(limits = limits,
                                                  enforcedLimits = enforcedLimits,
                                                  type = DetailsAccountDataFactory.FlowTriggered.StakeLimit,
                                                  limitsRequests = data?.userRequests?.turnoverLimitsRequests,
                                                  cashedChangedUserLimits = cashedChangedUserLimits,
                                                  overrideTitle = overrideTitle ?: R.string.reg_stake_limit)
        // The same passwordError value feeds both the dialog decision above and
        // responsePasswordIsVerified on the model.
        val responseStatus = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.passwordError
        // With no stored password state for this limit type the save button starts disabled, so
        // nothing can be saved until that state is written under the StakeLimits key.
        val saveButtonState = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.StakeLimits]?.saveButtonState ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        return LimitsAccountModel(id = id,
                                  title = titleId,
                                  desc = descId,
                                  content = contentId,
                                  isExpandable = isExpand,
                                  password = password,
                                  limitOperation = opId,
                                  stateMessage = messages,
                                  stateShowDialog = dialogIsShow,
                                  infoMessageModel = infoMessageViewModel,
                                  limitViewModels = innerFiltersList,
                                  responsePasswordIsVerified = responseStatus,
                                  infoList = infoList,
                                  saveButtonStates = saveButtonState,
                                  isShowExtraLimitInfo = showExtraLimitsInfoForCy
        )
    }

    /**
     * Same shape as the stake limits builder but keyed on TimeLimits. Its inner filters get no
     * title override, and its showExtraLimitsInfoForCy defaults to false while the stake builder
     * requires it.
     */
    fun createTimesLimits(data: LimitsWrapperModel?,
                          limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
                          responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
                          expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
                          cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
                          showExtraLimitsInfoForCy: Boolean = false,
    ): LimitsAccountModel {
        val limits = data?.limits?.timeLimits
        val enforcedLimits = data?.enforcedLimits?.timeLimits
        val id = R.drawable.ic_account_clock
        val titleId = R.string.reg_time_limit
        val descId = R.string.time_limit_text
        val infoId = R.string.deposit_limit_fail_password
        val isExpand = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsTimelimitExpand] ?: false
        val opId =  DetailsAccountDataFactory.FlowTriggered.TimeLimits
        val password = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.passwordValue
        val responseStatus = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.passwordError
        val messages = responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.messages
        val dialogResponseStatus =responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.status
        val dialogIsShow = handleLimitsErrorStatus(dialogResponseStatus,limitsPassword[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.passwordError)
        val saveButtonState = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.TimeLimits]?.saveButtonState ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        val infoMessageViewModel = createInfoMessageViewModel(DetailsAccountDataFactory.FlowTriggered.TimeLimits,limits?.systemLimit?.currentLimit,enforcedLimits?.dailyLimit?.currentLimit != null ||enforcedLimits?.weeklyLimit?.currentLimit != null || enforcedLimits?.monthlyLimit?.currentLimit != null)
        val infoList = createInfoMessage(limits)
        val innerFiltersList = createInnerFilters(limits = limits,
                                                  enforcedLimits = enforcedLimits,
                                                  type = DetailsAccountDataFactory.FlowTriggered.TimeLimits,
                                                  limitsRequests = data?.userRequests?.timeLimitsRequests,
                                                  cashedChangedUserLimits = cashedChangedUserLimits,
                                                  overrideTitle = null)
        return LimitsAccountModel(id = id,
                                  title = titleId,
                                  desc = descId,
                                  content = infoId,
                                  isExpandable = isExpand,
                                  password = password,
                                  limitOperation = opId,
                                  stateMessage = messages,
                                  stateShowDialog = dialogIsShow,
                                  infoMessageModel  = infoMessageViewModel,
                                  limitViewModels = innerFiltersList,
                                  responsePasswordIsVerified = responseStatus,
                                  infoList = infoList,
                                  saveButtonStates = saveButtonState,
                                  isShowExtraLimitInfo = showExtraLimitsInfoForCy
        )
    }

    /**
     * Open so a subclass can change how the loss limits section is built; the stake and time
     * builders cannot be overridden.
     */
    open fun createLossLimits(data: LimitsWrapperModel?,
                              limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
                              responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
                              expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
                              cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
                              showExtraLimitsInfoForCy: Boolean = false,
    ): LimitsAccountModel {
        val limits = data?.limits?.lossLimits
        val enforcedLimits = data?.enforcedLimits?.lossLimits
        val id = R.drawable.ic_account_arrow_down
        val titleId = R.string.stop_loss_limit
        val descId = R.string.stop_loss_text
        val infoId = R.string.deposit_limit_fail_password
        val isExpand = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsLossLimitExpand] ?: false
        val opId =  DetailsAccountDataFactory.FlowTriggered.LossLimits
        val password = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.passwordValue
        val responseStatus = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.passwordError
        val messages = responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.messages
        val dialogResponseStatus =responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.status
        val dialogIsShow = handleLimitsErrorStatus(dialogResponseStatus,limitsPassword[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.passwordError)
        val saveButtonState = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.LossLimits]?.saveButtonState ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        val infoMessageViewModel = createInfoMessageViewModel(DetailsAccountDataFactory.FlowTriggered.LossLimits,limits?.systemLimit?.currentLimit,enforcedLimits?.dailyLimit?.currentLimit != null ||enforcedLimits?.weeklyLimit?.currentLimit != null || enforcedLimits?.monthlyLimit?.currentLimit != null)
        val infoList = createInfoMessage(limits)
        val innerFiltersList = createInnerFilters(limits = limits,
                                                  enforcedLimits = enforcedLimits,
                                                  type = DetailsAccountDataFactory.FlowTriggered.LossLimits,
                                                  limitsRequests = data?.userRequests?.lossLimitsRequests,
                                                  cashedChangedUserLimits = cashedChangedUserLimits,
                                                  overrideTitle =  R.string.stop_loss_limit)
        return LimitsAccountModel(id = id, title = titleId, desc = descId, content = infoId,
                                  isExpandable = isExpand, password = password,
                                  limitOperation = opId, stateMessage = messages,
                                  stateShowDialog = dialogIsShow,
                                  infoMessageModel = infoMessageViewModel,
                                  limitViewModels = innerFiltersList,
                                  responsePasswordIsVerified = responseStatus,
                                  infoList = infoList, saveButtonStates = saveButtonState,
                                  isShowExtraLimitInfo = showExtraLimitsInfoForCy
        )
    }
    /**
     * Despite the parameter name, this is called with turnover, time and loss limits alike, and
     * the labels are the deposit-limit period strings for all of them.
     */
    private fun createInfoMessage(deposit: Limits?): MutableList<Int> {
        val infoList = mutableListOf<Int>()
        if (deposit?.dailyLimit?.currentLimit != null) {
            infoList.add(R.string.deposit_limit_daily_limit)
        }
        if (deposit?.weeklyLimit?.currentLimit != null) {
            infoList.add(R.string.deposit_limit_weekly_limit)
        }
        if (deposit?.monthlyLimit?.currentLimit != null) {
            infoList.add(R.string.deposit_limit_monthly_limit)
        }
        // Never returns an empty list: when no daily, weekly or monthly current limit is set, the
        // single "no limit" entry is shown instead. Entries follow a fixed daily, weekly, monthly
        // order, so a user with only weekly and monthly limits gets two items in that order.
        if (CollectionUtils.isEmpty(infoList)) {
            infoList.add(R.string.no_limit_item)
        }
        return infoList
    }
}
