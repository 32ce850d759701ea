/*
 * Drives a short-term casino promotion banner and its opt-in button. fetchDataPromotions requests
 * the promotion for the stored sysname and source, keeps the response with its opt-in URL and
 * status, and emits a Loaded view state built by handleViewData. Button taps from pipeLines reach
 * checkOptInStatus: guests get a login prompt, accepted or no-bonus-engine statuses forward the
 * action, and a pending status starts requestOptIn. requestOptIn shows a loading button, then on
 * success refetches with isButtonLoading set, or on failure re-emits the old response with an
 * error state and the default button. Two Int extensions map status codes to a caption and icon
 * pair and to a button state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import norbevel.novi.sportsbook.R
import novi.norbevel.library.account.NoviAccountStorage
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.models.casino.models.ActionButtonOffer
import norbevel.novi.sportsbook.models.casino.models.CasinoShortTermPromViewItem
import norbevel.novi.sportsbook.pipelines.ShortTermPipeLines
import novi.norbevel.library.casino.controllers.ShortTermOptInController
import novi.norbevel.library.casino.controllers.ShortTermPromController
import novi.norbevel.library.casino.response.CasinoShortTermPromResponse
import novi.norbevel.library.sportsbook.request.PromotionSource
import novi.norbevel.library.sportsbook.request.ShortTermRequest
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

/**
 * Looks up codes 0 to 4 in a fixed map; code 1 and any unlisted code give null. For example, 3
 * gives the expired caption with the warning icon, and 2 gives enrolled with the success icon.
 */
fun Int.mapOptInStatusToTextAndIcon(
    isExternalProviderBonus: Boolean = false
): Pair<Int, Int>? {
    //status 0 has no slide if we are dealing with external providers
    return mapOf(
        0 to if (isExternalProviderBonus) null else Pair(
            R.string.opt_in_enrolled,
            R.drawable.success_icon
        ),
        1 to null,
        2 to Pair(
            R.string.opt_in_enrolled,
            R.drawable.success_icon
        ),
        3 to Pair(
            R.string.opt_in_expired,
            R.drawable.warning_message
        ),
        4 to Pair(
            R.string.opt_in_canceled, R.drawable.ic_lost
        )
    )[this]
}

/**
 * Guests always get Default whatever the code; for signed-in users, a code outside the five named
 * statuses gives null, so callers emit no view state for it.
 */
fun Int.getActionButtonState(): ActionButtonState? {
    return if (NoviAccountStorage.shared.userSession?.isAuthenticated == true) {
        when {
            this == OptInStatusCode.NoBonusEngine.value || this == OptInStatusCode.Accepted.value -> ActionButtonState.DefaultWithArrow
            this == OptInStatusCode.Pending.value -> ActionButtonState.Default
            this == OptInStatusCode.Unavailable.value || this == OptInStatusCode.Inactive.value -> ActionButtonState.Hidden
            else -> null
        }
    } else
        ActionButtonState.Default

}

class ShortTermViewModel(
    val app: Application,
    val pipeLines: ShortTermPipeLines
) :
    BaseViewModel<ShortTermPipeLines, CasinoShortTermPromViewItem>(app, pipeLines) {
    private var sysname: String? = null
    private var source: PromotionSource? = null
    private var response: CasinoShortTermPromResponse? = null
    /**
     * Opt-in URL and status code from the last fetched response; requestOptIn needs the URL and
     * checkOptInStatus branches on the code.
     */
    private var optInStatus: Pair<String?, Int?>? = null

    /**
     * Set from the result of the last opt-in request, and cleared only when a fetched response's
     * status is not Pending, so a failed opt-in keeps showing while the offer is still pending.
     */
    internal var optInErrorState: OptInErrorState? = null
    private val shortTermController: ShortTermPromController by lazy { ShortTermPromController(ShortTermRequest()) }
    private val shortTermOptInController: ShortTermOptInController by lazy { ShortTermOptInController() }

    /**
     * Replaced by observeAction, so posts only reach observers registered through that method.
     */
    private var mutableLiveDataAction: MutableLiveData<BannerActionsValues> = MutableLiveData()
    private var promptForOptInLogin: MutableLiveData<Unit> = MutableLiveData()

    fun setSysnamePromotionSource(params: String?, source: PromotionSource?) {
        this.sysname = params
        this.source = source
    }

    /**
     * isButtonLoading is true only for the refetch after a successful opt-in; if that refetch then
     * yields no data, the stored response is re-emitted with the default button so it does not
     * stay in loading.
     */
    fun fetchDataPromotions(isButtonLoading: Boolean = false) {
        disposable(shortTermController.response) {
                val data = it.getOrNull()
                data?.let {
                    response = it
                    optInStatus =
                        Pair(response?.optIn?.optInUrl, response?.optIn?.optInStatus)
                    // The error state is kept while the status is still Pending so a retry can
                    // show it.
                    if (response?.optIn?.optInStatus != OptInStatusCode.Pending.value) {
                        optInErrorState = null
                    }
                    // A null status, or a code with no button state, leaves the previous view
                    // state in place.
                    response?.optIn?.optInStatus?.let { status ->
                        status.getActionButtonState()?.let { state ->
                            handleShortTermResponseData(state).invoke(it)
                        }
                    }
                } ?: run {
                    // response here is the one stored by an earlier successful fetch.
                    if (response != null && isButtonLoading) {
                        handleShortTermResponseData(
                            ActionButtonState.Default
                        ).invoke(response!!)
                    }
                }
            }

        shortTermController.initRequest(
            sysname = sysname,
            source = source ?: PromotionSource.Casino,
        )
        shortTermController.fetchData()
    }

    /**
     * Signed-in state is read once per build and picks the action name, link and caption; the
     * opt-in caption and icon are only shown to signed-in users.
     */
    private fun handleViewData(
        optInErrorState: OptInErrorState?,
        actionButtonState: ActionButtonState
    ): (CasinoShortTermPromResponse) -> CasinoShortTermPromViewItem = {
        val auth = NoviAccountStorage.shared.userSession?.run {
            isAuthenticated
        } ?: false
        CasinoShortTermPromViewItem(
            title = it.mainOffer?.title ?: "",
            subtitle = it.mainOffer?.subTitle.orEmpty(),
            backgroundImage = it.mainOffer?.backgroundImage.orEmpty(),
            image = it.mainOffer?.imageTitle.orEmpty(),
            content = it.mainOffer?.content,
            buttonCaption = setButtonCaption(auth).invoke(it),
            buttonTnCsCaption = it.mainOffer?.tnCButton?.caption,
            buttonAction = ActionButtonOffer(
                actionName = if (auth) {
                    it.mainOffer?.actionButtons?.actionName
                } else it.mainOffer?.actionButtons?.actionNameAnonymous,
                actionLink = if (auth) {
                    it.mainOffer?.actionButtons?.actionLink
                } else it.mainOffer?.actionButtons?.actionLinkAnonymous
            ),
            tnCsButtonAction = ActionButtonOffer(
                actionName = it.mainOffer?.tncActionName,
                actionLink = it.mainOffer?.tncActionLink
            ),
            date = it.mainOffer?.dateTimeContent,
            secondaryContent = it.mainOffer?.secondaryContent,
            optInErrorState = optInErrorState,
            actionButtonState = actionButtonState,
            optInStatus = if (auth) it.optIn?.optInStatus?.let { status ->
                status.mapOptInStatusToTextAndIcon(it.mainOffer?.isExternalProviderBonus ?: false)
            } else null,
            externalCode = it.externalCode
        )
    }

    // Guests and users with a pending opt-in get the anonymous caption.
    private fun setButtonCaption(
        isUserLoggedIn: Boolean,
    ): (CasinoShortTermPromResponse) -> String =
        {
            val isOptInPending =
                if (isUserLoggedIn) (it.optIn?.optInStatus == OptInStatusCode.Pending.value) else true

            if (isOptInPending) {
                it.mainOffer?.actionButtons?.mobileAnonymous?.caption

            } else {
                it.mainOffer?.actionButtons?.mobile?.caption
            } ?: ""
        }

    /**
     * Creates a new LiveData so only this observer gets later actions and none of the earlier
     * ones.
     */
    fun observeAction(viewLifecycleOwner: LifecycleOwner, observer: Observer<BannerActionsValues>) {
        mutableLiveDataAction = MutableLiveData()
        mutableLiveDataAction.observe(viewLifecycleOwner, observer)
    }

    fun observePromptLoginOptIn(viewLifecycleOwner: LifecycleOwner, observer: Observer<Unit>) {
        promptForOptInLogin = MutableLiveData()
        promptForOptInLogin.observe(viewLifecycleOwner, observer)
    }

    /**
     * Promotion button taps go through the opt-in check, while terms and conditions taps are
     * forwarded straight to the action LiveData; a null pipeline field gets no observer.
     */
    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipeLines.selectedPromotionΑction?.observe(viewLifecycleOwner, { offer -> checkOptInStatus().invoke(offer) })
        pipeLines.tnCSActionButton?.observe(viewLifecycleOwner, {
            mutableLiveDataAction.postValue(
                BannerActionsValues(it.actionName, it.actionLink)
            )
        })
    }

    /**
     * Reads the status stored by the last fetch at tap time; Unavailable, Inactive, unknown or
     * null statuses do nothing for signed-in users.
     */
    private fun checkOptInStatus(): (ActionButtonOffer) -> Unit = {
        val isLoggedIn = NoviAccountStorage.shared.userSession?.run {
            isAuthenticated
        } ?: false

        if (isLoggedIn) {
            when (optInStatus?.second) {
                OptInStatusCode.NoBonusEngine.value, OptInStatusCode.Accepted.value -> {
                    mutableLiveDataAction.postValue(
                        BannerActionsValues(it.actionName, it.actionLink)
                    )
                }
                OptInStatusCode.Pending.value -> {
                    // Without a stored response there is nothing to re-emit, so the opt-in is not
                    // started.
                    response?.let { shortTermResponse -> requestOptIn().invoke(shortTermResponse) }
                }
            }
        } else {
            promptForOptInLogin.postValue(Unit)
        }
    }


    fun removeObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        mutableLiveDataAction.removeObservers(viewLifecycleOwner)
        promptForOptInLogin.removeObservers(viewLifecycleOwner)
    }

    private fun requestOptIn(): (CasinoShortTermPromResponse) -> Unit = { response ->
        disposable(shortTermOptInController.response) {
                // Any missing result counts as failure.
                val isError = it.getOrNull() == null
                optInErrorState = handleErrorState(isError = isError)
                // On failure the response captured when the opt-in began is re-emitted with the
                // new error state and the default button.
                if (isError) handleShortTermResponseData(ActionButtonState.Default)
                    .invoke(response)
                else fetchDataPromotions(true)
            }

        optInStatus?.run {
            // With no opt-in URL, no request is sent and the button never enters loading.
            first?.let { optInUrl ->
                shortTermOptInController.initRequest(optInUrl)
                shortTermOptInController.fetchData()
                // Loading is emitted right after the request starts so the button changes at once.
                handleShortTermResponseData(ActionButtonState.Loading).invoke(response)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only sysname is reset; the stored response and opt-in status are left as they are.
        sysname = null
    }

    /**
     * The error state is read when the returned callback runs, not when it is built, so
     * requestOptIn's update made just before the call is included.
     */
    internal fun handleShortTermResponseData(
        buttonState: ActionButtonState,
    ): (CasinoShortTermPromResponse) -> Unit =
        {
            handleViewModelState(
                ViewState.Loaded(
                    result = handleViewData(optInErrorState, buttonState).invoke(it)
                )
            )
        }

    internal fun handleErrorState(isError: Boolean): OptInErrorState? {
        return if (isError) OptInErrorState() else null
    }
}
