/*
 * Base view holder for items of type T: the payload-aware bind falls back to the plain bind,
 * ignoring payloads, and context is read from the item view.
 */
package norbevel.novi.binders_module.adapters.abstraction

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView),
    LifecycleObserver {
    open fun bind(data: T, payloads: List<Any>) {
        bind(data)
    }

    abstract fun bind(data: T)

    val context: Context get() = itemView.context

    open fun onAttach() {}

    open fun onDetach() {}
}
