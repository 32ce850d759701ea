/*
 * fetchData loads the form through amlController, keeps the server model and fills in any unchosen
 * answers from it. postView then rebuilds the form items on an IO coroutine and posts them as
 * Loaded. startObserverWithLifeCycle wires the screen's pipelines: a picked option updates the
 * matching answer and reposts, proceed submits both answers, and cancel asks to skip. A successful
 * submit or any skip answer ends in cancel; a rejected submit maps the server errors onto
 * validationMap and reposts.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.compose_pipelines.AMLPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.AMLDataFactory
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationViewItem
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.models.account_menu.AMLViewFactoryModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.account.controllers.userAccount.AMLController
import novi.norbevel.library.account.controllers.userAccount.AMLSubmitController
import novi.norbevel.library.account.controllers.userAccount.SkipAMLFormsController
import novi.norbevel.library.account.models.AMLFormRequest
import novi.norbevel.library.account.models.FormAML
import novi.norbevel.library.account.models.FormFormAMLSubmission
import novi.norbevel.library.account.models.ServerRegisterModel

/**
 * The AML threshold form: the monthly activity level and deposit frequency, asked once the
 * player's activity passes the threshold. It works like AMLRiskViewModel with its own form.
 */
class AMLViewModel(
    app: Application,
    pipelines: AMLPipelines,
    private val dataFactory: AMLDataFactory,
) : BaseViewModel<AMLPipelines, AMLViewFactoryModel>(app, pipelines) {
    private val amlController: AMLController by lazy { AMLController() }
    private val amlSubmitController: AMLSubmitController by lazy { AMLSubmitController() }
    private val amlSkipForms: SkipAMLFormsController by lazy { SkipAMLFormsController() }
    /**
     * Null until the fetch answers, and null again if it fails, since getOrNull maps a failure to
     * null.
     */
    private var serverRegistrationData: ServerRegisterModel? = null

    /**
     * Sysnames of the chosen options; either may stay null and is then sent as null on submit.
     */
    private var selectedActivityLevel: String? = null
    private var selectedFreqLevel: String? = null

    /**
     * Ordered by insertion and keyed by item sysname; a rejected submit replaces the whole map
     * with the one manageFirstStepErrors returns.
     */
    private var validationMap = linkedMapOf<String?, RegistrationViewItem>()

    /**
     * Delivered once: true both for a skip and for a completed form; hasCompletedSuccess tells
     * them apart.
     */
    private val cancel = SingleLiveEvent<Boolean>()
    fun observeCancel(viewLifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        cancel.observe(viewLifecycleOwner, observer)
    }

    /**
     * Set only after a submit the server reports as successful, and never reset.
     */
    private var hasCompletedSuccess = false

    fun hasCompletedSuccess(): Boolean = hasCompletedSuccess

    init {
        handleViewModelState(ViewState.Loading())
    }

    override fun fetchData() {
        disposable(amlController.response) {
            // A failed fetch still posts the form, built from whatever answers are already held.
            serverRegistrationData = it.getOrNull()
            // The user's choices stay; gaps are filled from the options the server marks selected.
            selectedActivityLevel = selectedActivityLevel
                ?: serverRegistrationData?.fields?.monthlyActivityLevel?.options?.find { it.isSelected }?.sysname
            selectedFreqLevel = selectedFreqLevel
                ?: serverRegistrationData?.fields?.monthlyActivityDepositsFrequency?.options?.find { it.isSelected }?.sysname
            postView()
        }

        amlController.initRequest(FORM_NAME)
        amlController.fetchData()
    }

    private fun postView(isLoadingButton: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = dataFactory.manageDataThreshold(
                serverRegistrationData, selectedActivityLevel, selectedFreqLevel, validationMap
            )
            // The items are kept by sysname, so server errors can be set on them after a submit.
            list.forEach { validationMap[it.sysname] = it }
            handleViewModelState(ViewState.Loaded(AMLViewFactoryModel(list, ButtonModel(true, isLoadingButton), true)))
        }
    }

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.sysnameOptionModelSelect.observe(viewLifecycleOwner) {
            // Before the form loads, both keys are null, so a pick with a real sysname matches
            // neither branch and changes no answer.
            when (it.first) {
                serverRegistrationData?.fields?.monthlyActivityLevel?.sysname -> selectedActivityLevel = it.second.sysname
                serverRegistrationData?.fields?.monthlyActivityDepositsFrequency?.sysname -> selectedFreqLevel = it.second.sysname
            }
            // A new choice clears that field's error mark.
            validationMap[it.first]?.validationField =
                validationMap[it.first]?.validationField?.copy(isValidated = true)
            postView()
        }

        pipelines.registrationProceed.observe(viewLifecycleOwner) {
            // The loading button is posted first; the submit response's postView, which passes
            // false, switches it back.
            postView(isLoadingButton = true)
            sendData()
        }

        pipelines.cancel.observe(viewLifecycleOwner) {
            skipAml()
        }
    }

    /**
     * Asks the server to skip the form, then posts cancel whatever the answer.
     */
    fun skipAml() {
        disposable(amlSkipForms.response) {
            // The skip response is not inspected; success and failure both post true.
            cancel.postValue(true)
        }

        amlSkipForms.initRequest(FORM_NAME)
        amlSkipForms.fetchData()
    }

    private fun sendData() {
        disposable(amlSubmitController.response) {
            // This first postView clears the loading button for every response; a failed call with
            // no result stops here, with no error shown and no cancel.
            postView()
            it.getOrNull()?.let { result ->
                if (result.success == true) {
                    // Reached only when success is exactly true; a null success takes the else
                    // branch, like false.
                    hasCompletedSuccess = true
                    cancel.postValue(true)
                } else {
                    validationMap = dataFactory.manageFirstStepErrors(result.errors, validationMap)
                    postView()
                }
            }
        }

        // The two answers go under fixed field keys, in this order, with null for any question
        // left unanswered.
        amlSubmitController.initRequest(
            AMLFormRequest(
                FormAML(
                    formTypeSysname = FORM_NAME,
                    formSubmissions = listOf(
                        FormFormAMLSubmission("MONTHLY_ACTIVITY_LEVEL", selectedActivityLevel),
                        FormFormAMLSubmission("MONTHLY_ACTIVITY_DEPOSITS_FREQUENCY", selectedFreqLevel)
                    )
                )
            )
        )
        amlSubmitController.fetchData()
    }

    companion object {
        const val FORM_NAME = "AmlThreshold"
    }
}
