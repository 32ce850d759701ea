/*
 * Turns an incoming link string into in-app navigation for the current activity. The route lambda
 * rebuilds a DeepLinksManager from the stored destination table on every call and runs the link
 * through two steps, known destinations and then wildcards, producing a UrlToDestinationData. The
 * handler then switches on its destination and calls ActivityRouter, opening a native screen, a
 * web view built from the configured relative link, or the raw URL. For pre-live, horses and event
 * links, the private helpers parse sport, league and event ids out of extraData or URL path parts
 * into DeepLinkInnerData.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.util.Log
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.CasinoInnerDestinations
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.DeepLinksManager
import norbevel.novi.sportsbook.managers.UrlToDestinationData
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.removeLanguageFromUrl
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import java.lang.ref.WeakReference
import java.net.URL
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UniversalLinksDestinationsMap
import novi.norbevel.library.sportsbook.request.PromotionSource

/**
 * Open, as is deepLinkingHandler, so a subclass can replace the destination-to-screen mapping
 * while keeping the route resolution.
 */
open class DeepLinkManagerConformerImpl : DeepLinkManagerConformer {

    /**
     * Returns a callback rather than routing at once, so the caller can store it and invoke it
     * later with each route. When no extraDataTransformation is passed,
     * DeepLinksManager.extractLastPathPart is used.
     */
    override fun universalLinksRouteManager(
        activity: WeakReference<out FragmentActivity?>,
        extraDataTransformation: ((String) -> Pair<String, String?>?)?
    ): (String) -> Unit = { route: String ->
        val manager = DeepLinksManager(deepLinkDestinations = NoviAccountStorage.shared.deepLinkDestinations)
        val toKnownDestination = manager.urlToKnownDestinations(
            extraDataTransformation = extraDataTransformation ?: DeepLinksManager.extractLastPathPart
        )
        val toWildCards = manager.urlToWildCardsTransformation()
        val routeToDestination: (String) -> UrlToDestinationData = { toWildCards(toKnownDestination(it)) }
        activity.get()?.let { currentActivity ->
            val handler = deepLinkingHandler(currentActivity)
            // Runs only while the weak reference still holds an activity; if it has been cleared,
            // the route is dropped with no navigation. A fresh handler is built for that activity
            // on each call.
            handler(routeToDestination(route))
        }
    }

    /**
     * Builds the dispatcher for one activity. Every branch ends in at most one navigation call,
     * and the map label lets early returns exit just the current link.
     */
    open fun deepLinkingHandler(activity: FragmentActivity): (UrlToDestinationData) -> Unit =
        map@{ destData ->
            val extraData = destData.extraData
            val url = destData.url
            val destination = destData.destination

            // Opens the link's path (without language) under the configured webviews base link
            fun openRelativeWebView() {
                // URL(url) throws on a malformed string, and any exception here falls back to
                // opening the unmodified link.
                try {
                    val path = URL(url).path.removeLanguageFromUrl()
                    ActivityRouter.gotoWebViewScreen(
                        activity,
                        url = String.format(
                            "%s%s",
                            NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink,
                            path
                        )
                    )
                } catch (e: Exception) {
                    // The fallback keeps the full original URL, language part included, and uses
                    // no base link.
                    ActivityRouter.gotoWebViewScreen(activity, url = url)
                }
            }

            // Destinations not listed below reach the final else branch and open the raw URL in a
            // web view.
            when (destination) {
                UniversalLinksDestinationsMap.goalmap -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.login -> {
                    ActivityRouter.gotoLoginScreen(activity)
                }
                UniversalLinksDestinationsMap.casino -> {
                    ActivityRouter.goToCasinoSubCategory(activity, CasinoInnerDestinations.casino)
                }
                UniversalLinksDestinationsMap.liveCasino -> {
                    ActivityRouter.goToCasinoSubCategory(activity, CasinoInnerDestinations.liveCasino)
                }
                UniversalLinksDestinationsMap.noviladies -> {
                    ActivityRouter.goToCasinoSubCategory(activity, CasinoInnerDestinations.noviladies)
                }
                UniversalLinksDestinationsMap.noviBattles -> {
                    ActivityRouter.goToCasino(activity, tab = CasinoNavigationTabs.casino)
                }
                UniversalLinksDestinationsMap.providers -> {
                    ActivityRouter.goToCasino(activity, tab = CasinoNavigationTabs.casino)
                }
                UniversalLinksDestinationsMap.infoTerms -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.infoPrivacy -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.infoResponsibleGambling -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.infoAbout -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.infoKYC -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.infoSupport -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.infoComplaints -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.infoRules -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.infoTaxation -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.casinoReturns -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.noviGiftwheel -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.novileague -> {
                    ActivityRouter.gotToNovileague(activity)
                }
                UniversalLinksDestinationsMap.giftwheel -> {
                    ActivityRouter.gotoWebViewActionScreen(
                        activity,
                        action = WebViewActionName.GIFTWHEEL.action
                    )
                }
                UniversalLinksDestinationsMap.offers -> {
                    ActivityRouter.gotoHomeScreen(
                        activity,
                        preselectedContent = R.id.livePage,
                        preselectedFilterTab = FilterModel.FilterEnum.OFFERS.tag
                    )
                }
                // Order matters: empty extraData goes straight to the pre-live page, the literal
                // "competitions" reads ids from the whole URL, and anything else is parsed from
                // extraData. Any parse or navigation exception lands on the pre-live page.
                UniversalLinksDestinationsMap.preLiveLeagues -> {
                    if (extraData.isEmpty()) {
                        ActivityRouter.goToHomeFromOffers(activity, preselectedContent = R.id.preLivePage)
                        return@map
                    }
                    if (extraData == "competitions") {
                        ActivityRouter.goToPreLiveFromDeepLink(activity, getIdsFromCompetitionData()(url), false)
                        return@map
                    }
                    try {
                        ActivityRouter.goToPreLiveFromDeepLink(activity, getIdsFromExtraData()(extraData), false)
                    } catch (e: Exception) {
                        ActivityRouter.goToHomeFromOffers(activity, preselectedContent = R.id.preLivePage)
                    }

                }
                // Same as the leagues branch but without the "competitions" case, so all ids come
                // from extraData.
                UniversalLinksDestinationsMap.preLiveSingleLeague -> {
                    if (extraData.isEmpty()) {
                        ActivityRouter.goToHomeFromOffers(activity, preselectedContent = R.id.preLivePage)
                        return@map
                    }
                    try {
                        ActivityRouter.goToPreLiveFromDeepLink(activity, getIdsFromExtraData()(extraData), false)
                    } catch (e: Exception) {
                        ActivityRouter.goToHomeFromOffers(activity, preselectedContent = R.id.preLivePage)
                    }
                }
                // Differs from the leagues branch by passing true as the last argument and by
                // taking ids from numeric URL parts when extraData has no "_split_" marker.
                UniversalLinksDestinationsMap.preLivePopulars -> {
                    if (extraData.isEmpty()) {
                        ActivityRouter.goToHomeFromOffers(activity, preselectedContent = R.id.preLivePage)
                        return@map
                    }
                    if (extraData == "competitions") {
                        ActivityRouter.goToPreLiveFromDeepLink(activity, getIdsFromCompetitionData()(url), true)
                        return@map
                    }
                    // For example, extraData "5_split_ids=10" is parsed from extraData, while
                    // "football" makes getIdFromUrl pick the first and last numeric path parts of
                    // the URL.
                    try {
                        ActivityRouter.goToPreLiveFromDeepLink(
                            activity,
                            if (extraData.contains("_split_")) {
                                getIdsFromExtraData()(extraData)
                            } else {
                                getIdFromUrl()(url)
                            }, true
                        )
                    } catch (e: Exception) {
                        ActivityRouter.goToHomeFromOffers(activity, preselectedContent = R.id.preLivePage)
                    }
                }
                // Horse links reuse the extraData parser; when it flags an event, the first id
                // opens the horse racing event screen, and otherwise the league data goes to
                // pre-live.
                UniversalLinksDestinationsMap.horses -> {
                    if (extraData.isEmpty()) {
                        ActivityRouter.goToHomeFromOffers(activity, preselectedContent = R.id.preLivePage)
                        return@map
                    }
                    try {
                        val deepLinkData = getIdsFromExtraData()(extraData)
                        // If the event list is empty, firstOrNull yields null and no screen is
                        // opened.
                        if (deepLinkData?.isEvent == true) {
                            deepLinkData.listOfLeagues?.firstOrNull()?.let {
                                ActivityRouter.gotoHorseRacingEventScreen(
                                    activity,
                                    it
                                )
                            }
                        } else {
                            ActivityRouter.goToPreLiveFromDeepLink(activity, deepLinkData, false)
                        }
                    } catch (e: Exception) {
                        ActivityRouter.goToHomeFromOffers(activity, preselectedContent = R.id.preLivePage)
                    }
                }
                UniversalLinksDestinationsMap.virtuals -> {
                    ActivityRouter.gotoHomeScreen(
                        activity,
                        preselectedContent = R.id.preLivePage,
                        preselectedFilterTab = FilterModel.FilterEnum.VIRTUAL.tag
                    )
                }
                UniversalLinksDestinationsMap.liveSupport -> {
                    ActivityRouter.gotoLiveChatForm(activity)
                }
                UniversalLinksDestinationsMap.deposit -> {
                    ActivityRouter.gotoAccount(activity, tab = UserMenuViewModel.MenuFragmentTypes.Deposit)
                }
                UniversalLinksDestinationsMap.walletHistory -> {
                    ActivityRouter.gotoAccount(activity, tab = UserMenuViewModel.MenuFragmentTypes.TransactionHistory)
                }
                UniversalLinksDestinationsMap.betHistory -> {
                    ActivityRouter.gotoAccount(activity, tab = UserMenuViewModel.MenuFragmentTypes.BetHistory)
                }
                UniversalLinksDestinationsMap.casinoHistory -> {
                    ActivityRouter.gotoAccount(activity, tab = UserMenuViewModel.MenuFragmentTypes.CasinoHistory)
                }
                UniversalLinksDestinationsMap.withdraw -> {
                    ActivityRouter.gotoAccount(activity, tab = UserMenuViewModel.MenuFragmentTypes.Withdrawal)
                }
                UniversalLinksDestinationsMap.sharedBet -> {
                    // Shared bets and password resets need HomeScreen methods; on any other
                    // activity these links do nothing.
                    if (activity is HomeScreen) {
                        activity.goTosharedBetParams(url)
                    }
                }
                UniversalLinksDestinationsMap.preliveEvent -> {
                    try {
                        // A link carrying betslipadd= opened on HomeScreen only adds to the bet
                        // slip and never opens the event screen.
                        if (shouldAddToBetSlip(activity)(url)) return@map
                        val item =
                            if (extraData.isEmpty()) url.split("/")
                                .lastOrNull()
                            else
                                extraData
                        // With "_split_", the id is the part after the last marker; otherwise it
                        // is extraData or the last path part. Every "e" is removed, so
                        // "7_split_e123" gives "123" and then 123; a non-numeric result opens
                        // nothing.
                        val preliveEventId = if (extraData.contains("_split_")) {
                            extraData.split("_split_").lastOrNull()?.replace("e", "")
                        } else item?.replace("e", "")
                        preliveEventId?.toIntOrNull()
                            ?.let {
                                ActivityRouter.gotoPreliveEventScreen(activity, it)
                            }
                    } catch (e: Exception) {
                        Log.e(
                            "DeepLinkManagerPreliveEventIdError",
                            "DeepLinkManager in base activity Decode Prelive EventId Error"
                        )
                    }
                }
                // Numeric extraData wins; otherwise the last path part is used, so ".../live/e789"
                // gives "789" after removing every "e".
                UniversalLinksDestinationsMap.liveEvent -> {
                    val eventID =
                        if (extraData.toIntOrNull() != null) extraData else url.split("/")
                            .lastOrNull()
                    eventID?.replace("e", "")?.toIntOrNull()?.let {
                        ActivityRouter.gotoLiveEventScreen(activity, it)
                    }
                }
                UniversalLinksDestinationsMap.dailyCoupon -> {
                    ActivityRouter.gotoHomeScreen(activity, preselectedContent = R.id.couponPage)
                }
                UniversalLinksDestinationsMap.casinoOffers -> {
                    ActivityRouter.goToCasinoSubCategory(activity, CasinoInnerDestinations.promotions)
                }
                UniversalLinksDestinationsMap.casinoCalendar -> {
                    ActivityRouter.goToCasinoSubCategory(activity, CasinoInnerDestinations.calendar)
                }
                UniversalLinksDestinationsMap.userAccountSettings -> {
                    ActivityRouter.gotoAccount(activity, tab = UserMenuViewModel.MenuFragmentTypes.AccountDetails)
                }
                UniversalLinksDestinationsMap.casinoGame -> {
                    // The game sysname is extraData when present, else the last path part of the
                    // URL.
                    val gameID = if (extraData.isEmpty()) url.split("/")
                        .lastOrNull() else extraData
                    ActivityRouter.goToWebCasinoGameActivity(activity, sysname = gameID)
                }
                UniversalLinksDestinationsMap.casinoOffer -> {
                    // split always yields at least one element, so lastOrNull is non-null here; a
                    // URL ending in "/" yields an empty id.
                    val offerId = url.split("/").lastOrNull()
                    offerId?.let {
                        ActivityRouter.goToCasinoShortTerm(activity, it)
                    }
                }
                UniversalLinksDestinationsMap.offer -> {
                    val offerId = url.split("/").lastOrNull()
                    offerId?.let {
                        ActivityRouter.goToShortTermPromotion(activity, it, PromotionSource.SportsBook)
                    }
                }
                UniversalLinksDestinationsMap.prelive -> {
                    // On HomeScreen, goToHomeFromOffers is used; from other activities,
                    // gotoHomeScreen opens the pre-live page.
                    if (activity is HomeScreen) {
                        ActivityRouter.goToHomeFromOffers(activity, preselectedContent = R.id.preLivePage)
                    } else {
                        ActivityRouter.gotoHomeScreen(activity, preselectedContent = R.id.preLivePage)
                    }
                }
                UniversalLinksDestinationsMap.live -> {
                    ActivityRouter.gotoHomeScreen(activity, preselectedContent = R.id.livePage)
                }
                UniversalLinksDestinationsMap.resetPassword -> {
                    // Receives the whole UrlToDestinationData, not just the URL.
                    if (activity is HomeScreen) {
                        activity.handleResetPassword()(destData)
                    }
                }
                UniversalLinksDestinationsMap.infoPromoTerms -> {
                    openRelativeWebView()
                }
                UniversalLinksDestinationsMap.kycVerification -> {
                    ActivityRouter.gotoAccount(activity, tab = UserMenuViewModel.MenuFragmentTypes.KYC)
                }
                UniversalLinksDestinationsMap.communityLeague -> {
                    openRelativeWebView()
                }


                // Like openRelativeWebView but keeps the full path without removeLanguageFromUrl,
                // and both the built link and the raw fallback use the gradient background.
                UniversalLinksDestinationsMap.poker -> {
                    try {
                        val path = URL(url).path
                        ActivityRouter.gotoWebViewScreen(
                            activity,
                            url = String.format(
                                "%s%s",
                                NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink,
                                path
                            ),
                            background = R.drawable.ic_gradient_background
                        )
                    } catch (e: Exception) {
                        ActivityRouter.gotoWebViewScreen(
                            activity,
                            url = url,
                            background = R.drawable.ic_gradient_background
                        )
                    }
                }
                else -> {
                    // Unmatched destinations open the raw link with handleException set to false.
                    ActivityRouter.gotoWebViewScreen(
                        activity,
                        url = url,
                        handleException = false
                    )
                }
            }
        }

    /**
     * Splits on the literal "_split_", so "5_split_ids=10,20" becomes ["5", "ids=10,20"]; null
     * input stays null, and text without the marker becomes a one-element list.
     */
    fun extractSpecialSplit(): (String?) -> List<String>? = { it?.split("_split_") }

    /**
     * The sport id is the part before the first "_split_", or the whole string when the marker is
     * absent.
     */
    fun getSportId(): (List<String>?) -> String? = { it?.firstOrNull() }

    /**
     * Takes the last part, keeps what follows "ids=", and splits on commas; substringAfter returns
     * the whole part when "ids=" is missing, so "ids=10,20" gives ["10", "20"] and "e123" gives
     * ["e123"].
     */
    fun getLeagueAndEventIds(): (List<String>?) -> List<String>? =
        { it?.lastOrNull()?.substringAfter("ids=")?.split(",") }

    /**
     * An event needs a missing sport (null or the text "null") and exactly one id, e.g.
     * "null_split_ids=e123" gives true, while "5_split_ids=10" gives false.
     */
    fun getIsEvent(
        sportId: String?
    ): (List<String>?) -> Boolean = { (sportId == null || sportId == "null") && it?.size == 1 }

    /**
     * An id starting with "e" becomes a one-item list with true as the last argument, e.g. "e123"
     * gives (null, [123], true). Any other first id is passed as the first argument with an empty
     * list.
     */
    fun handleEvent(): (List<String>?) -> DeepLinkInnerData = handle@{ ids ->
        ids?.firstOrNull()?.let {
            // If the text after "e" is not a number, return@let leaves only the let block, and
            // control falls through to the empty default below.
            return@handle if (it.startsWith("e")) {
                DeepLinkInnerData(
                    null,
                    listOf(
                        it.removePrefix("e").toIntOrNull() ?: return@let
                    ), true
                )
            } else {
                DeepLinkInnerData(it, emptyList(), false)
            }
        }
        // Also reached when ids is null or empty.
        DeepLinkInnerData(null, emptyList(), false)
    }

    /**
     * Non-numeric ids are dropped, so ["10", "x", "20"] gives [10, 20] and [""] gives an empty
     * list.
     */
    fun handleLeagues(sportId: String?): (List<String>?) -> DeepLinkInnerData =
        { ids -> DeepLinkInnerData(sportId, ids?.mapNotNull { it.toIntOrNull() }, false) }


    /**
     * The two conditions are complementary, so exactly one handler runs, and the result is never
     * null despite the nullable type. Exceptions are left to the callers, which all wrap this in
     * try.
     */
    private fun getIdsFromExtraData(): (extraData: String) -> DeepLinkInnerData? =
        { extraData: String ->
            val splitIds = extractSpecialSplit()(extraData)
            val sportId = getSportId()(splitIds)
            val leaguesId = getLeagueAndEventIds()(splitIds)
            val isEvent = getIsEvent(sportId)(leaguesId)

            // Each handler whose condition holds is applied; the last match wins
            var deepLinkData: DeepLinkInnerData? = null
            listOf(
                { _: List<String>? -> isEvent } to handleEvent(),
                { _: List<String>? -> !isEvent } to handleLeagues(sportId)
            ).forEach { (condition, handler) ->
                if (condition(leaguesId)) {
                    deepLinkData = handler(leaguesId)
                }
            }
            deepLinkData
        }

    /**
     * For example, ".../5/leagues/77" gives sport "5" and league 77. With no numeric part the list
     * becomes [""], which handleLeagues turns into an empty list, and a single numeric part serves
     * as both sport and league.
     */
    private fun getIdFromUrl(): (url: String) -> DeepLinkInnerData =
        { url: String ->
            val parts = url.split("/")
            // first numeric path part is the sport, last numeric one the league
            val sportId = parts.firstOrNull { it.toIntOrNull() != null }
            val leagueId = parts.lastOrNull { it.toIntOrNull() != null }
            handleLeagues(sportId)(listOf(leagueId ?: ""))
        }

    /**
     * The sport is the first numeric path part, and the league ids come from the last path part
     * after "ids=", e.g. last part "ids=3,4" gives [3, 4].
     */
    private fun getIdsFromCompetitionData(): (url: String) -> DeepLinkInnerData =
        { url: String ->
            val parts = url.split("/")
            val sportId = parts.firstOrNull { it.toIntOrNull() != null }
            handleLeagues(sportId)(getLeagueAndEventIds()(parts))
        }

    /**
     * Returns true only when the link has betslipadd= and the activity is HomeScreen; otherwise
     * the caller goes on to open the event.
     */
    private fun shouldAddToBetSlip(activity: FragmentActivity): (url: String) -> Boolean =
        { url ->
            var isAddedToBetSlip = false
            if (url.contains("betslipadd=")) {
                // Everything after "betslipadd=" is split on ":", and the first, second and last
                // pieces are passed on; "a:b:c" gives ("a", "b", "c").
                val (s1, s2, s3) = url.substringAfter("betslipadd=").split(":").let {
                    Triple(it.firstOrNull(), it.secondOrNull(), it.lastOrNull())
                }
                // Other activities leave the flag false even though the link asked for a bet slip
                // addition.
                if (activity is HomeScreen) {
                    activity.addToBetSlipDeepLink()(Triple(s1, s2, s3))
                    isAddedToBetSlip = true
                }
            }
            isAddedToBetSlip
        }
}
