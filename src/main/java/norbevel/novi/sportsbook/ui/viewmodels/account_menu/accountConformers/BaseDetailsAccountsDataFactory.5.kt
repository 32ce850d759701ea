package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel
import novi.norbevel.library.account.models.AccountManagementOptions
import novi.norbevel.library.account.models.LimitsWrapperModel
import java.util.EnumMap

// Builds the account management and limits models from the cached user input and the server data.
open class BaseDetailsAccountsDataFactory {

    /**
     * The closure reason is read from the AccountClosure cache entry, but the duration is read
     * from its own AccountClosureDurationOptions entry. The password, error and save button state
     * all come from AccountClosure. Without a cached entry, the password is empty, responseError
     * is true and the button is disabled.
     */
    fun createAccountClosureModel(data: AccountManagementOptions?, cashedChangedUserAccountManagement: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.AccountManagementFields>, expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>) =
        AccountManagementPartsModel(
            logo = R.drawable.ic_account_stop,
            title = R.string.cool_off_close_account,
            description = R.string.cool_off_close_account_description,
            passwordError = R.string.deposit_limit_fail_password,
            sectionTitle = R.string.cool_off_close_account_reason_title,
            closeAccountModel = DetailsAccountDataFactory.SpinnerModel(
                data?.closeAccount?.reasonOptions?.map {
                    // A null value or sysname becomes an empty string, while the caption is passed
                    // through as is.
                    DetailsAccountDataFactory.SpinnerLimit(
                        it.caption,
                        value = it.value ?: "",
                        sysName = it.sysname ?: ""
                    )
                } ?: listOf(),
                cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.spinnerSelectedValue
                    ?: run {
                        // This is let, not ?.let: when the list is empty or null, a SpinnerLimit
                        // with all empty fields is still built, so the spinner always has a
                        // selection.
                        data?.closeAccount?.reasonOptions?.firstOrNull().let {
                            // Only the reasons spinner falls back to this default; the cached
                            // selection wins whenever one exists.
                            DetailsAccountDataFactory.SpinnerLimit(
                                title = it?.caption ?: "",
                                value = it?.value ?: "",
                                sysName = it?.sysname ?: ""
                            )
                        }
                    }
            ),
            isFirstSectionExpandable = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsAccountClosureExpand]
                ?: false,
            // true while no error has been returned for the closure request
            responseError = cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.responseError == null,
            responseErrorDescription = cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.responseError, password = cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.passwordValue
                ?: "",
            flowTriggered = DetailsAccountDataFactory.FlowTriggered.AccountClosure,
            closingOption = DetailsAccountDataFactory.SpinnerModel(
                data?.closeAccount?.durationOptions?.map {
                    // Options are mapped in server order. If the list is missing, the spinner gets
                    // an empty option list.
                    DetailsAccountDataFactory.SpinnerLimit(
                        it.caption,
                        value = it.value ?: "",
                        sysName = it.sysname ?: ""
                    )
                } ?: listOf(),
                cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosureDurationOptions]?.spinnerSelectedValue
                    ?: run {
                        // The same as the reason spinner: an empty or missing duration list yields
                        // an all-empty default, and a selection cached in
                        // AccountClosureDurationOptions takes precedence over the first server
                        // option.
                        data?.closeAccount?.durationOptions?.firstOrNull().let {
                            DetailsAccountDataFactory.SpinnerLimit(
                                title = it?.caption ?: "",
                                value = it?.value ?: "",
                                sysName = it?.sysname ?: ""
                            )
                        }
                    }
            ),
            activateButtonClickable = cashedChangedUserAccountManagement[DetailsAccountDataFactory.HashmapSysnames.AccountClosure]?.shouldHaveActivateSaveButton
                ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )


    /**
     * Every map lookup uses the DepositLimits key. A missing entry leaves the password, messages
     * and password error null and disables the save button. Expansion is true only when the flag
     * is stored as true.
     */
    open fun createDepositLimits(
        data: LimitsWrapperModel?,
        limitsPassword: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitsPassWordMap>,
        responseStatusMessage: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.ResponseCallMessages>,
        expandViews: EnumMap<DetailsAccountDataFactory.ExpandCollapseViewSysname, Boolean>,
        cashedChangedUserLimits: EnumMap<DetailsAccountDataFactory.HashmapSysnames, DetailsAccountDataFactory.LimitValidationFields>,
        showExtraLimitsInfoForCy: Boolean = false
    ) = LimitsAccountModel(
        logo = R.drawable.ic_account_hand,
        title = R.string.depositlimitnotify_intro_title,
        description = R.string.deposit_limit_text,
        removeDialogTitle = R.string.deposit_limit_fail_password,
        password = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.passwordValue,
        flowTriggered = DetailsAccountDataFactory.FlowTriggered.DepositLimits,
        flowErrorDescription = responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.messages,
        hasFlowError = handleLimitsErrorStatus(
            responseStatusMessage[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.status,
            limitsPassword[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.passwordError
        ),
        saveButtonClickable = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.saveButtonState
            ?: DetailsAccountDataFactory.ButtonState.STATE_DISABLED,
        infoMessage = createInfoMessageViewModel(
            DetailsAccountDataFactory.FlowTriggered.DepositLimits,
            data?.limits?.depositLimits?.systemLimit?.currentLimit,
            // true when any enforced deposit limit is set
            data?.enforcedLimits?.depositLimits?.dailyLimit?.currentLimit != null || data?.enforcedLimits?.depositLimits?.weeklyLimit?.currentLimit != null || data?.enforcedLimits?.depositLimits?.monthlyLimit?.currentLimit != null
        ),
        info = createInfoMessage(data?.limits?.depositLimits),
        isFirstSectionExpandable = expandViews[DetailsAccountDataFactory.ExpandCollapseViewSysname.IsDepositLimitExpand] == true,
        depositLimitsFilters = createInnerFilters(
            limits = data?.limits?.depositLimits,
            enforcedLimits = data?.enforcedLimits?.depositLimits,
            flowTriggered = DetailsAccountDataFactory.FlowTriggered.DepositLimits,
            requests = data?.userRequests?.depositLimitsRequests,
            cashedChangedUserLimits = cashedChangedUserLimits,
            title = R.string.depositlimitnotify_intro_title,
        ),
        passwordError = limitsPassword[DetailsAccountDataFactory.HashmapSysnames.DepositLimits]?.passwordError,
        shouldHaveExtraLimitsInfoForCy = showExtraLimitsInfoForCy
    )

}
