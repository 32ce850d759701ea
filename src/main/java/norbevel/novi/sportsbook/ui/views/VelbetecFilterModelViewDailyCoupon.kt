/*
 * Shows a list of FilterModel tabs using a FilterDailyCouponBinder adapter. setActions stores the
 * select and reselect callbacks. bindData builds the adapter on its first call and hands it those
 * callbacks, then submits the list. The adapter keeps the callback values it got at creation, so
 * setActions must be called before the first bindData to take effect.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.models.local.prelive.FilterModel
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.FilterDailyCouponBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class VelbetecFilterModelViewDailyCoupon : NoviRecyclerView {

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
            adapter =
                getAdapterBinder(FilterDailyCouponBinder(tabSelectedAction, tabReSelectedAction))
        }
        // Data is submitted only when the adapter is an AdapterBinder. Any other adapter type
        // leaves the list unchanged.
        if (adapter is AdapterBinder) {
            (adapter as AdapterBinder).submitList(data)
        }
    }

}
