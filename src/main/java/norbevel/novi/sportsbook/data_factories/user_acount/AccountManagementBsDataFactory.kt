/*
 * Runs a multi-step account management bottom sheet for time-out, self-exclusion and account
 * closure flows. It keeps one immutable view model and the user's choices so far, and each event
 * replaces them with a copy. Raw options cached through cacheAccountManagementRawFetchedData feed
 * the reason and duration steps. If nothing is cached, the reason list stays null and the duration
 * step shows a single blank entry. The order is: call setInitialStepData first, let the returned
 * handlers record selections, and let handleContinueButtonClick move between steps based on
 * currentBsStep. The confirmation step hands the form data to a callback, and setResponseMessage
 * writes the server result back.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.models.account_menu.AccountManagementBsStep
import norbevel.novi.sportsbook.models.account_menu.AccountManagementBsViewFactoryModel
import norbevel.novi.sportsbook.models.account_menu.AccountManagementRawData
import norbevel.novi.sportsbook.models.account_menu.ConfirmButtonViewData
import norbevel.novi.sportsbook.models.account_menu.DurationOptionsWrapper
import norbevel.novi.sportsbook.models.account_menu.OptionWrapper
import norbevel.novi.sportsbook.models.account_menu.ReasonWrapper
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.AccountManagementBsStepsConformer
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.accountConformers.DefaultAccountManagementBsStepsConformerImpl

import novi.norbevel.library.account.models.AccountManagementOptions
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.models.Option

/**
 * Every handler reassigns viewFactoryModel instead of mutating it, so callers must read
 * getViewFactoryItems again after each event to see the latest snapshot.
 */
class AccountManagementBsDataFactory {

    /**
     * Stays null until cacheAccountManagementRawFetchedData's lambda runs. It is read only when
     * the reason and duration steps are built.
     */
    private var rawFetchedData: AccountManagementRawData? = null
    private var viewFactoryModel = AccountManagementBsViewFactoryModel()
    /**
     * Collects the flow, reason, duration and password across steps, and is passed whole to the
     * confirmation callback.
     */
    private var userFormData = UserFormData()
    private val accountManagementStepsConformer: AccountManagementBsStepsConformer by lazy {
        DefaultAccountManagementBsStepsConformerImpl()
    }


    fun getViewFactoryItems() = viewFactoryModel

    /**
     * Starts the sheet on the type step with petrol-coloured "continue" styling and a disabled
     * button. setConfirmationStep later swaps this styling for red.
     */
    fun setInitialStepData() {
        val accountTypeSelectionStepModels =
            accountManagementStepsConformer.getTypeStepViewData()

        viewFactoryModel = viewFactoryModel.copy(
            accountTypeSelectionModelList = accountTypeSelectionStepModels,
            confirmButtonViewData = ConfirmButtonViewData(
                buttonColor = R.color.colorPetrolDark,
                buttonDisabledColor = R.color.colorPetrolDarkFortyPercent,
                buttonCaption = R.string.account_management_btn_continue,
                buttonState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED
            ),
            currentBsStep = AccountManagementBsStep.TypeStep
        )
    }

    /**
     * Marks only the item whose flowTriggered equals the clicked flow, and enables the button only
     * if some item ended up selected. A flow that matches no item deselects everything and
     * disables the button, but userFormData still records that flow.
     */
    fun handleAccountTypeRadioClickEvent(): (FlowTriggered) -> Unit = { flowTriggered ->
        val updatedAccountTypeModelList =
            viewFactoryModel.accountTypeSelectionModelList?.map { accountTypeUiModel ->
                val isCheckedItem = accountTypeUiModel.flowTriggered == flowTriggered
                accountTypeUiModel.copy(
                    isSelected = isCheckedItem
                )
            }
        val updatedOkBoxViewData = viewFactoryModel.confirmButtonViewData?.updateButtonState(
            if (updatedAccountTypeModelList?.any { it.isSelected == true } == true) {
                DetailsAccountDataFactory.ButtonState.STATE_ENABLED
            } else DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )

        viewFactoryModel = viewFactoryModel.copy(
            accountTypeSelectionModelList = updatedAccountTypeModelList,
            confirmButtonViewData = updatedOkBoxViewData
        )

        userFormData = userFormData.copy(accountManagementType = flowTriggered)
    }

    /**
     * Wraps the argument even when it is null, so rawFetchedData becomes non-null with null
     * options inside.
     */
    fun cacheAccountManagementRawFetchedData(): (AccountManagementOptions?) -> Unit =
        { rawData ->
            rawFetchedData = AccountManagementRawData(rawData)
        }

    /**
     * when continue button is clicked, the multi bottom sheet
     * progresses to next page. However, depending on
     * user flow triggered it can be to different to steps
     *
     */
    fun handleContinueButtonClick(
        confirmationStepCallback: (UserFormData) -> Unit
    ) {
        // Read before the branch so the ReasonStep case decides the next step from the flow chosen
        // earlier.
        val flowTriggered = userFormData.accountManagementType
        when (viewFactoryModel.currentBsStep) {
            AccountManagementBsStep.TypeStep -> {
                setReasonStep()
            }

            AccountManagementBsStep.ReasonStep -> {
                // The first matching predicate wins. TimeOut and AccountClosure skip straight to
                // duration, and SelfExclusion detours through the alternative-options step. A null
                // or other flow matches nothing, so the sheet stays on the reason step.
                val conditions = listOf<Pair<(FlowTriggered?) -> Boolean, (FlowTriggered?) -> Unit>>(
                    { flow: FlowTriggered? -> flow == FlowTriggered.TimeOut || flow == FlowTriggered.AccountClosure } to
                            { setDurationStep() },

                    { flow: FlowTriggered? -> flow == FlowTriggered.SelfExclusion } to
                            { setSelfExclusionAltOptionsStep() }

                )

                //if a condition is satisfied execute this option
                conditions.firstOrNull { (condition, _) ->
                    condition.invoke(flowTriggered)
                }?.second?.invoke(flowTriggered)
            }

            // Continuing from the alternative options keeps the self-exclusion flow. Choosing a
            // time-out instead goes through handleAltOptionTimeOutClick.
            AccountManagementBsStep.SelfExclusionAltOptionsStep -> {
                setDurationStep()
            }

            AccountManagementBsStep.DurationStep -> {
                setConfirmationStep()
            }
            // The button shows loading before the callback fires. The result only comes back later
            // through setResponseMessage.
            AccountManagementBsStep.ConfirmationStepWithPassword -> {
                setConfirmBtnLoadingState()
                confirmationStepCallback.invoke(userFormData)
            }

            else -> Unit
        }
    }

    /**
     * Switches the flow to TimeOut and clears the earlier reason, then rebuilds the reason step.
     * The list and title are regenerated for TimeOut and the button is disabled again.
     */
    fun handleAltOptionTimeOutClick() {
        userFormData =
            userFormData.copy(accountManagementType = FlowTriggered.TimeOut, reasonOptionSysName = null)
        setReasonStep()
    }

    //select reason
    fun handleReasonRadioClickEvent(): (String) -> Unit = { selectedSysName ->

        val reasonWrapper = viewFactoryModel.accountManagementReasonOptionsWrapper
        val updatedReasonModelList =
            reasonWrapper?.reasonModelList?.map { reasonModel ->
                val isCheckedItem = reasonModel.option?.sysname == selectedSysName
                // Matches by sysname, so an option with a null sysname can never be selected,
                // because selectedSysName is non-null.
                reasonModel.copy(
                    isSelected = isCheckedItem
                )
            }


        val updatedOkBoxViewData = viewFactoryModel.confirmButtonViewData?.updateButtonState(
            if (updatedReasonModelList?.any { it.isSelected == true } == true) {
                DetailsAccountDataFactory.ButtonState.STATE_ENABLED
            } else DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )

        viewFactoryModel = viewFactoryModel.copy(
            accountManagementReasonOptionsWrapper = reasonWrapper?.copy(reasonModelList = updatedReasonModelList),
            confirmButtonViewData = updatedOkBoxViewData
        )

        userFormData = userFormData.copy(reasonOptionSysName = selectedSysName)
    }

    //duration
    fun handleDurationSelectionEvent(): (DetailsAccountDataFactory.SpinnerLimit) -> Unit =
        { selectedItem ->
            val durationOptions = viewFactoryModel.durationOptions

            val updatedModel =
                durationOptions?.durationOptionsModels?.copy(
                    selected = selectedItem
                )

            viewFactoryModel = viewFactoryModel.copy(
                durationOptions = durationOptions?.copy(
                    durationOptionsModels = updatedModel
                )
            )

            userFormData = userFormData.copy(
                durationOptionSysName = selectedItem.sysname,
                durationOptionValue = selectedItem.value?.toIntOrNull(),
                durationOptionCaption = selectedItem.caption?.lowercase(),
            )
        }


    //password
    fun handleOnPasswordValueChangedEvent(
        passwordValidationCallback: () -> Unit
    ): (String) -> Unit =
        { password ->
            val isEmpty = password.isBlank()
            viewFactoryModel.run {
                // isEmpty uses isBlank, so a password made only of spaces keeps the button
                // disabled. The password itself is stored as typed, without trimming.
                val updatedConfirmationStepData =
                    confirmationStepData?.copy(
                        passwordValue = password
                    )

                val updatedOkBoxViewData = confirmButtonViewData?.updateButtonState(
                    if (isEmpty) {
                        DetailsAccountDataFactory.ButtonState.STATE_DISABLED
                    } else {
                        DetailsAccountDataFactory.ButtonState.STATE_ENABLED
                    }
                )

                // run's receiver is the snapshot taken before this assignment, so the copy builds
                // on that snapshot and then replaces the field.
                viewFactoryModel =
                    copy(
                        confirmationStepData = updatedConfirmationStepData,
                        confirmButtonViewData = updatedOkBoxViewData
                    )

                userFormData = userFormData.copy(userPassword = password)

                // Called last so the validation sees the model and form data already updated.
                passwordValidationCallback.invoke()
            }
        }

    /**
     * Copies both message and success from the API model. The button is disabled regardless of
     * success, which blocks a second submit from this state.
     */
    fun setResponseMessage(): (GeneralApiModel) -> Unit = {
        viewFactoryModel.run {
            val updatedConfirmationStepData =
                confirmationStepData?.copy(
                    confirmationResponseMessage = it.message,
                    confirmationSuccessFull = it.success
                )

            val updatedOkBoxViewData = confirmButtonViewData?.updateButtonState(
                newState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED
            )

            viewFactoryModel = copy(
                confirmationStepData = updatedConfirmationStepData,
                confirmButtonViewData = updatedOkBoxViewData
            )
        }
    }

    /**
     * Only the button state changes here; the step and form data stay as they were.
     */
    private fun setConfirmBtnLoadingState() {
        val updatedOkBoxViewData = viewFactoryModel.confirmButtonViewData?.updateButtonState(
            newState = DetailsAccountDataFactory.ButtonState.STATE_LOADING
        )
        viewFactoryModel = viewFactoryModel.copy(
            confirmButtonViewData = updatedOkBoxViewData
        )
    }

    /**
     * The step is switched first, and then the reason list is rebuilt fresh with nothing selected.
     */
    private fun setReasonStep() {
        setStep().invoke(AccountManagementBsStep.ReasonStep)
        setReasonOptions()
    }

    /**
     * The alternative options come from the conformer, not from the cached raw data.
     */
    private fun setSelfExclusionAltOptionsStep() {
        val selfExclusionAltOptionsData =
            accountManagementStepsConformer.getSelfExclusionAltOptionsData()

        viewFactoryModel = viewFactoryModel.copy(
            selfExclusionAltOptionsModelWrapper = selfExclusionAltOptionsData
        )
        // Sets the step after the data so the model never points at the step without its content.
        setStep().invoke(AccountManagementBsStep.SelfExclusionAltOptionsStep)
    }

    private fun setDurationStep() {
        setStep().invoke(AccountManagementBsStep.DurationStep)
        setDurationOptions()
    }

    /**
     * Builds the confirmation text from the flow and the duration already stored in userFormData.
     * This works because setDurationOptions records a default even if the spinner was never
     * touched.
     */
    private fun setConfirmationStep() {
        val data = accountManagementStepsConformer.getConfirmationStepData(
            flowTriggered = userFormData.accountManagementType,
            durationSysName = userFormData.durationOptionSysName,
            durationCaption = userFormData.durationOptionCaption
        )
        // Switches to red "confirm" styling and disables the button until
        // handleOnPasswordValueChangedEvent sees a non-blank password.
        val updatedConfirmButtonData = viewFactoryModel.confirmButtonViewData?.copy(
            buttonColor = R.color.colorRedRegistration,
            buttonDisabledColor = R.color.colorRedAccount40Opacity,
            buttonCaption = R.string.confirm,
            buttonState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )
        viewFactoryModel =
            viewFactoryModel.copy(
                confirmationStepData = data,
                confirmButtonViewData = updatedConfirmButtonData
            )
        setStep().invoke(AccountManagementBsStep.ConfirmationStepWithPassword)

    }

    //Step navigation
    private fun setStep(): (AccountManagementBsStep) -> Unit = { step ->
        viewFactoryModel = viewFactoryModel.copy(currentBsStep = step)
    }

    private fun setReasonOptions() {
        val updatedConfirmButtonData = viewFactoryModel.confirmButtonViewData?.updateButtonState(
            newState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED
        )

        // Reasons always come from the closeAccount options whatever the flow. Only the title
        // below depends on the flow.
        val closeAccountOptions: List<Option>? =
            rawFetchedData?.accountManagementRawOptions?.closeAccount?.reasonOptions

        // Every reason starts unselected, which is why the button was just disabled.
        val models = closeAccountOptions?.map { reason ->
            OptionWrapper(
                option = reason,
                isSelected = false
            )
        }

        val accountManagementType = userFormData.accountManagementType
        val reasonStepTitle = accountManagementStepsConformer.getReasonStepTitle(
            accountManagementType
        )

        viewFactoryModel = viewFactoryModel.copy(
            accountManagementReasonOptionsWrapper = ReasonWrapper(
                reasonModelList = models,
                title = reasonStepTitle
            ),
            confirmButtonViewData = updatedConfirmButtonData
        )

    }

    private fun setDurationOptions() {
        val rawOptions: AccountManagementOptions? = rawFetchedData?.accountManagementRawOptions
        // Picks the option list that matches the flow. A null or unmatched flow gives null and
        // falls through to the placeholder below.
        val selectedDurationOptions = when (userFormData.accountManagementType) {
            FlowTriggered.TimeOut -> rawOptions?.bettingTimeout?.options
            FlowTriggered.SelfExclusion -> rawOptions?.selfExclusion?.options
            FlowTriggered.AccountClosure -> rawOptions?.closeAccount?.durationOptions
            else -> null
        }
        // A null or empty list becomes one blank SpinnerLimit, so first() below always has an
        // element. A null value or sysname becomes "".
        val mappedOptions = selectedDurationOptions?.takeIf { it.isNotEmpty() }?.map { durationOption ->
            DetailsAccountDataFactory.SpinnerLimit(
                caption = durationOption.caption,
                value = durationOption.value.orEmpty(),
                sysname = durationOption.sysname.orEmpty()
            )
        } ?: listOf(
            DetailsAccountDataFactory.SpinnerLimit(
                caption = "",
                value = "",
                sysname = ""
            )
        )

        // The first option is preselected, so the spinner never starts without a selection.
        val durationOptionsModel = DetailsAccountDataFactory.SpinnerModel(
            selectionLimit = mappedOptions,
            selected = mappedOptions.first()
        )

        viewFactoryModel = viewFactoryModel.copy(
            durationOptions = DurationOptionsWrapper(
                durationOptionsModels = durationOptionsModel,

                title = if (durationOptionsModel.selectionLimit.size > 1)
                    R.string.select_duration_text else
                    R.string.duration_text

            )
        )

        // Writes the preselected option into the form data, so continuing without touching the
        // spinner still carries a duration. The blank fallback stores an empty sysname and a null
        // value.
        userFormData = userFormData.copy(
            durationOptionSysName = durationOptionsModel.selected.sysname,
            durationOptionValue = durationOptionsModel.selected.value?.toIntOrNull(),
            durationOptionCaption = durationOptionsModel.selected.caption?.lowercase()
        )
    }

}
