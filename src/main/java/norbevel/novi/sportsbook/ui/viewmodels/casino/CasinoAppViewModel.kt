/*
 * View model shared by casino screens that turns banner actions, search input, sorting choices and
 * favourites refreshes into LiveData events for observing fragments. Every observeX method
 * replaces its LiveData with a fresh instance before observing, so values posted earlier are not
 * redelivered and a post only reaches observers attached through the latest observeX call. Banner
 * taps go through onAction, which either posts a NavDirections pair to the banner stream, posts to
 * the lucky-game stream, or hands off to OpenCasinoActionsDelegateImp. stopObservation detaches an
 * owner from the streams it can observe.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.fragments.casino.CasinoSkillzFragmentDirections
import norbevel.novi.sportsbook.fragments.casinoLoyalty.CasinoLoyaltyFragment
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import com.transifex.txnative.TxNative
import io.reactivex.subjects.Subject
import novi.norbevel.library.casino.NoviCasinoStorage
import novi.norbevel.library.casino.controllers.CasinoFavouritesController
import novi.norbevel.library.casino.models.LayoutCategory
import novi.norbevel.library.sportsbook.request.PromotionSource
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues


class CasinoAppViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    /**
     * Created on the first fetchFavourites call and reused afterwards, so its response subject
     * keeps the same identity.
     */
    private val casinoFavouritesController: CasinoFavouritesController by lazy { CasinoFavouritesController() }

    private var gamesSizeMutableLiveData: MutableLiveData<String> = MutableLiveData()
    private var bannerSelectionMutableLiveData: MutableLiveData<Pair<NavDirections, Boolean>?> = MutableLiveData()
    private var luckyGameMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private var actionSelectionContext: MutableLiveData<NavDirections> = MutableLiveData()

    private var casinoTextSearchMutable: MutableLiveData<String> = MutableLiveData()
    private var sortingGamesMutableLiveData: MutableLiveData<SortingAction> = MutableLiveData()
    private var casinoTextFocus: MutableLiveData<Boolean> = MutableLiveData()
    private var providersSizeMutableLiveData: MutableLiveData<String?> = MutableLiveData()

    private var updateData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Starts as POPULAR. resetSorting puts it back without posting, so observers are not told
     * about the reset.
     */
    private var sortingActionCategory: SortingAction = SortingAction.POPULAR
    /**
     * A callback handed to the sorting UI: it stores the choice for getCurrentSortingCategory and
     * also posts it to the sorting observers.
     */
    val sortingAction: (SortingAction) -> Unit = {
        sortingActionCategory = it
        sortingGamesMutableLiveData.postValue(it)
    }

    fun getCurrentSortingCategory(): SortingAction = sortingActionCategory

    override fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) {
        super.observe(owner, observer)
    }

    /**
     * Removes this owner from every stream exposed through an observeX method, in addition to the
     * base class state.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        gamesSizeMutableLiveData.removeObservers(owner)
        bannerSelectionMutableLiveData.removeObservers(owner)
        luckyGameMutableLiveData.removeObservers(owner)
        casinoTextSearchMutable.removeObservers(owner)
        casinoTextFocus.removeObservers(owner)
        providersSizeMutableLiveData.removeObservers(owner)
        sortingGamesMutableLiveData.removeObservers(owner)
        updateData.removeObservers(owner)
    }

    fun observeGameSizeToolBar(owner: LifecycleOwner, observer: Observer<String>) {
        // A fresh instance replaces the old one, so an observer still on the previous instance
        // stops receiving values and any value posted before this call is lost.
        gamesSizeMutableLiveData = MutableLiveData()
        gamesSizeMutableLiveData.observe(owner, observer)
    }

    fun observeSorting(owner: LifecycleOwner, observer: Observer<SortingAction>) {
        sortingGamesMutableLiveData = MutableLiveData()
        sortingGamesMutableLiveData.observe(owner, observer)
    }

    fun observeReloadData(owner: LifecycleOwner, observer: Observer<Boolean>) {
        updateData = MutableLiveData()
        updateData.observe(owner, observer)
    }

    fun observeLuckyGame(owner: LifecycleOwner, observer: Observer<Boolean>) {
        luckyGameMutableLiveData = MutableLiveData()
        luckyGameMutableLiveData.observe(owner, observer)
    }

    fun observeBannerSelection(owner: LifecycleOwner, observer: Observer<Pair<NavDirections, Boolean>?>) {
        bannerSelectionMutableLiveData = MutableLiveData()
        bannerSelectionMutableLiveData.observe(owner, observer)
    }

    fun observeSearchText(owner: LifecycleOwner, observer: Observer<String>) {
        casinoTextSearchMutable = MutableLiveData()
        casinoTextSearchMutable.observe(owner, observer)
    }

    fun observeSearchFocus(owner: LifecycleOwner, observer: Observer<Boolean>) {
        casinoTextFocus = MutableLiveData()
        casinoTextFocus.observe(owner, observer)
    }

    fun updateGameSizeOnToolbar(it: String?) {
        // A null count is posted as an empty string, so the observer always gets a non-null value.
        gamesSizeMutableLiveData.postValue(it.orEmpty())
    }

    fun postTextChange(value: String?) {
        // A null value returns before posting, so observers keep the last search text.
        casinoTextSearchMutable.postValue(value ?: return)
    }

    fun handleCasinoVirtuals() {
        val uri = "virtual-games"
        val backPage = R.id.casinoDest

        // Opens the all-games list for the virtual-games category with an empty title, returning to
        // casinoDest.
        val pair = NavGraphCasinoDirections.actionGlobalAllGames(uri, backPage, title = "")
                .run { Pair(this, false) }
        // The false flag matches the other category routes; only the section routes in
        // getNavigationAction post true.
        bannerSelectionMutableLiveData.postValue(pair)
    }

    /**
     * Builds the banner click handler. actionName is compared with CasinoActionNames values, the
     * first match wins, and unknown names fall through to showBannerAction. For example,
     * "casino_category" with link "slots" posts AllGames("slots", casinoDest, "") with false.
     */
    fun onAction(casinoActionsDelegate: OpenCasinoActionsDelegateImp): (BannerActionsValues) -> Unit {
        return action@{
            when {
                // The link is resolved by getNavigationAction. A link it does not recognise posts
                // null, which observers of the nullable stream receive.
                it.actionName.equals(CasinoActionNames.Casino.value) ||
                        it.actionName.equals(CasinoActionNames.CasinoPage.value) ->
                    bannerSelectionMutableLiveData.postValue(getNavigationAction(casinoActionsDelegate)(it.actionLink))

                // A missing link becomes an empty uri, and the list returns to casinoDest.
                it.actionName.equals(CasinoActionNames.CasinoCategory.value) -> Pair(
                        NavGraphCasinoDirections.actionGlobalAllGames(it.actionLink
                                ?: "", R.id.casinoDest, ""), false
                ).run { bannerSelectionMutableLiveData.postValue(this) }

                // Same route as the casino category, but it returns to liveCasinoDest.
                it.actionName.equals(CasinoActionNames.LiveCasinoCategory.value) -> {
                    val pair = NavGraphCasinoDirections.actionGlobalAllGames(it.actionLink
                            ?: "", R.id.liveCasinoDest, "")
                            .run { Pair(this, false) }
                    bannerSelectionMutableLiveData.postValue(pair)
                }

                // Returns to noviladiesDest.
                it.actionName.equals(CasinoActionNames.NoviladiesCategory.value) -> {
                    val pair = NavGraphCasinoDirections.actionGlobalAllGames(it.actionLink
                            ?: "", R.id.noviladiesDest, "")
                            .run { Pair(this, false) }

                    bannerSelectionMutableLiveData.postValue(pair)
                }

                // Built from the Skillz fragment's directions, and it returns to skillzDest.
                it.actionName.equals(CasinoActionNames.SkillzCategory.value) -> {
                    val pair = CasinoSkillzFragmentDirections.actionCasinoToAllGames(it.actionLink
                            ?: "", R.id.skillzDest, "")
                            .run {
                                Pair(this, false)
                            }

                    bannerSelectionMutableLiveData.postValue(pair)
                }

                // Opens the game named by the link through the delegate, with nothing posted here.
                it.actionName.equals(CasinoActionNames.CasinoGame.value) ->
                    casinoActionsDelegate.openNormalGame().invoke(it.actionLink)

                // The title is translated through TxNative. A missing link exits the handler
                // through return@action before anything is posted.
                it.actionName.equals(CasinoActionNames.CasinoShortTerms.value) ->
                    bannerSelectionMutableLiveData.postValue(
                            NavGraphCasinoDirections.actionGlobalShortTermPromotions(TxNative.wrap(app).getString(R.string.product_menu_short_promotions),
                                    it.actionLink
                                            ?: return@action,
                                    PromotionSource.Casino
                            ).run {
                                Pair(this, false)
                            }
                    )
                // The title comes straight from app.getString. A missing link ends the handler
                // without posting.
                it.actionName.equals(CasinoActionNames.CasinoDailyOffers.value) ->
                    bannerSelectionMutableLiveData.postValue(
                            NavGraphCasinoDirections.actionGlobalDailyOffer(app.getString(R.string.daily_offer),
                                    it.actionLink
                                            ?: return@action
                            ).run {
                                Pair(this, false)
                            }
                    )

                // Ignores the link and only signals lucky-game observers with true.
                it.actionName.equals(CasinoActionNames.LuckyGame.value) -> {
                    luckyGameMutableLiveData.postValue(true)
                }

                // Passes the link to the delegate's game opener that runs without the game
                // toolbar.
                it.actionName.equals(CasinoActionNames.NoviBattles.value) -> {
                    casinoActionsDelegate.openGameWithoutGameToolbarAnd1x2x().invoke(it.actionLink)
                }

                // Goes to the loyalty screen with the Casino destination, and the link is not
                // used.
                it.actionName.equals(CasinoActionNames.CasinoLoyalty.value) -> {
                    casinoActionsDelegate.goToCasinoLoyalty(CasinoLoyaltyFragment.CasinoLoyaltyDestination.Casino)
                }
                else -> casinoActionsDelegate.showBannerAction().invoke(it)
            }
        }
    }

    /**
     * Forwards the banner and its paired string unchanged to the delegate's calendar details.
     */
    fun onActionCalendar(casinoActionsDelegate: OpenCasinoActionsDelegateImp): (Pair<BannerActionsValues, String>) -> Unit {
        return {
            casinoActionsDelegate.showCalendarDetails().invoke(it)
        }
    }

    /**
     * Maps a link keyword to a route and a flag. The flag is true only for the noviladies, live
     * casino and casino sections and false for the rest. A null or unknown keyword gives null.
     * Most of these routes return to casinoDest.
     */
    private fun getNavigationAction(casinoActionsDelegate: OpenCasinoActionsDelegateImp): (String?) -> Pair<NavDirections, Boolean>? = {
        if (it != null)
            when (it) {
                "tournaments" -> {
                    Pair(NavGraphCasinoDirections.actionGlobalTournament(R.id.casinoDest, app.getString(R.string.casino_tournaments)), false)
                }

                "roadmap" -> {
                    Pair(NavGraphCasinoDirections.actionGlobalRoadMap(R.id.casinoDest, app.getString(R.string.road_map)), false)
                }


                "calendar", "livecalendar" -> {
                    // Both calendar keywords pass the keyword itself to getCalendarRequestParam to
                    // build the request.
                    Pair(NavGraphCasinoDirections.actionGlobalCalendar(R.id.casinoDest, app.getString(R.string.calendar), casinoActionsDelegate.getCalendarRequestParam(it)), false)
                }

                "bingo" -> {
                    Pair(NavGraphCasinoDirections.actionGlobalBingo(R.id.casinoDest), false)
                }

                "skillz" -> {
                    Pair(NavGraphCasinoDirections.actionGlobalSkillz(R.id.casinoDest), false)
                }

                "promotions" -> {
                    Pair(NavGraphCasinoDirections.actionGlobalPromotions(app.getString(R.string.menu_promotions)), false)
                }

                "noviladies" -> {
                    Pair(NavGraphCasinoDirections.actionGlobalNoviladies(), true)
                }

                "live_casino", "live-casino" -> {
                    Pair(NavGraphCasinoDirections.actionGlobalLiveCasino(), true)
                }

                "casino" -> {
                    Pair(NavGraphCasinoDirections.actionGlobalCasino(), true)
                }

                else -> {
                    null
                }
            }
        else null
    }


    /**
     * Detaches the owner from search-text updates only, while the other streams stay observed.
     */
    fun removeObservers(owner: LifecycleOwner) {
        casinoTextSearchMutable.removeObservers(owner)
    }

    fun postSearchFocus(hasFocus: Boolean) {
        casinoTextFocus.postValue(hasFocus)
    }

    fun observeProvidersSizeToolBar(owner: LifecycleOwner, observer: Observer<String?>) {
        providersSizeMutableLiveData = MutableLiveData()
        providersSizeMutableLiveData.observe(owner, observer)
    }

    /**
     * An empty provider list posts null so the toolbar can drop the count. Otherwise it posts the
     * count as text, for example three providers post "3".
     */
    fun updateProvidersSizeOnToolbar(): (List<CasinoProvidersChipModel>) -> Unit = {
        when (it.isEmpty()) {
            true -> providersSizeMutableLiveData.postValue(null)
            false -> providersSizeMutableLiveData.postValue(it.count().toString())
        }
    }

    /**
     * Re-subscribes to the controller's response and then asks it to fetch. The subscription is in
     * place before fetchData runs, so a response emitted during the fetch reaches it.
     */
    fun fetchFavourites() {
        val response: Subject<LayoutCategory> = casinoFavouritesController.response
        // One subscription per subject: drop the previous one before subscribing again
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe {
            val isChanged = NoviCasinoStorage.shared.isFavouritesChanged.invoke(it)
            // Posts true when isFavouritesChanged reports false for the received layout, and false
            // when it reports true.
            updateData.postValue(!isChanged)
        }
        casinoFavouritesController.fetchData()
    }

    fun gA4SearchEventClick(screenName: GA4ScreenName, ga4Analytics: GA4Analytics) {
        // Logs that search was opened, tagging the page category with the screen name's text.
        ga4Analytics.trackGA4Event(GA4EventName.casino_search_open, screenName = screenName, extraParameters = mapOf("page_category" to screenName.text))

    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Only resets the stored value. Nothing is posted, so the sorting UI keeps showing its last
     * choice until sortingAction is called.
     */
    fun resetSorting() {
        sortingActionCategory = SortingAction.POPULAR
    }
}
