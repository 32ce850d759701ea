/*
 * A row of three filter items (open, closed, cash-out) that keeps exactly one item selected and
 * reports taps to a single listener. Each constructor inflates the same layout, sets the titles
 * from string resources and gives each item a click proxy. Open starts selected. A tap goes
 * through the proxy, which clears all three selections, selects the tapped item and then calls
 * onFilterClick. Setting openBetsCount updates the count shown by the open item only.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewUserBetsFiltersBinding

class UserBetsFilterView : LinearLayoutCompat {

    /**
     * Only the open item gets a count; the closed and cash-out items are never given one here.
     */
    var openBetsCount: Int = 0
        set(value) {
            field = value
            binding.filterOpen.count = field
        }

    private var binding: ViewUserBetsFiltersBinding
    /**
     * This is called after the selection has changed, so a listener that reads isSelected sees the
     * new choice. If it is null, a tap still changes the selection.
     */
    var onFilterClick: ((UserBetsFilterItem) -> Unit)? = null

    constructor(context: Context) : super(context) {
        // Inflating with attachToRoot true adds the layout's views as children of this view.
        binding = ViewUserBetsFiltersBinding.inflate(LayoutInflater.from(context), this, true).apply {
            filterOpen.title = context.getString(R.string.user_bets_open)
            filterClosed.title = context.getString(R.string.user_bets_closed)
            filterCashout.title = context.getString(R.string.user_bets_cashout)

            // The proxy lambda reads binding only when a tap happens. By then the assignment
            // around this apply block has finished.
            filterOpen.onFilterClick = onFilterClickProxy()
            filterClosed.onFilterClick = onFilterClickProxy()
            filterCashout.onFilterClick = onFilterClickProxy()

            // This default is set directly, so onFilterClick does not fire for it. Listeners must
            // assume open is selected at start.
            filterOpen.isSelected = true
        }
    }

    /**
     * This repeats the one-argument setup. attrs is passed only to the superclass, not to the
     * inflated children.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding =
            ViewUserBetsFiltersBinding.inflate(LayoutInflater.from(context), this, true).apply {
                filterOpen.title = context.getString(R.string.user_bets_open)
                filterClosed.title = context.getString(R.string.user_bets_closed)
                filterCashout.title = context.getString(R.string.user_bets_cashout)

                filterOpen.onFilterClick = onFilterClickProxy()
                filterClosed.onFilterClick = onFilterClickProxy()
                filterCashout.onFilterClick = onFilterClickProxy()

                filterOpen.isSelected = true
            }
    }

    /**
     * This repeats the same setup; attrs and defStyleAttr reach only the superclass.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding =
            ViewUserBetsFiltersBinding.inflate(LayoutInflater.from(context), this, true).apply {
                filterOpen.title = context.getString(R.string.user_bets_open)
                filterClosed.title = context.getString(R.string.user_bets_closed)
                filterCashout.title = context.getString(R.string.user_bets_cashout)

                filterOpen.onFilterClick = onFilterClickProxy()
                filterClosed.onFilterClick = onFilterClickProxy()
                filterCashout.onFilterClick = onFilterClickProxy()

                filterOpen.isSelected = true
            }
    }

    // Keeps only the clicked filter selected and forwards the click to the listener.
    private fun onFilterClickProxy(): (UserBetsFilterItem) -> Unit =
        { item ->
            binding.apply {
                // Clearing all three first keeps a single selection. For example, with closed
                // selected, tapping cash-out sets closed to false and cash-out to true, and
                // tapping the already selected item leaves it selected.
                filterOpen.isSelected = false
                filterClosed.isSelected = false
                filterCashout.isSelected = false

                item.isSelected = true
            }
            onFilterClick?.invoke(item)
        }
}
