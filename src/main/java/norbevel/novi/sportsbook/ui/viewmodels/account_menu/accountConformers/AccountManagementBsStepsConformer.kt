/*
 * Declares what an implementer supplies for each step of an account-management flow:
 * type-selection models, self-exclusion alternative options, a reason-step title and confirmation
 * data.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.AccountManagementBsTypeSelectionStepModel
import norbevel.novi.sportsbook.models.account_menu.ConfirmationStepData
import norbevel.novi.sportsbook.models.account_menu.SelfExclusionOptionsModelWrapper

interface AccountManagementBsStepsConformer {

    fun getTypeStepViewData(): List<AccountManagementBsTypeSelectionStepModel>

    fun getSelfExclusionAltOptionsData(): SelfExclusionOptionsModelWrapper

    /**
     * Both the flow argument and the Int result are nullable, so callers must handle a missing
     * title; getConfirmationStepData below likewise accepts null inputs and may return null.
     */
    fun getReasonStepTitle(flow: DetailsAccountDataFactory.FlowTriggered?): Int?

    fun getConfirmationStepData(
        flowTriggered: DetailsAccountDataFactory.FlowTriggered?,
        durationSysName: String?,
        durationCaption: String?
    ): ConfirmationStepData?

}
