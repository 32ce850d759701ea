/*
 * Lists the items supplied by a PreLiveBottomSheetHandler and passes the tapped one back to it.
 * The handler must be set before the view is created; without one the list is empty and taps only
 * close the sheet.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import android.os.Bundle
import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.base.BaseBottomSheet
import norbevel.novi.sportsbook.ui.adapters.binders.prelivepage.PreLiveBottomSheetBinder
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.safeDismiss

/**
 * Every market view (league page) of a coupon in one list, from the coupon's "more" button; a tap
 * moves the coupon to that page.
 */
class PreLiveBottomSheetFragment : BaseBottomSheet() {

    private var bottomSheetHandler: PreLiveBottomSheetHandler? = null

    fun setBottomSheetHandler(handler: PreLiveBottomSheetHandler) {
        bottomSheetHandler = handler
    }

    /**
     * chipClicked() returns the callback, which is then called with the tapped group id, possibly
     * null, before the sheet closes.
     */
    private val moveToSelectedFragment: (Int?) -> Unit = { marketViewGroupId ->
        bottomSheetHandler?.chipClicked()?.invoke(marketViewGroupId)
        safeDismiss()
    }

    override fun getBaseBottomSheetAdapterBinder(): AdapterBinder =
        getAdapterBinder(PreLiveBottomSheetBinder(moveToSelectedFragment))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        submitList(bottomSheetHandler?.fetchToolBarData().orEmpty())
    }
}
