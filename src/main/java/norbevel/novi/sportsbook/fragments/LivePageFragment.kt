/*
 * Shows the live sports page. It has a vertical list fed by a binder-based adapter and a
 * horizontal strip of banners. View states from LivePageViewModel arrive through render and reach
 * the list as submitted lists via onResult. Item clicks, filter tabs, pull-to-refresh and
 * sport-header market tuner taps are routed back to the view models, to ActivityRouter or to
 * analytics. initLayout builds the adapters. Each onResume registers observers and calls
 * fetchData. Each onPause detaches list views and tears down the live page view model's SignalR
 * observable and controllers, so live data is restarted on every resume.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import norbevel.novi.sportsbook.models.local.MarketTunerSysnameCaption
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentLivePageBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowViewModel
import norbevel.novi.sportsbook.models.live_page.LiveSportHeaderViewModel
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.FavouriteHeaderBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.HeadlinesBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.HotRightNowBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameDefaultBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameDefaultFavBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameExtraFavScoreBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameExtraScoreBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameTennisBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveGameTennisFavBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveLeagueBinder
import norbevel.novi.sportsbook.ui.adapters.binders.livepage.LiveSportBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.binders.banners.MiniBannerItemBinder
import norbevel.novi.sportsbook.ui.viewmodels.LivePageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.BannersScreen
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.utils.MarketTunerConformer
import norbevel.novi.sportsbook.utils.MarketTunerConformerImp
import norbevel.novi.sportsbook.utils.delegates.BannerConformer
import norbevel.novi.sportsbook.utils.delegates.BannerConformerImp
import norbevel.novi.sportsbook.utils.delegates.DeepLinkManagerConformerImpl
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.layoutmanagers.RecyclerLinearLayoutManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LivePageFragment : BaseFragment<LivePageViewModel>() {
    /**
     * Set from the first element of each non-empty filter list received in onResume; a null or
     * empty emission keeps the previous value.
     */
    private var filterAll: FilterModel? = null

    /**
     * Cleared in onDestroyView, and every access uses safe calls, so callbacks that arrive after
     * the view is gone do nothing.
     */
    private var binding: FragmentLivePageBinding? = null
    /**
     * Obtained through Koin's sharedViewModel, so this view model and the two below are scoped to
     * the host activity. State such as gotoTopList outlives this fragment's views.
     */
    override val viewModel: LivePageViewModel by sharedViewModel()
    private val viewModelHome: HomeViewModel by sharedViewModel()
    private val marketTunerViewModel: MarketTunerViewModel by sharedViewModel()
    override fun getLayoutRes(): Int = R.layout.fragment_live_page

    private val analytics: NoviAnalytics by inject()
    private val GA4nalytics: GA4Analytics by inject()

    /**
     * Lazy, so the activity reference is captured on first use rather than at construction, when
     * getActivity() would still return null.
     */
    private val marketTunerConformer: MarketTunerConformer by lazy {
        MarketTunerConformerImp(WeakReference(getActivity()), marketTunerViewModel)
    }
    private val deepLinkManagerConformer = DeepLinkManagerConformerImpl()
    /**
     * Handed to the banner conformer; it opens the virtuals screen only while the fragment is
     * attached to an activity.
     */
    private val actionVirtualLive: (Unit) -> Unit = {
        activity?.let { ActivityRouter.goToVirtualsFragment(it) }
    }
    private val actionBannerScreen: (BannersScreen) -> Unit = {
        viewModelHome.postBannersScreen(it)
    }
    /**
     * Built on first access, which happens in initLayout when the mini banner binder asks for
     * showBannerAction().
     */
    private val bannerConformer: BannerConformer by lazy {
        BannerConformerImp(
            WeakReference(getActivity()),
            userViewModel,
            actionVirtualLive,
            analytics,
            actionBannerScreen,
            GA4nalytics
        )
    }

    // Filter changes from the hot-right-now section are ignored here
    private val hotRightNowFilterAction: (String) -> Unit = {
    }

    /**
     * Headline clicks pass a bet context id straight to the live or prelive event screen.
     */
    private val liveHeadlinesAction: (Int) -> Unit = {
        goToLiveEvent(it)
    }

    private val preLiveHeadLinesAction: (Int) -> Unit = {
        goToPreLiveEvent(it)
    }

    /**
     * A hot-right-now item navigates to the live event of its own betContextId.
     */
    private val hotRightNowAction: (LiveHotRightNowViewModel) -> Unit = {
        goToLiveEvent(it.betContextId)
    }


    /**
     * Navigates only when both the activity and the id are non-null; a null id is silently
     * ignored.
     */
    private fun goToLiveEvent(betContextId: Int?) {
        activity?.let {
            betContextId?.let { i ->
                ActivityRouter.gotoLiveEventScreen(it, i)
            }
        }
        lifecycleScope.launch {
        }
    }

    private fun goToPreLiveEvent(betContextId: Int?) {
        activity?.let {
            betContextId?.let { i ->
                ActivityRouter.gotoPreliveEventScreen(it, i)
            }
        }
    }

    /**
     * Dispatches a live game click by its kind. For example, Triple(42, GAME, null) opens live
     * event 42. FAVOURITE and EXPAND_COLLAPSE pass both the id and the third element on to the
     * view model.
     */
    private val liveGameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit = {
        val id = it.first
        when (it.second) {
            LiveGameActionClick.FAVOURITE -> viewModel.onFavouriteChange(id, it.third)
            LiveGameActionClick.GAME -> goToLiveEvent(id)
            LiveGameActionClick.TOOLTIP -> viewModel.getTooltip(id)
            LiveGameActionClick.TOOLTIP_DISMISS -> viewModel.clearTooltip()
            LiveGameActionClick.EXPAND_COLLAPSE -> viewModel.onFavouriteExpandCollapseSingle(
                id,
                it.third
            )
            else -> {}
        }
    }

    /**
     * Created once per fragment instance in initLayout and then reused when the view is recreated.
     * liveAdapterBinder, by contrast, is rebuilt on every initLayout.
     */
    private var bannerAdapterBinder: AdapterBinder? = null

    private var liveAdapterBinder: AdapterBinder? = null
    /**
     * Reports a category menu tap to GA4, with the tab label as both the click text and the
     * destination and the current screen's text as the origin.
     */
    private val navigationClick: (String) -> Unit = {
        GA4nalytics.trackGA4Event(
            GA4EventName.navigation_click,
            screenName = GA4nalytics.checkScreen(this),
            extraParameters = mapOf(
                "navigation_click_text" to it,
                "navigation_type" to "category_menu",
                "navigation_click_to" to it,
                "navigation_click_from" to GA4nalytics.checkScreen(this).text
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLivePageBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold view references after its view is
        // destroyed.
        binding = null
    }

    override fun initLayout(view: View) {
        // Each binder renders one kind of item from the mixed list submitted in onResult. The
        // favourite game binders receive the activity window weakly, plus this fragment.
        liveAdapterBinder = this.getAdapterBinder(
            LoadingBinder(),
            HeadlinesBinder(
                lifecycleOwner = this,
                headLinesAction = liveHeadlinesAction,
                preLiveHeadLineAction = preLiveHeadLinesAction,
                positionAction = viewModel.positionHeaderHeadline
            ),
            HotRightNowBinder(liveGameAction, hotRightNowFilterAction),
            LiveSportBinder(viewModel.liveSportHeaderAction, viewModel.sportHeaderPair, onMarketTunerAction()),
            LiveLeagueBinder(viewModel.liveLeagueHeaderAction),
            LiveGameDefaultBinder(liveGameAction),
            LiveGameExtraScoreBinder(liveGameAction),
            LiveGameTennisBinder(liveGameAction),
            FavouriteHeaderBinder(),
            LiveGameDefaultFavBinder(liveGameAction, WeakReference(activity?.window), this),
            LiveGameTennisFavBinder(liveGameAction, WeakReference(activity?.window), this),
            LiveGameExtraFavScoreBinder(liveGameAction, WeakReference(activity?.window), this),
            PreliveEventFooterBinder(),
            LiveEventFooterBinder(),
            ImagesFooterBinder(),
            LastLoginFooterBinder(),
            EventEEEPFooterBinder(),
            SponsorshipFooterBinder()
        )
        binding?.recyclerView?.adapter = liveAdapterBinder

        // The first callback handles tab selection; the second scrolls the list back to its first
        // item.
        binding?.filterTabs?.setActions({ tabSelected(it) }, {
            binding?.recyclerView?.smoothScrollToPosition(0)
        })

        // A pull-to-refresh reloads data; the spinner is turned off again in onResult.
        binding?.liveSwipeRefresh?.setOnRefreshListener {
            viewModel.fetchData()
        }

        // The null check keeps the banner adapter and its list across view recreation.
        if (bannerAdapterBinder == null) {
            bannerAdapterBinder = this.getAdapterBinder(
                MiniBannerItemBinder(bannerConformer.showBannerAction())
            )
        }

        binding?.recyclerBanners?.run {
            // Only assigns an adapter or layout manager when the recycler has none, so existing
            // ones are not replaced.
            adapter ?: this.setAdapter(bannerAdapterBinder)
            layoutManager ?: this.setLayoutManager(
                LinearLayoutManager(this@LivePageFragment.context, LinearLayoutManager.HORIZONTAL, false)
            )
        }
        binding?.recyclerView?.disableChangeAnimation()
    }

    /**
     * Loaded and Loading states are handled the same way. Either one is rendered only if its
     * result casts to a List; otherwise render returns and the screen is left unchanged.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded<*> -> {
                onResult(viewState.result as? List<Any> ?: return)
            }
            is ViewState.Loading<*> -> {
                onResult(viewState.result as? List<Any> ?: return)
            }
            is ViewState.Error -> {}
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume re-registers this banner observer; onPause stops it through
        // stopBannerObservation.
        viewModelHome.observeBanners(viewLifecycleOwner) {
            bannerAdapterBinder?.submitList(it)
        }
        // The callback result reaches the host only when the host is a HomeScreen.
        viewModelHome.fetchBanners(BannersScreen.LIVE) {
            (activity as? HomeScreen)?.postBetRadioStatus(it)
        }

        // Registers the filter observer before fetchData runs. Tabs are rebound even for null or
        // empty emissions.
        viewModel.observeFilters(this) {
            if (!it.isNullOrEmpty()) {
                filterAll = it.first()
            }
            binding?.filterTabs?.bindData(it)
        }
        viewModel.fetchData()
        marketTunerViewModel.observeMappedSportToMarkets(viewLifecycleOwner) {
            // Forwards the tuner's sport-to-market mapping; the cast is unchecked, so its element
            // types are not verified here.
            viewModel.updateMarkets(it as Map<String, MutableSet<MarketTunerSysnameCaption>>)
        }
        // Every emission of the user stream refreshes the web view cookie.
        userViewModel.observeUserSingleStream(this) {
            viewModel.updateCookieForWebView(true)
        }
    }


    override fun onPause() {
        // Detaches all item views through the custom layout manager before the fragment pauses;
        // another layout manager type is skipped.
        binding?.recyclerView?.let { recyclerView ->
            (binding?.recyclerView?.layoutManager as? RecyclerLinearLayoutManager)?.detachAllViews(
                recyclerView
            )
        }
        super.onPause()
        // Stops live updates and controllers; the fetchData call in onResume restarts them.
        viewModel.removeSignalRObservable()
        viewModel.destroyControllers()
        viewModelHome.stopBannerObservation(viewLifecycleOwner)
    }

    /**
     * Runs for every rendered list and always stops the refresh spinner first.
     */
    private fun onResult(result: List<Any>) {
        binding?.liveSwipeRefresh?.isRefreshing = false
        // When gotoTopList is set, the list is first cleared with null so the new one is laid out
        // afresh rather than diffed. The flag is then reset so this happens only once.
        if (viewModel.gotoTopList) {
            viewModel.gotoTopList = false
            liveAdapterBinder?.submitList(null)
        }
        liveAdapterBinder?.submitList(result)

    }

    /**
     * Called from outside this class. For example, first visible position 5 clears the list and
     * asks the view model to post data again, while position 0 does nothing. A missing layout
     * manager gives a null index, which also counts as not 0.
     */
    fun didTapped() {
        val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
        val index = layoutManager?.findFirstVisibleItemPosition()
        if (index != 0) {
            liveAdapterBinder?.submitList(null)
            viewModel.postData()
        }
    }

    /**
     * The favourites analytics event fires only for the LIVE_FAVOURITES tag. The navigation event
     * needs a non-null plain label.
     */
    private fun tabSelected(data: FilterModel) {
        viewModel.selectFilter(data)
        if (data.tag == Filter.LIVE_FAVOURITES.tag) {
            analytics.fireEvent(EVENTS.FAVOURITES_LIVE)
        }
        data.labelPlain?.let {
            navigationClick(it)
        }
    }

    /**
     * Builds the sport header callback. The conformer's call with the tag and the LIVE screen
     * returns a function, which is then applied to the header's market captions.
     */
    private fun onMarketTunerAction(): (LiveSportHeaderViewModel) -> Unit {
        return {
            marketTunerConformer.onMarketTunerAction(
                it.tag,
                MarketTunerViewModel.MarketTunerScreen.LIVE
            )(it.marketCaptions)
        }
    }
}
