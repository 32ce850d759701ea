/*
 * A card showing a filter caption and a count badge. Assigning title or count writes the value
 * into the bound views. Tapping the card root calls onFilterClick with this item, and setSelected
 * drives the caption's selected state.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import norbevel.novi.sportsbook.databinding.ViewUserBetsFilterItemBinding
import norbevel.novi.sportsbook.utils.extensions.setBoldIfSelected

class UserBetsFilterItem : CardView {

    /**
     * The view is updated before the backing field is stored; because binding is lateinit, this
     * setter only works after a constructor has run initiate.
     */
    var title: String = ""
        set(value) {
            changeTitle(value)
            field = value
        }

    var count: Int = 0
        set(value) {
            changeCount(value)
            field = value
        }

    /**
     * Set by initiate, which each of the three constructors calls.
     */
    private lateinit var binding: ViewUserBetsFilterItemBinding

    var onFilterClick: ((UserBetsFilterItem) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initiate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initiate()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initiate()
    }

    private fun initiate() {
        binding = ViewUserBetsFilterItemBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )

        binding.root.setOnClickListener {
            // Passes the item itself, so a single callback can serve several filter items and tell
            // which one was tapped.
            onFilterClick?.invoke(this)
        }
    }

    private fun changeTitle(title: String) {
        binding.txtUserBetsFilterCaption.text = title
    }

    private fun changeCount(count: Int) {
        binding.txtUserBetsFilterCount.apply {
            // Only positive counts are shown. For example, 3 shows "3", while 0 or a negative
            // value makes the badge INVISIBLE, keeping its space. The previous text is not
            // cleared.
            if (count > 0) {
                binding.txtUserBetsFilterCount.text = count.toString()
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Sets the caption's selected state and passes the flag to setBoldIfSelected before the card's
     * own state changes.
     */
    override fun setSelected(selected: Boolean) {
        binding.txtUserBetsFilterCaption.isSelected = selected
        binding.txtUserBetsFilterCaption.setBoldIfSelected(selected)
        super.setSelected(selected)
    }
}
