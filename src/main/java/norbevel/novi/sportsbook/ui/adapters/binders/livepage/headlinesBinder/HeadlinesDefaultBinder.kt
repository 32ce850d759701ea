/*
 * Registers live headline items with the adapter: it inflates holder_headline_live, wraps it in a
 * HeadlineDefaultViewHolder that shares this binder's click callback, and forwards binding to the
 * holder. It also gives the list's diffing its identity and content checks, and uses the layout id
 * as the item type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeadlineLiveBinding
import norbevel.novi.sportsbook.models.live_page.LiveDefaultHeadLineViewModel

class HeadlinesDefaultBinder(private val headLinesAction: (betContextId:Int?) -> Unit) :
    BaseItemViewBinder<LiveDefaultHeadLineViewModel, HeadlineDefaultViewHolder>(LiveDefaultHeadLineViewModel::class.java) {

    /**
     * attachToParent is false because RecyclerView adds the item view to the parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHeadlineLiveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeadlineDefaultViewHolder(binding, headLinesAction)
    }

    override fun bindViewHolder(model: LiveDefaultHeadLineViewModel, viewHolder: HeadlineDefaultViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Compares only the runtime class, so any two items of this type count as the same item and
     * any change in a field shows up as a content change.
     */
    override fun areItemsTheSame(
        oldItem: LiveDefaultHeadLineViewModel,
        newItem: LiveDefaultHeadLineViewModel
    ): Boolean {
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: LiveDefaultHeadLineViewModel,
        newItem: LiveDefaultHeadLineViewModel
    ): Boolean {
        // Relies on the model's equals; the item is redrawn whenever equals returns false.
        return oldItem == newItem

    }

    /**
     * The layout resource id doubles as the view type, so it stays distinct from other layouts'
     * types.
     */
    override fun getItemType(): Int = R.layout.holder_headline_live

}
