/*
 * Supplies the timeline close row to a binder-based list, inflating its layout and giving each
 * created holder the same close callback. Two close models count as the same item whenever their
 * classes match, and their contents are compared with the model's equals.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTimeLineCloseBinding
import norbevel.novi.sportsbook.models.CloseTimeLineEvent

class LiveEventTimeLineCloseBinder(private val close: ((Boolean) -> Unit)) :
    BaseItemViewBinder<CloseTimeLineEvent, LiveEventTimeLineCloseViewHolder>(
        CloseTimeLineEvent::class.java
    ) {
    override fun bindViewHolder(
        model: CloseTimeLineEvent,
        viewHolder: LiveEventTimeLineCloseViewHolder
    ) = viewHolder.bind(model)

    override fun areItemsTheSame(oldItem: CloseTimeLineEvent, newItem: CloseTimeLineEvent): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: CloseTimeLineEvent,
        newItem: CloseTimeLineEvent
    ): Boolean {
        return  oldItem == newItem
    }

    override fun getItemType(): Int{
        return R.layout.holder_time_line_close
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so the list can attach the view itself. The parent is still passed
        // so the layout params resolve against it.
        val itemAllBinding = HolderTimeLineCloseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LiveEventTimeLineCloseViewHolder(itemAllBinding, close)
    }
}
