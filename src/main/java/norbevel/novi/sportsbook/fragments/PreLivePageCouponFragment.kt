/*
 * Shows the pre-live coupon list. Koin's activity-scoped sharedViewModel supplies both
 * EditCouponViewModel and PreLivePageViewModel. A single adapter holds all the row binders, and
 * the lists delivered to render are submitted into it. On each resume the fragment reads the
 * isPopular argument and requests the coupon structure for the selected filter; if no filter is
 * selected, it leaves the screen instead. On each pause it resets the coupon data, so every resume
 * reloads it. Scroll deltas post shrink and expand actions for the coupon FAB, and a back press
 * pops to the pre-live landing destination.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.PreLiveCouponLayoutBinding
import norbevel.novi.sportsbook.models.coupon.CouponLeagueModel
import norbevel.novi.sportsbook.ui.adapters.binders.LoadingBinder
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.LeagueCouponBinder
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.SearchCouponBinder
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.SearchCouponSuggestionBinder
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.TitleCouponBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.EventEEEPFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.ImagesFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.LastLoginFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.footers.SponsorshipFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders.PreliveEventFooterBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBetViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveEmptyViewBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveLeagueViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLivePageViewModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PreLivePageCouponFragment :
    BaseFragment<EditCouponViewModel>() {

    override val viewModel: EditCouponViewModel by sharedViewModel()

    /**
     * Supplies the selected filter that both the coupon request and the scroll handling depend on.
     */
    private val viewModelPreLive: PreLivePageViewModel by sharedViewModel()

    private val args: PreLivePageCouponFragmentArgs by navArgs()

    override fun getLayoutRes(): Int =
        R.layout.pre_live_coupon_layout

    /**
     * Non-null only between onCreateView and onDestroyView. Every use goes through ?., so calls
     * made while there is no view do nothing.
     */
    private var binding: PreLiveCouponLayoutBinding? = null

    /**
     * This survives view recreation, so the binders and their callbacks are built once per
     * fragment instance and then reattached.
     */
    private var adapterBinder: AdapterBinder? = null

    /**
     * Re-read from the navigation args on every resume. Other classes can read it, but only this
     * class writes it.
     */
    var isPopular = false
        private set


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PreLiveCouponLayoutBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initLayout(view: View) {
        // The Elvis operator keeps an existing adapter. League taps and search input reach
        // EditCouponViewModel through the callbacks handed to LeagueCouponBinder and
        // SearchCouponBinder.
        adapterBinder = adapterBinder ?: this.getAdapterBinder(LoadingBinder(),
            PreLiveLeagueViewBinder(),
            PreLiveBetViewBinder(),
            TitleCouponBinder(),
            LeagueCouponBinder(viewModel.couponAddRemoveMultiple, openActionLeagues),
            SearchCouponBinder(viewModel.changeSearchFocus, viewModel.updateFilteredText),
            SearchCouponSuggestionBinder(),
            PreliveEventFooterBinder(),
            PreLiveEmptyViewBinder(),
            ImagesFooterBinder(),
            LastLoginFooterBinder(),
            EventEEEPFooterBinder(),
            SponsorshipFooterBinder()
        )
        // A freshly created view has no adapter yet, so the kept adapterBinder is attached once
        // per view, with change animations disabled.
        if(binding?.recyclerView?.adapter == null) {
            binding?.recyclerView?.disableChangeAnimation()
            binding?.recyclerView?.adapter = adapterBinder
        }

        // Both helpers run on every initLayout. The back callback is registered against
        // viewLifecycleOwner, so it is removed together with the view.
        initScrollHandle()
        initBackCallBack()
    }

    private fun initScrollHandle() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The FAB does not react unless a filter is selected and that filter carries a
                // tag.
                if (viewModelPreLive.selectedFilter?.tag == null) return
                // Shrink the coupon FAB on downward scroll, expand it on upward scroll
                if (dy > 0 && dy > SCROLL_AMOUNT_OVERRIDE) {
                    // Only a downward step larger than SCROLL_AMOUNT_OVERRIDE shrinks the FAB. For
                    // example, dy = 12 shrinks it, while dy = 8 does nothing.
                    viewModel.postCouponFabAction(EditCouponViewModel.CouponFabAction.SHRINK)
                } else if (dy < 0 && dy < SCROLL_AMOUNT_OVERRIDE) {
                    // Any negative dy reaches this branch, because every negative value is already
                    // below 10. So dy = -1 expands the FAB, while dy = 5 leaves it unchanged.
                    viewModel.postCouponFabAction(EditCouponViewModel.CouponFabAction.EXPAND)
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Falls back to false if args yields null. It is refreshed here before the request below
        // uses it.
        isPopular = args?.let {
            it.isPopular
        } ?: false

        // With no selected filter there is nothing to load, so the activity's back handling runs
        // and no request is made.
        if (viewModelPreLive.selectedFilter == null) {
            activity?.onBackPressed()
            return
        }

        viewModelPreLive.updatePreLiveMarkets()
        // The !! relies on the null check and early return just above.
        viewModel.getCouponStructure(viewModelPreLive.selectedFilter!!, isPopular)
    }

    override fun onPause() {
        super.onPause()
        // Clears the coupon data on every pause, so the next resume rebuilds it through
        // getCouponStructure.
        viewModel.resetData()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
                // Loading and Loaded both submit their result. A result that is not a List becomes
                // null through the safe cast and is submitted as null.
                adapterBinder?.submitList(viewState.result as? List<*>)
            }

            is ViewState.Loaded<*> -> {
                adapterBinder?.submitList(viewState.result as? List<*>)
            }

            is ViewState.Error -> {
                // Any error leaves the screen rather than showing an error state.
                activity?.onBackPressed()
            }
            else -> {}
        }
    }

    /**
     * This property is initialized at construction, so it already exists when initLayout passes it
     * to LeagueCouponBinder, even though it is declared later. It stores the league first, then
     * opens events with the league's displayType, which is null when model is null.
     */
    private val openActionLeagues: (model: CouponLeagueModel?) -> Unit = { model ->
        viewModel.updateCouponLeagueModels(model)

        viewModelPreLive.openEventsFragment(displayType = model?.displayType)
    }

    private fun initBackCallBack() {
        val onBackCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pops back to preLivePageLanding and keeps that destination, because inclusive is
                // false.
                findNavController().popBackStack(R.id.preLivePageLanding, false)
            }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackCallback
        )
    }

    companion object {
        /**
         * The per-callback vertical scroll in pixels that a downward move must exceed to shrink
         * the FAB.
         */
        const val SCROLL_AMOUNT_OVERRIDE = 10
    }
}
