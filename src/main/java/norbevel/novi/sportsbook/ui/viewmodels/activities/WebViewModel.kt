/*
 * Bridges web-view content and the native screens. The host registers LiveData observers, and
 * handleWebAction turns page actions with JSON payloads into URLs, banner actions or casino tab
 * changes posted to those streams. Separately, callback-based methods fetch a game iframe URL or a
 * poker frame URL through library controllers and switch to the main dispatcher before calling
 * back. Each observe method creates its stream anew, so observers must be registered before
 * actions arrive; a post to a still-null stream is skipped. latestUrl and the payment-handled flag
 * keep page state between calls.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.casino.getInternalCasinoNavigation
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.managers.PendingWithdrawalsCountManager

import com.google.gson.JsonElement
import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.marketing.controllers.PokerOnlineController
import novi.norbevel.library.marketing.controllers.PokerVerificationController
import novi.norbevel.library.sportsbook.ThunderBiteGameController
import novi.norbevel.library.sportsbook.internal.models.PromotionThunderBite
import novi.norbevel.library.sportsbook.response.BannerItemType
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues
import novi.norbevel.library.storage.NoviLanguageStorage

class WebViewModel(app: VelbetecApplication,userViewModel: UserViewModel) : BaseViewModel(app) {

  /**
   * Each stream stays null until its matching observe method runs, and the null-safe postValue
   * calls drop events for any stream not yet observed.
   */
  private var openUrlStream: MutableLiveData<String>? = null
  private var openUrlStreamAuth: MutableLiveData<String>? = null
  private var openInternalUrlStream: MutableLiveData<String>? = null
  private var openActions: MutableLiveData<BannerActionsValues>? = null
  private var openCasinoTabs: MutableLiveData<CasinoNavigationTabs>? = null

  private var pendingWithdrawalsCountManager: PendingWithdrawalsCountManager? = null

  /**
   * Created on first use and kept for the life of the view model.
   */
  private val thunderBiteGameController by lazy { ThunderBiteGameController() }
  private val pokerVerificationController by lazy { PokerVerificationController() }
  private val pokerOnlineController by lazy { PokerOnlineController() }

  private var isMercadoHandled =
          false // tracks whether the mercado payment has been handled

  companion object {
    const val MERCADO_PAYMENT = "mercadopago"
  }

  /**
   * Public view of the payment-handled flag; reads and writes go straight to the private field
   * with no other effect.
   */
  var mercadoHandled
    get() = isMercadoHandled
    set(isHandled) {
      isMercadoHandled = isHandled
    }

  var preserveHistory = true

  fun observeInternalAuth(owner: LifecycleOwner, observer: Observer<String>) {
    // A fresh LiveData per call means any earlier stream and its observers are dropped, and a
    // value posted before this call is not replayed.
    openUrlStreamAuth = MutableLiveData()
    openUrlStreamAuth?.observe(owner, observer)
  }
  fun observeUrlStream(owner: LifecycleOwner, observer: Observer<String>) {
    openUrlStream = MutableLiveData()
    openUrlStream?.observe(owner, observer)
  }

  fun observeInternalUrlStream(owner: LifecycleOwner, observer: Observer<String>) {
    openInternalUrlStream = MutableLiveData()
    openInternalUrlStream?.observe(owner, observer)
  }

  fun observeActions(owner: LifecycleOwner, observer: Observer<BannerActionsValues>) {
    openActions = MutableLiveData()
    openActions?.observe(owner, observer)
  }

  fun observeCasinoTabs(owner: LifecycleOwner, observer: Observer<CasinoNavigationTabs>) {
    openCasinoTabs = MutableLiveData()
    openCasinoTabs?.observe(owner, observer)
  }

  /**
   * Only streams that were created are cleared; null ones are skipped by the safe calls.
   */
  override fun stopObservation(owner: LifecycleOwner) {
    super.stopObservation(owner)
    openUrlStream?.removeObservers(owner)
    openUrlStreamAuth?.removeObservers(owner)
    openActions?.removeObservers(owner)
    openCasinoTabs?.removeObservers(owner)
    openInternalUrlStream?.removeObservers(owner)
  }

  //fetch iframe url
  private fun fetchThunderBiteGame(webViewActionName: String,
                                   route: String,
                                   callBack: (String?) -> Unit,
                                   failureCallback: () -> Unit){
    // The subscription is set up before the request is started. A null result goes to handleError,
    // which runs failureCallback on the main dispatcher.
    disposable(thunderBiteGameController.response) {
      val data = it.getOrNull()
      if (data != null) formatIframeUrl(callBack).invoke(data)
      else handleError { failureCallback.invoke() }
    }
    thunderBiteGameController.initRequest(route,webViewActionName)
    thunderBiteGameController.fetchData()
  }

  //fill the user placeholders of the iframe url
  private fun formatIframeUrl(callBack: (String?) -> Unit): (PromotionThunderBite?) -> Unit {
    // Returns a function that is applied to the response data, and launches on the main dispatcher
    // so callBack runs on the main thread.
    return { model ->
      viewModelScope.launch(Dispatchers.Main) {

        try {
          // If iframeUrl is null the callback gets null. Otherwise {{username}} and {{profileId}}
          // are replaced with session values, or with empty strings when there is no session. For
          // example, "game?u={{username}}&p={{profileId}}" with user "player1" and profile 42
          // becomes "game?u=player1&p=42".
          var data = model?.iframeUrl?.let {url ->
            val user = NoviAccountStorage.shared.userSession?.userName ?: ""
            url.replace("{{username}}", user).let {
              (NoviAccountStorage.shared.userSession?.profileId?.toString() ?: "").let { profileId ->
                it.replace("{{profileId}}", profileId)
              }
            } }

          callBack.invoke(data)

        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

    }
  }

  private fun handleError(failureCallback: () -> Unit) {
    viewModelScope.launch(Dispatchers.Main) {
      failureCallback.invoke()
    }
  }

  /**
   * The pair's first value is true only when the response error is PokerVerificationFailed and the
   * follow-up check says the player is not verified; the second value is then null. In every other
   * case the first value is false and the second is the response's frame source.
   */
  fun fetchPokerUrl(lobby: String, callBack: (Pair<Boolean, String?>) -> Unit){
    disposable(pokerOnlineController.response){pokerResponse ->

      if (pokerResponse.errorMessage == "PokerVerificationFailed") {
        // On that error message a second request checks verification. If the player is verified,
        // the frame source from the first response is still passed on.
        onVerifyPokerPlayer {isVerified ->
          viewModelScope.launch(Dispatchers.Main) {
            try {
              if(isVerified) {
                callBack.invoke(Pair(false,pokerResponse.frameSrc))
              }else {
                callBack.invoke(Pair(true,null))
              }

            }catch (e: Exception) {
              e.printStackTrace()
            }
          }
        }
      } else {
        viewModelScope.launch(Dispatchers.Main) {
          try {
            callBack.invoke(Pair(false,pokerResponse.frameSrc))

          }catch (e: Exception) {
            e.printStackTrace()
          }
        }
      }
    }
    // The request starts only after the subscription above is registered.
    pokerOnlineController.initRequestWith(lobby)
    pokerOnlineController.fetchData()
  }

  private fun onVerifyPokerPlayer(callback: (Boolean) -> Unit){
    disposable(pokerVerificationController.response){ verification ->
      try {
        // A null verification flag counts as not verified, because only an explicit true passes.
        if(verification.isPlayerPokerVerified == true) {
          callback.invoke(true)
        } else {
          callback.invoke(false)
        }

      }catch (e: Exception) {
        e.printStackTrace()
      }
    }
    pokerVerificationController.initRequestWith()
    pokerVerificationController.fetchData()
  }

  /**
   * The internal_link and login paths are appended to this prefix, and updateLatestUrl treats a
   * URL equal to it as the casino root.
   */
  val webViewBaseUrl = "https://native-casino.example/"

  //fetch pending withdrawal requests
  fun getPendingWithdrawalsCount(){
    // A new manager is created on each call; dispose releases whichever one is held at that time.
    pendingWithdrawalsCountManager = PendingWithdrawalsCountManager()
    pendingWithdrawalsCountManager?.fetchData()
  }

  //handle web actions
  fun handleWebAction(): (Pair<String, JsonElement?>) -> Unit {
    // The returned handler takes an action name and its JSON payload. Names match
    // case-insensitively, and a payload that is not a JSON object, including null, is ignored. A
    // missing url or restrictedUrl key ends handling without posting, except in the else branch,
    // where url may be null. postValue lets the handler be called from any thread.
    return webAction@{ pair->
      val action = pair.first
      val value = pair.second
      if (value is JsonObject) {
        when (action.lowercase()) {

          "prelive" ->
            openActions?.postValue(BannerActionsValues(BannerItemType.prelive.value, null))

          "live" ->
            openActions?.postValue(BannerActionsValues(BannerItemType.live.value, null))

          "external_link" -> {
            val url = value.asJsonObject["url"] ?: return@webAction
            openUrlStream?.postValue(url.asString)
          }

          "redirect" -> {
            // Both redirect and login read restrictedUrl instead of url. Redirect opens it as an
            // external URL, while login prefixes webViewBaseUrl and sends it to the auth stream.
            val url = value.asJsonObject["restrictedUrl"] ?: return@webAction
            openUrlStream?.postValue(url.asString)
          }

          "internal_link" -> {
            val url = value.asJsonObject["url"] ?: return@webAction
            openInternalUrlStream?.postValue(webViewBaseUrl + url.asString)
          }

          "casino_relative_link" -> {
            // The configured relative-link prefix and url are joined with no separator, so prefix
            // P and url "promos" give "Ppromos".
            val url = value.asJsonObject["url"]?.asString ?: return@webAction
            openInternalUrlStream?.postValue(
                    String.format(
                            "%s%s",
                            NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink,
                            url
                    )
            )
          }

          "sportsbook_relative_link" -> {
            val url = value.asJsonObject["url"]?.asString ?: return@webAction
            openInternalUrlStream?.postValue(
                    String.format(
                            "%s%s",
                            NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink,
                            url
                    )
            )
          }

          "login" -> {
            val url = value.asJsonObject["restrictedUrl"] ?: return@webAction
            openUrlStreamAuth?.postValue(webViewBaseUrl + url.asString)
          }

          "casino" -> {
            // The tab switch is posted before the url check, so the casino tab changes even when
            // the payload has no url.
            openCasinoTabs?.postValue(CasinoNavigationTabs.casino)
            val url = value.asJsonObject["url"] ?: return@webAction
            openInternalUrlStream?.postValue(
                    "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${url.asString}"
            )
          }

          "live-casino" -> {
            openCasinoTabs?.postValue(CasinoNavigationTabs.liveCasino)
            val url = value.asJsonObject["url"] ?: return@webAction
            openInternalUrlStream?.postValue(
                    "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${url.asString}"
            )
          }

          "poker" -> {
            val url = value.asJsonObject["url"] ?: return@webAction
            openInternalUrlStream?.postValue(
                    "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${url.asString}"
            )
          }

          "casino_offers" -> {
            val url = value.asJsonObject["url"] ?: return@webAction
            openInternalUrlStream?.postValue(
                    "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${url.asString}"
            )
          }

          else -> {
            // Unknown actions become a banner action that keeps the original, non-lowercased
            // action name and an optional url.
            val url = value.asJsonObject["url"]?.asString
            openActions?.postValue(
                    BannerActionsValues(
                            pair.first,
                            url
                    )
            )
          }
        }
      }
    }
  }

  //handle thunderbite
  fun handleAction(action: String?, route: String?, callBack: (String?) -> Unit, failureCallBack: () -> Unit){

    // When action or route is null, failureCallBack runs at once on the caller's thread, not
    // through the main dispatcher.
    if(action != null) {
      if(route != null) fetchThunderBiteGame(action, route,callBack, failureCallBack)
      else failureCallBack.invoke()
    }
    else failureCallBack.invoke()
  }

  private var latestUrl: String? = null

  /**
   * The given url is stored as is, unless it equals webViewBaseUrl and the casino, live casino or
   * ladies destination is selected. In that case the stored value becomes that tab's internal
   * navigation URL. For example, the base URL with casinoDest is stored as the casino tab's URL,
   * while any other id, or null, keeps the base URL.
   */
  fun updateLatestUrl(url: String?, selectedItemId: Int?) {
    latestUrl = url
    if (url.equals(webViewBaseUrl)) {
      latestUrl = when(selectedItemId) {
        R.id.casinoDest -> latestUrl?.let { CasinoNavigationTabs.casino.getInternalCasinoNavigation() }
        R.id.liveCasinoDest -> latestUrl?.let { CasinoNavigationTabs.liveCasino.getInternalCasinoNavigation() }
        R.id.noviladiesDest -> latestUrl?.let { CasinoNavigationTabs.noviLadies.getInternalCasinoNavigation() }
        else -> latestUrl
      }
    }
  }

  fun getLatestUrl() = latestUrl

  /**
   * With isAuth false only the base league address is returned. With isAuth true, username, userid
   * and culture query parameters are appended directly from the session and language storage.
   */
  fun provideUrl(isAuth: Boolean): String {
    return StringBuilder().apply {
      append("https://league-${"MX".lowercase()}.example/")
      if (isAuth) {
        append("?")
        append("username=")
        append(NoviAccountStorage.shared.userSession?.userName)
        append("&")
        append("userid=")
        append(NoviAccountStorage.shared.userSession?.profileId)
        append("&")
        append("culture=")
        append(NoviLanguageStorage.shared.language)
      }
    }.toString()
  }
  /**
   * Clearing the reference means a later getPendingWithdrawalsCount starts with a new manager.
   */
  fun dispose(){
    pendingWithdrawalsCountManager?.dispose()
    pendingWithdrawalsCountManager = null
  }
}
