/*
 * Builds a casino screen from three lists: a horizontal filter strip, a horizontal mini-banner
 * strip and a vertical main list of headlines, provider search, categories and jackpots. Adapters
 * are created once in initLayout and kept in fields, so they outlive each view and are reattached
 * to every new binding. Each onResume registers observers that push filters and banners into their
 * adapters, handle bans, lucky games and reload requests, then asks the view model to fetch data.
 * render feeds loading and loaded results into the main adapter, and onPause stops the view
 * model's observation. Clicks go through lambdas that either navigate or call the
 * casinoActionsConformer delegate.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.NoviladiesLayoutBinding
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
import norbevel.novi.sportsbook.ui.viewmodels.casino.NoviladiesViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SearchActionBarType
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class NoviladiesFragment : BaseFragment<NoviladiesViewModel>() {
    override fun getLayoutRes(): Int = R.layout.noviladies_layout


    private val gA4Analytics: GA4Analytics by inject()

    override val viewModel: NoviladiesViewModel by viewModel()

    private val casinoAppViewModel: CasinoAppViewModel by sharedViewModel()
    /**
     * Created on first access, not at construction, and holds the activity only through a
     * WeakReference.
     */
    internal val casinoActionsConformer by lazy {
        OpenCasinoActionsDelegateImp(
            WeakReference(activity),
            userViewModel
        )
    }

    /**
     * The adapters are created only when these fields are null, so one instance is reused across
     * view recreation.
     */
    private var bannerAdapterBinder: AdapterBinder? = null
    private var mainAdapterBinder: AdapterBinder? = null
    private var filtersAdapterBinder: AdapterBinder? = null

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: NoviladiesLayoutBinding? = null

    /**
     * Called back from the lucky game overlay; updateRandomGame returns a function that is invoked
     * with the shown game inside a coroutine on the main dispatcher.
     */
    private val actionRetry: (LuckyGameData) -> Unit = {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.updateRandomGame().invoke(it)
        }
    }
    /**
     * A null game shows nothing. Otherwise the delegate adds the overlay to the fragment's root
     * view, so the root must be a ViewGroup and the view must exist.
     */
    internal val showLuckyGame: (LuckyGameData?) -> Unit = { luckyGame ->
        if (luckyGame != null) {
            val luckyView = casinoActionsConformer.showLuckyGame(
                viewGroup = this.view as ViewGroup,
                actionRetry = actionRetry
            ).invoke(luckyGame)
            // Set after the overlay is created so the close action captures luckyView and removes
            // exactly that overlay.
            luckyGame.actionClose = {
                casinoActionsConformer.removeLuckyGame(this.view as ViewGroup).invoke(luckyView)
            }
        }
    }

    override fun initLayout(view: View) {
        initAdapterFilters()
        initAdapterBanners()
        initMainAdapter()
    }

    /**
     * Loading and Loaded both replace the main list with their result; a result that is not a List
     * becomes null through the safe cast. Error and other states leave the list unchanged.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> mainAdapterBinder?.submitList(viewState.result as? List<Any>)
            is ViewState.Loaded<*> -> mainAdapterBinder?.submitList(viewState.result as? List<Any>)
            is ViewState.Error -> {}
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflates with attachToParent false, because the fragment's container attaches the
        // returned root itself.
        binding = NoviladiesLayoutBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Detaches the long-lived adapters from the old RecyclerViews before dropping the binding;
     * initLayout later attaches the same adapters to the new views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerFilters?.adapter = null
        binding?.recyclerBanners?.adapter = null
        binding?.recyclerData?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Any emission finishes the activity; the isBanned value itself is not checked.
        viewModel.observeBannedFromCasino(viewLifecycleOwner) { isBanned ->
            this@NoviladiesFragment.activity?.finish()
        }
        viewModel.observeFilters(viewLifecycleOwner) {
            filtersAdapterBinder?.submitList(it as List<Any>?)
        }

        viewModel.observeMiniBanners(viewLifecycleOwner) {
            bannerAdapterBinder?.submitList(it as List<Any>?)
        }
        // Uses the fragment, not its view, as owner. Each emission fetches a random game, and the
        // view is checked again after the fetch because it may be gone by then.
        casinoAppViewModel.observeLuckyGame(this) {
            CoroutineScope(Dispatchers.Main).launch {
                val game = viewModel.fetchRandomGames().invoke(Unit)
                if (view != null) showLuckyGame.invoke(game)
            }
        }
        // Only a value of true triggers postData; false or null is ignored.
        casinoAppViewModel.observeReloadData(this.viewLifecycleOwner) { reload ->
            if (reload == true) {
                viewModel.postData()
            }
        }
        // Runs after all observers are registered, so results of this fetch reach them.
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registrations in onResume, which are made again on the next resume.
        viewModel.stopObservation(viewLifecycleOwner)
    }

    /**
     * Navigates to the all-games screen for the filter, with a null sysname or caption replaced by
     * an empty string. Does nothing while the fragment has no activity.
     */
    private val onFilterSelected: (FilterModel) -> Unit = {
        activity?.let { activity ->
            activity.navigateToAction(
                CasinoFragmentDirections.actionCasinoToAllGames(
                    sysname = it.sysname.orEmpty(),
                    origin = R.id.noviladiesDest,
                    title = it.caption.orEmpty()
                )
            )
        }
    }

    private fun initAdapterBanners() {
        if (bannerAdapterBinder == null) {
            bannerAdapterBinder =
                getAdapterBinder(
                    CasinoMiniBannersBinder(onMiniBannerClick = casinoAppViewModel.onAction(
                        casinoActionsConformer)))
        }
        // Runs whenever a new view has no banner adapter yet. It also stops the main list from
        // keeping recycled category holders by setting their pool size on recyclerData to zero.
        if (binding?.recyclerBanners?.adapter == null) {
            binding?.recyclerBanners?.adapter = bannerAdapterBinder
            binding?.recyclerData?.recycledViewPool
                ?.setMaxRecycledViews(R.layout.casino_category_layout_holder, 0)
        }
        if (binding?.recyclerBanners?.layoutManager == null) {
            binding?.recyclerBanners?.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        binding?.recyclerBanners?.disableChangeAnimation()
    }

    private fun initAdapterFilters() {
        if (filtersAdapterBinder == null) {
            filtersAdapterBinder =
                getAdapterBinder(CasinoFiltersBinder(onFilterClick = onFilterSelected))
        }
        if (binding?.recyclerFilters?.adapter == null) {
            binding?.recyclerFilters?.adapter = filtersAdapterBinder
        }
        if (binding?.recyclerFilters?.layoutManager == null) {
            binding?.recyclerFilters?.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        binding?.recyclerFilters?.disableChangeAnimation()
    }

    private fun initMainAdapter() {
        if (mainAdapterBinder == null) {
            // The main list combines six binders; the category binder receives the view model's
            // paging callbacks and the open-game handler.
            mainAdapterBinder = getAdapterBinder(
                LoadingBinder(),
                HeadlinesWrapperCasinoBinder(
                    viewModel.onPointerChange,
                    casinoActionsConformer = casinoAppViewModel.onAction(casinoActionsConformer)
                ),
                ProvidersSearchBinder(
                    actionButton = onSearchProviderButton),
                LayoutCategoriesBinder(
                    lastPageAction = viewModel.isLastPageAction,
                    loadingAction = viewModel.isLoadingAction,
                    loadNext = viewModel.loadNext,
                    onAllClick = onAllClick,
                    casinoActionsConformer.handleOpenGame()),
                JackPotLayoutCategories(onGameClick = casinoActionsConformer.handleOpenGame()),
                OtherCategoriesBinder(onAllClick = onAllClick)
            )
        }
        if (binding?.recyclerData?.adapter == null) {
            binding?.recyclerData?.adapter = mainAdapterBinder
        }
        if (binding?.recyclerData?.layoutManager == null) {
            binding?.recyclerData?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding?.recyclerData?.disableChangeAnimation()
    }


    /**
     * Reports the category to analytics before navigating, so the event is sent even when no
     * activity is attached.
     */
    private val onAllClick: (CasinoCategoryDataModel) -> Unit = {
        it.reportEvent(GA4ScreenName.NoviLadies, gA4Analytics)
        activity?.let { activity ->
            activity.navigateToAction(
                CasinoFragmentDirections.actionCasinoToAllGames(
                    it.sysname.orEmpty(), R.id.noviladiesDest, it.caption.orEmpty()))
        }
    }


    // Runs every flow whose predicate matches the pressed action bar button
    private val onSearchProviderButton: (SearchActionBarType) -> Unit = { flow ->
        val isSearch: (SearchActionBarType) -> Boolean = { it == SearchActionBarType.Search }
        val isProviders: (SearchActionBarType) -> Boolean = { it == SearchActionBarType.Providers }
        val isOffers: (SearchActionBarType) -> Boolean = { it == SearchActionBarType.Offers }
        mutableListOf(
            isSearch to initSearchFlow(),
            isProviders to initProvidersFlow(),
            isOffers to initOffersFlow(),
        ).forEach { (predicate, action) ->
            if (predicate(flow)) action(flow)
        }
    }


    /**
     * Each call returns a new lambda. Search opens with the view model's first filter, this screen
     * as origin and an empty third argument.
     */
    private fun initSearchFlow(): (SearchActionBarType) -> Unit {
        return {
            casinoAppViewModel.gA4SearchEventClick(GA4ScreenName.NoviLadies, gA4Analytics)
            this.activity?.navigateToAction(
                CasinoFragmentDirections.actionCasinoToSearch(
                    viewModel.firstFilter(Unit),
                    R.id.noviladiesDest,
                    ""
                )
            )
        }
    }

    /**
     * Shows the providers sheet in the parent fragment manager under a fixed tag, with this screen
     * as origin.
     */
    private fun initProvidersFlow(): (SearchActionBarType) -> Unit {
        return {
            ProvidersBottomSheetFragment.newInstance(R.id.noviladiesDest)
                .show(parentFragmentManager, "ProvidersBottomSheet")
        }
    }

    /**
     * Opens promotions through a global action titled with the localized menu string.
     */
    private fun initOffersFlow(): (SearchActionBarType) -> Unit {
        return {
            activity?.navigateToAction(NavGraphCasinoDirections
                .actionGlobalPromotions(
                    getString(R.string.menu_promotions)
                ))
        }
    }
}
