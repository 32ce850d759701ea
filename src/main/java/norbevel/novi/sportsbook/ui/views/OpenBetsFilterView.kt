/*
 * A row of up to four filter chips for a bets list. The first chip always shows the "all" label,
 * and the others appear only when bind gets a non-null filter for them. A click becomes a pair of
 * a filter and an on/off flag, sent to the weakly held confirmationListener; the flag comes from a
 * per-chip toggle field that flips on each click. The host restyles chips from outside with the
 * setActive/reset methods, which also set the matching toggle field. bind should run before any
 * clicks, since onClick picks filters by the category it stores.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.OpenBetChipViewBinding
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

import java.lang.ref.WeakReference

class OpenBetsFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Receives each chip click. The Boolean is the chip's new toggle state and is always false for
     * ALL.
     */
    interface FilterClickListener {
        fun onFilterActionClick(pair: Pair<BetsFilter, Boolean>)
    }

    /**
     * Inflated into this layout as a property initializer declared before the init block, so the
     * chips exist when init wires their listeners.
     */
    private var _binding = OpenBetChipViewBinding.inflate(LayoutInflater.from(context), this, true)
    val binding get() = _binding
    /**
     * Loaded once in init and swapped in by setFilterButtonState for active and inactive chips.
     */
    private var typefaceActive: Typeface? = null
    private var typefaceInactive: Typeface? = null
    /**
     * On/off state for chips two to four. onClick flips it, and the setActive/reset methods force
     * it, so the next click continues from the shown state.
     */
    private var secondToggleBtn = false
    private var thirdToggleBtn = false
    private var fourthToggleBtn = false

    /**
     * Set by bind and read by onClick for chips two and three. While it is null, those chips send
     * the closed-bet filters.
     */
    private var betCategory: BetCategory? = null
    /**
     * Held weakly, so this view does not keep the listener alive. Once the listener is collected,
     * clicks are dropped silently.
     */
    var confirmationListener: WeakReference<FilterClickListener>? = null

    init {
        binding.firstSelectionBtn.setSafeOnClickListener(this, 0)
        binding.secondSelectionBtn.setSafeOnClickListener(this, 0)
        binding.thirdSelectionBtn.setSafeOnClickListener(this, 0)
        binding.fourthSelectionBtn.setSafeOnClickListener(this, 0)

        typefaceActive = ResourcesCompat.getFont(context, R.font.open_sans_semibold)
        typefaceInactive = ResourcesCompat.getFont(context, R.font.open_sans_regular)
    }

    /**
     * Labels follow the passed filters, but click results follow place, so the two should agree.
     * For example, OPEN_BETS pairs with LIVE_NOW and CASH_OUT.
     */
    fun bind(secondBtn: BetsFilter?, thirdBtn: BetsFilter?, fourthBtn: BetsFilter?, place: BetCategory) {
        setBtnVisibility(secondBtn, thirdBtn, fourthBtn)
        setBtnNames(secondBtn, thirdBtn, fourthBtn)
        betCategory = place
    }

    private fun setBtnVisibility(secondBtn: BetsFilter?, thirdBtn: BetsFilter?, fourthBtn: BetsFilter?) {
        binding.firstSelectionBtn.visibility = View.VISIBLE
        toggleVisibility(binding.secondSelectionBtn, secondBtn)
        toggleVisibility(binding.thirdSelectionBtn, thirdBtn)
        toggleVisibility(binding.fourthSelectionBtn, fourthBtn)
    }

    /**
     * Any second filter other than LIVE_NOW, including null, gets the cashed-out label. Any third
     * filter other than CASH_OUT gets the won label.
     */
    private fun setBtnNames(secondBtn: BetsFilter?, thirdBtn: BetsFilter?, fourthBtn: BetsFilter?) {
        binding.firstSelectionLabel.text = resources.getString(R.string.filter_all)
        if (secondBtn == BetsFilter.LIVE_NOW) {
            binding.secondSelectionLabel.text = resources.getString(R.string.live_now_bets)
        } else {
            binding.secondSelectionLabel.text = resources.getString(R.string.cashed_out_bets)
        }
        if (thirdBtn == BetsFilter.CASH_OUT) {
            binding.thirdSelectionLabel.text = resources.getString(R.string.cash_out_bets)
        } else {
            binding.thirdSelectionLabel.text = resources.getString(R.string.won_bets)
        }
        // For any other value, the fourth label keeps whatever text it already had.
        if (fourthBtn == BetsFilter.LOST_BETS) {
            binding.fourthSelectionLabel.text = resources.getString(R.string.lost_bets)
        }
    }

    override fun onClick(v: View?) {
        // Each chip id maps to one filter. Any other id yields null, and nothing is sent.
        val betFilter: Pair<BetsFilter, Boolean>? = when (v?.id) {
            R.id.firstSelectionBtn -> {
                Pair(BetsFilter.ALL, false)
            }
            R.id.secondSelectionBtn -> {
                // Flips before the pair is built. In OPEN_BETS, two clicks from a fresh state send
                // (LIVE_NOW, true) and then (LIVE_NOW, false).
                secondToggleBtn = !secondToggleBtn
                if (betCategory == BetCategory.OPEN_BETS) {
                    Pair(BetsFilter.LIVE_NOW, secondToggleBtn)
                } else {
                    Pair(BetsFilter.CASHED_OUT, secondToggleBtn)
                }
            }
            R.id.thirdSelectionBtn -> {
                thirdToggleBtn = !thirdToggleBtn
                if (betCategory == BetCategory.OPEN_BETS) {
                    Pair(BetsFilter.CASH_OUT, thirdToggleBtn)
                } else {
                    Pair(BetsFilter.WON_BETS, thirdToggleBtn)
                }
            }
            R.id.fourthSelectionBtn -> {
                // Sends LOST_BETS whatever the category.
                fourthToggleBtn = !fourthToggleBtn
                Pair(BetsFilter.LOST_BETS, fourthToggleBtn)
            }
            else -> null
        }
        betFilter?.let {
            this.confirmationListener?.get()?.onFilterActionClick(betFilter)
        }
    }

    /**
     * Only restyles, since the first chip has no toggle field.
     */
    fun setActiveFirstFilter() {
        setFilterButtonState(binding.firstSelectionBtn, binding.firstSelectionLabel, true)
    }

    fun resetFirstFilter() {
        setFilterButtonState(binding.firstSelectionBtn, binding.firstSelectionLabel, false)
    }

    /**
     * Also sets the toggle, so the next click on this chip sends false.
     */
    fun setActiveSecondFilter() {
        setFilterButtonState(binding.secondSelectionBtn, binding.secondSelectionLabel, true)
        secondToggleBtn = true
    }

    fun resetSecondFilter() {
        setFilterButtonState(binding.secondSelectionBtn, binding.secondSelectionLabel, false)
        secondToggleBtn = false
    }

    fun setActiveThirdFilter() {
        setFilterButtonState(binding.thirdSelectionBtn, binding.thirdSelectionLabel, true)
        thirdToggleBtn = true
    }

    fun resetThirdFilter() {
        setFilterButtonState(binding.thirdSelectionBtn, binding.thirdSelectionLabel, false)
        thirdToggleBtn = false
    }

    fun setActiveFourthFilter() {
        setFilterButtonState(binding.fourthSelectionBtn, binding.fourthSelectionLabel, true)
        fourthToggleBtn = true
    }

    fun resetFourthFilter() {
        setFilterButtonState(binding.fourthSelectionBtn, binding.fourthSelectionLabel, false)
        fourthToggleBtn = false
    }

    /**
     * Copies this view's own visibility onto all four chips, and leaves them unchanged for
     * INVISIBLE. VISIBLE shows every chip, including any that bind hid.
     */
    fun handleElementsVisibility(betsCountVisibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                binding.firstSelectionBtn.visibility = View.VISIBLE
                binding.secondSelectionBtn.visibility = View.VISIBLE
                binding.thirdSelectionBtn.visibility = View.VISIBLE
                binding.fourthSelectionBtn.visibility = View.VISIBLE
            }
            View.GONE -> {
                binding.firstSelectionBtn.visibility = View.GONE
                binding.secondSelectionBtn.visibility = View.GONE
                binding.thirdSelectionBtn.visibility = View.GONE
                binding.fourthSelectionBtn.visibility = View.GONE
            }
        }
    }

    private fun setFilterButtonState(
        filterButton: CardView,
        selectionLabel: TextView,
        isActiveState: Boolean
    ) {
        // Active chips get the selected background, dark petrol text and the semibold font.
        // Inactive chips get the unselected background, grey text and the regular font.
        val cardBgColorRes = if (isActiveState)
            R.color.color_hour_filter_selected
        else
            R.color.color_hour_filter_unselected
        val fontColorRes = if (isActiveState) R.color.colorPetrolDark else R.color.colorPrimaryGreyDark
        val typeface = if (isActiveState) typefaceActive else typefaceInactive

        filterButton.setCardBackgroundColor(ContextCompat.getColor(context, cardBgColorRes))
        selectionLabel.setTextColor(ContextCompat.getColor(context, fontColorRes))
        selectionLabel.typeface = typeface
    }

    private fun toggleVisibility(view: View, buttonType: BetsFilter?) {
        // GONE removes a chip without a filter from the layout, so it takes no space.
        view.visibility = if (buttonType != null) View.VISIBLE else View.GONE
    }

    /**
     * Filters a chip can send. ALL comes only from the first chip.
     */
    enum class BetsFilter {
        ALL,
        LIVE_NOW,
        CASH_OUT,
        CASHED_OUT,
        WON_BETS,
        LOST_BETS,
    }

    /**
     * Decides whether chips two and three send LIVE_NOW/CASH_OUT or CASHED_OUT/WON_BETS.
     */
    enum class BetCategory {
        OPEN_BETS,
        CLOSED_BETS,
    }
}
