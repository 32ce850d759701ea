/*
 * Drives the terms-and-conditions screen. fetchData subscribes to the terms controller's response,
 * and createData turns each response into header, HTML body and two-button footer models,
 * published as a Loaded view state. Clicks arrive through the pipelines' termsClicked flow and go
 * to termsAccepted or termsRejected. Accepting sends a request and records the choice only if the
 * response reports success; rejecting records it at once. The choice is held in userSelection,
 * which screens watch through observeUserSelection and release with stopObservation.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.models.terms_conditions.TermsAndConditionsViewFactoryModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsButtonsModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsHeaderModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsHtmlModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import novi.norbevel.library.account.controllers.termsAndConditions.TermsAndConditionsAcceptedController
import novi.norbevel.library.account.controllers.termsAndConditions.TermsAndConditionsController
import novi.norbevel.library.account.models.termsAndConditions.TermsAndConditions

class TermsAndConditionsViewModel(
    app: Application,
    pipelines: TermsAndConditionsPipelines
) : BaseViewModel<TermsAndConditionsPipelines, TermsAndConditionsViewFactoryModel>(
    app,
    pipelines
) {

    // Mark: - Properties
    private val termsAndConditionsController: TermsAndConditionsController by lazy {
        TermsAndConditionsController()
    }
    private val termsAndConditionsAcceptedController: TermsAndConditionsAcceptedController by lazy {
        TermsAndConditionsAcceptedController()
    }

    internal val termsAndCondViewFactoryModel = TermsAndConditionsViewFactoryModel()

    /**
     * Holds the user's last choice; it is set with postValue, so it can be set from any thread,
     * including the response callbacks.
     */
    private val userSelection = MutableLiveData<TypeOfButtonClicked>()

    enum class TypeOfButtonClicked {
        Accept, Reject
    }

    // Mark: - Handling UI Clicks
    init {
        viewModelScope.launch {
            // Null emissions are skipped. Each non-null value is dispatched to the handler of the
            // first predicate it matches, and Accept and Reject each match exactly one.
            pipelines.termsClicked.collect {
                val mapped = listOf(
                    { x: TypeOfButtonClicked -> x == TypeOfButtonClicked.Accept } to termsAccepted,
                    { x: TypeOfButtonClicked -> x == TypeOfButtonClicked.Reject } to termsRejected
                )
                it?.let { clicked ->
                    mapped.find { (condition, _) ->
                        condition(clicked)
                    }?.run {
                        second(clicked)
                    }
                }
            }
        }
    }

    /**
     * The subscription is stored under the response object's hash code, and any earlier one under
     * that key is disposed. Repeated Accept clicks therefore replace the listener rather than
     * stacking listeners that would each post the choice. The listener is attached before the
     * request starts.
     */
    internal val termsAccepted: (TypeOfButtonClicked) -> Unit = { type ->
        val termsAcceptedResponse = termsAndConditionsAcceptedController.response
        val key = termsAcceptedResponse.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = termsAcceptedResponse.subscribe {
            // An unsuccessful response posts nothing, so observers see no choice and the screen
            // stays on the terms.
            if (it.success) userSelection.postValue(type)
        }
        termsAndConditionsAcceptedController.initRequest()
        termsAndConditionsAcceptedController.fetchData()
    }

    /**
     * Rejection needs no request and posts the choice directly.
     */
    internal val termsRejected: (TypeOfButtonClicked) -> Unit =  {
        userSelection.postValue(it)
    }

    // Mark: - Setting Observers for User Selection
    fun observeUserSelection(owner: LifecycleOwner, observer: Observer<TypeOfButtonClicked>) {
        userSelection.observe(owner, observer)

    }

    /**
     * Removes only the observers registered with this owner; observers of other owners stay
     * attached.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        userSelection.removeObservers(owner)
    }

    /*------------------------------------------------------------------------------------
        Fetching Terms and Conditions
     ------------------------------------------------------------------------------------*/

    override fun fetchData() {
        val termsAndConditionsResponse = termsAndConditionsController.response
        // Uses the same keyed replacement as termsAccepted: calling fetchData again disposes the
        // previous subscription before storing the new one, then starts the request.
        termsAndConditionsResponse.subscribe(::createData).also {
            val key = termsAndConditionsResponse.hashCode().toString()
            disposables[key]?.dispose()
            disposables[key] = it
            termsAndConditionsController.initRequest()
            termsAndConditionsController.fetchData()
        }
    }

    /*------------------------------------------------------------------------------------
        Creating UI models
     ------------------------------------------------------------------------------------*/

    private fun createData(termsAndConditions: TermsAndConditions) {
        viewModelScope.launch {
            flow{
                termsAndCondViewFactoryModel.titleModel.value = TermsHeaderModel(R.string.terms_and_condition_title, subTitleText = "", titleImage = R.drawable.ic_velbetec)
                // Only the first terms item is shown; if the list is empty the body receives null.
                termsAndCondViewFactoryModel.bodyModels.value = TermsHtmlModel(termsAndConditions.items.firstOrNull(), "TnCsText")
                // The first button is Reject and the second is Accept, which matches the locators
                // and the enum's two cases.
                termsAndCondViewFactoryModel.footerModels.value = TermsButtonsModel(
                    firstButtonName = R.string.terms_and_condition_first_button,
                    firstTextColor = R.color.colorPrimaryGreyDark,
                    secondButtonName = R.string.terms_and_condition_second_button,
                    secondTextColor = R.color.white,
                    locatorFirstButton = "RejectTnCs",
                    locatorSecondButton = "AcceptTnCs"
                )
                // Emits once per response, so each response causes one Loaded state. The same
                // model instance is reused, and its fields are overwritten on each response.
                emit(termsAndCondViewFactoryModel)
            }.collect {
                handleViewModelState(ViewState.Loaded(it))
            }
        }
    }


}
