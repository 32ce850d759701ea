/*
 * Runs the live casino screen: it inflates the layout, wires three RecyclerViews (horizontal
 * filters, horizontal mini banners, a vertical main feed) to adapter binders, and feeds loading or
 * loaded lists from the view model into the main feed. Subscriptions are registered in onResume,
 * which then calls fetchData, and onPause asks the view model to stop observing. Taps on filters,
 * categories and action-bar buttons navigate to all-games, search or promotions, or open the
 * providers sheet. A lucky-game signal from the activity-scoped view model fetches a random game
 * in a main-thread coroutine and overlays it, with retry and close actions.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.LiveCasinoLayoutBinding
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.FilterModel
import norbevel.novi.sportsbook.models.casino.models.LuckyGameData
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoFiltersBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoMiniBannersBinder
import norbevel.novi.sportsbook.ui.binders.casino.HeadlinesWrapperCasinoBinder
import norbevel.novi.sportsbook.ui.binders.casino.JackPotLayoutCategories
import norbevel.novi.sportsbook.ui.binders.casino.LayoutCategoriesBinder
import norbevel.novi.sportsbook.ui.binders.casino.OtherCategoriesBinder
import norbevel.novi.sportsbook.ui.binders.casino.ProvidersSearchBinder
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.LiveCasinoViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SearchActionBarType
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows Live casino screen.
 *
 */
class LiveCasinoFragment : BaseFragment<LiveCasinoViewModel>() {
    override fun getLayoutRes(): Int =
        R.layout.live_casino_layout

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through safe calls, so a
     * call made while no view exists does nothing.
     */
    private var binding: LiveCasinoLayoutBinding? = null

    /**
     * These binders live in the fragment, not the view, so the init functions build each one once
     * and reattach it to the RecyclerViews of each new view.
     */
    private var bannerAdapterBinder: AdapterBinder? = null
    private var filtersAdapterBinder: AdapterBinder? = null
    private var mainAdapterBinder: AdapterBinder? = null

    /**
     * sharedViewModel gives the ViewModel scoped to the host activity, so other fragments of that
     * activity can share its reload and lucky-game signals.
     */
    private val casinoAppViewModel: CasinoAppViewModel by sharedViewModel()

    override val viewModel: LiveCasinoViewModel by viewModel()

    /**
     * Lazy, so the activity and userViewModel are read on first use, after the fragment is
     * attached; the activity is held only weakly.
     */
    @VisibleForTesting
    internal val casinoActionsConformer by lazy {
        OpenCasinoActionsDelegateImp(
            WeakReference(activity),
            userViewModel
        )
    }

    private val gA4Analytics: GA4Analytics by inject()

    //region PRIVATE FUNCTIONS
    override fun initLayout(view: View) {
        // Filters, banners and main feed are set up in this order; each call works whether or not
        // its binder already exists.
        initAdapterFilters()
        initAdapterBanners()
        initMainAdapter()
    }

    override fun render(viewState: ViewState) {
        // Loading and Loaded both push their result to the main feed; if the result is not a List
        // the safe cast yields null. Errors change nothing on screen.
        when (viewState) {
            is ViewState.Loading<*> -> {
                mainAdapterBinder?.submitList(viewState.result as? List<Any?>)
            }

            is ViewState.Loaded<*> -> {
                mainAdapterBinder?.submitList(viewState.result as? List<Any?>)
            }

            is ViewState.Error -> Unit
            else -> Unit
        }
    }

    /**
     * Logs the GA4 search click, then opens search with the view model's first filter and this
     * screen's destination id as the origin.
     */
    private fun initSearchFlow(): (SearchActionBarType) -> Unit =
        {
            casinoAppViewModel.gA4SearchEventClick(GA4ScreenName.LiveCasino, gA4Analytics)
            activity?.let { hostActivity ->
                hostActivity.navigateToAction(
                    CasinoFragmentDirections.actionCasinoToSearch(
                        viewModel.firstFilter(Unit),
                        R.id.liveCasinoDest,
                        ""
                    )
                )
            }
        }

    /**
     * Opens the providers bottom sheet, passing this screen's destination id.
     */
    private fun initProvidersFlow(): (SearchActionBarType) -> Unit =
        {
            ProvidersBottomSheetFragment
                .newInstance(
                    R.id.liveCasinoDest
                )
                .show(parentFragmentManager, "ProvidersBottomSheet")
        }

    /**
     * Opens promotions, using the localized menu title as its argument.
     */
    private fun initOffersFlow(): (SearchActionBarType) -> Unit =
        {
            activity?.let { hostActivity ->
                hostActivity.navigateToAction(
                    NavGraphCasinoDirections.actionGlobalPromotions(
                        getString(R.string.menu_promotions)
                    )
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LiveCasinoLayoutBinding.inflate(layoutInflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapters lets the persistent binders let go of the destroyed RecyclerViews
        // before the binding is dropped.
        binding?.recyclerFilters?.adapter = null
        binding?.recyclerBanners?.adapter = null
        binding?.recyclerData?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Observers are added on every resume and removed in onPause; a banned signal closes the
        // whole host activity.
        viewModel.observeBannedFromCasino(viewLifecycleOwner) {
            activity?.finish()
        }

        viewModel.observeFilters(viewLifecycleOwner) {
            filtersAdapterBinder?.submitList(it)
        }

        viewModel.observeMiniBanners(viewLifecycleOwner) {
            bannerAdapterBinder?.submitList(it)
        }

        // This observer uses the fragment itself as owner. The coroutine's scope is not tied to
        // the view, so the view is checked again before the game is shown.
        casinoAppViewModel.observeLuckyGame(this) {
            CoroutineScope(Dispatchers.Main).launch {
                val game = viewModel.fetchRandomGames().invoke(Unit)
                if (view != null) showLuckyGame(game)
            }
        }

        // Only a true value reloads; false and null are ignored.
        casinoAppViewModel.observeReloadData(viewLifecycleOwner) {
            if (it == true) {
                viewModel.postData()
            }
        }

        // Runs after the observers above are in place, so the results of this fetch reach them.
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()

        viewModel.stopObservation(viewLifecycleOwner)
    }

    /**
     * Null sysname or caption becomes an empty string before navigation.
     */
    private val onFilterSelected: (FilterModel) -> Unit = {
        activity?.let { hostActivity ->
            hostActivity.navigateToAction(
                CasinoFragmentDirections.actionCasinoToAllGames(
                    it.sysname.orEmpty(),
                    R.id.liveCasinoDest, it.caption.orEmpty()
                )
            )
        }
    }

    /**
     * Same navigation as a filter tap, but the category first reports its own GA4 event.
     */
    private val onAllClick: (CasinoCategoryDataModel) -> Unit = {
        it.reportEvent(GA4ScreenName.LiveCasino, gA4Analytics)
        activity?.let { hostActivity ->
            hostActivity.navigateToAction(
                CasinoFragmentDirections.actionCasinoToAllGames(
                    it.sysname.orEmpty(),
                    R.id.liveCasinoDest, it.caption.orEmpty()
                )
            )
        }
    }

    /**
     * A small dispatch table: each predicate is tested against the tapped type and the matching
     * flow runs. For example, Providers matches only the second pair, so only the bottom sheet
     * opens; a type matching no predicate does nothing. The flow lambdas are rebuilt on every tap.
     */
    private val onSearchProviderButton: (SearchActionBarType) -> Unit = { flow ->
        val isSearch: (SearchActionBarType) -> Boolean =
            { param -> param == SearchActionBarType.Search }
        val isProviders: (SearchActionBarType) -> Boolean =
            { param -> param == SearchActionBarType.Providers }
        val isOffers: (SearchActionBarType) -> Boolean =
            { param -> param == SearchActionBarType.Offers }
        mutableListOf(
            isSearch to initSearchFlow(),
            isProviders to initProvidersFlow(),
            isOffers to initOffersFlow()

        ).forEach { (isCase, action) ->
            if (isCase(flow)) action(flow)
        }
    }

    /**
     * Retry launches a main-thread coroutine that asks the view model to update the random game
     * shown in the overlay.
     */
    private val actionRetry : (LuckyGameData)->Unit =  {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.updateRandomGame().invoke(it)
        }
    }
    //endregion

    //region ADAPTERS METHODS
    private fun initAdapterBanners() {
        // Built only once per fragment instance; banner taps go through the shared view model's
        // action handler.
        if (bannerAdapterBinder == null) {
            bannerAdapterBinder =
                this.getAdapterBinder(
                    CasinoMiniBannersBinder(
                        casinoAppViewModel.onAction(casinoActionsConformer)
                    )
                )
        }
        // Attached only when the RecyclerView has no adapter, so a recycler that already holds one
        // is not reset.
        if (binding?.recyclerBanners?.adapter == null) {
            binding?.recyclerBanners?.adapter = bannerAdapterBinder
        }
        (binding?.recyclerBanners?.layoutManager) ?: run {
            // A horizontal manager is created only when none is set; an existing one is kept.
            binding?.recyclerBanners?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
        binding?.recyclerBanners?.disableChangeAnimation()
    }

    private fun initAdapterFilters() {
        // Filter taps go to onFilterSelected.
        if (filtersAdapterBinder == null) {
            filtersAdapterBinder =
                this.getAdapterBinder(CasinoFiltersBinder(onFilterSelected))
        }
        if (binding?.recyclerFilters?.adapter == null) {
            binding?.recyclerFilters?.adapter = filtersAdapterBinder
        }
        (binding?.recyclerFilters?.layoutManager) ?: run {
            binding?.recyclerFilters?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
        binding?.recyclerFilters?.disableChangeAnimation()
    }

    private fun initMainAdapter() {
        if (mainAdapterBinder == null) {
            // One binder covers every item type of the feed: loading rows, headlines, the search
            // and providers bar, layout categories, jackpots and other categories.
            mainAdapterBinder = this.getAdapterBinder(
                LoadingBinder(),
                HeadlinesWrapperCasinoBinder(
                    pointerActionHeadLines = viewModel.onPointerChange,
                    casinoActionsConformer = casinoAppViewModel.onAction(casinoActionsConformer)
                ),
                ProvidersSearchBinder(onSearchProviderButton),
                LayoutCategoriesBinder(
                    onAllClick = onAllClick,
                    onGameClick = casinoActionsConformer.handleOpenGame()
                ),
                JackPotLayoutCategories(casinoActionsConformer.handleOpenGame()),
                OtherCategoriesBinder(onAllClick)
            )
        }
        if (binding?.recyclerData?.adapter == null) {
            binding?.recyclerData?.adapter = mainAdapterBinder
            // A pool limit of zero for the category holder view type means those holders are never
            // kept in the pool for reuse and are inflated fresh each time.
            binding?.recyclerData?.recycledViewPool?.setMaxRecycledViews(
                R.layout.casino_category_layout_holder, 0
            )
        }
        (binding?.recyclerData?.layoutManager) ?: run {
            // The main feed scrolls vertically, unlike the two horizontal strips above.
            binding?.recyclerData?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
        binding?.recyclerData?.disableChangeAnimation()
    }
    //endregion

    @VisibleForTesting
    internal val showLuckyGame: (LuckyGameData?) -> Unit = {
        it?.also {
            // The returned luckyView is the lucky-game view that was shown. Keeping it lets actionClose
            // remove that exact view later.
            val luckyView = casinoActionsConformer.showLuckyGame(
                view as ViewGroup,
                actionRetry
            ).invoke(it)

            // The close action captures luckyView and reads the fragment's root view only when it
            // runs, then removes that one overlay from it.
            it.actionClose=
             {
                 casinoActionsConformer.removeLuckyGame(view as ViewGroup).invoke(luckyView)
             }
        }
    }
}
