/*
 * Bundles the data for each AccountManagementBsStep into one ViewFactoryModel; every field
 * defaults to null, so an instance can carry just the parts for one step, with currentBsStep
 * naming that step.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.compose_arch_module.ViewFactoryModel

data class AccountManagementBsViewFactoryModel(
    val accountTypeSelectionModelList: List<AccountManagementBsTypeSelectionStepModel>? = null,
    val accountManagementReasonOptionsWrapper: ReasonWrapper? = null,
    val selfExclusionAltOptionsModelWrapper: SelfExclusionOptionsModelWrapper? = null,
    val durationOptions: DurationOptionsWrapper? = null,
    val confirmationStepData: ConfirmationStepData? = null,
    val confirmButtonViewData: ConfirmButtonViewData? = null,
    val currentBsStep: AccountManagementBsStep? = null) : ViewFactoryModel
