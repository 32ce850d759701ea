/*
 * Builds the view data for an account-management bottom sheet. It covers the type-selection list,
 * the self-exclusion alternatives screen, the reason-step titles and the confirmation content, and
 * each of these depends on the DetailsAccountDataFactory.FlowTriggered value. The class keeps no
 * state of its own, so every call builds new objects; the only outside state it reads is the user
 * session in NoviAccountStorage.shared. For the alternatives screen, three private list-building
 * functions are created first and then applied in a fixed order: support banner, then limit
 * options, then the wrapper.
 */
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
     * The TimeOut and SelfExclusion entries are always present, in that order. The last argument
     * of each entry is passed by position as false.
     */
    override fun getTypeStepViewData(): List<AccountManagementBsTypeSelectionStepModel> =
        mutableListOf(
            AccountManagementBsTypeSelectionStepModel(
                flowTriggered = DetailsAccountDataFactory.FlowTriggered.TimeOut,
                radioButtonTitle = R.string.cool_off_bet_break,
                description = R.string.cool_off_bet_break_description_new,
                hintText = R.string.availability_limits_info_text,
                hintIcon = R.drawable.ic_info_blue,
                false
            ),
            AccountManagementBsTypeSelectionStepModel(
                flowTriggered = DetailsAccountDataFactory.FlowTriggered.SelfExclusion,
                radioButtonTitle = R.string.cool_off_self_block,
                description = R.string.cool_off_self_block_description_new,
                hintText = R.string.availability_limits_info_text,
                hintIcon = R.drawable.warning_message,
                false
            )
        ).apply {
            // If the session, vipType or sysname is null, the safe-call chain gives null, and null
            // != "none", so the closure option is added. The option is left out only when sysname
            // lowercases to exactly "none". For example, "None" gives two entries, while a missing
            // session gives three.
            if (NoviAccountStorage.shared.userSession?.vipType?.sysname?.lowercase() != "none"
            ) {
                // Because it is appended after the list is built, AccountClosure is always the
                // third and last entry when it appears.
                add(
                    AccountManagementBsTypeSelectionStepModel(
                        flowTriggered = DetailsAccountDataFactory.FlowTriggered.AccountClosure,
                        radioButtonTitle = R.string.cool_off_close_account,
                        description = R.string.cool_off_close_account_description_new,
                        hintText = null,
                        hintIcon = null,
                        false
                    )
                )
            }
        }

    override fun getSelfExclusionAltOptionsData():
            SelfExclusionOptionsModelWrapper {
        // These three calls only create functions. Nothing is added to any list until they are
        // applied together below.
        val contactSupportBanner = createInfoBannerModel()
        val altOptionsModels = createAltOptionsModels()
        val altOptionsData = handleAltOptionsData()

        // The innermost call runs first, so the list ends up as [InfoBannerModel, deposit, time,
        // loss, casino reminder, timeout]: six items, with the banner at index 0. Reordering the
        // nesting changes the order shown on screen.
        return altOptionsData(altOptionsModels(contactSupportBanner(mutableListOf())))
    }

    /**
     * Maps each flow to its reason-step title resource; a null flow gives null.
     */
    override fun getReasonStepTitle(flow: DetailsAccountDataFactory.FlowTriggered?): Int? =
        when (flow) {
            DetailsAccountDataFactory.FlowTriggered.TimeOut -> R.string.time_out_reason_title
            DetailsAccountDataFactory.FlowTriggered.SelfExclusion -> R.string.self_exclusion_reason_title
            DetailsAccountDataFactory.FlowTriggered.AccountClosure -> R.string.account_closure_reason_title
            else -> null
        }

    /**
     * durationSysName is used only for SelfExclusion. durationCaption is passed for TimeOut and
     * for timed self-exclusion, but is left out for permanent self-exclusion and account closure,
     * so the constructor's default applies there. Any other flow, including null, gives null.
     */
    override fun getConfirmationStepData(
        flowTriggered: DetailsAccountDataFactory.FlowTriggered?,
        durationSysName: String?,
        durationCaption: String?
    ): ConfirmationStepData? =
        when (flowTriggered) {
            DetailsAccountDataFactory.FlowTriggered.TimeOut -> ConfirmationStepData(
                title = R.string.confirm_timeout,
                description = R.string.time_out_confirmation_descr,
                warningInfo = null,
                durationCaption = durationCaption
            )
            DetailsAccountDataFactory.FlowTriggered.SelfExclusion -> {
                // The check ignores case, so "Indefinitely" selects the permanent variant. A null
                // durationSysName is not equal to "indefinitely", so it falls through to the timed
                // variant with its caption.
                if (durationSysName?.lowercase() == "indefinitely") ConfirmationStepData(
                    title = R.string.confirm_permanent_self_exclusion,
                    description = null,
                    warningInfo = R.string.permanent_self_exclusion_waring_info
                )
                else ConfirmationStepData(
                    title = R.string.confirm_self_exclusion,
                    description = R.string.self_exclusion_confirmation_descr,
                    warningInfo = R.string.self_exclusion_waring_info,
                    durationCaption = durationCaption
                )
            }
            // Account closure gets a title and description but no warning and no duration caption.
            DetailsAccountDataFactory.FlowTriggered.AccountClosure -> ConfirmationStepData(
                title = R.string.confirm_account_closure,
                description = R.string.account_closure_confirmation_descr,
                warningInfo = null
            )
            else -> null
        }

    //region Private Functions

    private fun createInfoBannerModel(): (
        MutableList<Any>
    ) -> MutableList<Any> {
        // The returned lambda adds to the list it is given and returns that same list, so later
        // steps keep building on one instance.
        return { list ->
            list.apply {
                add(
                    InfoBannerModel(
                        title = R.string.contact_support,
                        description = R.string.contact_support_help_descr,
                        suffixIcon = R.drawable.ic_info_white_blue_new,
                        buttonText = R.string.product_menu_communication_section_other
                    )
                )
            }
        }
    }

    private fun createAltOptionsModels(): (
        MutableList<Any>
    ) -> MutableList<Any> {
        // All five options are built first and then appended below in a fixed order, after
        // whatever the list already holds.
        return { list ->
            list.apply {
                val depositLimitsOption = SelfExclusionAltOptionsModel(
                    title = R.string.set_deposit_limits,
                    description = R.string.deposit_limit_text,
                    buttonText = R.string.depositlimitnotify_intro_title,
                    buttonType = AccountManagementBsCTA.DepositLimits,
                )
                val timeLimitOption = SelfExclusionAltOptionsModel(
                    title = R.string.set_time_limits,
                    description = R.string.time_limit_text,
                    buttonText = R.string.time_limits_txt,
                    buttonType = AccountManagementBsCTA.TimeLimits,
                )
                val lossLimitOption = SelfExclusionAltOptionsModel(
                    title = R.string.set_loss_limits,
                    description = R.string.stop_loss_text,
                    buttonText = R.string.stop_loss_limit,
                    buttonType = AccountManagementBsCTA.LossLimits,
                )
                val casinoReminderLimitOption = SelfExclusionAltOptionsModel(
                    title = R.string.casino_playtime_reminder_title,
                    description = R.string.casino_playtime_reminder_descr,
                    buttonText = R.string.playtime_reminder_text,
                    buttonType = AccountManagementBsCTA.CasinoPlayTimeReminder,
                )
                // This option reuses the bet-break description and label strings from the TimeOut
                // entry in getTypeStepViewData, so editing those strings changes both screens.
                val timeoutLimitOption = SelfExclusionAltOptionsModel(
                    title = R.string.time_out_bet_break_title,
                    description = R.string.cool_off_bet_break_description_new,
                    buttonText = R.string.cool_off_bet_break,
                    buttonType = AccountManagementBsCTA.TimeOut,
                )
                add(depositLimitsOption)
                add(timeLimitOption)
                add(lossLimitOption)
                add(casinoReminderLimitOption)
                add(timeoutLimitOption)
            }
        }
    }

    private fun handleAltOptionsData(): (MutableList<Any>) -> SelfExclusionOptionsModelWrapper {
        // The given list becomes dataList directly; this lambda does not build a new list.
        return { list ->
            SelfExclusionOptionsModelWrapper(
                title = R.string.self_exclusion_bs_title,
                subTitle = R.string.self_exclusion_bs_subtitle,
                dataList = list
            )
        }
    }
    //endregion
}
