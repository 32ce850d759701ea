/*
 * chipClicked hands back the callback itself; PreLiveBottomSheetFragment calls it with the chosen
 * id and lists fetchToolBarData's items.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import norbevel.novi.sportsbook.models.local.prelive.BottomSheetModelItem

/**
 * The page that opens a PreLiveBottomSheetFragment: it gives the sheet its items and takes the
 * one the user picks.
 */
interface PreLiveBottomSheetHandler {
    fun fetchToolBarData(): MutableList<BottomSheetModelItem>
    fun chipClicked(): (Int?) -> Unit
}
