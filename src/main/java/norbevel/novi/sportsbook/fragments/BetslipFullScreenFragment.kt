/*
 * Shows the bet slip as a full-screen bottom sheet fragment laid over an activity. It binds
 * BetSlipViewModel results into two recycler lists, one for bets and receipts and one for
 * messages, and into a submit button. The companion's show adds the fragment under a tag, which is
 * the view id or TAG, and stores a FragmentManager in a shared static field. closeBetSlip later
 * uses that field to find the fragment by the same tag and call close. The bet slip manager is
 * started in onResume and disposed in onPause, so data arrives only while resumed. render passes
 * loaded results to onBetSlipResult, which updates the button and the lists.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.BetSlipResults
import norbevel.novi.sportsbook.databinding.FragmentBetslipFullScreenBinding
import norbevel.novi.sportsbook.dialogs.BetSlipUnverifiedDialog
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.UpdateBetsType
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModel
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipBetBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipBoostMessagesBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipMessagesBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptNotificationBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptSingleBetBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipTotalsModelReceiptBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipButtonState
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.views.CustomTypefaceSpan
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.fragmentActivity
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.webclients.RotationListener
import norbevel.novi.sportsbook.wearables.harmony.HuaweiWearManager
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModel
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModelDataTypes

import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipState

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Full-screen bet slip whose data comes from BetSlipViewModel through render, and whose submit
 * button is handled by onClick.
 */
class BetslipFullScreenFragment : BaseFragment<BetSlipViewModel>(), View.OnClickListener {

    /**
     * Scoped to this fragment, so each shown bet slip gets its own view model and its own bet slip
     * manager.
     */
    override val viewModel: BetSlipViewModel by viewModel()

    /**
     * Obtained with sharedViewModel, so it is scoped to the host activity and shared with other
     * fragments there.
     */
    private val betSlipActionsViewModel: BetSlipActionsViewModel by sharedViewModel()

    private val huaweiWearManager: HuaweiWearManager by inject()

    /**
     * Set in onCreateView and cleared in onDestroyView; every use is null-safe, so callbacks that
     * arrive after the view is gone do nothing.
     */
    private var binding: FragmentBetslipFullScreenBinding? = null

    /**
     * Built from betSlipContainer in onCreateView; the sheet callback below drives closing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Created once in initLayout behind a null check, so the same adapter survives view
     * recreation.
     */
    private var adapterBinder: AdapterBinder? = null

    private var adapterBinderMessages: AdapterBinder? = null

    /**
     * Handed to the receipt notification binder; the pair carries a list of ids and the on or off
     * flag, forwarded unchanged.
     */
    private val turnOnOffNotification: (Pair<List<Int>, Boolean>) -> Unit = {
        viewModel.turnOnOffNotification(it)
    }
    /**
     * Handed to BetSlipBetBinder; the pair carries a key and an amount, which are saved through
     * the view model.
     */
    private val saveAmount: (Pair<String, Double>) -> Unit = {
        viewModel.saveAmount(it.first, it.second)
    }

    /**
     * Keeps the backdrop colour in step with the sheet and turns a drag-down into a close.
     */
    private val bottomSheetBehaviorCallback = object :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {

            when (newState) {
                // Collapsed and hidden both count as dismissal: the backdrop is cleared and the
                // close path runs, which depends on whether a receipt is showing.
                BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {
                    setBetSlipContainerColor().invoke(R.color.transparent)
                    handleCloseState()
                }
            }

            when (newState) {
                // Fully open: the backdrop gets the bet slip colour and the view model is asked to
                // post its data again.
                BottomSheetBehavior.STATE_EXPANDED -> {
                    setBetSlipContainerColor().invoke(R.color.bg_betslip)
                    viewModel.postData()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }

    override fun getLayoutRes() = R.layout.fragment_betslip_full_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this fragment's manager in the companion so closeBetSlip can still find the
        // fragment when it was created by the system rather than through show.
        Companion.fragmentManager = parentFragmentManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the layout has no betSlipContainer the method returns null and the fragment shows
        // no view.
        binding = FragmentBetslipFullScreenBinding.inflate(inflater, container, false)
        binding?.betSlipContainer?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            // Starts expanded so the sheet opens fully; the callback is registered only after
            // this, so it does not react to the initial state.
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.addBottomSheetCallback(
                bottomSheetBehaviorCallback
            )
            binding?.btnFrameSubmit?.setOnClickListener(this)
            return binding?.root
        }
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Waits ANIM_TIME (400 ms) for the slide-in animation, then colours the backdrop to match
        // the sheet's state. launchWhenResumed suspends the block while the fragment is not
        // resumed.
        lifecycleScope.launchWhenResumed {
            delay(ANIM_TIME)
            if (BottomSheetBehavior.STATE_EXPANDED == bottomSheetBehavior?.state) {
                setBetSlipContainerColor().invoke(R.color.bg_betslip)
            } else {
                setBetSlipContainerColor().invoke(R.color.transparent)
            }
        }
    }

    override fun initLayout(view: View) {
        binding?.recyclerViewBetSlip?.let {
            it.disableChangeAnimation()
        }
        binding?.recyclerMessagess?.let {
            it.disableChangeAnimation()
        }

        // The null checks keep the existing adapters when the view is recreated, so list contents
        // are not rebuilt from scratch; the empty lambdas are no-op handlers.
        if (adapterBinder == null) {
            adapterBinder = this.getAdapterBinder(BetSlipBetBinder(saveAmount, {},{},{},{},{}, maxAmount()),
                BetSlipReceiptSingleBetBinder() {},
                BetSlipTotalsModelReceiptBinder(),
                BetSlipReceiptNotificationBinder(turnOnOffNotification)
            )
        }

        if (adapterBinderMessages == null) {
            adapterBinderMessages = this.getAdapterBinder(BetSlipMessagesBinder() {},
                BetSlipBoostMessagesBinder()
            )
        }
        // Attaches an adapter only when the recycler has none yet.
        if (binding?.recyclerViewBetSlip?.adapter == null) {
            binding?.recyclerViewBetSlip?.setAdapter(adapterBinder)
        }

        if (binding?.recyclerMessagess?.adapter == null) {
            binding?.recyclerMessagess?.setAdapter(adapterBinderMessages)
        }

        // A tap on the backdrop outside the sheet closes it the same way a drag-down does.
        binding?.betSlipContainerRoot?.setOnClickListener {
            handleCloseState()
        }

        // Reads the rotation status name stored under ROTATION_STATUS by show and hands it to the
        // bet recycler's rotation handler.
        val rotationStatus = arguments?.let {
            RotationListener.RotationStatus.valueOf(it.getString("ROTATION_STATUS") ?: "")
        } as RotationListener.RotationStatus

        binding?.recyclerViewBetSlip?.notifyForRotationChange()?.let {
            it.invoke(rotationStatus)
        }
    }

    override fun onResume() {
        // Starts the manager before super.onResume; a missing BETSLIP_ID becomes an empty string.
        // onPause undoes this.
        viewModel.initializeBetSlipManager(arguments?.getString(BETSLIP_ID).orEmpty())
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Stops observation and disposes the manager, so no updates are rendered while paused.
        // onResume starts them again.
        viewModel.stopObservation(viewLifecycleOwner)
        viewModel.disposeBetSlipManager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // Clears the static manager only when it still belongs to this fragment, so a manager
        // registered later by show for another instance is kept.
        if (Companion.fragmentManager === parentFragmentManager) {
            Companion.fragmentManager = null
        }
        super.onDestroy()
    }

    override fun render(viewState: ViewState) {
        // Loading is ignored; an Error asks the view model for the bet slip model again instead of
        // showing a failure.
        when (viewState) {
            is ViewState.Loading<*> -> {
            }
            is ViewState.Loaded<*> -> {
                onBetSlipResult(viewState.result as BetSlipResults)
            }
            is ViewState.Error -> {
                viewModel.getBetSlipModel()
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The submit button has three outcomes: in the receipt state it closes, an unverified
            // user gets a dialog, and anyone else submits.
            R.id.btnFrameSubmit -> {
                activity?.let {
                    if (viewModel.betslipStatus == BetSlipState.Receipt) {
                        collapseLiveEventOddsView()
                    } else if (viewModel.canSetBetSlip().not()) {
                        BetSlipUnverifiedDialog.show(it)
                    } else {
                        viewModel.clickSubmitButton()
                    }
                }
            }
        }
    }

    /**
     * Entry point for the host to forward later rotation changes to the bet list.
     */
    fun notifyHasRotated(rotationStatus: RotationListener.RotationStatus) {
        binding?.recyclerViewBetSlip?.notifyForRotationChange()?.let {
            it.invoke(rotationStatus)
        }
    }

    /**
     * Clears the slip and the backdrop first. In the receipt state it sends an open-bets message
     * to the wearable manager and acknowledges the receipt with false. Finally it removes this
     * fragment from the activity's manager with the slide animations.
     */
    internal fun close() {
        clearBetSlip()
        setBetSlipContainerColor().invoke(R.color.transparent)
        if (viewModel.betslipStatus == BetSlipState.Receipt) {
            val model = HuaweiMessageModel(HuaweiMessageModelDataTypes.OPENBETS, Unit)
            huaweiWearManager.send(model)
            viewModel.acknowledgeReceipt(false)
        }

        context?.fragmentActivity()?.let {
            it.supportFragmentManager
                ?.beginTransaction()
                ?.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                )
                ?.remove(this)?.commit()
        }
    }

    /**
     * Builds the max-amount action for the bet binder. A user who is not logged in is sent to
     * login; otherwise the view model's max-amount lambda runs with the key, and a null key does
     * nothing.
     */
    fun maxAmount(): (String?) -> Unit {
        return { sourceKey ->
            if (userViewModel.isAuthenticateUser().not()) {
                forceLogin()
            } else {
                sourceKey?.let { viewModel.maxAmount().invoke(it) }
            }

        }
    }


    /**
     * Only a successful login refreshes the bet slip, so it reflects the now logged-in user.
     */
    private fun forceLogin() {
        activity?.let { at ->
            ActivityRouter.gotoLoginScreen(at) { action ->
                if (action == LoginActionCallBack.SUCCESS) {
                    viewModel.updateBetSlip()
                }
            }
        }
    }

    /**
     * Closes this bet slip by its view id, then, if the activity holds a
     * LiveEventFullScreenFragment under that tag string, also dismisses its odds view.
     */
    private fun collapseLiveEventOddsView() {
        closeBetSlip(arguments?.getString(BETSLIP_VIEW_ID))
        val fragment =
            context?.fragmentActivity()?.supportFragmentManager?.findFragmentByTag("LiveEventFullScreenFragment.TAG")
                ?: return

        if (fragment is LiveEventFullScreenFragment) {
            fragment.dismissEventOddsFragment().invoke(Unit)
        }
    }

    private fun clearBetSlip() {
        viewModel.clearBetSlip()
    }

    /**
     * Chooses the button's clickability, colour and text. A logged-out user always gets a
     * clickable login prompt and the pending odd changes are reset; otherwise the bet slip state
     * decides.
     */
    private fun fetchButtonData(
        isUserloggedIn: Boolean,
        betSlipTotalsModel: BetSlipTotalsModel?
    ): BetSlipButtonState {
        if (isUserloggedIn.not()) {
            viewModel.resetOddChange()
            val text = SpannableString.valueOf(getString(R.string.betslip_btn_no_logged_in))
            return BetSlipButtonState(true, R.color.colorWhite, text)
        } else
            return when (viewModel.betslipStatus) {
                // Referral and ErrorHandling give a non-clickable button with no text.
                BetSlipState.Referral -> BetSlipButtonState(false, R.color.colorWhite)
                BetSlipState.Delayed -> BetSlipButtonState(
                    false,
                    R.color.colorWhite,
                    null,
                    true
                )
                // The rejection count is both the plural quantity and the format argument, so 2
                // rejections pick the plural form for 2 with 2 filled in.
                BetSlipState.Error -> BetSlipButtonState(
                    true,
                    R.color.colorWhite,
                    resources?.getQuantityString(
                        R.plurals.plural_betslip_btn_changes,
                        viewModel.rejectionsCount(),
                        viewModel.rejectionsCount()
                    )?.let {
                        SpannableString.valueOf(it)
                    })
                BetSlipState.Receipt -> BetSlipButtonState(
                    true, R.color.colorWhite, getString(R.string.betslip_btn_continue)
                        .let { SpannableString.valueOf(it) }
                )
                BetSlipState.ErrorHandling -> BetSlipButtonState(false, R.color.colorWhite)
                // Pending changes take priority: any count above zero shows the changes text
                // instead of the submit text.
                BetSlipState.Empty, BetSlipState.Input -> {
                    val changesCount = viewModel.rejectionsCount()
                    if (changesCount > 0) {
                        val job = resources?.getQuantityString(
                            R.plurals.plural_betslip_btn_changes,
                            changesCount,
                            changesCount
                        ).let { text ->
                            text?.let { SpannableString.valueOf(it) }
                        }
                        return BetSlipButtonState(true, R.color.colorWhite, job)
                    }

                    val submitBets = resources.getString(R.string.betslip_btn_submit)
                    // Only a payout of exactly 0.0 gives the dimmed, non-clickable submit label.
                    if (betSlipTotalsModel?.payout == 0.0) {
                        val content = SpannableString.valueOf(submitBets)
                        return BetSlipButtonState(false, R.color.semi_aplpha_white, content)
                    }
                    val totalReturn =
                        resources.getString(R.string.betslip_total_cost_return)
                    // Two lines: the submit label and price caption, then the return label and
                    // total winnings, padded with spaces.
                    val fullText =
                        " $submitBets ${betSlipTotalsModel?.totalPriceCaption} \n $totalReturn ${betSlipTotalsModel?.totalWinnings} "
                    val fontSpannableString = SpannableString(fullText)
                    // The return label's position marks the start of the second line; the spans
                    // below cover from there to the end of the text.
                    val indexOfTotalReturnText = fullText.indexOf(totalReturn)

                    // When the label is not in the text, the button is returned with no styling.
                    if (indexOfTotalReturnText == -1) {
                        try {
                            return BetSlipButtonState(true, R.color.colorWhite, fontSpannableString)
                        } catch (exception: Exception) {
                            return BetSlipButtonState(false, R.color.colorWhite, fontSpannableString)
                        }
                    }

                    // Shrinks the second line to 10 density-independent pixels;
                    // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start of the span is
                    // styled too.
                    fontSpannableString.setSpan(
                        AbsoluteSizeSpan(10, true),
                        indexOfTotalReturnText,
                        fullText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // Without a context the button is returned with only the size span applied.
                    val fontRegular =
                        (context ?: let {
                            return BetSlipButtonState(
                                true,
                                R.color.colorWhite,
                                fontSpannableString
                            )
                        }).let {
                            ResourcesCompat.getFont(it, R.font.open_sans_regular)
                        }

                    fontSpannableString.setSpan(
                        CustomTypefaceSpan(fontRegular),
                        indexOfTotalReturnText,
                        fullText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    return BetSlipButtonState(true, R.color.colorWhite, fontSpannableString)
                }
            }
    }

    /**
     * A non-null but empty bet list returns before any view is touched; a null list still updates
     * the views.
     */
    private fun onBetSlipResult(betSlipResults: BetSlipResults?) {
        betSlipResults?.let {
            it.listOfBets?.let { items ->
                if (items.isEmpty()) {
                    return
                }
            }
        }

        // The receipt state refreshes user funds and shows the receipt button; any other state
        // rebuilds the button from the totals.
        if (viewModel.betslipStatus == BetSlipState.Receipt) {
            userViewModel.fetchUserFunds(UpdateBetsType.REFRESH, false)
            onBetSlipUpdateStaticViewsReceipt()
        } else {
            betSlipResults?.totals?.let {
                onBetSlipStaticViewsText().invoke(it)
            }
        }

        // Scrolls toward the end once the new list has been applied.
        adapterBinder?.submitList(betSlipResults?.listOfBets) {
            binding?.recyclerViewBetSlip?.smoothScrollToPosition(adapterBinder?.itemCount ?: 0)
        }

        adapterBinderMessages?.submitList(betSlipResults?.messages)
    }

    /**
     * Returns a lambda that applies fetchButtonData to the views and hands back the same totals
     * model. Without a context it stops early and leaves the remaining views unchanged.
     */
    private fun onBetSlipStaticViewsText(): (BetSlipTotalsModel) -> BetSlipTotalsModel {
        return staticViews@{ betSlipTotalsModel: BetSlipTotalsModel ->
            val data = fetchButtonData(userViewModel.isAuthenticateUser(), betSlipTotalsModel)
            binding?.betSlipTxt?.setTextColor(
                context?.let { ContextCompat.getColor(it, data.textColor) }
                    ?: let { return@staticViews betSlipTotalsModel })

            // Resets the receipt look, hiding the success icon and using the normal petrol
            // background.
            binding?.imgReceiptSuccess?.visibility = View.GONE
            binding?.btnFrameSubmit?.setBackgroundColor(
                context?.getColor(R.color.colorPetrolDark)
                    ?: let { return@staticViews betSlipTotalsModel }
            )
            binding?.btnFrameSubmit?.setClickable(data.isClickable)
            binding?.betSlipTxt?.text = data.text
            // The progress indicator and the button text are shown one at a time, never both.
            val isProgressLoading = data.isLoading
            binding?.betSlipProgress?.visibility =
                if (isProgressLoading) View.VISIBLE else View.GONE
            binding?.betsSlipBtnTextParentLayout?.visibility =
                if (isProgressLoading) View.GONE else View.VISIBLE
            return@staticViews betSlipTotalsModel
        }
    }

    /**
     * Receipt look: a clickable green button with a success icon and the placement text. The
     * background is skipped when there is no context.
     */
    private fun onBetSlipUpdateStaticViewsReceipt() {
            binding?.btnFrameSubmit?.setClickable(true)
            binding?.betSlipProgress?.visibility = View.GONE
            binding?.imgReceiptSuccess?.visibility = View.VISIBLE
            binding?.betSlipTxt?.text = getString(R.string.successful_placement_cta)
            binding?.betsSlipBtnTextParentLayout?.visibility = View.VISIBLE
            binding?.btnFrameSubmit?.setBackgroundColor(
                context?.getColor(R.color.colorGreenBright) ?: let { return }
            )
    }


    /**
     * Shared by the backdrop tap and the sheet collapse; in the receipt state the live event odds
     * view is dismissed as well.
     */
    private fun handleCloseState() {
        if (viewModel.betslipStatus == BetSlipState.Receipt) {
            collapseLiveEventOddsView()
        } else {
            closeBetSlip(arguments?.getString(BETSLIP_VIEW_ID))
        }
    }

    /**
     * Returns a colour setter for the backdrop; it does nothing when there is no context.
     */
    private fun setBetSlipContainerColor(): (Int) -> Unit {
        return containerColor@{ color: Int ->
            binding?.betSlipContainerRoot?.setBackgroundColor(
                context?.let { ContextCompat.getColor(it, color) } ?: let { return@containerColor })
        }
    }

    companion object {

        /**
         * Takes its manager from the window's context; a cleared weak reference leaves it null and
         * nothing is added. An existing fragment under the same tag prevents a second one. The new
         * arguments copy only the rotation status from args and add both ids.
         */
        @JvmStatic
        fun show(windowWeakRef: WeakReference<Window>, args: Bundle, betSlipId: String?, viewId: String?) {
            fragmentManager = windowWeakRef.get()?.context?.fragmentActivity()?.supportFragmentManager
            val tag = viewId ?: TAG
            if (fragmentManager?.findFragmentByTag(tag) != null) {
                return
            }
            val betSlipFullScreenFragment = BetslipFullScreenFragment()
            betSlipFullScreenFragment.arguments = args.run {
                Bundle().also { bundle ->
                    bundle.putEnum(
                        "ROTATION_STATUS",
                        RotationListener.RotationStatus.valueOf(args.getString("ROTATION_STATUS") ?: "")
                    )
                    bundle.putString(BETSLIP_ID, betSlipId)
                    bundle.putString(BETSLIP_VIEW_ID, viewId)
                }
            }

            // Adds the fragment into container 100001 under the tag, using slide-up and slide-down
            // animations for enter, exit and back-stack pops.
            fragmentManager?.beginTransaction()
                ?.setCustomAnimations(
                    R.anim.slide_up,
                    R.anim.slide_down,
                    R.anim.slide_up,
                    R.anim.slide_down
                )?.add(100001, betSlipFullScreenFragment, tag)?.commit()
        }

        /**
         * Finds the fragment by viewId, or TAG when viewId is null, so it must get the viewId that
         * show used. It does nothing when no such fragment exists.
         */
        fun closeBetSlip(viewId: String? = null) {
            val betSlipFullscreenFragment =
                (fragmentManager?.findFragmentByTag(viewId ?: TAG) ?: return)
            if (betSlipFullscreenFragment is BetslipFullScreenFragment) {
                betSlipFullscreenFragment.close()
            }
        }

        /**
         * Shared by every instance; show and onCreate set it, and onDestroy clears it.
         */
        private var fragmentManager: FragmentManager? = null

        const val BETSLIP_ID = "BETSLIP_ID"

        const val BETSLIP_VIEW_ID = "BETSLIP_VIEW_ID"

        /**
         * Milliseconds to wait for the sheet's slide-in before colouring the backdrop.
         */
        const val ANIM_TIME = 400L

        /**
         * Default tag when no view id is given; show and closeBetSlip both fall back to it.
         */
        const val TAG = "BetSlipFullScreenFragment"

    }
}
