/*
 * Binds one single-bet row of a bet slip from a BetSlipSingleModel, handles stake entry from two
 * in-app keyboards, and runs swipe-to-delete by scrolling the row. bind stores the model in data.
 * The keyboard handler, the swipe handlers and the delete-option listener read that field later,
 * so they act on whichever model was bound last. Stake saves, deletions, banker and selection
 * taps, keyboard open or close and swipe states are not applied here: they are reported through
 * the constructor's function parameters. Swipe input arrives through setSwipeStateAndUpdateChilds,
 * which scrolls itemView and resizes deleteAction; a swipe past half the row width calls delete.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetHolderBinding
import norbevel.novi.sportsbook.models.betslip.SelectionErrorData
import norbevel.novi.sportsbook.models.betslip2.BetSlipRemoveItemModel
import norbevel.novi.sportsbook.models.betslip2.BetSlipSingleModel
import norbevel.novi.sportsbook.ui.views.PriceEditText
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleBetSlipKeyboard
import norbevel.novi.sportsbook.ui.views.keyboard.handleKeyboard
import norbevel.novi.sportsbook.utils.SwipeState
import norbevel.novi.sportsbook.utils.SwipeViewHolderDeletableConformer
import norbevel.novi.sportsbook.utils.extensions.actionVibrationFeedBack
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.removeTrailingZeros
import norbevel.novi.sportsbook.utils.extensions.setWidth
import norbevel.novi.sportsbook.utils.extensions.toggleView
import norbevel.novi.sportsbook.utils.pictureinpictureview.removeFromParent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * keyBoardAction gets (compositeId, adapterPosition) when the short keyboard is opened and (null,
 * null) to signal it closed; saveAmountAction gets (singleCombination id, stake after capping);
 * swipedState gets (singleSelection id, state).
 */
class BetSlipBetViewHolder(
        val binding: BetslipBetHolderBinding,
        private val saveAmountAction: ((Pair<String?, Double>) -> Unit),
        private val deleteAction: ((BetSlipRemoveItemModel) -> Unit),
        private val bankerAction: ((String) -> Unit),
        private val selectionAction: ((String) -> Unit),
        private val keyBoardAction: ((Pair<String?, Int?>) -> Unit),
        private val swipedState: ((Pair<String?, SwipeState>) -> Unit),
        private val maxAmount: ((String?) -> Unit)
) :
        BaseItemViewHolder<BetSlipSingleModel>(binding.root), VelbetecKeyboard.OnActionEvents, TextWatcher, PriceEditText.PriceTouchListener, SwipeViewHolderDeletableConformer {

    /**
     * Null until the first bind. Listeners created in bind capture the bound parameter instead,
     * and they are replaced on every bind.
     */
    var data: BetSlipSingleModel? = null;

    /**
     * Holds the pending delayed removal so a repeated delete cancels the earlier one before
     * scheduling its own.
     */
    private var deletJob: Job? = null
    private var scrolledPositionX = 0
    private var swipedId: String? = null
    private var swipeState = SwipeState.initial

    /**
     * These registrations run once per holder, not per bind, so they survive recycling; the short
     * keyboard starts hidden until a price tap opens it.
     */
    init {
        binding.betSlipBetPrice.setTypeListener(this)
        binding.betSlipSortKeyBoard.actionEventListener = this
        binding.betSlipMidKeyBoard.actionEventListener = this
        binding.betSlipSortKeyBoard.visibility = View.GONE
        setDeleteAction()
    }

    override fun bind(data: BetSlipSingleModel) {
        this.data = data
        binding.root.setBackgroundColor(context.getColor(data.bgRootColor))
        binding.dividerView.visibility = data.diverVisibility
        binding.imgBanker.visibility = data.bankerVisibility
        binding.imgDelete.toggleView(!data.isFullScreenBetSlip)
        binding.betSlipOddPrice.visibility = data.betSlipOddPriceVisibility
        // In full screen a GONE odd price is turned into INVISIBLE, so it keeps its space in the
        // layout.
        if (data.isFullScreenBetSlip && binding.betSlipOddPrice.visibility == View.GONE) {
            binding.betSlipOddPrice.visibility = View.INVISIBLE
        }
        data.isFullScreenBetSlip.let(binding.betSlipSortKeyBoard.handleBetSlipKeyboard(data.isKeyboardOpen && data.isPriceEditEnabled))
        data.isFullScreenBetSlip.let(binding.betSlipMidKeyBoard.handleKeyboard(data.isFullScreenBetSlip))
        // In full screen the field is treated as having its keyboard open, even when the model's
        // isKeyboardOpen is false.
        binding.betSlipBetPrice.isEnabled(data.isPriceEditEnabled, isKeyboardOpen = data.isFullScreenBetSlip || data.isKeyboardOpen)
        binding.selectionCheckBox.visibility = data.selectionBoxVisibility
        binding.selectionCheckBox.isChecked = data.isSelected
        binding.selectionLayout.visibility = data.selectionVisibility
        binding.imgGameLive.visibility = data.liveVisibility
        binding.imgBanker.setBackgroundResource(data.bankerImg)
        binding.imgBankerText.setTextColor(ContextCompat.getColor(context, data.imgBankerTextColor))
        binding.titleBet.text = data.dataBetSlip.userSelection
        binding.titleBet.setTextColor(ContextCompat.getColor(context, data.titleBetColor))
        binding.betType.setTextColor(ContextCompat.getColor(context, data.betTypeColor))
        binding.betSlipBetPrice.setTextColor(ContextCompat.getColor(context, data.priceColor))
        binding.betGame.setTextColor(ContextCompat.getColor(context, data.betGameColor))
        binding.betType.text = data.dataBetSlip.betCaption
        binding.betGame.text = data.dataBetSlip.gameName
        binding.betSlipOddPrice.text = data.dataBetSlip.betOdds
        binding.betSlipBetPrice.setTextToOverride(data.dataBetSlip.betAmount, isInitial = true)
        // Profit is computed from the price parsed by the field just set, not from the model's
        // stored amount.
        binding.betSlipProfit.text = data.saveAmount(binding.betSlipBetPrice.priceValue)
        binding.imgDelete.isEnabled = data.isSelected
        binding.imgBanker.isEnabled = data.isSelected
        binding.freeBetLayout.visibility = data.freeBetLayoutVisibility
        binding.freeBetLayout.setBackgroundResource(data.freeBetLayoutBg)
        binding.freeBetAmount.text = data.freeBetAmount
        binding.imgFreeBet.visibility = data.freeBetImgVisibility
        binding.imgGameType.setImageResource(data.betGameImage)
        binding.nonCombinedView.visibility = data.nonCombinableVisibility
        binding.nonCombinedLayout.visibility = data.nonCombinableVisibility
        // In full screen the price tap is ignored; otherwise the short keyboard is shown and the
        // row's compositeId and position are reported.
        binding.betSlipBetPrice.setOnClickListener {
            if (data.isFullScreenBetSlip) {
                return@setOnClickListener
            }
            binding.betSlipSortKeyBoard.handleKeyboard(true) {
                keyBoardAction(Pair(data.dataBetSlip.compositeId, adapterPosition))
            }
        }
        binding.imgDelete.setOnClickListener {
            // Scrolls the row 90dp to the left to reveal the delete option behind it.
            itemView.scrollTo(90f.dpToPx(), 0)
        }
        binding.selectionCheckBox.setOnClickListener {
            binding.selectionCheckBox.isChecked = !binding.selectionCheckBox.isChecked
            selectionAction(data.singleSelection.id)
            // Reports (null, null) so the keyboard is treated as closed after a selection change.
            keyBoardAction(Pair(null, null))
        }
        binding.imgBanker.setOnClickListener {
            bankerAction(data.singleSelection.id)
        }
        // Visibility is restored and the stored swipe state replayed because a reused holder may
        // still be scrolled open or hidden from an earlier row.
        updateOddState(data)
        itemView.visibility = View.VISIBLE
        binding.itemViewContainer.visibility = View.VISIBLE
        data.swipeState.handleSwipeState()
    }

    /**
     * Guards run in order: locked bets ignore every key, then delete and separator are
     * special-cased at zero, then submit and max return early, and only digit or "+" keys reach
     * the save at the end.
     */
    override fun onKeyClick(value: String) {
        data?.let {
            if (it.isLocked) {
                return
            }
            if (value == itemView.context.getString(R.string.keyboard_tag_delete) && it.amount == 0.0) {
                return
            }
            // With a zero amount the separator starts "0." instead of appending; a second
            // separator on "0." does nothing.
            if (value == itemView.context.getString(R.string.keyboard_tag_separator) && it.amount == 0.0) {
                if (binding.betSlipBetPrice.text.toString().intern() == "0.") {
                    return
                } else {
                    binding.betSlipBetPrice.setText("0.")
                    return
                }
            }
            // Submit caps the stake: with maxAmount 50 and a typed 80, 50 is saved; with maxAmount
            // null any positive stake is saved as 0.0. It then hides the short keyboard and
            // reports it closed.
            if (value == itemView.context.getString(R.string.keyboard_tag_submit)) {
                var value = binding.betSlipBetPrice.priceValue
                // Amounts above the maximum (0.0 when none is known) are capped to it
                if (value > (it.maxAmount ?: 0.0)) {
                    value = it.maxAmount ?: 0.0
                } else value = binding.betSlipBetPrice.priceValue
                saveAmountAction(Pair(it.singleCombination?.id, value))
                binding.betSlipSortKeyBoard.handleKeyboard(false)
                keyBoardAction(Pair(null, null))
                return
            }
            // Max does not change the text here; it only asks for the maximum for this
            // combination.
            if (value == itemView.context.getString(R.string.keyboard_tag_max)) {
                maxAmount(it.singleCombination?.id)
                return
            }
            // Quick-add keys add to the current price: a price of 10 and a key "+5" yield 15.0.
            if (value.startsWith("+")) {
                val amount = binding.betSlipBetPrice.priceValue + value.removePrefix("+").toDouble()
                binding.betSlipBetPrice.setTextToOverride(amount.toString())
            } else
                binding.betSlipBetPrice.setText(value)

            // No save when the field's text equals the stored amount in its trimmed string form,
            // so re-entering the same value sends nothing.
            if (binding.betSlipBetPrice.text.toString() == it.amount.toString().removeTrailingZeros()) {
                return
            }
            var value = binding.betSlipBetPrice.priceValue
            if (value > (it.maxAmount ?: 0.0)) {
                value = it.maxAmount ?: 0.0
            } else value = binding.betSlipBetPrice.priceValue
            saveAmountAction(Pair(it.singleCombination?.id, value))
        }
    }

    override fun onDeleteAll(showHint: Boolean) {

    }

    override fun onPriceTouch() {

    }

    /**
     * Only the scroll is reset; deleteAction keeps whatever width it had.
     */
    override fun resetSwipe() {
        itemView.scrollTo(0, 0)
    }

    /**
     * Every branch returns false, including the case where no model or compositeId is bound.
     */
    override fun setSwipeStateAndUpdateChilds(state: SwipeState, limitScrollX: Int, x: Int, y: Int): Boolean {
        val strongId = data?.dataBetSlip?.compositeId ?: return false
        return when (state) {
            SwipeState.stopedExpandedSwiping -> {
                (x to y).stopSwipeHandling(limitScrollX)
                false
            }
            SwipeState.overSwiped -> {
                (x to y).overSwipeHandling()
            }
            SwipeState.swiped -> {
                // While the finger moves, the row follows x and the state reported upward stays
                // initial.
                scrolledPositionX = x
                itemView.scrollTo(x, y)
                swipedState((data?.singleSelection?.id!! to SwipeState.initial))
                false
            }
            SwipeState.stopedCollapsedSwiping -> {
                swipedState((data?.singleSelection?.id!! to SwipeState.stopedCollapsedSwiping))
                false
            }
            SwipeState.initial -> {
                swipedState((data?.singleSelection?.id!! to SwipeState.initial))
                false
            }
        }
    }

    // Deletes the bet once it has been swiped past half of the row's width
    private fun Pair<Int, Int>.overSwipeHandling(): Boolean {
        val leftPosition = first
        val y = second
        binding.deleteAction.setWidth(leftPosition)
        // With a row width of 1080, center is 540: a leftPosition of 600 deletes, 400 just
        // scrolls; deleteAction's width tracks the swipe distance in both cases.
        val centerPosition = itemView.width / 2
        if (leftPosition < centerPosition) {
            itemView.scrollTo(leftPosition, 0)
            return false
        }
        // Without a compositeId or marketId the row keeps scrolling but is never deleted.
        data?.dataBetSlip?.compositeId ?: run {
            itemView.scrollTo(leftPosition, 0)
            return false
        }
        data?.dataBetSlip?.marketId ?: run {
            itemView.scrollTo(leftPosition, 0)
            return false
        }
        delete()
        return false
    }

    /**
     * x is the scroll limit. Past half width the row snaps open to it; otherwise, with limit 200
     * and deleteAction width 300, a leftPosition of 250 shrinks the area to 250, while 150 scrolls
     * to 200 and sets width 200. If deleteAction is narrower than the limit, nothing changes.
     */
    private fun Pair<Int, Int>.stopSwipeHandling(x: Int) {
        val leftPosition = first
        val y = second
        if (leftPosition > itemView.width / 2) {
            binding.deleteAction.setWidth(x)
            itemView.scrollTo(x, y)
            swipedState((data?.singleSelection?.id!! to SwipeState.stopedExpandedSwiping))
        } else {
            if (binding.deleteAction.width >= x) {
                if (binding.deleteAction.width >= leftPosition && binding.deleteAction.width > x && leftPosition > x) {
                    binding.deleteAction.setWidth(leftPosition)
                } else {
                    itemView.scrollTo(x, y)
                    binding.deleteAction.setWidth(x)
                }
            }
        }
    }


    /**
     * Widens the delete area to the full screen and scrolls over it, then after 80 ms on the main
     * thread reports the deletion and detaches the row from its parent.
     */
    private fun delete() {
        context.actionVibrationFeedBack()
        binding.deleteAction.setWidth(Resources.getSystem().displayMetrics.widthPixels)
        itemView.scrollTo(binding.deleteAction.width, 0)
        deletJob?.cancel()
        deletJob = CoroutineScope(Dispatchers.Main).async {
            delay(80)
            data?.deletionTriple?.let { deleteAction(it) }
            itemView.removeFromParent()
        }
    }

    /**
     * Replays a stored state on bind: initial and collapsed close the row, while expanded and
     * every other state scroll it open by deleteAction's current width.
     */
    private fun SwipeState.handleSwipeState() {
        when (this) {
            SwipeState.stopedExpandedSwiping -> {
                itemView.scrollTo(binding.deleteAction.width, 0)
            }
            SwipeState.initial -> {
                resetSwipe()
            }
            SwipeState.stopedCollapsedSwiping -> {
                resetSwipe()
            }
            else -> {
                itemView.scrollTo(binding.deleteAction.width, 0)
            }
        }
    }

    private fun setDeleteAction() {

        // A tap on a row that is scrolled open only closes it.
        itemView.setOnClickListener {
            if (it.scrollX != 0)
                resetSwipe()
        }
        // The row is scrolled back whether or not a deletion triple exists; deleteAction is called
        // only when one does.
        binding.deleteOption.setOnClickListener {
            data?.deletionTriple?.let { triple ->
                deleteAction(triple)
                updateView(itemView)
                return@setOnClickListener
            }
            updateView(itemView)
        }

    }

    private fun updateView(view: View) {
        view.scrollTo(0, 0)
    }

    private fun updateData() {
        data?.let {
            binding.betSlipProfit.text = it.saveAmount(
                    binding.betSlipBetPrice.priceValue
            )
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}


    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


    /**
     * The odd-state icon is set only when imgDisabledVisibility is GONE; otherwise the previous
     * icon stays.
     */
    private fun updateOddState(data: BetSlipSingleModel) {
        binding.layoutOddChange.visibility = data.dataBetSlip.oddChangeVisibility.layoutOddChange
        binding.layoutReturns.visibility = data.dataBetSlip.oddChangeVisibility.layoutReturns

        binding.betSlipOddPrice.setTextColor(ContextCompat.getColor(context, data.dataBetSlip.oddChangeVisibility.betSlipOddPriceColor))

        binding.oddImgState.visibility = data.oddImageStateVisibility

        handleRejectionViewState(data)

        if (data.imgDisabledVisibility != View.GONE) {
            return
        }

        data.dataBetSlip.oddChangeVisibility.oddImgStateIcon?.let { binding.oddImgState.setImageResource(it) }
    }

    private fun handleRejectionViewState(data: BetSlipSingleModel) {
        // With no rejection message, the fallback has a null resource, so the block below sets no
        // text and only shows messageOddChange and hides the extra-errors card.
        val (messageRes, messageExtra, bg) = data.dataBetSlip.oddChangeVisibility.rejectionMessage
                ?: SelectionErrorData(null, null)

        messageRes?.let {
            var txt: CharSequence = StringBuilder().append(context.getText(it))
            // The extra text is appended after a space when it is non-empty.
            if (!messageExtra.isNullOrEmpty()) {
                txt = "$txt $messageExtra"
            }
            // Which view is shown depends on rejectionExtraErrorVisibility, while where the text
            // goes depends on bg: with a colour it fills the extra-errors card, else
            // messageOddChange.
            binding.messageOddChange.toggleView(!data.rejectionExtraErrorVisibility)
            binding.layoutExtraErrors.toggleView(data.rejectionExtraErrorVisibility)
            if (bg != null) {
                binding.layoutExtraErrors.setCardBackgroundColor(ContextCompat.getColor(context, bg))
                binding.extraErrors.text = txt
            } else
                binding.messageOddChange.text = txt
        } ?: {
            binding.messageOddChange.toggleView(true)
            binding.layoutExtraErrors.toggleView(false)
        }.invoke()

        // Background and opacity are applied whether or not a rejection message exists.
        binding.itemViewInnerContainer.setBackgroundColor(ContextCompat.getColor(context, data.rejectionBgColor))

        binding.titleBet.alpha = data.rejectionBetItemsOpacity
        binding.betSlipOddPrice.alpha = data.rejectionBetItemsOpacity
        binding.imgGameLive.alpha = data.rejectionBetItemsOpacity
        binding.betType.alpha = data.rejectionBetItemsOpacity
    }

}
