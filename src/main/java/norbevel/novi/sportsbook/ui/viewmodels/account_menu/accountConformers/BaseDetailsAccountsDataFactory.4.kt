package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import norbevel.novi.sportsbook.models.account_menu.ResponsibleGabling
import novi.norbevel.library.account.models.AccountManagementOptions
import novi.norbevel.library.account.models.LimitsWrapperModel
import java.util.EnumMap

/**
 * Builds the UI models for the responsible-gambling limits and the account-management parts; open
 * so a subclass can override the limits assembly.
 */
open class BaseDetailsAccountsDataFactory {

    open fun createLimitsAccountModel(
        data: LimitsWrapperModel?,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>
    ): ResponsibleGabling {
        // Order fixes display order: deposit, time, then loss limits. All three receive the same
        // cached state maps, so each part reads only its own keys from them.
        val parts = listOf<LimitsAccountModel>(
            createDepositLimits(
                data,
                limitsPassword,
                responseStatusMessage,
                expandViews,
                cashedChangedUserLimits
            ),
            createTimesLimits(
                data,
                limitsPassword,
                responseStatusMessage,
                expandViews,
                cashedChangedUserLimits
            ),
            createLossLimits(
                data,
                limitsPassword,
                responseStatusMessage,
                expandViews,
                cashedChangedUserLimits
            )
        )
        val body = ResponsibleGabling(parts)
        return body
    }

    /**
     * Maps the betting timeout options and any cached user edits under the TimeOut key into one
     * expandable part. Null data yields an empty spinner with an all-empty preselection rather
     * than failing.
     */
    fun createTimeOutModel(
        data: AccountManagementOptions?,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        showExtraInfoForCy: Boolean
    ): AccountManagementPartsModel {
        // Options with a null value or sysname become empty strings instead of being dropped, so
        // the spinner always lists as many entries as the server sent; no data gives an empty
        // list.
        val spinnerValues = data?.bettingTimeout?.options?.map { option ->
            DetailsAccountDataFactory.SpinnerLimit(
                caption = option.caption,
                value = option.value ?: "",
                sysname = option.sysname ?: ""
            )
        } ?: emptyList()
        // Without a cached user choice the first available option is preselected
        val spinnerSelectedValue =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.spinnerSelectedValue
                ?: DetailsAccountDataFactory.SpinnerLimit(
                    caption = data?.bettingTimeout?.options?.firstOrNull()?.caption ?: "",
                    value = data?.bettingTimeout?.options?.firstOrNull()?.value ?: "",
                    sysname = data?.bettingTimeout?.options?.firstOrNull()?.sysname ?: ""
                )
        val spinnerModel = DetailsAccountDataFactory.SpinnerModel(spinnerValues, spinnerSelectedValue)
        // The entered password survives a rebuild only through the cache; with no entry the field
        // is empty.
        val passwordValue =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.passwordValue ?: ""
        val flowTriggered = DetailsAccountDataFactory.FlowTriggered.TimeOut
        // A view with no stored expand state starts collapsed.
        val isExpanded = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsTimeOutExpand] ?: false
        // A missing cache entry counts as success too, so a part that was never submitted shows no
        // error.
        val isSuccess =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.responseError == null
        val responseError =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.responseError
        // Until the user has edited this part, the save button stays disabled.
        val shouldHaveActivateSaveButton =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.TimeOut]?.shouldHaveActivateSaveButton
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        // Arguments before spinnerModel and isExpanded are positional, so their order must match
        // the constructor: icon, title, description, password failure text, spinner title.
        val body = AccountManagementPartsModel(
            R.drawable.ic_account_pause,
            R.string.cool_off_bet_break,
            R.string.cool_off_bet_break_description,
            R.string.deposit_limit_fail_password,
            R.string.time_out_time_spinner_title,
            spinnerModel,
            isExpanded,
            isSuccess = isSuccess,
            responseError = responseError,
            passwordValue = passwordValue,
            flowTriggered = flowTriggered,
            showExtraInfoForCy = showExtraInfoForCy,
            shouldHaveActivateSaveButton = shouldHaveActivateSaveButton
        )
        return body
    }

    /**
     * Same construction as the timeout part, but it reads the selfExclusion options and the
     * SelfExclusion cache and expand keys. The extra info flag defaults to off.
     */
    private fun createSelfExclusionModel(
        data: AccountManagementOptions?,
        cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        showExtraInfoForCy: Boolean = false
    ): AccountManagementPartsModel {
        // Keeps every option, filling a null value or sysname with an empty string, so the entries
        // line up with the server list.
        val spinnerValues = data?.selfExclusion?.options?.map { option ->
            DetailsAccountDataFactory.SpinnerLimit(
                caption = option.caption,
                value = option.value ?: "",
                sysname = option.sysname ?: ""
            )
        } ?: emptyList()
        // Without a cached user choice the first available option is preselected
        val spinnerSelectedValue =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.spinnerSelectedValue
                ?: DetailsAccountDataFactory.SpinnerLimit(
                    caption = data?.selfExclusion?.options?.firstOrNull()?.caption ?: "",
                    value = data?.selfExclusion?.options?.firstOrNull()?.value ?: "",
                    sysname = data?.selfExclusion?.options?.firstOrNull()?.sysname ?: ""
                )
        val spinnerModel = DetailsAccountDataFactory.SpinnerModel(spinnerValues, spinnerSelectedValue)
        val passwordValue =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.passwordValue ?: ""
        val flowTriggered = DetailsAccountDataFactory.FlowTriggered.SelfExclusion
        val isExpanded = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsSelfExclusionExpand] ?: false
        // Success is reported whenever the cache holds no error, including when nothing was cached
        // for this key.
        val isSuccess =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.responseError == null
        val responseError =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.responseError
        // Without a cached edit the save button starts disabled.
        val shouldHaveActivateSaveButton =
            cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.SelfExclusion]?.shouldHaveActivateSaveButton
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        val body = AccountManagementPartsModel(
            R.drawable.ic_account_x,
            R.string.cool_off_self_block,
            R.string.cool_off_self_block_description,
            R.string.deposit_limit_fail_password,
            R.string.self_exclusion_time_spinner_title,
            spinnerModel,
            isExpanded,
            isSuccess = isSuccess,
            responseError = responseError,
            passwordValue = passwordValue,
            flowTriggered = flowTriggered,
            showExtraInfoForCy = showExtraInfoForCy,
            shouldHaveActivateSaveButton = shouldHaveActivateSaveButton
        )
        return body
    }

}
