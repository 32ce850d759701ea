/*
 * Drives a loyalty promotion screen: it fetches a loyalty response for the set sysname, turns it
 * into a view item through the data factory and publishes that item as loaded view state. User
 * actions arrive as pipeline LiveData observed in startObserverWithLifeCycle. Each action updates
 * local display state or the opt-in flow, then re-renders the cached response with an action
 * button state derived from its opt-in status. setSysname must be called before
 * fetchDataPromotions, otherwise no request is started.
 */
package norbevel.novi.sportsbook.ui.viewmodels.loyalty

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.data_factories.loyalty.LoyaltyDataFactory
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyPipeLines
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyViewItem
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer
import norbevel.novi.sportsbook.ui.viewmodels.casino.ActionButtonState
import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInErrorState
import norbevel.novi.sportsbook.ui.viewmodels.casino.OptInStatusCode
import norbevel.novi.sportsbook.ui.viewmodels.casino.getActionButtonState
import norbevel.novi.sportsbook.utils.extensions.addOrRemove
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.casino.controllers.CasinoOffersOptInController
import novi.norbevel.library.marketing.controllers.LoyaltyController
import novi.norbevel.library.marketing.models.LoyaltyResponse

class LoyaltyViewModel(
    val app: Application,
    val pipeLines: LoyaltyPipeLines,
    val dataFactory: LoyaltyDataFactory
) : BaseViewModel<LoyaltyPipeLines, LoyaltyViewItem>(app, pipeLines) {

    /**
     * Holds the negation of the last onHidePrevious value; it stays null until the first emission
     * and is passed into every render.
     */
    private var hidePrevious: Boolean? = null
    private var optInErrorState: OptInErrorState? = null
    /**
     * Opt-in URL and status code from the last non-null response; checkOptInStatus branches on the
     * code, and requestOptIn needs the URL.
     */
    private var optInStatus: Pair<String?, Int?>? = null
    private var response: LoyaltyResponse? = null
    private val loyaltyPromotionController by lazy { LoyaltyController() }
    private val casinoOffersOptInController by lazy { CasinoOffersOptInController() }
    private var sysname: String? = null
    private var promptForOptInLogin = MutableLiveData<Unit>()
    private var infoButton = MutableLiveData<ActionButtonOffer>()
    private val backAction = SingleLiveEvent<Boolean>()
    /**
     * Indices of FAQ entries changed by onClickFaq, passed into every render.
     */
    private var isCollapsedFaq: MutableSet<Int> = mutableSetOf()
    private var imagesArray: ArrayList<Int> = arrayListOf()

    init {
        imagesArray = dataFactory.getImagesArray(app)
    }

    fun setSysname(params: String?) {
        sysname = params
    }

    /**
     * Registers the response handler before starting the request, so the result of this request
     * reaches onLoyaltyResponse.
     */
    fun fetchDataPromotions(isButtonLoading: Boolean = false) {
        val responseSubject = loyaltyPromotionController.response
        val onLoyaltyResponse: (LoyaltyResponse?) -> Unit = { result ->
            response = result

            if (response == null) {
                response?.let { current ->
                    listOf(Pair({ _: LoyaltyResponse -> isButtonLoading }, postData(ActionButtonState.Default)))
                        .forEach { (condition, action) ->
                            if (condition(current)) {
                                action(current)
                            }
                        }
                }
            } else {
                optInStatus = Pair(response?.optIn?.optInUrl, response?.optIn?.optInStatus)
                when (response?.optIn?.optInStatus) {
                    // A Pending status keeps the current optInErrorState, so an earlier opt-in
                    // error still shows; any other status clears it before rendering.
                    OptInStatusCode.Pending.value -> {

                    }
                    else -> {
                        optInErrorState = null
                    }
                }
                response?.let {
                    // A response without an opt-in status, or with a status that maps to no button
                    // state, is cached but not rendered here.
                    response?.optIn?.optInStatus?.getActionButtonState()?.let { actionButton ->
                        postData(actionButton).invoke(it)
                    }
                }
            }
        }
        // Replace any earlier subscription to the same subject
        val key = responseSubject.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = responseSubject.subscribe { onLoyaltyResponse(it) }

        // When sysname is null, the return leaves the whole function: the subscription stays in
        // place, but no request is made.
        loyaltyPromotionController.initRequest(sysname ?: return)
        loyaltyPromotionController.fetchData()
    }

    /**
     * Unauthenticated users get a login prompt. For Accepted or NoBonusEngine the cached response
     * is re-rendered, Pending starts an opt-in with the cached response, and any other code does
     * nothing.
     */
    private fun checkOptInStatus(): (ActionButtonOffer) -> Unit =
        {
            val userSession = NoviAccountStorage.shared.userSession

            if (userSession?.isAuthenticated == true) {
                when (optInStatus?.second) {
                    OptInStatusCode.NoBonusEngine.value, OptInStatusCode.Accepted.value -> {
                        val buttonState = response?.optIn?.optInStatus?.getActionButtonState() ?: ActionButtonState.Default
                        postData(buttonState).invoke(response)
                    }
                    OptInStatusCode.Pending.value -> {
                        response?.let { requestOptIn().invoke(it) }
                    }
                    else -> { }
                }
            } else
                promptForOptInLogin.postValue(Unit)
        }

    /**
     * The returned handler is bound to the response cached at click time, and that response is
     * reused for both the Loading and the result renders.
     */
    private fun requestOptIn(): (LoyaltyResponse) -> Unit = { shortTermResponse ->
        val optInResponse = casinoOffersOptInController.response
        // Replace any earlier subscription to the same subject
        val key = optInResponse.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = optInResponse.subscribe { result ->
            val error = result.getOrNull() == null
            // The result counts as an error when it holds no value. For an error, the single pair
            // matches and renders Default. Otherwise firstOrNull yields null, so the elvis branch
            // calls fetchDataPromotions(true).
            optInErrorState = error.handleErrorState()
            // On error show the default button, otherwise reload the promotion
            arrayOf(Pair({ _: LoyaltyResponse -> error }, postData(ActionButtonState.Default)))
                .firstOrNull { (condition, _) -> condition(shortTermResponse) }
                ?.second
                ?.invoke(shortTermResponse)
                ?: fetchDataPromotions(true)
        }

        optInStatus?.first?.let { optInUrl ->
            casinoOffersOptInController.initRequest(optInUrl)
            casinoOffersOptInController.fetchData()
            // The Loading state is shown only when an opt-in URL exists; without one, nothing is
            // requested or rendered.
            postData(ActionButtonState.Loading)
                .invoke(shortTermResponse)
        }
    }

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipeLines?.infoButton?.observe(viewLifecycleOwner) {
            infoButton.postValue(it)
        }
        pipeLines?.selectedPromotionΑction?.observe(viewLifecycleOwner) {
            checkOptInStatus().invoke(it)
        }
        pipeLines?.onBackAction?.observe(viewLifecycleOwner) {
            backAction.postValue(true)
        }
        // Each FAQ click changes the set with the clicked index, then re-renders the cached
        // response.
        pipeLines.onClickFaq.observe(viewLifecycleOwner) { value: Int ->
            isCollapsedFaq.addOrRemove(value)
            val buttonState = response?.optIn?.optInStatus?.getActionButtonState() ?: ActionButtonState.Default
            postData(buttonState).invoke(response)
        }
        pipeLines.onHidePrevious.observe(viewLifecycleOwner) { value: Boolean? ->
            hidePrevious = !(value ?: false)
            val buttonState = response?.optIn?.optInStatus?.getActionButtonState() ?: ActionButtonState.Default
            postData(buttonState).invoke(response)
        }
    }

    fun observePromptLoginOptIn(viewLifecycleOwner: LifecycleOwner, observer: Observer<Unit>) {
        // Each call swaps in a new LiveData, so values posted before this call never reach this
        // observer.
        promptForOptInLogin = MutableLiveData<Unit>()
        promptForOptInLogin
            .observe(viewLifecycleOwner, observer)
    }

    fun observeBackAction(owner: LifecycleOwner, observer: Observer<Boolean>) {
        backAction.observe(owner, observer)
    }

    fun observeInfoButton(owner: LifecycleOwner, observer: Observer<ActionButtonOffer>) {
        // As with the login prompt, a fresh instance drops earlier values and earlier observers.
        infoButton = MutableLiveData<ActionButtonOffer>()
        infoButton.observe(owner, observer)
    }

    /**
     * true maps to a new OptInErrorState and false maps to null, so a success clears a previous
     * error.
     */
    private fun Boolean.handleErrorState(): OptInErrorState? =
        when (this) {
            true -> OptInErrorState()
            else -> null
        }

    /**
     * The current error state, FAQ set, hidePrevious flag and images are read when the render
     * runs. A null response or a null factory result posts nothing.
     */
    private fun postData(buttonState: ActionButtonState): (LoyaltyResponse?) -> Unit = { response ->
        response?.let {
            dataFactory
                .modelResponseToView<LoyaltyViewItem>(
                    optInErrorState, buttonState, isCollapsedFaq, hidePrevious, imagesArray, app
                )
                .invoke(it)
                ?.let { item ->
                    handleViewModelState(ViewState.Loaded(item))
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
    }
}
