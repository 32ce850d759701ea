/*
 * A two-column picker for an odd range, where the left list gives the "from" value and the right
 * list gives the "to" value. setValues builds a PickerAdapter for each side from a
 * PickerDataHelper and, once the lists can lay out, scrolls both to the preselected values. Snap
 * callbacks record each snapped position in that side's data helper and restyle the rows. When a
 * list stops scrolling, the compare helper checks it against the other list. getRange reads both
 * selections back as floats, and an overlay can block input while odds are disabled.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.OddRange
import norbevel.novi.sportsbook.ui.adapters.PickerAdapter
import norbevel.novi.sportsbook.ui.adapters.attachSnapHelperWithListener
import norbevel.novi.sportsbook.utils.PickerDataHelper
import norbevel.novi.sportsbook.utils.PickerRecyclerCompareHelper
import norbevel.novi.sportsbook.utils.listeners.SnapOnScrollListener
import novi.norbevel.library.account.controllers.OddTypesEnum

class VelbetecPickerView : LinearLayout,
        SnapOnScrollListener.OnSnapPositionChangeListener, PickerAdapter.PickerItemClickNotifier {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The first setValues call must pass a non-null type; later calls with null keep the previous
     * type.
     */
    private lateinit var oddType : OddTypesEnum

    // The layout must be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.view_velbetec_picker, this, true)
    }

    /**
     * LinearLayoutManager defaults to vertical, so each side scrolls up and down.
     */
    private val recyclerLeft : RecyclerView = rootView.findViewById<RecyclerView>(R.id.picker_recycler_left)
            .also {
                it.layoutManager = LinearLayoutManager(context)
            }

    private val recyclerRight : RecyclerView = rootView.findViewById<RecyclerView>(R.id.picker_recycler_right)
            .also {
                it.layoutManager = LinearLayoutManager(context)
            }
    private val oddsDisabledLayout : FrameLayout = rootView.findViewById(R.id.oddsDisabledLayout)

    /**
     * Built from both lists so that a stop in either one can be checked against the other.
     */
    private val compareHelper : PickerRecyclerCompareHelper = PickerRecyclerCompareHelper(recyclerLeft, recyclerRight)

    init {
        val helperLeft = LinearSnapHelper()
        val helperRight = LinearSnapHelper()
        helperLeft.attachToRecyclerView(recyclerLeft)
        helperRight.attachToRecyclerView(recyclerRight)
        // This view is the listener for both lists, so each callback tells the lists apart by its
        // recycler argument.
        recyclerLeft.attachSnapHelperWithListener(helperLeft, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
        recyclerRight.attachSnapHelperWithListener(helperRight, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)
    }

    /**
     * Returns a function that resets every row except the given position to the default colour and
     * size. Rows that are not laid out give null and are skipped.
     */
    private fun resetViewAt(recycler : RecyclerView) : (Int) -> Unit {
        return { position ->
            val dataSource = (recycler.adapter as PickerAdapter).dataHelper.dataSource

            for (i in dataSource.indices) {
                if (i != position) {
                    val textNotSelected = recycler.layoutManager?.findViewByPosition(i) as TextView?
                    textNotSelected?.setTextColor(ContextCompat.getColor(context, android.R.color.tab_indicator_text))
                    textNotSelected?.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP)
                }
            }
        }
    }

    companion object {
        /**
         * Sizes are in sp, so a selected row grows from 20 to 26.
         */
        val DEFAULT_TEXT_SIZE_SP = 20F
        val SELECTED_TEXT_SIZE_SP = 26F
    }

    /**
     * Records the snapped position in that list's data helper, sets the previously snapped row
     * back to default, and highlights the new row in colorPrimaryDark at the selected size.
     */
    override fun onSnapPositionChange(recycler: RecyclerView, previouslySnappedPosition: Int, position: Int) {
        (recycler.adapter as PickerAdapter).dataHelper.selectedPosition = position


        val textPreselected = recycler.layoutManager?.findViewByPosition(previouslySnappedPosition) as TextView?
        val textSelected = recycler.layoutManager?.findViewByPosition(position) as TextView

        textPreselected?.setTextColor(ContextCompat.getColor(context, android.R.color.tab_indicator_text))
        textPreselected?.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP)
        textSelected.setTextColor(ContextCompat.getColor(context,R.color.colorPrimaryDark))
        textSelected.setTextSize(TypedValue.COMPLEX_UNIT_SP, SELECTED_TEXT_SIZE_SP)

    }

    /**
     * Hands the list that stopped to the compare helper.
     */
    override fun onStopScroll(recycler: RecyclerView) {
        compareHelper.checkValues(recycler)
    }

    /**
     * Only scrolls to the tapped row; it does not write the selection itself.
     */
    override fun onPickerItemNotify(callerRecycler : RecyclerView, position: Int) {
        callerRecycler.smoothScrollToPosition(position)
    }

    /**
     * Each call replaces both adapters with new ones built from the given lists and the range's
     * from and to values.
     */
    fun setValues(oddType : OddTypesEnum?, leftList : List<String>, rightList : List<String>, selectedValues : OddRange? = null) {
        oddType?.let{
            this.oddType = oddType
        }

        val adapterLeft :  PickerAdapter =
                PickerAdapter(PickerDataHelper(oddType =  this.oddType, data =  leftList, selectedValue = selectedValues?.from), this)
        val adapterRight : PickerAdapter =
                PickerAdapter(PickerDataHelper(oddType =  this.oddType, data = rightList, selectedValue = selectedValues?.to), this)

        recyclerLeft.adapter = adapterLeft
        recyclerRight.adapter = adapterRight

        // Posted so the scrolling runs after the new adapters are set. With a null range, nothing
        // scrolls. A preselected index of 3 gives scroll position 4, and every other row on that
        // side is reset to the default style.
        rootView.post {
            selectedValues?.let {
                val leftPosition = adapterLeft.dataHelper.preSelectedValuePosition + 1
                val rightPosition = adapterRight.dataHelper.preSelectedValuePosition + 1

                recyclerLeft.scrollToPosition(leftPosition)
                recyclerRight.scrollToPosition(rightPosition)

                resetViewAt(recyclerLeft).invoke(leftPosition)
                resetViewAt(recyclerRight).invoke(rightPosition)
            }
        }
    }

    /**
     * Returns (from, to). setValues must have run first, because with no adapter the cast to
     * PickerAdapter fails.
     */
    fun getRange() : Pair<Float, Float> {
        val fromValue = (recyclerLeft.adapter as PickerAdapter).dataHelper.getSelectedValue().toFloat()
        val toValue = (recyclerRight.adapter as PickerAdapter).dataHelper.getSelectedValue().toFloat()

        return Pair(fromValue, toValue)
    }

    fun displayOddsAsEnabled(showAsEnabled : Boolean) {
        oddsDisabledLayout.visibility = if (showAsEnabled) View.GONE else View.VISIBLE
        // Enabling again only hides the overlay; the touch listener that disableView set stays in
        // place.
        if (!showAsEnabled) oddsDisabledLayout.disableView()
    }
}

/**
 * Makes an overlay take every touch, so the views under it can't be used while it is shown.
 */
internal fun View.disableView() {
    isEnabled = false
    isClickable = true
    // Returning true consumes every touch event, so none reaches the views under the overlay.
    setOnTouchListener { _, _ -> true }
}
