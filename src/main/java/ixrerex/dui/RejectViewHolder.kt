/*
 * RecyclerView holder for one reject view, which it exposes as rejectView so binding code needs no
 * cast.
 */
package ixrerex.dui

import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.sdk.views.IxrerexRejectView

internal class RejectViewHolder(checkView: IxrerexRejectView) : RecyclerView.ViewHolder(checkView) {
    val rejectView: IxrerexRejectView = checkView
}
