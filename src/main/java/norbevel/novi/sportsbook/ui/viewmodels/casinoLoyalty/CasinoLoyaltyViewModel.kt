/*
 * Backs a casino loyalty screen by loading the user's loyalty response, turning it into a view
 * item through the data factory and publishing Loading or Loaded states through BaseViewModel.
 * Button events from the pipelines are relayed into one-shot SingleLiveEvents, and the screen
 * subscribes to those through the observe methods. Relays and screen observers are bound to a
 * lifecycle owner, and removeObserverWithLifeCycle detaches both for that owner.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casinoLoyalty

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.compose_pipelines.casinoLoyalty.CasinoLoyaltyPipelines
import norbevel.novi.sportsbook.data_factories.casinoLoyalty.CasinoLoyaltyDataFactory
import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.marketing.controllers.CasinoLoyaltyController
import novi.norbevel.library.marketing.models.CasinoLoyaltyResponse

class CasinoLoyaltyViewModel(
    val app: Application,
    val pipeLines: CasinoLoyaltyPipelines,
    val dataFactory: CasinoLoyaltyDataFactory
) : BaseViewModel<CasinoLoyaltyPipelines, CasinoLoyaltyViewItem>(app, pipeLines) {

    /**
     * Built on first use, so signed-out fetches never create the controller.
     */
    private val casinoLoyaltyController by lazy {
        CasinoLoyaltyController()
    }

    private val continueButtonClickEvent = SingleLiveEvent<Unit>()
    private val registerButtonEvent = SingleLiveEvent<Unit>()
    private val loginButtonEvent = SingleLiveEvent<Unit>()
    private val faqsButtonEvent = SingleLiveEvent<Unit>()

    /**
     * showLoading only adds a Loading state before the result arrives; without it the previous
     * state stays visible until the data is mapped.
     */
    fun fetchCasinoLoyaltyData(showLoading: Boolean = false) {
        if (showLoading)
            handleViewModelState(ViewState.Loading())
        val session = NoviAccountStorage.shared.userSession
        // A null isAuthenticated counts as signed out, and that case is answered right away with a
        // zero response instead of a request.
        if (session == null || session.isAuthenticated != true) {
            // Signed-out users get an empty loyalty summary
            val loyaltyResponse = CasinoLoyaltyResponse(0.0, 0.0)
            handleData()(loyaltyResponse)
            return
        }
        // The subscription is set up before fetchData is called; a failed result gives null from
        // getOrNull and is dropped, so the screen keeps whatever state it had.
        disposable(
            casinoLoyaltyController.response,
            action = {
                val loyaltyResponse = it.getOrNull() ?: return@disposable
                handleData()(loyaltyResponse)
            }
        )
        casinoLoyaltyController.fetchData()
    }


    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        // The info button is relayed as the FAQs event; the other three events map to events of
        // the same name.
        pipeLines.infoButtonEvent.observe(viewLifecycleOwner) {
            faqsButtonEvent.postValue(Unit)
        }
        pipeLines.registerButtonEvent.observe(viewLifecycleOwner) {
            registerButtonEvent.postValue(Unit)
        }
        pipeLines.loginButtonEvent.observe(viewLifecycleOwner) {
            loginButtonEvent.postValue(Unit)
        }
        pipeLines.continueButtonEvent.observe(viewLifecycleOwner) {
            continueButtonClickEvent.postValue(Unit)
        }
    }

    fun observeFaqsButtonClick(owner: LifecycleOwner, observer: Observer<Unit>) {
        faqsButtonEvent.observe(owner, observer)
    }

    fun observeRegisterButtonClick(owner: LifecycleOwner, observer: Observer<Unit>) {
        registerButtonEvent.observe(owner, observer)
    }

    fun observeLoginButtonClick(owner: LifecycleOwner, observer: Observer<Unit>) {
        loginButtonEvent.observe(owner, observer)
    }

    fun observeContinueButtonClick(owner: LifecycleOwner, observer: Observer<Unit>) {
        continueButtonClickEvent.observe(owner, observer)
    }

    /**
     * Only observers registered with this same owner are removed; any added under another owner
     * stay attached.
     */
    fun removeObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipeLines.infoButtonEvent.removeObservers(viewLifecycleOwner)
        pipeLines.registerButtonEvent.removeObservers(viewLifecycleOwner)
        pipeLines.loginButtonEvent.removeObservers(viewLifecycleOwner)
        pipeLines.continueButtonEvent.removeObservers(viewLifecycleOwner)
        continueButtonClickEvent.removeObservers(viewLifecycleOwner)
        loginButtonEvent.removeObservers(viewLifecycleOwner)
        registerButtonEvent.removeObservers(viewLifecycleOwner)
        faqsButtonEvent.removeObservers(viewLifecycleOwner)
    }

    /**
     * Each call returns a new lambda that maps the response on the IO dispatcher; if the factory
     * yields null, the state is set to Loading instead of an error.
     */
    private fun handleData(): (CasinoLoyaltyResponse) -> Unit = {
        viewModelScope.launch(Dispatchers.IO) {
            val data = dataFactory.getViewItemData(it)
            if (data == null) {
                handleViewModelState(ViewState.Loading())
                return@launch
            }
            handleViewModelState(ViewState.Loaded(data))
        }
    }


}
