/*
 * Shows a paged grid of casino games for one category, with a row of removable provider chips
 * above it. onCreate hands the navigation arguments to the fragment's own view model, and
 * initLayout builds the chip and game adapters. Each onResume registers observers that connect
 * that view model with two activity-shared view models, one for the toolbar and one for the
 * providers bottom sheet, and then starts fetching. Loading and loaded states fill the grid. Any
 * chip change resets and refetches the games and updates the toolbar and bottom sheet. onPause and
 * onDestroyView stop observation and reset the shared state.
 */
package norbevel.novi.sportsbook.fragments.casino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.CasinoAlternateToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.CasinoFlatGamesLayoutBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoFlatBingoBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoGameBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoInfoBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoLoadingGameBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoProvidersChipsBinder
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoFlatGamesViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.ProvidersBottomSheetViewModel
import norbevel.novi.sportsbook.ui.views.CasinoGamesViewItemDecoration
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.listeners.GridPaginationScrollListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class CasinoFlatGamesFragment : BaseFragment<CasinoFlatGamesViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing while no view exists.
     */
    private var binding: CasinoFlatGamesLayoutBinding? = null
    private var chipsAdapter: AdapterBinder? = null
    private var mainAdapterBinder: AdapterBinder? = null
    private val args: CasinoFlatGamesFragmentArgs by navArgs()
    private val casinoAppViewModel by sharedViewModel<CasinoAppViewModel>()
    private val bottomSheetViewModel by sharedViewModel<ProvidersBottomSheetViewModel>()

    /**
     * Lazy, so the activity is read at first use, which is when initAdapter builds the game
     * binders; the weak reference keeps the delegate from holding the activity.
     */
    private val casinoOpenGameDelegate by lazy {
        OpenCasinoActionsDelegateImp(WeakReference(activity), userViewModel)
    }

    private val toolbarCasinoAlternate: ToolbarType = CasinoAlternateToolbar()

    override val viewModel: CasinoFlatGamesViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, not on each view recreation, so the category
        // data is set only once.
        viewModel.updateCategoryData(
            args?.origin,
            args?.sysname,
            args?.title,
            args?.template
        )
    }

    override fun initLayout(view: View) {
        initAdapter()
        initChipsAdapter()
    }

    override fun render(viewState: ViewState) {
        // Loading and Loaded are handled the same way: a result that is not a List becomes null
        // through the safe cast. Error and other states change nothing.
        when (viewState) {
            is ViewState.Loading<*> -> {
                mainAdapterBinder?.submitList(viewState.result as? List<Any>)
            }
            is ViewState.Loaded<*> -> {
                mainAdapterBinder?.submitList(viewState.result as? List<Any>)
            }
            is ViewState.Error -> {
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // A missing origin falls back to 0. The same key is used below to look up this screen's
        // chips in the registry.
        bottomSheetViewModel.setOrigin(args?.origin ?: 0)

        // An empty game set closes the screen by popping the back stack.
        viewModel.observeEmptyDataGameSet(viewLifecycleOwner) {
            if (it == true) {
                findNavController().popBackStack()
            }
        }

        viewModel.observeGameSize(viewLifecycleOwner) {
            // A size of 24 is shown on the toolbar as "24". A null or zero size pops back, like an
            // empty set.
            if (it != null && it != 0) {
                casinoAppViewModel.updateGameSizeOnToolbar(it.toString())
            } else {
                findNavController().popBackStack()
            }
        }

        viewModel.observeCategoryTitle(viewLifecycleOwner) {
            // The title is set only while an activity is attached and its alternate toolbar has a
            // casinoToolbarTitle view.
            activity?.let { act ->
                val layout = toolbarCasinoAlternate.getAlternateToolbar(act)
                layout?.findViewById<TextView>(R.id.casinoToolbarTitle)?.text = it
            }
        }

        casinoAppViewModel.observeSorting(viewLifecycleOwner) { sort ->
            viewModel.updateSorting(sort)
        }

        bottomSheetViewModel.observeChips(viewLifecycleOwner) { providersRegistry ->
            val selectedProviders = providersRegistry[args?.origin ?: 0]
            updateChips(selectedProviders ?: emptyList())
        }

        viewModel.observeFilteredProvidersGames(viewLifecycleOwner) { sum ->
            updateProvidersGameSize(sum)
        }

        viewModel.observeUpdatedProviderFilters(viewLifecycleOwner) {
            bottomSheetViewModel.updateProviders().invoke(it)
        }

        // The nullable equals is false when sysname is null. Both branches fetch data. The
        // providers branch first shows the bottom sheet's current providers as chips, which also
        // resets and fetches games; the other branch clears the provider count on the toolbar.
        if (args?.sysname.equals("providers")) {
            updateChips(bottomSheetViewModel.getProvidersList())
            bottomSheetViewModel.setShouldLoadDefaultProviders(true)
            viewModel.fetchData()
        } else {
            bottomSheetViewModel.setShouldLoadDefaultProviders(false)
            casinoAppViewModel.updateProvidersSizeOnToolbar().invoke(listOf())
            viewModel.fetchData()
        }
    }

    override fun getLayoutRes(): Int = R.layout.casino_flat_games_layout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter.
        binding = CasinoFlatGamesLayoutBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Observers are registered again on every onResume, so observation is stopped here. The
        // default-provider flag is set back to true, the value the providers branch uses.
        viewModel.stopObservation(viewLifecycleOwner)
        bottomSheetViewModel.setShouldLoadDefaultProviders(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        casinoAppViewModel.resetSorting()
        // The pair holds whether navigation has returned to the origin destination, and the origin
        // itself. For example, origin 5 with current destination 5 gives (true, 5).
        val currentDestinationId = findNavController().currentDestination?.id
        val isBackDestination = Pair(currentDestinationId == args?.origin, args?.origin)
        bottomSheetViewModel.clearAllData.invoke(isBackDestination)
        binding = null
    }

    /**
     * The grid is emptied at once, before the bottom sheet removes the provider and fetches the
     * remaining games.
     */
    private val removeSelectedChip: (CasinoProvidersChipModel) -> Unit = {
        mainAdapterBinder?.submitList(emptyList())
        bottomSheetViewModel.removeSelectedProviderAndFetchRest(it)
    }

    private fun updateProvidersGameSize(sum: String?) {
        binding?.count?.text = sum
        // A null sum also clears the provider count on the toolbar.
        if (sum == null)
            casinoAppViewModel.updateProvidersSizeOnToolbar().invoke(listOf())
    }

    private fun updateChips(data: List<CasinoProvidersChipModel>) {
        // The "chips" heading is hidden when there are no chips. The list is copied into an
        // ArrayList<Any> for the adapter.
        binding?.mainRecyclerTitle?.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        chipsAdapter?.submitList(arrayListOf<Any>().apply { addAll(data) })
        updateProviders()(data)
        // Games are reset before fetching, so the new provider filter starts from a fresh list
        // rather than appending to old pages.
        viewModel.resetGames()
        viewModel.fetchGames()
    }

    // Updates the providers string, then the toolbar count, then the bottom sheet view
    private fun updateProviders(): (List<CasinoProvidersChipModel>) -> Unit =
        {
            viewModel.updateProvidersString()
                .curriedChain(
                    casinoAppViewModel.updateProvidersSizeOnToolbar()
                        .curriedChain(bottomSheetViewModel.updateProvidersView())
                )
                .invoke(it)
        }

    private fun initChipsAdapter() {
        chipsAdapter = getAdapterBinder(
            CasinoProvidersChipsBinder(removeSelectedChip)
        )
        binding?.recyclerChips?.adapter = chipsAdapter
        // Flexbox lays chips out in rows that wrap. The layout manager is attached only once per
        // RecyclerView.
        if (binding?.recyclerChips?.layoutManager == null)
            binding?.recyclerChips?.layoutManager =
                FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
    }

    private fun initAdapter() {
        // The adapter and its item decoration are created once per fragment instance. A recreated
        // view reuses the existing adapter.
        if (mainAdapterBinder == null) {
            mainAdapterBinder =
                getAdapterBinder(
                    LoadingBinder(),
                    CasinoGameBinder(casinoOpenGameDelegate.handleOpenGame()),
                    CasinoFlatBingoBinder(casinoOpenGameDelegate.handleOpenGame()),
                    CasinoLoadingGameBinder(),
                    CasinoInfoBinder()
                )
            // With no context, the method returns here, before the layout manager and adapter
            // steps below run.
            val context = context ?: return
            // Spacing of 12dp between game cells, converted to pixels for the decoration.
            val space = 12f.dpToPx()
            val myItemDecoration = CasinoGamesViewItemDecoration(context, space)
            binding?.recyclerGames?.addItemDecoration(myItemDecoration)
        }

        if (binding?.recyclerGames?.layoutManager == null)
            binding?.recyclerGames?.apply {
                val manager =
                    GridLayoutManager(this@CasinoFlatGamesFragment.context, viewModel.getNumberOfColumns())
                layoutManager = manager
                addOnScrollListener(
                    object : GridPaginationScrollListener(manager) {
                        override fun isLastPage(): Boolean {
                            return viewModel.isLastPageAction.invoke(Unit)
                        }

                        override fun isLoading(): Boolean {
                            return viewModel.isLoadingAction.invoke(Unit)
                        }

                        override fun loadMoreItems() {
                            viewModel.loadNext.invoke(Unit)
                        }

                        override fun prefetchItemsFor(position: Int) {
                            viewModel.handelPrefetchPosition.invoke(position)
                        }
                    }
                )
            }

        // Attached only when missing, so the adapter is not reset on later calls.
        if (binding?.recyclerGames?.adapter == null)
            binding?.recyclerGames?.adapter = mainAdapterBinder

        // Change animations are turned off for the grid.
        binding?.recyclerGames?.disableChangeAnimation()
    }

}
