/*
 * Gives ListAdapter subclasses a default row pipeline: getItemViewType picks a layout id,
 * onCreateViewHolder inflates that id into an EmptyViewHolder, and onBindViewHolder hands the item
 * to the holder's bind. Holders are also told when their row enters or leaves the window, and list
 * updates are diffed through LocalModelDiffCallback.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.EmptyViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

/**
 * Base adapter for LocalModel lists: the subclasses map each item's weight to a layout (the layout
 * id is the view type) and create their holders; what they don't handle shows as an empty row
 * (an EMPTY item shows its message). Lists are diffed by the models' equals (same id and weight)
 * and compareContent.
 */
abstract class AbstractAdapter : ListAdapter<LocalModel, AbstractViewHolder>(LocalModelDiffCallback) {

    /**
     * The view type is itself a layout id, so it is inflated with no lookup; a subclass that
     * returns other ids from getItemViewType must override this too, or it still gets
     * EmptyViewHolders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder =
        EmptyViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    /**
     * For example, a Type.EMPTY item gets holder_empty_message, and every other weight falls to
     * holder_empty.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).weight) {
        Type.EMPTY -> R.layout.holder_empty_message
        else -> R.layout.holder_empty
    }

    override fun onBindViewHolder(holder: AbstractViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: AbstractViewHolder) {
        super.onViewAttachedToWindow(holder)
        // onAttach runs after the base call here, and onDetach runs before it on detach, so the
        // holder's attached work sits inside the time the row is in the window.
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: AbstractViewHolder) {
        holder.onDetach()
        super.onViewDetachedFromWindow(holder)
    }

    private object LocalModelDiffCallback : DiffUtil.ItemCallback<LocalModel>() {
        override fun areItemsTheSame(oldItem: LocalModel, newItem: LocalModel) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: LocalModel, newItem: LocalModel) = oldItem.compareContent(newItem)
    }
}
