/*
 * Runs the bet slip as a hideable bottom sheet whose behaviour states drive the rest. Expanding
 * makes the root catch touches, tints it and asks the view model to post its data; collapsing and
 * hiding undo that. Each change is reported as a BetslipUIState to the activity-wide
 * BetSlipActionsViewModel, from which sheet open and close events also arrive. This fragment's own
 * BetSlipViewModel renders BetSlipResults through render into two adapters: one for bet and
 * receipt rows, one for messages. The slip's manager is initialised on each resume and disposed on
 * each pause.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.BetSlipErrorActions
import norbevel.novi.sportsbook.data_factories.BetSlipResults
import norbevel.novi.sportsbook.databinding.BetslipBottomSheetBinding
import norbevel.novi.sportsbook.dialogs.BetSlipUnverifiedDialog
import norbevel.novi.sportsbook.dialogs.NotEnoughFundsAlert
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.UpdateBetsType
import norbevel.novi.sportsbook.models.betslip.BetSlipTotalsModel
import norbevel.novi.sportsbook.models.userbets.BetShare
import norbevel.novi.sportsbook.ui.binders.betslip.BetBuilderAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetBuilderItemBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSipMultiplesBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipBetBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipBoostMessagesBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipFreeBetHeaderBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipMessagesBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipMultiplesHeaderBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptBetBuilderItemBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptMultipleItemBottomShareBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptNotificationBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipReceiptSingleBetBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipRejectionReferralBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipSuggestionReferralBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetSlipTotalsModelReceiptBinder
import norbevel.novi.sportsbook.ui.binders.betslip.BetslipBonusItemBinder
import norbevel.novi.sportsbook.ui.binders.betslip.FreeBetOptionsBinder
import norbevel.novi.sportsbook.ui.binders.betslip.MultipleHeaderReceiptBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipActionsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetslipUIState
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.sync.Mutex
import novi.norbevel.library.managers.BetSlipSheetState
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipState
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The bet slip over the screens of an activity (showBetSlipJob adds it): hidden while the slip is
 * empty, a bar with the selection count once it holds a selection, and expanded, the slip itself
 * with its bets, stakes, totals and submit button, then the receipt of the placed bets.
 */
class BetSlipFragment : BaseFragment<BetSlipViewModel>() {

    /**
     * Scoped to this fragment, while betSlipActionsViewModel belongs to the activity and is shared
     * with other screens that post sheet states and read the UI state.
     */
    override val viewModel: BetSlipViewModel by viewModel()

    private val betSlipActionsViewModel: BetSlipActionsViewModel by sharedViewModel()

    /**
     * Exists only between onCreateView and onDestroyView; readers outside that span must expect
     * null.
     */
    var binding: BetslipBottomSheetBinding? = null
        private set

    /**
     * Told when the user closes the slip (true after a receipt); set by showBetSlipJob.
     */
    var closeAction: (Boolean) -> Unit = {}

    /**
     * Null until initLayout attaches it to betSlipContainer. Every state change goes through a
     * safe call, so calls made before that do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private var adapterBinder: AdapterBinder? = null

    private var adapterBinderMessages: AdapterBinder? = null

    /**
     * Read from the arguments on every access, under the keys of BetslipFullScreenFragment. A
     * missing id becomes an empty string where the manager is initialised.
     */
    private val betSlipId: String? get() = arguments?.getString(BetslipFullScreenFragment.BETSLIP_ID)

    private val viewId: String? get() = arguments?.getString(BetslipFullScreenFragment.BETSLIP_VIEW_ID)

    private val saveAmount: (Pair<String, Double>) -> Unit = {
        viewModel.saveAmount(it.first, it.second)
    }

    /**
     * Records which combination's keyboard is expanded, then scrolls the slip list to the given
     * position through scrollBetSlipToPosition.
     */
    private val keyboardAction: (Pair<String?, Int?>) -> Unit = { (combinationId, position) ->
        viewModel.updateExpandedKeyboard(combinationId)
        scrollBetSlipToPosition(position, this)
    }

    /**
     * Anonymous users are sent to log in instead, and a successful login refreshes the slip; a
     * null key does nothing.
     */
    private val maxAmount: (String?) -> Unit = { sourceKey ->
        if (!userViewModel.isAuthenticateUser()) {
            forceLogin()
        } else {
            sourceKey?.let { viewModel.maxAmount().invoke(it) }
        }
    }

    /**
     * Each message action needs the hosting activity; when the fragment is detached, the click is
     * dropped.
     */
    private val errorAction: (BetSlipErrorActions) -> Unit = { action ->
        activity?.let {
            when (action) {
                BetSlipErrorActions.Deposit -> NotEnoughFundsAlert.show(it) {}
                BetSlipErrorActions.Limits -> ActivityRouter.gotoAccount(it, MenuFragmentTypes.ResponsibleGambling)
                BetSlipErrorActions.Other -> viewModel.updateBetSlip()
            }
        }
    }

    /**
     * Looks up the open bet behind a receipt; a null id or a result of -1 opens no share sheet.
     */
    private val shareBet: (String?) -> Unit = { combinationId ->
        combinationId?.let { viewModel.fetchOpenBetIdWithReceiptId().invoke(it) }
            ?.takeIf { it != -1 }
            ?.let { openBetId ->
                ShareBetsBottomSheetFragment.newInstance(openBetId, BetShare.OPEN_BET)
                    .show(childFragmentManager, ShareBetsBottomSheetFragment.TAG)
            }
    }

    /**
     * Only settled states matter here; dragging and settling are ignored. Hiding reports CLOSED
     * and gives touches back to the screen below by clearing clickability and the background.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> onExpanded()
                BottomSheetBehavior.STATE_COLLAPSED -> onCollapsed()
                BottomSheetBehavior.STATE_HIDDEN -> {
                    betSlipActionsViewModel.updateBetslipUIState().invoke(BetslipUIState.CLOSED)
                    binding?.betSlipContainerRoot?.isClickable = false
                    context?.let {
                        binding?.betSlipContainerRoot?.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
                    }
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun getLayoutRes() = R.layout.betslip_bottom_sheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BetslipBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {
        val binding = binding ?: return
        // BottomSheetBehavior.from needs betSlipContainer to be laid out by a CoordinatorLayout.
        // The sheet must be hideable to start hidden.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.betSlipContainer)
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        // While hidden or collapsed the screen below keeps its touches.
        binding.betSlipContainerRoot.isClickable = false

        binding.recyclerViewBetSlip.disableChangeAnimation()
        binding.recyclerMessages.disableChangeAnimation()
        // Adapters are built once per fragment instance and survive view recreation. Their binders
        // capture the lambdas above and the view model, not any view.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                BetSlipBetBinder(
                    saveAmount,
                    { viewModel.removeItem(it) },
                    { viewModel.selectBankerItem(it) },
                    { viewModel.updateItemSelection(it) },
                    keyboardAction,
                    viewModel.swipeItem(),
                    maxAmount
                ),
                BetSlipAccumulatorBinder(saveAmount, keyboardAction, maxAmount),
                BetSipMultiplesBinder(saveAmount, keyboardAction, maxAmount),
                BetSlipMultiplesHeaderBinder { viewModel.onExpandMultiples(it) },
                BetBuilderAccumulatorBinder(
                    saveAmount,
                    keyboardAction,
                    { viewModel.removeItem(it) },
                    { viewModel.updateItemSelection(it) },
                    { viewModel.selectBankerItem(it) },
                    { viewModel.expandOptionsBB(it) },
                    maxAmount
                ),
                BetBuilderItemBinder(viewModel.deleteActionBetBuilderItem()),
                BetSlipFreeBetHeaderBinder { viewModel.toggleFreeBetOption(it) },
                FreeBetOptionsBinder { viewModel.toggleFreeBetOption(it) },
                BetslipBonusItemBinder(),
                BetSlipRejectionReferralBinder { viewModel.selectHandlingOption(it) },
                BetSlipSuggestionReferralBinder(viewModel.referralSuggestionAnswer()),
                BetSlipReceiptSingleBetBinder(shareBet),
                MultipleHeaderReceiptBinder { viewModel.expandReceipt(it) },
                BetSlipReceiptBetBuilderItemBinder(),
                BetSlipReceiptMultipleItemBottomShareBinder(shareBet),
                BetSlipTotalsModelReceiptBinder(),
                BetSlipReceiptNotificationBinder(viewModel.turnOnOffNotification)
            )
        }
        if (adapterBinderMessages == null) {
            adapterBinderMessages = getAdapterBinder(
                BetSlipMessagesBinder(errorAction),
                BetSlipBoostMessagesBinder()
            )
        }
        // A recreated view gets the kept adapters attached again, along with their current lists.
        binding.recyclerViewBetSlip.adapter = adapterBinder
        binding.recyclerMessages.adapter = adapterBinderMessages

        // The bar, the static header and the collapse button all toggle between expanded and
        // collapsed.
        binding.bottomSheetBar.setOnClickListener { toggleExpanded() }
        binding.staticContent.setOnClickListener { toggleExpanded() }
        binding.collapseExpand.setOnClickListener { toggleExpanded() }
        binding.betSlipClear.setSafeOnClickListener { viewModel.clearBetSlip() }
        binding.layoutShare.setSafeOnClickListener {
            // The share sheet for the whole slip gets 0 as its open bet id, together with the slip
            // id and this view model.
            ShareBetsBottomSheetFragment.newInstance(0, BetShare.BETSLIP, betSlipId, viewModel)
                .show(childFragmentManager, ShareBetsBottomSheetFragment.TAG)
        }
        binding.betSlipBtnLayout.betSlipOptionsBtn.setSafeOnClickListener {
            BetSlipConfigFragment(
                viewModel.updateChangedOdds,
                viewModel.requestOddChange,
                viewModel.getOddChangeValue(),
                userViewModel.isAuthenticateUser()
            ).show(childFragmentManager, BetSlipConfigFragment.TAG)
        }
        binding.betSlipBtnLayout.btnFrameSubmit.setSafeOnClickListener({ onSubmitClicked() }, 500)
        // After a receipt, keeping selections acknowledges it and leaves the sheet where it is;
        // closing also hides it.
        binding.betSlipBtnLayoutReceipt.btnKeepSelections.setSafeOnClickListener {
            acknowledgeReceipt(true)
        }
        binding.betSlipBtnLayoutReceipt.btnKeepClose.setSafeOnClickListener {
            acknowledgeReceipt(false)
        }

        // Plain sheet events may only reveal the bar, while forced ones expand the slip. Both
        // ignore the first two parts of the event.
        betSlipActionsViewModel.observeBetSlipState(viewLifecycleOwner) { (_, _, state) ->
            onSheetState(state, false)
        }
        betSlipActionsViewModel.observeForceSheetState(viewLifecycleOwner) { (_, _, state) ->
            onSheetState(state, true)
        }
        viewModel.observeCloseBetSlip(viewLifecycleOwner) { hideSheet() }
        // Any change to open bets refreshes the user's funds.
        viewModel.observeUpdateOpenBets(viewLifecycleOwner) {
            userViewModel.fetchUserFunds(UpdateBetsType.REFRESH, false)
        }
    }

    override fun onResume() {
        // The manager is set up before super.onResume and torn down in onPause, so it exists only
        // while the fragment is resumed.
        viewModel.initializeBetSlipManager(betSlipId.orEmpty())
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.disposeBetSlipManager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The behaviour belongs to the destroyed view; removing the callback stops it from calling
        // into this fragment afterwards.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        binding = null
    }

    override fun render(viewState: ViewState) {
        // Loaded states that carry something other than BetSlipResults become null and are
        // ignored. An error asks the view model for the slip model again.
        when (viewState) {
            is ViewState.Loaded<*> -> onBetSlipResult(viewState.result as? BetSlipResults)
            is ViewState.Error -> viewModel.getBetSlipModel()
            else -> {}
        }
    }

    /**
     * A selection added or removed (OPEN / CLOSE from the bet slip manager) shows the bar or hides
     * the slip; a forced OPEN (a rebet, a shared slip) expands it.
     */
    private fun onSheetState(state: BetSlipSheetState, force: Boolean) {
        when (state) {
            BetSlipSheetState.OPEN -> {
                // The slip's manager may have been made after this screen started.
                viewModel.disposeBetSlipManager()
                viewModel.initializeBetSlipManager(betSlipId.orEmpty())
                // A forced open always expands. A plain one only lifts a hidden sheet to its bar,
                // so an expanded or collapsed slip stays as it is.
                if (force) showBetSlip() else if (isSheetHidden()) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            BetSlipSheetState.CLOSE -> hideSheet()
            else -> {}
        }
    }

    private fun isSheetHidden() = bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN

    /**
     * Expands the slip.
     */
    fun showBetSlip() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Collapses the slip to its bar, or hides it when it holds no selection.
     */
    fun closeBetSlip(viewId: String) {
        // Only the slip matching the given id acts: the BETSLIP_VIEW_ID argument, or the fragment
        // tag when there is none. Calls meant for other slips return at once.
        if (viewId != (this.viewId ?: tag)) return
        if (viewModel.isEmpty()) hideSheet() else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun hideSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun toggleExpanded() {
        // Anything other than expanded, hidden included, becomes expanded.
        bottomSheetBehavior?.state =
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                BottomSheetBehavior.STATE_EXPANDED
            }
    }

    private fun onExpanded() {
        betSlipActionsViewModel.updateBetslipUIState().invoke(BetslipUIState.EXPANDED)
        // A clickable root with the slip background stops touches from reaching the screen below
        // while the slip is open.
        binding?.betSlipContainerRoot?.isClickable = true
        context?.let {
            binding?.betSlipContainerRoot?.setBackgroundColor(ContextCompat.getColor(it, R.color.bg_betslip))
        }
        binding?.recyclerViewBetSlip?.visibility = View.VISIBLE
        binding?.recyclerMessages?.visibility = View.VISIBLE
        binding?.constraintBtnHolder?.visibility = View.VISIBLE
        viewModel.postData()
    }

    private fun onCollapsed() {
        betSlipActionsViewModel.updateBetslipUIState().invoke(BetslipUIState.COLLAPSED)
        binding?.betSlipContainerRoot?.isClickable = false
        context?.let {
            binding?.betSlipContainerRoot?.setBackgroundColor(ContextCompat.getColor(it, R.color.transparent))
        }
        // Passing null clears the combination marked for the expanded keyboard.
        viewModel.updateExpandedKeyboard(null)
        // After a receipt the slip starts again from the bar.
        if (viewModel.betslipStatus == BetSlipState.Receipt) acknowledgeReceipt(false)
    }

    private fun onSubmitClicked() {
        val activity = activity ?: return
        // Order matters here. On a receipt, the submit button only acknowledges it. Login is
        // checked before canSetBetSlip, and only a signed-in user who passes canSetBetSlip reaches
        // clickSubmitButton.
        when {
            viewModel.betslipStatus == BetSlipState.Receipt -> acknowledgeReceipt(false)
            !userViewModel.isAuthenticateUser() -> forceLogin()
            !viewModel.canSetBetSlip() -> BetSlipUnverifiedDialog.show(activity)
            else -> viewModel.clickSubmitButton()
        }
    }

    private fun acknowledgeReceipt(keepSelections: Boolean) {
        viewModel.acknowledgeReceipt(keepSelections)
        // closeAction always receives true here; without keepSelections the sheet is hidden as
        // well.
        closeAction(true)
        if (!keepSelections) hideSheet()
    }

    private fun forceLogin() {
        // Needs an attached activity; a successful login refreshes the slip through updateBetSlip.
        activity?.let { at ->
            ActivityRouter.gotoLoginScreen(at) { action ->
                if (action == LoginActionCallBack.SUCCESS) {
                    viewModel.updateBetSlip()
                }
            }
        }
    }

    private fun onBetSlipResult(results: BetSlipResults?) {
        results ?: return
        // A slip that holds selections shows at least its bar, also where no one posts the
        // sheet state (screens other than the home screen).
        if (!viewModel.isEmpty() && isSheetHidden()) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val isReceipt = viewModel.betslipStatus == BetSlipState.Receipt
        // Placing bets changes the balance, so funds are refreshed whenever a receipt is rendered.
        if (isReceipt) userViewModel.fetchUserFunds(UpdateBetsType.REFRESH, false)
        binding?.betSlipBtnLayout?.root?.visibility = if (isReceipt) View.GONE else View.VISIBLE
        binding?.betSlipBtnLayoutReceipt?.root?.visibility = if (isReceipt) View.VISIBLE else View.GONE
        binding?.successImg?.visibility = if (isReceipt) View.VISIBLE else View.GONE
        // Sharing shows only for an unplaced slip that the view model allows sharing for, and only
        // to a signed-in user.
        binding?.layoutShare?.visibility =
            if (!isReceipt && viewModel.shouldShowShare && userViewModel.isAuthenticateUser()) View.VISIBLE else View.GONE
        binding?.betSlipClear?.visibility = if (isReceipt) View.GONE else View.VISIBLE
        results.totals?.let { updateTitles(it) }
        // The receipt title is set after updateTitles so it replaces the collapsed title.
        if (isReceipt) {
            binding?.title?.setText(R.string.successful_placement_cta)
            // A placed bet shows its receipt at once.
            showBetSlip()
        }
        updateSubmitButton(results.totals)
        // Bets and messages go to separate lists, each submitted in full on every result.
        adapterBinder?.submitList(results.listOfBets)
        adapterBinderMessages?.submitList(results.messages)
    }

    private fun updateTitles(totals: BetSlipTotalsModel) {
        val titles = totals.titlesCollapsed
        binding?.betSlipNumberOfBets?.text = totals.betsCount.toString()
        // title and titleExtra hold string resource ids, and a missing title shows empty.
        // titleExtra joins its resolved text with betsSizeExtra by a space, dropping nulls, so a
        // null titleExtra with size "3" shows "3".
        binding?.title?.text = titles.title?.let { getString(it) } ?: ""
        binding?.titleExtra?.text = listOfNotNull(titles.titleExtra?.let { getString(it) }, titles.betsSizeExtra)
            .joinToString(" ")
        // The odds text prefers odd, then oddExtra, then an empty string.
        binding?.titleOddsExtra?.text = titles.odd ?: titles.oddExtra ?: ""
    }

    private fun updateSubmitButton(totals: BetSlipTotalsModel?) {
        val button = binding?.betSlipBtnLayout ?: return
        // Delayed and Referral show a spinner in place of the caption and disable the button.
        val isLoading = viewModel.betslipStatus == BetSlipState.Delayed ||
                viewModel.betslipStatus == BetSlipState.Referral
        button.betSlipProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
        button.betSlipTxt.visibility = if (isLoading) View.GONE else View.VISIBLE
        button.btnFrameSubmit.isEnabled = !isLoading
        val changes = viewModel.rejectionsCount()
        // The first matching case wins. A signed-out user sees the login caption even when there
        // are rejections. An Error with no rejections still uses the plural text, with quantity 0;
        // with 2 rejections, the plural is picked and formatted with 2. A null total or a payout
        // of exactly 0.0 shows only the submit word; otherwise two lines give the total price and
        // the total winnings.
        button.betSlipTxt.text = when {
            !userViewModel.isAuthenticateUser() -> getString(R.string.betslip_btn_no_logged_in)
            viewModel.betslipStatus == BetSlipState.Error || changes > 0 ->
                resources.getQuantityString(R.plurals.plural_betslip_btn_changes, changes, changes)
            totals == null || totals.payout == 0.0 -> getString(R.string.betslip_btn_submit)
            else -> "${getString(R.string.betslip_btn_submit)} ${totals.totalPriceCaption}\n" +
                    "${getString(R.string.betslip_total_cost_return)} ${totals.totalWinnings}"
        }
    }

    /**
     * As a companion value it is one Mutex for all instances in the process, so the one-at-a-time
     * rule holds across activities.
     */
    companion object {
        /**
         * Lets one bet slip at a time be added by showBetSlipJob.
         */
        val lock = Mutex()
    }
}
