/*
 * Shorthand for a binder taking any item and any ViewHolder.
 */
package norbevel.novi.binders_module.adapters.abstraction

import androidx.recyclerview.widget.RecyclerView

typealias ItemBinder = BaseItemViewBinder<Any, RecyclerView.ViewHolder>
