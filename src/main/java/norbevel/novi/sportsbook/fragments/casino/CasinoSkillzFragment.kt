/*
 * Shows the skill-games casino screen as one vertical RecyclerView whose adapter mixes a loading
 * row, a static header, a search/providers/offers bar and category rows. The view model's view
 * states feed render, which replaces the adapter list only for Loading and Loaded states.
 * Observers are attached and data fetched on every onResume, and observation is stopped in
 * onPause. Row callbacks log analytics and then navigate to all-games, search or promotions, open
 * a providers bottom sheet, or open a game through the delegate.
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
import norbevel.novi.sportsbook.databinding.CasinoLayoutSklillzBinding
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.binders.casino.CasinoSkillzStaticBinder
import norbevel.novi.sportsbook.ui.binders.casino.LayoutCategoriesBinder
import norbevel.novi.sportsbook.ui.binders.casino.ProvidersSearchBinder
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoAppViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.CasinoSkillzViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.SearchActionBarType
import norbevel.novi.sportsbook.utils.delegates.OpenCasinoActionsDelegateImp
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.navigateToAction
import java.lang.ref.WeakReference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CasinoSkillzFragment : BaseFragment<CasinoSkillzViewModel>() {

    override fun getLayoutRes(): Int =
        R.layout.casino_layout_sklillz
    /**
     * Built on first access, which happens in initMainAdapter when the category binder asks for
     * its open-game handler; the activity at that moment is held only weakly.
     */
    private val casinoOpenGameDelegate: OpenCasinoActionsDelegateImp by lazy { OpenCasinoActionsDelegateImp(WeakReference(activity), userViewModel) }
    /**
     * Non-null only between onCreateView and onDestroyView, which is why every access uses safe
     * calls.
     */
    private var binding: CasinoLayoutSklillzBinding? = null
    private val gA4Analytics: GA4Analytics by inject()
    override val viewModel: CasinoSkillzViewModel by viewModel()
    private val casinoAppViewModel: CasinoAppViewModel by sharedViewModel()
    /**
     * Kept after onDestroyView, so a recreated view reuses the same adapter instead of building a
     * new one.
     */
    private var mainAdapterBinder: AdapterBinder? = null
    private var bannerAdapterBinder: AdapterBinder? = null
    private var filtersAdapterBinder: AdapterBinder? = null

    /**
     * When user click on categories button which in [LayoutCategoriesBinder]
     */
    private val onAllClick: (CasinoCategoryDataModel) -> Unit = { it ->
        it.reportEvent(GA4ScreenName.SkillzGames, gA4Analytics)

        activity?.let { currentActivity ->
            currentActivity.navigateToAction(
                CasinoFragmentDirections.actionCasinoToAllGames(
                    it.sysname ?: "",
                    R.id.skillzDest,
                    it.caption ?: ""
                )
            )


        }


    }
    override fun initLayout(view: View) {
        initMainAdapter()
    }

    /**
     * Each call builds a fresh handler that logs the search click first, then navigates to search
     * with the view model's first filter and skillzDest as the origin.
     */
    private fun initSearchFlow(): (SearchActionBarType) -> Unit {
        return {
            casinoAppViewModel.gA4SearchEventClick(GA4ScreenName.SkillzGames,gA4Analytics)

            activity?.let { currentActivity ->
                currentActivity.navigateToAction(
                    CasinoFragmentDirections.actionCasinoToSearch(viewModel.firstFilter(Unit),R.id.skillzDest,"")
                )
            }

        }
    }

    /**
     * The bottom sheet is shown on the parent fragment manager under a fixed tag and receives
     * skillzDest as its origin.
     */
    private fun initProvidersFlow(): (SearchActionBarType) -> Unit {
        return {
            ProvidersBottomSheetFragment.newInstance(
                R.id.skillzDest
            ).show(parentFragmentManager, "ProvidersBottomSheet")
        }
    }

    private fun initOffersFlow(): (SearchActionBarType) -> Unit {
        return {

                        activity?.let { currentActivity ->
                            currentActivity.navigateToAction(NavGraphCasinoDirections.actionGlobalPromotions(getString(R.string.menu_promotions)))
                        }

        }

    }

    /**
     * Tests each predicate in order and runs the handler whose type matches; the three types
     * differ, so at most one handler runs. For example, Providers skips search and offers and
     * opens the sheet, and any other type does nothing.
     */
    private val onSearchProviderButton: (SearchActionBarType) -> Unit = { flow ->

        listOf(
            Pair({ it: SearchActionBarType -> it == SearchActionBarType.Search }, initSearchFlow()),
            Pair(
                { it: SearchActionBarType -> it == SearchActionBarType.Providers },
                initProvidersFlow()
            ),
            Pair(
                { it: SearchActionBarType -> it == SearchActionBarType.Offers },
                initOffersFlow()
            )
        ).forEach { (filter, action) ->
            if (filter(flow))
                action(flow)
        }

    }

    /**
     * Loading and Loaded states both replace the whole list; a result that is not a List becomes
     * null through the safe cast and is submitted as null.
     */
    override fun render(viewState: ViewState) {
        if (viewState is ViewState.Loading<*>) {

            mainAdapterBinder?.submitList(viewState.result as? List<Any>)


        } else if (viewState is ViewState.Loaded<*>) {

            mainAdapterBinder?.submitList(viewState.result as? List<Any>)

        } else if (viewState is ViewState.Error) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Not attached to the container, because the fragment manager adds the returned root view
        // itself.
        binding = CasinoLayoutSklillzBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter outlives the view, so it is detached here before the binding is dropped,
        // leaving it with no reference to the old RecyclerView.
        binding?.recyclerData?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume: a ban closes the whole activity, and a reload signal of true
        // makes the view model post its data again.
        viewModel.observeBannedFromCasino(viewLifecycleOwner){
            activity?.finish()
        }
        casinoAppViewModel.observeReloadData(viewLifecycleOwner) {
            if (it == true) {
                viewModel.postData()
            }
        }
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        // Counterpart to the observers attached in onResume, using the same lifecycle owner.
        viewModel.stopObservation(viewLifecycleOwner)
    }

    private fun initMainAdapter() {
        // Built only once per fragment instance; the category binder gets the view model's paging
        // hooks (last page, loading, load next) together with the click and open-game callbacks.
        if (mainAdapterBinder == null) {
            mainAdapterBinder = this.getAdapterBinder(
                LoadingBinder(),
                CasinoSkillzStaticBinder(),
                ProvidersSearchBinder(onSearchProviderButton),
                LayoutCategoriesBinder(
                    viewModel.isLastPageAction,
                    viewModel.isLoadingAction,
                    viewModel.loadNext,
                    onAllClick,
                    casinoOpenGameDelegate.handleOpenGame()
                ),
                )
        }

        // Only missing pieces are set, so a recreated view gets the retained adapter and a new
        // vertical LinearLayoutManager.
        if (binding?.recyclerData?.adapter == null)
            binding?.recyclerData?.adapter = mainAdapterBinder

        if (binding?.recyclerData?.layoutManager == null)
            binding?.recyclerData?.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)


        binding?.recyclerData?.disableChangeAnimation()
    }
}
