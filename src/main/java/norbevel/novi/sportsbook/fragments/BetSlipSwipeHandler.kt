/*
 * Swipe callback for the bet slip list that passes a context and view id to SwipeToDeleteCallback.
 */
package norbevel.novi.sportsbook.fragments

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.utils.SwipeToDeleteCallback

/**
 * Both arguments are nullable but unwrapped with !!, so null throws.
 */
class BetSlipSwipeHandler internal constructor(context: Context?, viewId: String?) :
    SwipeToDeleteCallback(context!!, viewId!!) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
