/*
 * Drives a casino daily-offer screen: it fetches the offer through a controller, builds a view
 * item with an action-button state from each response, and passes it to the base view-model as a
 * loaded state. The observe methods attach screen observers to private LiveData, and
 * startObserverWithLifeCycle forwards pipeline events into them. A tapped action goes through
 * checkOptInStatus, which forwards the action, asks for login or starts an opt-in request. The
 * last response and opt-in pair are cached by the fetch and read by the tap and opt-in flows, so a
 * tap by a logged-in user does nothing until a response has arrived.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import android.app.Application
import android.icu.util.Calendar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.models.casino.models.CasinoDailyOfferViewItem
import norbevel.novi.sportsbook.pipelines.CasinoDailyOfferPipeLines
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.casino.controllers.DailyOfferController
import novi.norbevel.library.casino.controllers.ShortTermOptInController
import novi.norbevel.library.casino.response.CasinoDailyOfferResponse
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

class CasinoDailyOfferViewModel(
    val app: Application, val pipeLines: CasinoDailyOfferPipeLines
) :
    BaseViewModel<CasinoDailyOfferPipeLines, CasinoDailyOfferViewItem>(
        app = app,
        pipelines = pipeLines
    ) {
    /**
     * First is the opt-in URL and second the status code, both taken from the last non-null
     * response; null until then.
     */
    private var optInStatus: Pair<String?, Int?>? = null
    private var mutableLiveDataAction: MutableLiveData<BannerActionsValues> = MutableLiveData()
    private var mutableLiveUrlClick: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    private var promptForOptInLogin: MutableLiveData<Unit> = MutableLiveData()
    private var response: CasinoDailyOfferResponse? = null
    private val casinoDailyOfferController by lazy { DailyOfferController() }
    private val casinoOffersOptInController by lazy {
        ShortTermOptInController()
    }
    var sysname: String? = null
    var optInErrorState: OptInErrorState? = null

    fun startObserverWithLifeCycle(
        viewLifecycleOwner: LifecycleOwner
    ) {
        pipeLines.selectedPromotionΑction?.observe(viewLifecycleOwner) { actionButton ->
            checkOptInStatus(actionButton)
        }
        pipeLines.onUrlClick.observe(viewLifecycleOwner) {
            mutableLiveUrlClick.postValue(it)
        }
    }

    /**
     * A fresh LiveData replaces the old one, so observers on the previous instance stop getting
     * posts; removeObserverWithLifeCycle only reaches the current instance.
     */
    fun observeUrlClick(viewLifecycleOwner: LifecycleOwner, observer: Observer<Pair<Boolean, String>>) {
        mutableLiveUrlClick = MutableLiveData()
        mutableLiveUrlClick.observe(viewLifecycleOwner, observer)
    }

    fun observeAction(viewLifecycleOwner: LifecycleOwner, observer: Observer<BannerActionsValues>) {
        mutableLiveDataAction = MutableLiveData()
        mutableLiveDataAction.observe(viewLifecycleOwner, observer)
    }

    fun observePromptLoginOptIn(viewLifecycleOwner: LifecycleOwner, observer: Observer<Unit>) {
        promptForOptInLogin = MutableLiveData()
        promptForOptInLogin.observe(viewLifecycleOwner, observer)
    }

    fun removeObserverWithLifeCycle(
        viewLifecycleOwner: LifecycleOwner
    ) {
        mutableLiveDataAction.removeObservers(viewLifecycleOwner)
        mutableLiveUrlClick.removeObservers(viewLifecycleOwner)
        promptForOptInLogin.removeObservers(viewLifecycleOwner)
    }

    fun fetchDataDailyOffer(isButtonLoading: Boolean = false) {
        super.fetchData()
        disposable(casinoDailyOfferController.response) {
            // A null result changes nothing unless this is the refetch after a successful opt-in,
            // where the cached response is drawn again with the Default button to clear the
            // Loading state.
            if (it == null) {
                response?.let { response ->
                    if (isButtonLoading) handleViewData(ActionButtonState.Default).invoke(response)
                }
            } else {
                response = it
                optInStatus = it.optIn?.optInUrl to it.optIn?.optInStatus

                // The error is kept only while the offer is still Pending, so a failed opt-in
                // message survives the refetch; any other status clears it.
                if (it.optIn?.optInStatus != OptInStatusCode.Pending.value) {
                    optInErrorState = null
                }

                // If getActionButtonState gives null for this code, no view item is emitted.
                it.optIn?.optInStatus?.let { optIn ->
                    optIn.getActionButtonState()
                        ?.let { actionButtonState -> handleViewData(actionButtonState = actionButtonState).invoke(it) }
                }
            }
        }
        // An unset sysname is sent as an empty string.
        casinoDailyOfferController.initRequest(sysname.orEmpty())
        casinoDailyOfferController.fetchData()
    }

    private fun handleViewData(actionButtonState: ActionButtonState): (CasinoDailyOfferResponse) -> Unit {
        return {
            // The date is appended to the game name, giving "<gameName> - <date>".
            val currentDate = Calendar.getInstance().time.toStringFormat(DateFormatType.longDateSlash)
            val source = extractSource(it.videoSource ?: "")
            val isLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated == true
            val viewItem = CasinoDailyOfferViewItem(
                isDefaultContent = it.isDefaultContent,
                title = it.title,
                tnCs = it.tnCs,
                videoSource = source,
                mainImageSource = it.mainImageSource,
                gameImageSource = it.gameImageSource,
                gameName = "${it.gameName} - ${currentDate}",
                description = it.description,
                mobileButtonCaption = it.mobileButtonCaption,
                bannerActionsValues = BannerActionsValues(
                    actionName = CasinoActionNames.CasinoGame.value,
                    actionLink = it.mobileButtonLink
                ),
                optInErrorState = optInErrorState,
                actionButtonState = actionButtonState,
                optInStatus = if (isLoggedIn) {
                    // Status text and icon are shown only to authenticated users; others get null.
                    it.optIn?.optInStatus?.mapOptInStatusToTextAndIcon(
                        isExternalProviderBonus = it.isExternalProviderBonus ?: false
                    )
                } else null
            )

            handleViewModelState(ViewState.Loaded(viewItem))
        }

    }

    private fun extractSource(srcString: String): String? = try {
        val srcStartIndex = srcString.indexOf("src=")
        if (srcStartIndex != -1) {
            val srcStartQuoteIndex = srcString.indexOf('"', srcStartIndex)
            val srcEndQuoteIndex = srcString.indexOf('"', srcStartQuoteIndex + 1)
            if (srcStartQuoteIndex != -1 && srcEndQuoteIndex != -1) {
                srcString.substring(srcStartQuoteIndex + 1, srcEndQuoteIndex)
            } else {
                null
            }
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun checkOptInStatus(actionButton: BannerActionsValues) {
        // A null session gives a null flag, which counts as logged out and posts the login prompt.
        NoviAccountStorage.shared.userSession?.isAuthenticated.let { isAuth ->
            if (isAuth == true) {
                // Accepted and NoBonusEngine forward the action, Pending starts an opt-in, and any
                // other or missing code does nothing.
                when (optInStatus?.second) {
                    OptInStatusCode.Accepted.value -> mutableLiveDataAction.postValue(actionButton)

                    OptInStatusCode.Pending.value -> response?.let {
                        requestOptIn().invoke(it)
                    }

                    OptInStatusCode.NoBonusEngine.value -> mutableLiveDataAction.postValue(actionButton)

                    else -> Unit
                }
            } else {
                promptForOptInLogin.postValue(Unit)
            }
        }
    }

    private fun requestOptIn(): (CasinoDailyOfferResponse) -> Unit {
        return { dailyOfferResponse ->
            disposable(casinoOffersOptInController.response) {
                it.isFailure.let { isFailure ->
                    optInErrorState = isFailure.handleErrorState()
                    if (isFailure) {
                        handleViewData(ActionButtonState.Default)(dailyOfferResponse)
                    } else fetchDataDailyOffer(true)
                }
            }
            // Without an opt-in URL nothing is requested and the button keeps its current state.
            optInStatus?.first?.let { optInUrl ->
                casinoOffersOptInController.initRequest(optInUrl)
                casinoOffersOptInController.fetchData()
                // The button switches to Loading as soon as the request starts, before the result
                // arrives.
                handleViewData(ActionButtonState.Loading)(dailyOfferResponse)
            }
        }
    }

    /**
     * True gives a new OptInErrorState and false gives null, so a success clears any earlier
     * error.
     */
    private fun Boolean.handleErrorState() = if (this) OptInErrorState() else null
}
