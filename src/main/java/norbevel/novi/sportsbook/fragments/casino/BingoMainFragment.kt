/*
 * Shows the bingo section as a fragment with two lists: a horizontal strip of mini banners and a
 * vertical list holding loading, headline, providers/search and category items. initLayout builds
 * each adapter once and attaches it only where the RecyclerView has none. render fills the main
 * list from loading and loaded view states. onResume starts the banner and ban observers and
 * fetches data, and onPause stops observation. Click callbacks held in fields lead to the
 * all-games, search or promotions screens, or open a providers bottom sheet, and one lazily built
 * casino actions delegate is shared by the headline, game, offer and banner binders.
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
import norbevel.novi.sportsbook.databinding.BingoMainLayoutBinding
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.FilterModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoMiniBannersBinder
import norbevel.novi.sportsbook.ui.binders.casino.HeadlinesWrapperCasinoBinder
import norbevel.novi.sportsbook.ui.binders.casino.LayoutCategoriesBinder
import norbevel.novi.sportsbook.ui.binders.casino.ProvidersSearchBinder
import norbevel.novi.sportsbook.ui.viewmodels.casino.BingoMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SearchActionBarType
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class BingoMainFragment: BaseFragment<BingoMainViewModel>() {

    override val viewModel: BingoMainViewModel by viewModel()

    private val gA4Analytics: GA4Analytics by inject()
    private val casinoAppViewModel: CasinoAppViewModel by sharedViewModel()

    private var mainAdapterBinder: AdapterBinder? = null
    private var bannerAdapterBinder: AdapterBinder? = null
    /**
     * Built on first use, which is inside initLayout, so the activity is already attached; the
     * weak reference keeps the delegate from holding the activity alive.
     */
    private val casinoActionsConformer: OpenCasinoActionsDelegateImp by lazy {
        OpenCasinoActionsDelegateImp(WeakReference(activity), userViewModel)
    }

    private val onFilterSelected: (FilterModel) -> Unit = {
        activity?.let { activity ->
            activity.navigateToAction(
                CasinoFragmentDirections.actionCasinoToAllGames(
                    it.sysname ?: "",
                    R.id.casinoDest,
                    it.caption ?: ""
                )
            )
        }
    }

    /**
     * Opens the all-games screen with bingoDest as the origin id; a null sysname, caption or
     * template is passed as an empty string.
     */
    private val onAllClick: (CasinoCategoryDataModel) -> Unit = { casinoCategoryDataModel ->
        activity?.let {
            it.navigateToAction(
                CasinoFragmentDirections.actionCasinoToAllGames(
                    casinoCategoryDataModel.sysname ?: "",
                    R.id.bingoDest,
                    casinoCategoryDataModel.caption ?: "",
                    casinoCategoryDataModel.template ?: ""
                )
            )
        }
    }

    /**
     * Pairs each bar type with a predicate and runs every action whose predicate matches, building
     * the three flow lambdas anew on each click. For example, Providers matches only the second
     * pair, so only the providers bottom sheet opens.
     */
    private val onSearchProviderButton: (SearchActionBarType) -> Unit = { flow ->
        val isSearch: (SearchActionBarType) -> Boolean = { it == SearchActionBarType.Search }
        val isProviders: (SearchActionBarType) -> Boolean = { it == SearchActionBarType.Providers }
        val isOffers: (SearchActionBarType) -> Boolean = { it == SearchActionBarType.Offers }
        ArrayList<Pair<(SearchActionBarType) -> Boolean, (SearchActionBarType) -> Unit>>().apply {
            add(isSearch to initSearchFlow())
            add(isProviders to initProvidersFlow())
            add(isOffers to initOffersFlow())
        }.forEach { (isFlow, action) -> if(isFlow(flow)) action(flow) }
    }

    private var binding: BingoMainLayoutBinding? = null

    override fun getLayoutRes(): Int = R.layout.bingo_main_layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter; the
        // binding stays non-null until onDestroyView.
        binding = BingoMainLayoutBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters live in fields and outlive the view, so they are detached here before the
        // binding is dropped; initLayout reattaches them to the next view.
        binding?.recyclerData?.setAdapter(null)
        binding?.recyclerBanners?.setAdapter(null)
        binding = null
    }

    override fun initLayout(view: View) {
        initAdapterBanners()
        initMainAdapter()
    }

    override fun render(viewState: ViewState) {
        viewState.run {
            when (this) {
                is ViewState.Loading<*> -> {
                    // Loading and Loaded both submit the state's result, so the list can show
                    // loading items; a result that is not a List is cast to null.
                    mainAdapterBinder?.submitList(result as? List<Any>)
                }
                is ViewState.Loaded<*> -> {
                    mainAdapterBinder?.submitList(result as? List<Any>)
                }
                is ViewState.Error -> {
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.run {
            // Both observers are tied to viewLifecycleOwner, and a ban signal finishes the whole
            // activity instead of navigating back.
            observeMiniBanners(viewLifecycleOwner) { bannerAdapterBinder?.submitList(it) }
            observeBannedFromCasino(viewLifecycleOwner) { activity?.finish() }
            // Data is fetched again on every resume, after the observers are set up.
            fetchData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the observers registered in onResume, using the same owner.
        viewModel.stopObservation(viewLifecycleOwner)
    }

    private fun initMainAdapter() {
       // Created once per fragment instance, so a recreated view gets the same adapter and its
       // items back.
       if(mainAdapterBinder == null) {
           mainAdapterBinder = this.getAdapterBinder(
               LoadingBinder(),
               HeadlinesWrapperCasinoBinder(
                   viewModel.onPointerChange,
                   casinoAppViewModel.onAction(casinoActionsConformer)
               ),
               ProvidersSearchBinder(onSearchProviderButton),
               LayoutCategoriesBinder(
                   lastPageAction = viewModel.isLastPageAction,
                   loadingAction = viewModel.isLoadingAction,
                   loadNext = viewModel.loadNext,
                   onAllClick = onAllClick,
                   onGameClick = casinoActionsConformer.handleOpenGame(gA4Analytics),
                   onOfferClick = casinoAppViewModel.onAction(casinoActionsConformer)
               )
           )
       }
        if(binding?.recyclerData?.adapter == null) {
            binding?.recyclerData?.setAdapter(mainAdapterBinder)
            // Sets a pool size of zero for the view type keyed by the category holder layout, so
            // scrolled-off category rows are discarded rather than reused.
            binding?.recyclerData?.recycledViewPool?.setMaxRecycledViews(R.layout.casino_category_layout_holder, 0)
        }
        // The layout manager is set only when missing, so one already assigned is kept.
        if(binding?.recyclerData?.layoutManager == null) {
            binding?.recyclerData?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        binding?.recyclerData?.disableChangeAnimation()
    }

    private fun initAdapterBanners() {
        // Like the main adapter, the banner adapter is built once and reused across view
        // recreations.
        if(bannerAdapterBinder == null) {
            bannerAdapterBinder = this.getAdapterBinder(
                CasinoMiniBannersBinder(
                    onMiniBannerClick = casinoAppViewModel.onAction(casinoActionsConformer)
                )
            )
        }

        if(binding?.recyclerBanners?.adapter == null) {
            binding?.recyclerBanners?.setAdapter(bannerAdapterBinder)
        }
        if(binding?.recyclerBanners?.layoutManager == null) {
            // Horizontal orientation makes the banners scroll sideways above the vertical main
            // list.
            binding?.recyclerBanners?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        binding?.recyclerBanners?.disableChangeAnimation()
    }

    /**
     * Opens search with the view model's first filter, bingoDest as the origin id and an empty
     * third argument.
     */
    private fun initSearchFlow(): (SearchActionBarType) -> Unit = {
        activity?.let { activity ->
            activity.navigateToAction(
                CasinoFragmentDirections.actionCasinoToSearch(
                    viewModel.firstFilter.invoke(Unit),
                    R.id.bingoDest,
                    ""
                )
            )
        }
    }

    /**
     * The sheet is shown through parentFragmentManager under a fixed tag, with bingoDest as its
     * origin id.
     */
    private fun initProvidersFlow(): (SearchActionBarType) -> Unit = {
        ProvidersBottomSheetFragment
            .newInstance(R.id.bingoDest)
            .show(parentFragmentManager, "ProvidersBottomSheet")
    }

    /**
     * Opens the global promotions destination, titled with the menu promotions string.
     */
    private fun initOffersFlow(): (SearchActionBarType) -> Unit = {
        activity?.let { activity ->
            activity.navigateToAction(NavGraphCasinoDirections.actionGlobalPromotions(getString(R.string.menu_promotions)))
        }
    }
}
