/*
 * Runs the casino screen, which has three lists: horizontal filter chips, horizontal mini banners
 * and a vertical main list whose items come from the view model's view states. Adapter binders are
 * built once and attached to the current views in initLayout, which needs the binding, so it only
 * has an effect after onCreateView has run. onResume subscribes to the view model streams and then
 * calls fetchData, and onPause stops those subscriptions. Click callbacks lead to the all-games,
 * search and promotions screens, a providers bottom sheet, or a lucky-game overlay that is
 * triggered through the shared CasinoAppViewModel.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.NavGraphCasinoDirections
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.CasinoLayoutBinding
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
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SearchActionBarType
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CasinoFragment : BaseFragment<CasinoViewModel>() {

    override fun getLayoutRes(): Int =
        R.layout.casino_layout

    /**
     * Set only between onCreateView and onDestroyView; every access is a safe call, so outside
     * that window the view work silently does nothing.
     */
    private var binding: CasinoLayoutBinding? = null
    /**
     * These three binders live as long as the fragment, not the view, so they are reused and
     * reattached when the view is recreated.
     */
    private var filtersAdapterBinder: AdapterBinder? = null
    private var bannerAdapterBinder: AdapterBinder? = null
    private var mainAdapterBinder: AdapterBinder? = null
    private val gA4Analytics: GA4Analytics by inject()
    /**
     * Built lazily on first use and kept afterwards, so it holds a weak reference to whichever
     * activity was attached at that first use.
     */
    internal val casinoActionsConformer: OpenCasinoActionsDelegateImp by lazy {
        OpenCasinoActionsDelegateImp(WeakReference(activity), userViewModel)
    }
    override val viewModel: CasinoViewModel by viewModel()
    private val casinoAppViewModel: CasinoAppViewModel by sharedViewModel()

    /**
     * Opens the all-games screen for the chosen filter; a null sysname or caption is replaced with
     * an empty string, and casinoDest is passed as the second argument.
     */
    private val onFilterSelected: (FilterModel) -> Unit = {
        activity?.navigateToAction(
            CasinoFragmentDirections.actionCasinoToAllGames(
                it.sysname ?: "", R.id.casinoDest, it.caption ?: ""
            )
        )
    }

    /**
     * Same navigation as onFilterSelected, but the category's analytics event is reported first.
     */
    private val onAllClick: (CasinoCategoryDataModel) -> Unit = {
        it.reportEvent(GA4ScreenName.Casino, gA4Analytics)
        activity?.navigateToAction(
            CasinoFragmentDirections.actionCasinoToAllGames(
                it.sysname ?: "", R.id.casinoDest, it.caption ?: ""
            )
        )
    }

    /**
     * Runs the view model's random-game update for the given data inside a coroutine on the main
     * dispatcher.
     */
    private val actionRetry: (LuckyGameData) -> Unit = {
        CoroutineScope(Dispatchers.Main).launch {
            viewModel.updateRandomGame().invoke(it)
        }
    }

    /**
     * Does nothing for null data or when no view exists; otherwise it adds the overlay to the root
     * view.
     */
    internal val showLuckyGame: (LuckyGameData?) -> Unit = lambda@{ data ->
        if (data == null) return@lambda
        val root = view ?: return@lambda
        val compose = casinoActionsConformer.showLuckyGame(
            viewGroup = root as ViewGroup, actionRetry = actionRetry
        ).invoke(data)
        // The close action removes the same composed view that was just added, so closing removes
        // exactly this overlay.
        data.actionClose = {
            casinoActionsConformer.removeLuckyGame(root as ViewGroup).invoke(compose)
        }
    }

    // Runs the flow whose predicate matches the pressed action bar button
    private val onSearchProviderButton: (SearchActionBarType) -> Unit = {
        mutableListOf(
            { type: SearchActionBarType ->
                (type == SearchActionBarType.Search) to initSearchFlow()
            },
            { type: SearchActionBarType ->
                (type == SearchActionBarType.Providers) to initProvidersFlow()
            },
            { type: SearchActionBarType ->
                (type == SearchActionBarType.Offers) to initOffersFlow()
            },

        ).forEach { blockPair ->
            blockPair.invoke(it).takeIf { it.first }?.second?.invoke(it)
        }

    }

    /**
     * Each init step only creates or attaches what is missing, so calling this again for a new
     * view reattaches the kept binders.
     */
    override fun initLayout(view: View) {
        initAdapterFilters()
        initAdapterBanners()
        initMainAdapter()
    }

    /**
     * Error and any other state change nothing on screen; both Loading and Loaded replace the main
     * list with their result.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Error -> {

            }
            is ViewState.Loaded<*> -> {
                // If the result is not a List, the safe cast gives null, and null is what gets
                // submitted.
                val value = viewState.result as? List<Any>
                mainAdapterBinder?.submitList(value)
            }
            is ViewState.Loading<*> -> {
                mainAdapterBinder?.submitList(viewState.result as? List<Any>)
            }
            else -> {}
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and does not attach to the container,
        // leaving that to the fragment manager.
        binding = CasinoLayoutBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binders outlive the view, so detaching them keeps the destroyed RecyclerViews from
        // staying tied to adapters that will be reused.
        binding?.recyclerFilters?.adapter = null
        binding?.recyclerBanners?.adapter = null
        binding?.recyclerData?.adapter = null
        binding = null
    }

    /**
     * Subscriptions are made on every resume and undone in onPause; fetchData runs last, after the
     * observers are in place.
     */
    override fun onResume() {
        super.onResume()
        // A ban notification closes the whole hosting activity.
        viewModel.observeBannedFromCasino(viewLifecycleOwner) {
            activity?.finish()
        }

        viewModel.observeFilters(viewLifecycleOwner) {
            filtersAdapterBinder?.submitList(it)
        }

        viewModel.observeMiniBanners(viewLifecycleOwner) {
            bannerAdapterBinder?.submitList(it)
        }

        // Uses the fragment itself as the lifecycle owner, unlike the other observers; it fetches
        // random games and passes the result to showLuckyGame, which ignores null.
        casinoAppViewModel.observeLuckyGame(this) {
            CoroutineScope(Dispatchers.Main).launch {
                showLuckyGame(viewModel.fetchRandomGames().invoke(Unit))
            }
        }

        // Only a value of true reloads; false or null is ignored.
        casinoAppViewModel.observeReloadData(viewLifecycleOwner) {
            if (it == true) {
                viewModel.postData()
            }
        }

        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        // Stops the view model observations tied to viewLifecycleOwner that onResume set up.
        viewModel.stopObservation(viewLifecycleOwner)
    }

    /**
     * The banner binder's click actions go through the shared view model using
     * casinoActionsConformer.
     */
    private fun initAdapterBanners() {
        if (bannerAdapterBinder == null) {
            bannerAdapterBinder = this.getAdapterBinder(
                CasinoMiniBannersBinder(casinoAppViewModel.onAction(casinoActionsConformer))
            )
        }
        // Adapter and layout manager are only set when absent, so an existing horizontal layout is
        // never replaced.
        if (binding?.recyclerBanners?.adapter == null) binding?.recyclerBanners?.adapter = bannerAdapterBinder

        if (binding?.recyclerBanners?.layoutManager == null) binding?.recyclerBanners?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )

        binding?.recyclerBanners?.disableChangeAnimation()
    }

    /**
     * Mirrors initAdapterBanners for the filter chips; selecting a chip calls onFilterSelected.
     */
    private fun initAdapterFilters() {
        if (filtersAdapterBinder == null) {
            filtersAdapterBinder = this.getAdapterBinder(
                CasinoFiltersBinder(onFilterSelected)
            )
        }
        if (binding?.recyclerFilters?.adapter == null) binding?.recyclerFilters?.adapter = filtersAdapterBinder

        if (binding?.recyclerFilters?.layoutManager == null) binding?.recyclerFilters?.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )

        binding?.recyclerFilters?.disableChangeAnimation()
    }

    /**
     * The binder list is fixed when first created: loading, headlines, provider search bar, paged
     * categories, jackpot and other categories.
     */
    private fun initMainAdapter() {
        if (mainAdapterBinder == null) {
            mainAdapterBinder = this.getAdapterBinder(
                LoadingBinder(),
                HeadlinesWrapperCasinoBinder(
                    viewModel.onPointerChange, casinoAppViewModel.onAction(casinoActionsConformer)
                ),
                ProvidersSearchBinder(onSearchProviderButton),
                LayoutCategoriesBinder(
                    viewModel.isLastPageAction,
                    viewModel.isLoadingAction,
                    viewModel.loadNext,
                    onAllClick,
                    casinoActionsConformer.handleOpenGame(gA4Analytics)
                ),
                JackPotLayoutCategories(casinoActionsConformer.handleOpenGame()),
                OtherCategoriesBinder(onAllClick),
            )
        }
        // Attaching the adapter and limiting the category holders in the recycled pool happen
        // together, only when no adapter is set yet.
        if (binding?.recyclerData?.adapter == null) {
            binding?.recyclerData?.adapter = mainAdapterBinder
            // Category holders are never kept in the recycled pool
            binding?.recyclerData?.recycledViewPool?.setMaxRecycledViews(R.layout.casino_category_layout_holder, 0)
        }
        if (binding?.recyclerData?.layoutManager == null)
            binding?.recyclerData?.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
        binding?.recyclerData?.disableChangeAnimation()
    }

    /**
     * The returned action ignores its argument and opens promotions titled with the localized menu
     * string.
     */
    private fun initOffersFlow(): (SearchActionBarType) -> Unit = {
        activity?.navigateToAction(
            NavGraphCasinoDirections.actionGlobalPromotions(
                getString(R.string.menu_promotions)
            )
        )
    }

    /**
     * Reports the search click, then opens search with the view model's first filter, casinoDest
     * and an empty third argument.
     */
    private fun initSearchFlow(): (SearchActionBarType) -> Unit = {
        casinoAppViewModel.gA4SearchEventClick(GA4ScreenName.Casino, gA4Analytics)
        activity?.navigateToAction(
            CasinoFragmentDirections.actionCasinoToSearch(
                viewModel.firstFilter(Unit), R.id.casinoDest, ""
            )
        )
    }

    /**
     * Shows the providers sheet through the parent fragment manager under a fixed tag, passing
     * casinoDest.
     */
    private fun initProvidersFlow() = { _: SearchActionBarType ->
        val fragment = ProvidersBottomSheetFragment.newInstance(R.id.casinoDest)
        fragment.show(parentFragmentManager, "ProvidersBottomSheet")
    }

}
