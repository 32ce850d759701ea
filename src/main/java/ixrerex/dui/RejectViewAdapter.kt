/*
 * Shows one row for each part of the assigned reject handler and lets the handler render each part
 * into that row's reject view. With no handler the list is empty, and assigning a handler does not
 * notify the adapter.
 */
package ixrerex.dui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrerex.sdk.handler.IxrerexRejectHandler

internal class RejectViewAdapter(
        private val createView: RejectViewFactory
) : RecyclerView.Adapter<RejectViewHolder>() {

    var handler: IxrerexRejectHandler? = null

    override fun getItemCount() = handler?.parts?.size ?: 0

    override fun onBindViewHolder(holder: RejectViewHolder, position: Int) {
        handler?.let { it.renderPart(it.parts[position], holder.rejectView) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RejectViewHolder {
        return RejectViewHolder(createView(parent.context))
    }
}
