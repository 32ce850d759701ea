package norbevel.novi.sportsbook.ui.holders.abstraction

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.sportsbook.models.LocalModel

/**
 * Abstract class for view holders
 * Defines the context getter
 * As well as the abstract binding method that receives a different type of data depending on the view holder
 * As well as the onAttach and onDetach methods
 */
abstract class AbstractViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Read from itemView each time, so it always matches the context the holder's view was
     * inflated with.
     */
    val context: Context get() = itemView.context

    abstract fun bind(data: LocalModel)

    fun onAttach() { }

    /**
     * Only onDetach is open; onAttach cannot be overridden, so subclasses can hook detach but not
     * attach.
     */
    open fun onDetach() { }
}
