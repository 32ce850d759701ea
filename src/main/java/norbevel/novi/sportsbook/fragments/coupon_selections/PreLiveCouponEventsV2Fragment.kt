/*
 * Shows a pre-live coupon's events as a recycler list of competitions, plus a tab strip bound to a
 * view pager of market views. On each resume it fetches data using the shared coupon view model's
 * items and market id. It then observes the selected league item, and each emission passes the
 * item's market list through three steps in turn: reusing or rebuilding the pager adapter,
 * toggling the dots button, and rebuilding the TabLayoutMediator. Tab looks are set in two places,
 * when tabs are created and when selection changes, and both must match. Tab and chip events write
 * selectedTabPosition on the view model and return early when it has not changed.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.PreLiveCouponEventsFragmentBinding
import norbevel.novi.sportsbook.fragments.RelatedMatchBottomSheet
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.models.local.prelive.BottomSheetModelItem
import norbevel.novi.sportsbook.ui.adapters.binders.EventDropDownEmptyBinder
import norbevel.novi.sportsbook.ui.adapters.binders.couponBinders.RelatedLeaguesCouponBinder
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveCouponBinderSpecial
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveCouponViewBinder
import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketTunerViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsV2ViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.HomeViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixrerex.commons.log.Log

import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also acts as PreLiveBottomSheetHandler, so the bottom sheet opened from the dots button can read
 * toolbar data and report chip clicks back here.
 */
class PreLiveCouponEventsV2Fragment : BaseFragment<PreLiveCouponEventsV2ViewModel>(), PreLiveBottomSheetHandler {

    override val viewModel: PreLiveCouponEventsV2ViewModel by viewModel()
    private var adapterBinder: AdapterBinder? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Market view group id of the adapter now on the pager; createNewAdapter compares against it
     * to choose between updating data and building a new adapter.
     */
    private var marketViewGroupIdForRecreateAdapter : Int? = null
    private val viewModelCoupon: EditCouponViewModel by sharedViewModel()
    private val relatedMatchViewModel: RelatedMatchViewModel by sharedViewModel()
    private var relatedLeaguesAdapter: AdapterBinder? = null
    private val homeViewModel: HomeViewModel by sharedViewModel()
    private val marketTunerViewModel : MarketTunerViewModel by sharedViewModel()
    override fun getLayoutRes(): Int =
        R.layout.pre_live_coupon_events_fragment

    /**
     * Set in onCreateView and nulled in onDestroyView, so every use goes through safe calls and
     * quietly does nothing while no view exists.
     */
    internal var binding: PreLiveCouponEventsFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The market tuner screen is cleared only on a fresh creation; a restored instance carries
        // the flag written in onSaveInstanceState and keeps the tuner's state.
        if (savedInstanceState == null || savedInstanceState.getBoolean(
                ALREADY_HAS_DATA
            ).not()
        ) {
            marketTunerViewModel.onClearMarketsScreen(MarketTunerViewModel.MarketTunerScreen.PRELIVE_ENRICHED)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(ALREADY_HAS_DATA, true)
    }

    override fun initLayout(view: View) {

        if(adapterBinder == null) {
            // The lambdas passed here are val properties set when the fragment is constructed, so
            // they are already assigned by the time initLayout runs even though they are declared
            // further down.
            adapterBinder = this.getAdapterBinder(PreLiveCouponViewBinder(
                    viewModel.recreateRecyclerListAndSetSelectedItemToStateToBeDeletedOrNot(),
                    removeCompetition = deleteItemFromTheListClicked,
                    itemClicked = clearAndCreateNewAdapter,
                    loadRelatedAction = loadRelated,
                ),
                PreLiveCouponBinderSpecial(
                    removeCompetition = deleteItemFromTheListClicked,
                    itemClicked = clearAndCreateNewAdapter
                )
            )
        }

        // The binder outlives the view, so a recreated recycler is given the same binder again
        // instead of a new one.
        if (binding?.recycler?.adapter == null) {
            binding?.recycler?.adapter = adapterBinder
            binding?.recycler?.disableChangeAnimation()
        }


        (binding?.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS

        binding?.expandCollapseIconContainer?.setOnClickListener {
            // Taps are ignored while the view model reports the toggle as disabled.
            if (viewModel.getIsExpandCollapseToggleEnabled().not()) return@setOnClickListener
            viewModel.setToggleAll()
        }
    }

    /**
     * Called on every resume and again after a related league is picked, always with the shared
     * coupon view model's current items and market id.
     */
    private fun fetchData() {
        viewModel.optionToFetchData(
            viewModelCoupon.couponItemsForDisplay,
            viewModelCoupon.marketId
        )
    }

    /**
     * The leagues adapter is posted to the related-match view model before the sheet is shown.
     */
    private val loadRelated: (Unit) -> Unit = {
        initDropdownRecyclerView()
        RelatedMatchBottomSheet.show(childFragmentManager)
    }

    /**
     * Picking a related league replaces the coupon's league models with the converted item,
     * fetches again and then closes the sheet.
     */
    private val itemClicked: (CouponMenuItemModel) -> Unit = {



        viewModelCoupon.updateCouponLeagueModels(viewModel.convertLeagueModel(it))

        fetchData()
        RelatedMatchBottomSheet.hide(childFragmentManager)
    }

    /**
     * Null positions are dropped; the view model call returns a function, which is then invoked
     * with the position.
     */
    private val clearAndCreateNewAdapter: (Int?) -> Unit = {
        it?.let { position -> viewModel.recreateRecyclerListAndSetSelectedItem()(position) }
    }

    private fun initDropdownRecyclerView() {

        // Built once and reused for every later opening of the related sheet.
        if (relatedLeaguesAdapter == null) {
            relatedLeaguesAdapter = this.getAdapterBinder(RelatedLeaguesCouponBinder(itemClicked),
                EventDropDownEmptyBinder()
            )
        }
        // The adapter is paired with RelatedMatchPage.LEAGUES so the receiver knows which page it
        // belongs to.
        val data = Pair(relatedLeaguesAdapter ?: return, RelatedMatchPage.LEAGUES)
        relatedMatchViewModel.postAdapter(data)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removed again in onDestroyView before the binding is cleared.
        binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * The styling in these callbacks must match the selected and unselected branches of
     * applyCustomTabLayout: the bottom background, full alpha, the brighter colour and bold for
     * the selected tab; the plain background, 0.75 alpha, white and semibold for the others.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                it.findViewById<LinearLayoutCompat?>(R.id.layoutBackground)?.apply {
                    setBackgroundResource(R.drawable.pre_live_market_bottom_bg)
                    alpha = 1f
                }
            }

            tab?.customView?.let { v ->
                v.findViewById<TextView?>(R.id.titleMarket)?.let { textView ->
                    textView.context?.let {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.odd_view_price_brighter
                            )
                        )
                        textView.typeface = ResourcesCompat.getFont(
                            it, R.font.open_sans_bold)
                    }
                }
            }

            // Styling always runs, but the position write and tabSelected flag are skipped when
            // this tab is already the stored one, for example when a chip selection has already
            // stored it.
            if (viewModel.selectedTabPosition == tab?.position) return

            viewModel.selectedTabPosition = tab?.position
            viewModel.tabSelected = true
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

            tab?.customView?.let {
                it.findViewById<LinearLayoutCompat>(R.id.layoutBackground)?.apply {
                    setBackgroundResource(R.drawable.pre_live_market_bg)
                    alpha = 0.75f
                }
            }

            tab?.customView?.let { v ->
                v.findViewById<TextView?>(R.id.titleMarket)?.let { textView ->
                    textView.context?.let {
                        textView.setTextColor(ContextCompat.getColor(it, R.color.white))
                        textView.typeface = ResourcesCompat.getFont(
                            it, R.font.open_sans_semibold)
                    }
                }
            }
        }

        // Reselecting only refreshes the stored position and leaves tabSelected untouched.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            viewModel.selectedTabPosition = tab?.position
        }

    }

    /**
     * Loaded results go straight to the recycler binder as a list; an error logs and leaves the
     * screen through back navigation.
     */
    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded<*> -> adapterBinder?.submitList(viewState.result as List<*>)
            is ViewState.Error -> {
                Log.e(
                    "PreLiveCouponEventsFragment",
                    "on back press"
                )
                activity?.onBackPressed()
            }
            else -> {}
        }
    }

    /**
     * Removes the item at the given position using the coupon's multi-remove setting; when the
     * view model reports the list is now empty, the screen is closed.
     */
    private val deleteItemFromTheListClicked: (Int?) -> Unit = {
        if (viewModel.removeDataAndReturnsIfItIsEmpty(
                it,
                viewModelCoupon.couponRemoveMultiple
            )
        ) {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Called from the bottom sheet; the returned lambda forwards the chip position to the function
     * the view model hands back.
     */
    override fun chipClicked(): (Int?) -> Unit = {
        viewModel.findPositionSelectedFromChip()(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PreLiveCouponEventsFragmentBinding.inflate(
            layoutInflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched again on every resume, not just the first.
        fetchData()
        binding?.recycler?.toggleView(true)

        // Only items with sub-items act; their list is what flows through the pager, dots and tab
        // steps.
        viewModel.observeSelectedCouponLeagueItem(viewLifecycleOwner) { couponMenuItemModel ->
            couponMenuItemModel?.subItems?.let {
                // pager adapter, then dots visibility, then tab mediator
                val adapter = createNewAdapter(couponMenuItemModel.marketViewGroupId)
                val dots = handleBottomSheetVisibility()
                // Both steps return their input, so the same list reaches the mediator; with five
                // markets, for example, the adapter gets five pages, the dots show because 5 is at
                // least 4, and five tabs are built.
                val dotsAndAdapter : (List<CouponMarketViews>?) -> List<CouponMarketViews>? = { dots(adapter(it)) }
                val initTabLayout = createTabLayoutMediatorAndDetachAttach()
                initTabLayout(dotsAndAdapter(it))
            }
        }


        // Only a true first value acts, and the special-view styling is applied before postData is
        // called.
        viewModel.observeIsSpecialView(viewLifecycleOwner) {
            if (it.first == true) {
                homeViewModel.postSpecialView(
                    needToShowBackground = it.first,
                    specialLeague = it.second
                )
                initExtraMatchView()
                viewModel.postData()
            }
        }

        // Image, tint, opacity and dots background all come from the view model; the icon is
        // enabled only when the emitted value is true, so null or false disable it.
        viewModel.observeExpandCollapseButtonState(viewLifecycleOwner) {
            binding?.expandCollapseIcon?.setImageResource(viewModel.setExpandCollapseImageState())
            binding?.expandCollapseIcon?.let { icon ->
                val ctx = this.context ?: return@observeExpandCollapseButtonState
                icon.setColorFilter(
                    ContextCompat.getColor(
                        ctx,
                        R.color.colorWhite
                    )
                )
            }
            binding?.expandCollapseIcon?.alpha = viewModel.setOpacityExpandCollapseButton()
            binding?.dotsImage?.setBackgroundResource(viewModel.setDotsBackgroundImage())
            binding?.expandCollapseIcon?.isEnabled = it == true
        }

        // Same early return as onTabSelected; once the position is stored, the tab selection
        // caused by moving the pager finds it equal and does not set tabSelected a second time.
        viewModel.observeChipSelection(viewLifecycleOwner) {
            if (viewModel.selectedTabPosition == it) return@observeChipSelection
            viewModel.selectedTabPosition = it
            viewModel.tabSelected = true
            // The pager jumps to the page without a smooth scroll.
            it?.let { it1 -> binding?.pager?.setCurrentItem(it1, false) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, matching the observers added again in each onResume.
        viewModel.stopParentFragmentObservation(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must come before nulling the binding, or the safe call would find no tab layout and the
        // listener would stay attached.
        binding?.tabLayout?.removeOnTabSelectedListener(tabSelectedListener)
        binding = null
        relatedMatchViewModel.removeAdapter()
        viewModel.clearAll()
    }

    /**
     * Restyles for a special league: transparent root, white indicator, tab text at 70 percent
     * white when unselected and white when selected, and a separator at 10 percent white; nothing
     * happens without a context.
     */
    private fun initExtraMatchView() {
        this.context?.let { ctx ->
            val selectedColor = ContextCompat.getColor(ctx, R.color.colorWhite)
            binding?.rootLayout?.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.transparent
                )
            )
            binding?.tabLayout?.setSelectedTabIndicatorColor(selectedColor)
            binding?.tabLayout?.setTabTextColors(
                ContextCompat.getColor(
                    ctx,
                    R.color.white_70_percent_opacity
                ),
                selectedColor
            )
            binding?.seperatorLine?.setBackgroundColor(
                ContextCompat.getColor(
                    ctx,
                    R.color.whiteWith10Alpha
                )
            )
        }
    }

    /**
     * The old mediator is detached first. The new one is built with autoRefresh false and
     * smoothScroll true, so it does not rebuild tabs when adapter data changes, which is why a
     * fresh mediator is attached on each emission; attach calls the strategy once per page.
     */
    private fun createTabLayoutMediatorAndDetachAttach() : (List<CouponMarketViews>?) -> Unit = { tabs ->
        tabLayoutMediator?.detach()

        val tabLayout = binding?.tabLayout
        val viewPager = binding?.pager

        if (tabLayout != null && viewPager != null) {

            val tabStrategy : TabLayoutMediator.TabConfigurationStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                applyCustomTabLayout(tab, position)(tabs)
            }
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager, false, true, tabStrategy).also { it.attach() }
        }
    }

    /**
     * Each tab gets its own inflated custom view, and it counts as selected when its position
     * equals the pager's current item. The background is always set, but the title is set only for
     * positions inside the list; with three markets, a tab at position 3 gets no title.
     */
    private fun applyCustomTabLayout(tab: TabLayout.Tab, position: Int): (List<CouponMarketViews>?) -> Unit = { tabs ->

        val inflater = LayoutInflater.from(context)
        tab.customView = inflater.inflate(R.layout.holder_markets_prelive, binding?.root, false)
        val sel = binding?.pager?.currentItem == position

        tab.customView?.let {
            it.findViewById<LinearLayoutCompat?>(R.id.layoutBackground)?.apply {
                setBackgroundResource(if (sel) R.drawable.pre_live_market_bottom_bg else R.drawable.pre_live_market_bg)
                alpha = if (sel) 1f else 0.75f
            }
        }

        if (position < (tabs?.size ?: 0)) {

            tab.customView?.let { v ->
                v.findViewById<TextView?>(R.id.titleMarket)?.let { textView ->
                    textView.text = (tabs?.getOrNull(position)?.caption).toString()
                    textView.context?.let {
                        textView.setTextColor(
                            ContextCompat.getColor(
                                it,
                                if (sel) R.color.odd_view_price_brighter else R.color.white
                            )
                        )
                        textView.typeface = ResourcesCompat.getFont(
                            it,
                            if (sel) R.font.open_sans_bold else R.font.open_sans_semibold
                        )
                    }
                }
            }
        }
    }

    /**
     * Four or more markets show the dots and set their click handler, while three or fewer hide
     * them. A click prepares sheet data for the current page and then opens the sheet with this
     * fragment as its handler. The list is returned unchanged.
     */
    private fun handleBottomSheetVisibility() : (List<CouponMarketViews>?) -> List<CouponMarketViews>? = {
        if(it != null && it.size >= 4) {
            binding?.dotsImage?.let { dots ->
                dots.visibility = View.VISIBLE
                dots.setSafeOnClickListener {
                    val position = binding?.pager?.currentItem
                    viewModel.prepareDataForBottomSheet(position)
                    val bottomSheet = PreLiveBottomSheetFragment()
                    bottomSheet.setBottomSheetHandler(this)
                    bottomSheet.show(
                        parentFragmentManager,
                        null
                    )
                }
            }
        } else {
            binding?.dotsImage?.visibility = View.GONE
        }
        it
    }

    /**
     * A null result from the view model becomes an empty mutable list.
     */
    override fun fetchToolBarData(): MutableList<BottomSheetModelItem> {
        return viewModel.fetchToolBarData().orEmpty().toMutableList()
    }
    /**
     * Swiping is switched off on every call. With an existing adapter and the same group id, for
     * example 7 and then 7, the data is updated in place; a changed id, such as 7 and then 9, or
     * no adapter at all gives a new adapter. A null list in that case returns an empty list
     * without storing the id, so the next call rebuilds again.
     */
    private fun createNewAdapter(marketViewGroupId: Int?=null): (List<CouponMarketViews>?) -> List<CouponMarketViews>? = newAdapter@{
        binding?.pager?.isUserInputEnabled = false

        val isNeedToRecreateAdapter = binding?.pager?.adapter == null || marketViewGroupIdForRecreateAdapter != marketViewGroupId
        if (!isNeedToRecreateAdapter) {
            val adapter = binding?.pager?.adapter as? PreLiveSpecialCouponEventViewPagerAdapter
            adapter?.updateData(it)
        } else {
            binding?.pager?.let { pager ->
                pager.adapter = PreLiveSpecialCouponEventViewPagerAdapter(
                    this,
                    it ?: return@newAdapter emptyList()
                )
            }
            marketViewGroupIdForRecreateAdapter = marketViewGroupId
        }
        it
    }

    companion object{
        /**
         * Key written in onSaveInstanceState and read in onCreate to tell a restored instance from
         * a fresh one.
         */
        const val ALREADY_HAS_DATA = "ALREADY_HAS_DATA"
        const val MARKET_VIEW_CAPTIONS = "MARKET_VIEW_CAPTIONS"
        const val MARKET_VIEW_IDS = "MARKET_VIEW_IDS"
    }
}
