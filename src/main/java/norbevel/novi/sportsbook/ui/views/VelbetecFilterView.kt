/*
 * Shows filter items through a FilterAdapter that is created on the first bindData from the
 * current type and callbacks. Each bind then submits the list and reapplies selectedFilter.
 * Changes to type or to the callbacks after that first bind never reach the existing adapter.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.enums.FilterType
import norbevel.novi.sportsbook.ui.adapters.FilterAdapter

class VelbetecFilterView : NoviRecyclerView {
    private var tabReSelectedAction: ((filter: Filter) -> Unit)? = null
    private lateinit var tabSelectedAction: (filter: Filter) -> Unit

    var type: FilterType = FilterType.VERTICAL
    /**
     * Only bindData passes this to the adapter, so setting it alone does not update the list.
     */
    var selectedFilter: Filter? = null


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    fun setActions(
        tabSelectedAction: (filter: Filter) -> Unit,
        tabReSelectedAction: ((filter: Filter) -> Unit)? = null
    ) {
        this.tabReSelectedAction = tabReSelectedAction
        this.tabSelectedAction = tabSelectedAction
    }

    /**
     * setActions must be called before the first call here, because reading tabSelectedAction
     * before it is set throws UninitializedPropertyAccessException.
     */
    fun bindData(data: List<LocalModel>) {
        if (adapter == null)
            adapter = FilterAdapter(type, tabSelectedAction, tabReSelectedAction)

        (adapter as FilterAdapter).submitList(data)
        (adapter as FilterAdapter).updateSelectedFilter(selectedFilter)
    }
}
