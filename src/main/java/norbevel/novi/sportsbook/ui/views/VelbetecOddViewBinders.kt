/*
 * A card view that shows one betting odd (caption, price, lock icon and optional counter or team
 * extras) and keeps its selected state in step with the shared bet-slip selection stream.
 * bind(data, extra) pushes a view model into the inflated layout and wires a click that toggles
 * the bet through BetSlipManagerHandler. It also resubscribes to betSlipSelectionsSubject, so that
 * isSelected follows whether the bet's id is in each emitted selection set. isSelectedCallback is
 * the state shared by the two: bind replaces it, and the subscriber reads it on every emission.
 * dispose() ends the subscription, and attach() restarts it only when none is live.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderBetViewBinding
import norbevel.novi.sportsbook.models.geCaption
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.weakSelf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import novi.norbevel.library.managers.BetSlipBetType
import novi.norbevel.library.managers.BetSlipManagerHandler

open class VelbetecOddViewBinders : CardView {

    //region initialization
    internal val binding: HolderBetViewBinding
    /**
     * Subscription to the selection stream. It is null until the first bind or attach, and
     * initBetslipSelectionSubject builds a new one only while it is null or disposed.
     */
    private var betDisposable: Disposable? = null
    private val txtLabel: TextView
    private val txtOdd: TextView
    private val imgLock: ImageView
    private val sportContainer: ConstraintLayout
    /**
     * Decides from a selection set whether this view is selected. Because the subscriber reads it
     * on each emission, replacing it changes the result of the next emission without
     * resubscribing; when it is null, isSelected becomes false.
     */
    internal var isSelectedCallback: ((betSlipSelectedIds: Set<String>) -> Boolean)? = null

    /**
     * All three constructors inflate the same binding attached to this card and drop its
     * elevation; they differ only in the super constructor called.
     */
    constructor(context: Context) : super(context) {
        binding = HolderBetViewBinding.inflate(LayoutInflater.from(context), this, true)
        txtLabel = binding.oddLabel
        txtOdd = binding.oddPrice
        imgLock = binding.oddLock
        sportContainer = binding.sportContainer
        cardElevation = 0f
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = HolderBetViewBinding.inflate(LayoutInflater.from(context), this, true)
        txtLabel = binding.oddLabel
        txtOdd = binding.oddPrice
        imgLock = binding.oddLock
        sportContainer = binding.sportContainer
        cardElevation = 0f
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        binding = HolderBetViewBinding.inflate(LayoutInflater.from(context), this, true)
        txtLabel = binding.oddLabel
        txtOdd = binding.oddPrice
        imgLock = binding.oddLock
        sportContainer = binding.sportContainer
        cardElevation = 0f
    }

    //endregion
    fun bind(){
        // INVISIBLE rather than GONE keeps the card's layout space; the click listener and
        // subscription from an earlier bind are left as they were.
        txtLabel.visibility = View.INVISIBLE
        txtOdd.visibility = View.INVISIBLE
        imgLock.visibility = View.INVISIBLE
        isEnabled = false
        isSelected = false
    }

    fun attach(){
        // Reuses whatever isSelectedCallback the last bind installed.
        initBetslipSelectionSubject()
    }

    open fun bind(data: OddViewModel?, extraOddViewModels: OddViewModelExtra? = null){
        if (data == null) {
            bind()
            return
        }

        // The label must be set before handleExtraInfo, which appends the team caption to the
        // label text already present.
        handleLabel(data)

        handlePrice(data)

        handleLocker(data)

        val betItem = data.betItem

        handleExtraInfo(extraOddViewModels, betItem?.isAvailable)

        isEnabled = data.isEnabled

        // Without hasAlpha, the alpha from any earlier bind stays in effect.
        if (data.hasAlpha) alpha = data.alpha

        this.setOnClickListener {
            // The selection is read when the click happens, not when the view is bound.
            val currentBetslipSelection = BetSlipManagerHandler.betSlipSelectionsSubject.value ?: emptySet()
            // enableMultipleSelections only builds the check; it is invoked here at once with the
            // current selection and this model.
            val isMultipleSelectionType = enableMultipleSelections()(Pair(currentBetslipSelection, data))
            if (!isMultipleSelectionType) return@setOnClickListener
            data.betItem?.let {
                if (it.isAvailable){
                    BetSlipManagerHandler.toggleBet(
                        betContextId = it.betContextId,
                        price = it.price,
                        marketInstanceId = it.marketInstanceId,
                        betInstanceId = it.id
                    )
                }
            }
        }

        // Colours are resource ids resolved to ColorStateLists, so selector resources can react to
        // the enabled and selected states set in this method.
        setCardBackgroundColor(ContextCompat.getColorStateList(context, data.backgroundColor))
        txtLabel.setTextColor(ContextCompat.getColorStateList(context, data.captionColor))
        txtOdd.setTextColor(ContextCompat.getColorStateList(context, data.oddColor))
        imgLock.imageTintList = ContextCompat.getColorStateList(context, data.oddColor)

        // Disposing first makes the guard in initBetslipSelectionSubject build a fresh
        // subscription; without it, the old one would be kept.
        betDisposable?.dispose()

        // Selection is matched on betItem.id, while click gating in enableMultipleSelections uses
        // compositeId.
        isSelectedCallback = { betSlipSelection -> betSlipSelection.contains(data.betItem?.id) }

        initBetslipSelectionSubject()

        val teamCaption = extraOddViewModels?.betItemExtraInfo?.counterCaption

        // The price gets a 48dp width only when a counter caption exists and isEnhancedCounter is
        // not true (null counts as not enhanced). The width is never reset in other cases.
        if (teamCaption.isNullOrEmpty().not() && extraOddViewModels?.betItemExtraInfo?.isEnhancedCounter !=  true)
            txtOdd.width = dpToPx(48f)
    }

    private fun initBetslipSelectionSubject() {
        // Taken together, the condition is true whenever betDisposable?.isDisposed is not false.
        if (betDisposable == null || (betDisposable != null && betDisposable?.isDisposed == true)) {
            betDisposable?.dispose()
            val velbeTecView = weakSelf()

            betDisposable = BetSlipManagerHandler.betSlipSelectionsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ betSlipSelection ->
                    velbeTecView.get()?.isSelected = isSelectedCallback?.invoke(betSlipSelection) ?: false
                }, { error -> Log.e("VelbetecOddViewBinders", error.javaClass.simpleName + " -> " + error.stackTrace.contentToString() )})
        }
    }

    private fun handleLocker(data: OddViewModel) {
        imgLock.visibility = data.lockVisibility
    }

    private fun handlePrice(data: OddViewModel) {
        txtOdd.visibility = data.priceVisibility
        txtOdd.text = data.betItem?.oddsText

        val constraintSet = ConstraintSet()
        // Starts from the container's current constraints and drops the price's start anchor
        // before re-anchoring it.
        constraintSet.clone(sportContainer)
        constraintSet.clear(R.id.odd_price, ConstraintSet.START)

        // Without exact score, the price is pinned to the end and centred vertically. With it, the
        // price is anchored to both start and end, which centres it horizontally.
        if (!data.hasExactScoreEnabled) {
            constraintSet.connect(R.id.odd_price, ConstraintSet.END,
                R.id.sport_container, ConstraintSet.END)
            constraintSet.connect(R.id.odd_price, ConstraintSet.TOP,
                R.id.sport_container, ConstraintSet.TOP)
            constraintSet.connect(R.id.odd_price, ConstraintSet.BOTTOM,
                R.id.sport_container, ConstraintSet.BOTTOM)
            constraintSet.applyTo(sportContainer)
        } else {
            constraintSet.connect(R.id.odd_price, ConstraintSet.START,
                R.id.sport_container, ConstraintSet.START)
            constraintSet.connect(R.id.odd_price, ConstraintSet.END,
                R.id.sport_container, ConstraintSet.END)
            constraintSet.connect(R.id.odd_price, ConstraintSet.TOP,
                R.id.sport_container, ConstraintSet.TOP)
            constraintSet.connect(R.id.odd_price, ConstraintSet.BOTTOM,
                R.id.sport_container, ConstraintSet.BOTTOM)
            constraintSet.applyTo(sportContainer)
        }
    }

    private fun handleLabel(data: OddViewModel) {
        txtLabel.visibility = data.captionVisibility
        txtLabel.text = data.betItem?.geCaption()
    }

    private fun handleExtraInfo(extraInfoOddViewModel: OddViewModelExtra?, isAvailable: Boolean?) {
        // With no extra model, the counter and arrow views keep whatever an earlier bind set.
        if (extraInfoOddViewModel == null) return
        binding.apply {
            // The team caption is appended only when teamVisibility is VISIBLE and a teamCaption
            // exists.
            if (extraInfoOddViewModel.teamVisibility == View.VISIBLE) {
                extraInfoOddViewModel.betItemExtraInfo?.teamCaption?.let {
                    txtLabel.text = joinOddCaptionWithTeamCaption(txtLabel.text.toString(), it, extraInfoOddViewModel.captionColor)
                }
            }
            counterCaption.visibility = extraInfoOddViewModel.counterVisibility
            counterCaption.text = extraInfoOddViewModel.betItemExtraInfo?.counterCaption
            counterCaption.setTextColor(ContextCompat.getColorStateList(counterCaption.context, extraInfoOddViewModel.captionColor))

            counterValue.visibility = extraInfoOddViewModel.counterValueVisibility
            counterValue.text = extraInfoOddViewModel.betItemExtraInfo?.counterValue
            counterValue.setTextColor(ContextCompat.getColorStateList(counterValue.context, extraInfoOddViewModel.captionColor))

            // Only an explicit false hides the enhanced value and arrow; a null availability falls
            // back to the model's visibility.
            enhancedCounterValue.visibility = if (isAvailable == false) View.GONE else extraInfoOddViewModel.enhancedCounterValueVisibility
            enhancedCounterValue.text = extraInfoOddViewModel.betItemExtraInfo?.counterValue
            enhancedCounterValue.setTextColor(ContextCompat.getColorStateList(enhancedCounterValue.context, extraInfoOddViewModel.captionColor))
            // Sets the flags to strike-through alone, so the value shows crossed out.
            enhancedCounterValue.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            arrowIcon.visibility = if (isAvailable == false) View.GONE else extraInfoOddViewModel.enhancedCounterValueVisibility
            arrowIcon.backgroundTintList = ContextCompat.getColorStateList(arrowIcon.context, extraInfoOddViewModel.oddColor)
        }
    }

    fun dispose(){
        betDisposable?.dispose()
    }

    /**
     * Returns true in three cases: the slip is in multiple-bet mode, the selection is empty, or
     * the selection already holds this bet's compositeId. Example: single mode with selection
     * {"a"} and compositeId "b" gives false, so the click is ignored.
     */
    private fun enableMultipleSelections(): (Pair<Set<String>, OddViewModel>) -> Boolean {
        return {
            val isMultipleBet = BetSlipManagerHandler.getBetSlipManager()?.getBetSlipBetType() == BetSlipBetType.MULTIPLE_BET_BETSLIP
            (isMultipleBet || it.first.isEmpty() || it.first.contains(it.second.betItem?.compositeId))
        }
    }

    private fun joinOddCaptionWithTeamCaption(caption: String, teamCaption: String, teamCaptionColor: Int): Spannable {
        // Two spaces separate the parts, and both spans run from caption.length to the end.
        // Example: "1" and "Home" give "1  Home", so the spans cover indices 1 to 7, the spaces
        // plus the team caption.
        val spannable = SpannableString("$caption  $teamCaption")
        // (255f * 0.6f).toInt() is 153, which dims the team colour to about 60% opacity.
        ColorUtils.setAlphaComponent(ContextCompat.getColor(context, teamCaptionColor), (255f * 0.6f).toInt()).let {
            spannable.setSpan(
                ForegroundColorSpan(it),
                caption.length,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The second argument true makes 10 a dip size, not pixels.
        spannable.setSpan(
            AbsoluteSizeSpan(10, true),
            caption.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }
}
