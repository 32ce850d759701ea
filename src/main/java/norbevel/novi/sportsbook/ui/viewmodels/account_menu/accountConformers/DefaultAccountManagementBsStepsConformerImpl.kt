package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.AccountManagementBsCTA
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementBsTypeSelectionStepModel
import norbevel.novi.sportsbook.models.account_menu.ConfirmationStepData
import norbevel.novi.sportsbook.models.account_menu.InfoBannerModel
import norbevel.novi.sportsbook.models.account_menu.SelfExclusionAltOptionsModel
import norbevel.novi.sportsbook.models.account_menu.SelfExclusionOptionsModelWrapper
import novi.norbevel.library.account.NoviAccountStorage

class DefaultAccountManagementBsStepsConformerImpl :
    AccountManagementBsStepsConformer {

    /**
     * The list is mutable so the account closure option can be appended after the two fixed
     * options; time out and self exclusion are always present, in that order.
     */
    override fun getTypeStepViewData(): List<AccountManagementBsTypeSelectionStepModel> =
        mutableListOf(
            AccountManagementBsTypeSelectionStepModel(
                action = DetailsAccountDataFactory.FlowTriggered.TimeOut,
                titleResource = R.string.cool_off_bet_break,
                noteResource = R.string.cool_off_bet_break_description_new,
                validationMessage = R.string.availability_limits_info_text,
                validationIconResource = R.drawable.ic_info_blue,
                false
            ),
            AccountManagementBsTypeSelectionStepModel(
                action = DetailsAccountDataFactory.FlowTriggered.SelfExclusion,
                titleResource = R.string.cool_off_self_block,
                noteResource = R.string.cool_off_self_block_description_new,
                validationMessage = R.string.availability_limits_info_text,
                validationIconResource = R.drawable.warning_message,
                false
            )
        ).apply {
            // A null session, vipType or sysname makes the chain null, which is not equal to
            // "none", so the closure option is added; it is left out only when sysname is "none"
            // in any letter case.
            if (NoviAccountStorage.shared.userSession?.vipType?.sysname?.lowercase() != "none"
            ) {
                add(
                    AccountManagementBsTypeSelectionStepModel(
                        action = DetailsAccountDataFactory.FlowTriggered.AccountClosure,
                        titleResource = R.string.cool_off_close_account,
                        noteResource = R.string.cool_off_close_account_description_new,
                        validationMessage = null,
                        validationIconResource = null,
                        false
                    )
                )
            }
        }

    override fun getSelfExclusionAltOptionsData():
            SelfExclusionOptionsModelWrapper {
        val contactSupportBanner = createInfoBannerModel()
        val altOptionsModels = createAltOptionsModels()
        val altOptionsData = handleAltOptionsData()

        // The builders run innermost first, so the list is the support banner, then the five
        // alternative options in their added order, and that list becomes the wrapper's dataList.
        return altOptionsData(altOptionsModels(contactSupportBanner(mutableListOf())))
    }

    /**
     * A null flow, or any flow without its own branch, gives null rather than a title.
     */
    override fun getReasonStepTitle(flow: DetailsAccountDataFactory.FlowTriggered?): Int? =
        when (flow) {
            DetailsAccountDataFactory.FlowTriggered.TimeOut -> R.string.time_out_reason_title
            DetailsAccountDataFactory.FlowTriggered.SelfExclusion -> R.string.self_exclusion_reason_title
            DetailsAccountDataFactory.FlowTriggered.AccountClosure -> R.string.account_closure_reason_title
            else -> null
        }

    /**
     * Returns null for a null flow or any flow without its own branch.
     */
    override fun getConfirmationStepData(
        flow: DetailsAccountDataFactory.FlowTriggered?,
        durationSysName: String?,
        durationCaption: String?
    ): ConfirmationStepData? =
        when (flow) {
            // Time out has no warning disclaimer; only the duration caption is shown beside the
            // title and body.
            DetailsAccountDataFactory.FlowTriggered.TimeOut -> ConfirmationStepData(
                titleResource = R.string.confirm_timeout,
                bodyResource = R.string.time_out_confirmation_descr,
                customInfoDisclaimer = null,
                customInfoResource = durationCaption
            )
            DetailsAccountDataFactory.FlowTriggered.SelfExclusion -> {
                // Only "indefinitely", compared case-insensitively, counts as permanent; a null or
                // any other duration takes the timed branch, which shows durationCaption.
                if (durationSysName?.lowercase() == "indefinitely") ConfirmationStepData(
                    titleResource = R.string.confirm_permanent_self_exclusion,
                    bodyResource = null,
                    customInfoDisclaimer = R.string.permanent_self_exclusion_waring_info
                )
                else ConfirmationStepData(
                    titleResource = R.string.confirm_self_exclusion,
                    bodyResource = R.string.self_exclusion_confirmation_descr,
                    customInfoDisclaimer = R.string.self_exclusion_waring_info,
                    customInfoResource = durationCaption
                )
            }
            // Account closure takes no duration, so durationSysName and durationCaption are
            // ignored here.
            DetailsAccountDataFactory.FlowTriggered.AccountClosure -> ConfirmationStepData(
                titleResource = R.string.confirm_account_closure,
                bodyResource = R.string.account_closure_confirmation_descr,
                customInfoDisclaimer = null
            )
            else -> null
        }

    //region Private Functions

    private fun createInfoBannerModel(): (
        MutableList<Any>
    ) -> MutableList<Any> {
        // Each builder returns a function that adds to the list it is given and returns that same
        // list, so the steps can be chained.
        return { list ->
            list.apply {
                add(
                    InfoBannerModel(
                        titleResource = R.string.contact_support,
                        noteResource = R.string.contact_support_help_descr,
                        iconResource = R.drawable.ic_info_white_blue_new,
                        btnLabelResource = R.string.product_menu_communication_section_other
                    )
                )
            }
        }
    }

    private fun createAltOptionsModels(): (
        MutableList<Any>
    ) -> MutableList<Any> {
        // The five options are added in the fixed order deposit, time, loss, casino playtime
        // reminder, time out, which sets their order in dataList.
        return { list ->
            list.apply {
                val depositLimitsOption = SelfExclusionAltOptionsModel(
                    titleRes = R.string.set_deposit_limits,
                    descRes = R.string.deposit_limit_text,
                    btnTxtRes = R.string.depositlimitnotify_intro_title,
                    routePath = AccountManagementBsCTA.DepositLimits,
                )
                val timeLimitOption = SelfExclusionAltOptionsModel(
                    titleRes = R.string.set_time_limits,
                    descRes = R.string.time_limit_text,
                    btnTxtRes = R.string.time_limits_txt,
                    routePath = AccountManagementBsCTA.TimeLimits,
                )
                val lossLimitOption = SelfExclusionAltOptionsModel(
                    titleRes = R.string.set_loss_limits,
                    descRes = R.string.stop_loss_text,
                    btnTxtRes = R.string.stop_loss_limit,
                    routePath = AccountManagementBsCTA.LossLimits,
                )
                val casinoReminderLimitOption = SelfExclusionAltOptionsModel(
                    titleRes = R.string.casino_playtime_reminder_title,
                    descRes = R.string.casino_playtime_reminder_descr,
                    btnTxtRes = R.string.playtime_reminder_text,
                    routePath = AccountManagementBsCTA.CasinoPlayTimeReminder,
                )
                val timeoutLimitOption = SelfExclusionAltOptionsModel(
                    titleRes = R.string.time_out_bet_break_title,
                    descRes = R.string.cool_off_bet_break_description_new,
                    btnTxtRes = R.string.cool_off_bet_break,
                    routePath = AccountManagementBsCTA.TimeOut,
                )
                add(depositLimitsOption)
                add(timeLimitOption)
                add(lossLimitOption)
                add(casinoReminderLimitOption)
                add(timeoutLimitOption)
            }
        }
    }

    /**
     * The list is passed to dataList as is, without copying, so the wrapper holds the same list
     * the builders filled.
     */
    private fun handleAltOptionsData(): (MutableList<Any>) -> SelfExclusionOptionsModelWrapper {
        return { list ->
            SelfExclusionOptionsModelWrapper(
                mainTitleRes = R.string.self_exclusion_bs_title,
                mainSubTitleRes = R.string.self_exclusion_bs_subtitle,
                dataList = list
            )
        }
    }
    //endregion
}
