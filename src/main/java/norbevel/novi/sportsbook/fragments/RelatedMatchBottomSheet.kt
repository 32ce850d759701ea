/*
 * Shows a list of related matches in a bottom sheet dialog that is filled from one of three page
 * sources. onCreate subscribes to an adapter-and-page pair from RelatedMatchViewModel. When that
 * pair arrives, the fragment hands the adapter to that view model, styles the sheet, subscribes to
 * the live, pre-live or league source, attaches the adapter to the recycler and stores the page.
 * Each source observer forwards its data into RelatedMatchViewModel. Tapping, dismissing or
 * destroying the sheet calls stopObservation, which uses the stored page to remove the matching
 * source observer along with the adapter and related-match observations.
 */
package norbevel.novi.sportsbook.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.RelatedMatchRecyclerBinding
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.models.local.EventDropDownModel
import norbevel.novi.sportsbook.ui.viewmodels.PreLiveCouponEventsV2ViewModel
import norbevel.novi.sportsbook.ui.viewmodels.PreliveEventPageViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RelatedMatchBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * Used by both show and hide, so hide only finds a sheet that was opened through show.
         */
        const val TAG = "RelatedMatchBottomSheet.TAG"

        fun show(fragmentManager: FragmentManager) {
            RelatedMatchBottomSheet().apply { show(fragmentManager,
                TAG
            ) }
        }

        fun hide(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? RelatedMatchBottomSheet)?.apply {
                // Collapsing is enough to close the sheet, because bottomSheetBehaviorCallback
                // dismisses on STATE_COLLAPSED; if the sheet has not been shown yet,
                // bottomSheetBehavior is still null and nothing happens.
                bottomSheetBehavior?.state = STATE_COLLAPSED
            }
        }
    }

    // ViewModels
    private val livePageViewModel: LiveEventPageViewModel by sharedViewModel()
    private val preLivePageViewModel: PreliveEventPageViewModel by sharedViewModel()
    /**
     * Resolved from the parent fragment rather than shared, so the first access needs a parent; it
     * is only touched for the LEAGUES page, either when subscribing or when stopping.
     */
    private val preLiveCouponEventsViewModel: PreLiveCouponEventsV2ViewModel by lazy { requireParentFragment().getViewModel<PreLiveCouponEventsV2ViewModel>() }
    private val relatedMatchViewModel: RelatedMatchViewModel by sharedViewModel()

    // other vars
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Set in onCreateView; every use goes through ?. so calls made before inflation do nothing.
     */
    private var binding: RelatedMatchRecyclerBinding? = null
    /**
     * Remembers which source was subscribed so stopObservation can remove that same observer
     * instance.
     */
    private var relatedPage: RelatedMatchPage? = null

    // observers
    private val liveEventDropDownObserver by lazy {
        Observer<EventDropDownModel> {
            // Null drop-down values are ignored rather than forwarded.
            if (it == null) return@Observer
            relatedMatchViewModel.submitLiveEvents(it)
        }
    }

    private val preLiveEventDropDownObserver by lazy {
        Observer<List<Any>> {
            // Unlike the league observer, this one forwards every emission without a null check.
            relatedMatchViewModel.submitPreLiveEvents(it)
        }
    }

    private val preLiveRelatedLeagueObserver by lazy {
        Observer<List<Any>?> {
            if (it == null) return@Observer
            relatedMatchViewModel.submitPreLiveEvents(it)
        }
    }

    private val adapterObserver by lazy {
        Observer<Pair<AdapterBinder, RelatedMatchPage>> {
            // A null pair leaves both values null, so setUpBottomSheet does nothing and the
            // recycler loses its adapter.
            val adapterBinder = it?.first
            val relatedPage = it?.second
            relatedMatchViewModel.setAdapter(adapterBinder)
            setUpBottomSheet(relatedPage)
            initRecycler(adapterBinder)
            // Stored only after subscribing, so a later stopObservation targets the page that was
            // actually observed.
            this.relatedPage = relatedPage
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribing in onCreate with the fragment as owner means the adapter pair can arrive as
        // soon as the fragment starts.
        setUpAdapter()
    }

    private fun setUpAdapter() {
        relatedMatchViewModel.observeAdapter(this, adapterObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RelatedMatchRecyclerBinding.inflate(layoutInflater, container, false)
        dialog?.apply {
            // The listener runs once the dialog is on screen, when the design_bottom_sheet view
            // exists to build the behavior from.
            setOnShowListener {
                val dialog = it as BottomSheetDialog?
                val bottomSheet : View? = dialog?.findViewById(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                }
                // Opens fully expanded instead of at the peek height.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                // Attached here so state changes from then on go through
                // bottomSheetBehaviorCallback.
                bottomSheetBehavior?.setBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dismissOnClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the callback from the behavior, which is captured in the show listener.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        stopObservation(relatedPage)
    }

    private fun dismissOnClick(){
        view?.setSafeOnClickListener {
            // Tapping the sheet's root view or its handle both close the sheet; stopObservation
            // runs again from onDismiss and onDestroy.
            safeDismiss(this)
            stopObservation(relatedPage)
        }
        binding?.bottomSheetHandle?.setSafeOnClickListener {
            safeDismiss(this)
            stopObservation(relatedPage)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        stopObservation(relatedPage)
    }

    // observation stoping

    private fun stopObservation(page: RelatedMatchPage?) = when(page) {
        // A null or unmatched page removes no source observer but still runs the also block.
        RelatedMatchPage.LIVE_PAGE -> stopLiveObservation()
        RelatedMatchPage.PRE_LIVE_PAGE -> stopPreLiveObservation()
        RelatedMatchPage.LEAGUES -> stopLeaguesObservation()
        else -> {}
    }.also {
        // These two calls run for every page value, including null.
        relatedMatchViewModel.stopAdapterObservation(this)
        relatedMatchViewModel.stopObservation(this)
    }

    private fun stopLiveObservation() = livePageViewModel.stopDropDownObservation(liveEventDropDownObserver)

    private fun stopPreLiveObservation() = preLivePageViewModel.stopDropDownObservation(preLiveEventDropDownObserver)

    private fun stopLeaguesObservation() = preLiveCouponEventsViewModel.stopRelatedLeaguesObservation(preLiveRelatedLeagueObserver)


    // bottom sheet set up
    private fun setUpBottomSheet(relatedPage: RelatedMatchPage?) {
        when(relatedPage) {
            // The live page uses the dark background; both pre-live variants use the light one.
            RelatedMatchPage.LIVE_PAGE -> { livePageViewModel.observeDropDown(viewLifecycleOwner, liveEventDropDownObserver)

                binding?.bottomSheetHandle?.setBackgroundColor(resources.getColor(R.color.colorBlueDeepDark))
                binding?.relatedMatchRecycler?.setBackgroundColor(resources.getColor(R.color.colorBlueDeepDark))
            }
            RelatedMatchPage.PRE_LIVE_PAGE ->
            { preLivePageViewModel.observeDropDown(viewLifecycleOwner, preLiveEventDropDownObserver)

                binding?.bottomSheetHandle?.setBackgroundColor(resources.getColor(R.color.white_light))
                binding?.relatedMatchRecycler?.setBackgroundColor(resources.getColor(R.color.white_light))
            }
            // These sources use viewLifecycleOwner, so they are tied to the view's lifetime and
            // not the fragment's.
            RelatedMatchPage.LEAGUES -> { preLiveCouponEventsViewModel.observeRelatedLeagues(viewLifecycleOwner, preLiveRelatedLeagueObserver)

                binding?.bottomSheetHandle?.setBackgroundColor(resources.getColor(R.color.white_light))
                binding?.relatedMatchRecycler?.setBackgroundColor(resources.getColor(R.color.white_light))
            }
            else -> {}
        }
    }

    private fun initRecycler(adapterBinder: AdapterBinder?) {
        binding?.relatedMatchRecycler?.run {
            layoutManager = LinearLayoutManager(this@RelatedMatchBottomSheet.context, RecyclerView.VERTICAL, false)
            adapter = adapterBinder
            // Nested scrolling is off, so the recycler does not pass its scroll to the sheet;
            // dragging is instead handled by the callback.
            setNestedScrollingEnabled(false)
        }
    }

    /**
     * Supplies the dialog style used for this sheet.
     */
    override fun getTheme(): Int = R.style.CustomTransparentBottomSheetDialogThemeBinders

    private val bottomSheetBehaviorCallback : BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // If the list is scrolled away from its top, for example offset 120, a drag snaps the
            // sheet back to expanded; at offset 0 the drag can move the sheet and may lead to
            // collapse.
            if (binding?.relatedMatchRecycler?.computeVerticalScrollOffset() != 0 && newState == STATE_DRAGGING){
                bottomSheetBehavior?.state = STATE_EXPANDED
            }
            // Hiding and collapsing both close the fragment, so the sheet never stays at its peek
            // height.
            if(newState == STATE_HIDDEN) safeDismiss(this@RelatedMatchBottomSheet)
            if(newState == STATE_COLLAPSED) safeDismiss(this@RelatedMatchBottomSheet)
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }
    }
}
