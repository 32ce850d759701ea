/*
 * Shows a list of FilterModel tabs using a FilterPreLiveBinder adapter. setActions stores the
 * select and reselect callbacks. bindData creates the adapter on its first call and hands it those
 * callbacks, then submits the list. The adapter receives the callback values at that moment, so
 * setActions must run before the first bindData.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.FilterPreLiveBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class VelbetecFilterModelView : NoviRecyclerView {

    private var tabSelectedAction: ((FilterModel) -> Unit)? = null
    private var tabReSelectedAction: ((FilterModel) -> Unit)? = null

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)


    fun setActions(
        tabSelect: (FilterModel) -> Unit,
        tabReSelect: ((FilterModel) -> Unit)? = null
    ) {
        tabReSelectedAction = tabReSelect
        tabSelectedAction = tabSelect
    }

    fun bindData(data: List<FilterModel>?) {
        if (adapter == null) {
            adapter = getAdapterBinder(FilterPreLiveBinder(tabSelectedAction, tabReSelectedAction))
        }
        // The list is submitted only when the adapter is an AdapterBinder. An adapter of another
        // type set from outside receives nothing.
        if (adapter is AdapterBinder) {
            (adapter as AdapterBinder).submitList(data)
        }
    }

}
