/*
 * Loads a medium-risk AML form from the server, tracks the user's picks for eight select fields,
 * and rebuilds the form's view items through AMLDataFactory after each pick. fetchData has to run
 * first: its response callback stores serverRegistrationData, seeds the selections and posts the
 * loaded state. startObserverWithLifeCycle then connects the pipelines for selections, typed
 * input, proceed and cancel. Proceed submits a request built from validationMap and the
 * selections. A successful submit or a skip posts true on the cancel event, which the screen
 * observes through observeCancel.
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
import norbevel.novi.sportsbook.models.account_menu.AMLRiskFactoryModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

import novi.norbevel.library.account.controllers.userAccount.AMLController
import novi.norbevel.library.account.controllers.userAccount.AMLSubmitController
import novi.norbevel.library.account.controllers.userAccount.SkipAMLFormsController
import novi.norbevel.library.account.models.ServerRegisterModel

class AMLRiskViewModel(
    app: Application,
    pipelines: AMLPipelines,
    private val dataFactory: AMLDataFactory,
) : BaseViewModel<AMLPipelines, AMLRiskFactoryModel>(app, pipelines) {
    private val amlController: AMLController by lazy { AMLController() }
    private val amlSubmitController: AMLSubmitController by lazy {
        AMLSubmitController()
    }
    private val amlSkipForms: SkipAMLFormsController by lazy { SkipAMLFormsController() }
    /**
     * Stays null until the AML response arrives, and stays null if that response fails. The
     * selection branches in startObserverWithLifeCycle compare against field sysnames read from
     * it.
     */
    private var serverRegistrationData: ServerRegisterModel? = null

    /**
     * Each selected value holds an option sysname. Null means nothing is picked yet, so
     * initSelections can fill in the server default.
     */
    private var selectedNationality: String? = null
    private var selectedResidentStatus: String? = null
    private var selectedEmploymentStatus: String? = null
    private var selectedJobTitle: String? = null
    private var selectedSalaryStatus: String? = null
    private var selectedOtherSourceOfWealth: String? = null
    private var selectedValueOfSourceOfWealth: String? = null
    private var selectedIndustry: String? = null

    /**
     * Carries the shouldLogout flag. Both a completed skip and a successful submit post true here.
     */
    private val cancel = SingleLiveEvent<Boolean>()
    fun observeCancel(viewLifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        cancel.observe(viewLifecycleOwner, observer)
    }

    private fun postCancel(shouldLogout: Boolean) {
        cancel.postValue(shouldLogout)
    }

    /**
     * Set to true only in the success branch of sendData's response.
     */
    private var hasCompletedSuccess = false

    fun hasCompletedSuccess(): Boolean = hasCompletedSuccess

    /**
     * Keyed by field sysname. Because it is a LinkedHashMap, its values list in insertion order,
     * and postView turns that order into the screen's item order.
     */
    var validationMap = linkedMapOf<String?, RegistrationViewItem>()

    init {
        // Shows the loading state from construction until the first postView replaces it with
        // Loaded.
        handleViewModelState(ViewState.Loading())
    }

    override fun fetchData() {
        // The callback runs once the AML response arrives. getOrNull turns a failed result into
        // null, and the form is then built from the current selections alone.
        disposable(amlController.response) {
            serverRegistrationData = it.getOrNull()
            initSelections()
            manageData()
            postView()
        }

        // Uses the same form key that skipAml sends.
        amlController.initRequest("AmlMediumRisk")
        amlController.fetchData()
    }

    private fun manageData() {
        // The factory gets the previous map and every current selection and returns the map that
        // replaces it, so field states carry over between rebuilds.
        validationMap = dataFactory.manageDataRisk(
            serverRegistrationData,
            validationMap,
            selectedNationality, selectedResidentStatus, selectedEmploymentStatus, selectedJobTitle,
            selectedSalaryStatus, selectedOtherSourceOfWealth,
            selectedValueOfSourceOfWealth, selectedIndustry
        )
        postView()
    }

    // Keeps the user's choices; otherwise falls back to the option the server marked as selected.
    private fun initSelections() {
        // For example, if the user picked a nationality before a refetch, that pick is kept. On
        // first load the value is null, so the option flagged isSelected is taken, or null when no
        // option is flagged.
        selectedNationality = selectedNationality
            ?: serverRegistrationData?.fields?.nationality?.options?.find { it.isSelected }?.sysname
        selectedResidentStatus = selectedResidentStatus
            ?: serverRegistrationData?.fields?.residentialStatus?.options?.find { it.isSelected }?.sysname
        selectedEmploymentStatus = selectedEmploymentStatus
            ?: serverRegistrationData?.fields?.employmentStatus?.options?.find { it.isSelected }?.sysname
        selectedJobTitle = selectedJobTitle
            ?: serverRegistrationData?.fields?.jobTitle?.options?.find { it.isSelected }?.sysname
        selectedSalaryStatus = selectedSalaryStatus
            ?: serverRegistrationData?.fields?.grossAnnualSalary?.options?.find { it.isSelected }?.sysname
        selectedOtherSourceOfWealth = selectedOtherSourceOfWealth
            ?: serverRegistrationData?.fields?.otherSourcesOfWealth?.options?.find { it.isSelected }?.sysname
        selectedValueOfSourceOfWealth = selectedValueOfSourceOfWealth
            ?: serverRegistrationData?.fields?.valueOfOtherSourcesOfWealth?.options?.find { it.isSelected }?.sysname
        selectedIndustry = selectedIndustry
            ?: serverRegistrationData?.fields?.industry?.options?.find { it.isSelected }?.sysname
    }

    private fun postView(
        isLoadingButton: Boolean = false,
        genericErrorMessage: String? = null,
        shouldForceScroll: Boolean = false
    ) {
        // The item list is copied inside the coroutine, so it reflects validationMap as it stands
        // when the coroutine runs, not when postView was called.
        viewModelScope.launch(Dispatchers.IO) {
            val data = AMLRiskFactoryModel(
                validationMap.values.toList(),
                ButtonModel(
                    true,
                    isLoadingButton,
                    errorMessageSystem = genericErrorMessage
                ),
                true
            )
            handleViewModelState(ViewState.Loaded(data))
        }
    }


    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.sysnameOptionModelSelect.observe(viewLifecycleOwner) {
            val key = it.first
            val sysNameOptionModelItem = it.second
            // The first branch whose field sysname equals the key wins. A key that matches no
            // field changes no selection but still goes through the validation flag and rebuild
            // below.
            when (key) {
                serverRegistrationData?.fields?.nationality?.sysname -> {
                    selectedNationality = sysNameOptionModelItem.sysname
                }
                serverRegistrationData?.fields?.residentialStatus?.sysname -> {
                    selectedResidentStatus = sysNameOptionModelItem.sysname
                }
                serverRegistrationData?.fields?.employmentStatus?.sysname -> {
                    selectedEmploymentStatus = sysNameOptionModelItem.sysname
                }
                serverRegistrationData?.fields?.jobTitle?.sysname -> {
                    selectedJobTitle = sysNameOptionModelItem.sysname
                }
                serverRegistrationData?.fields?.grossAnnualSalary?.sysname -> {
                    selectedSalaryStatus = sysNameOptionModelItem.sysname
                }
                serverRegistrationData?.fields?.otherSourcesOfWealth?.sysname -> {
                    selectedOtherSourceOfWealth = sysNameOptionModelItem.sysname
                }
                serverRegistrationData?.fields?.valueOfOtherSourcesOfWealth?.sysname -> {
                    selectedValueOfSourceOfWealth = sysNameOptionModelItem.sysname
                }
                serverRegistrationData?.fields?.industry?.sysname -> {
                    selectedIndustry = sysNameOptionModelItem.sysname
                }
            }
            // Marks the picked field as validated before the rebuild. If the key is not in the
            // map, both sides are null and nothing changes.
            validationMap[key]?.validationField =
                validationMap[key]?.validationField?.copy(isValidated = true)
            manageData()
        }

        // Validates typed input once the user pauses for 500 ms.
        viewModelScope.launch {
            // distinctUntilChanged drops a debounced pair that equals the previous one.
            // collectLatest cancels a validation still running when a newer value arrives.
            pipelines.registrationItemUpdate
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    validationMap[it.first]?.validate(it.second)
                }
        }

        // This path validates each event at once, with no debounce.
        pipelines.registrationItemLiveEvent.observe(viewLifecycleOwner,
            {
                validationMap[it.first]?.validate(it.second)
            })

        pipelines.registrationProceed.observe(viewLifecycleOwner,
            {
                // Shows the button's loading state before the request. sendData's response
                // callback posts the view again with the default isLoadingButton of false.
                postView(isLoadingButton = true)
                sendData()
            })

        pipelines.cancel.observe(viewLifecycleOwner,
            {
                skipAml()
            })
    }

    /**
     * Once the skip response arrives, it posts true on the cancel event without looking at the
     * response content.
     */
    fun skipAml() {
        disposable(amlSkipForms.response) {
            postCancel(true)
        }

        amlSkipForms.initRequest("AmlMediumRisk")
        amlSkipForms.fetchData()
    }

    private fun sendData() {
        // postView runs first on every response, so the button leaves its loading state even when
        // the result is null.
        disposable(amlSubmitController.response) {
            postView()
            it.getOrNull()?.let {
                if (it.success == true) {
                    hasCompletedSuccess = true
                    cancel.postValue(true)
                } else {
                    // Merges the server's field errors into the map so the next postView shows
                    // them on their items.
                    validationMap = dataFactory.manageFirstStepErrors(
                        it.errors,
                        validationMap
                    )
                    postView()
                }
            }
        }

        // The request is built from validationMap and the selections as they stand when proceed is
        // pressed.
        amlSubmitController.initRequest(
            dataFactory.getAMLRequestRisk(
                validationMap, serverRegistrationData,
                selectedNationality, selectedResidentStatus, selectedEmploymentStatus, selectedJobTitle,
                selectedSalaryStatus, selectedOtherSourceOfWealth,
                selectedValueOfSourceOfWealth, selectedIndustry
            )
        )

        amlSubmitController.fetchData()
    }
}
