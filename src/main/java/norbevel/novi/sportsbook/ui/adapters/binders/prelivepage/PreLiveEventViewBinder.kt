/*
 * Supplies pre-live event rows to a RecyclerView list. createViewHolder inflates
 * holder_prelive_event and builds a PreLiveEventViewHolder with the click callback, and
 * bindViewHolder hands drawing to the holder. The diff checks compare runtime classes for identity
 * and use the model's equals for contents. The layout id also serves as the view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderPreliveEventBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEventModelItem

class PreLiveEventViewBinder(
    private val onItemViewClick: (betContextId: Int?) -> Unit,
) : BaseItemViewBinder<PreLiveEventModelItem, PreLiveEventViewHolder>(
    PreLiveEventModelItem::class.java
) {

    override fun getItemType(): Int = R.layout.holder_prelive_event

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderPreliveEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every holder shares the same onItemViewClick lambda.
        return PreLiveEventViewHolder(binding, onItemViewClick)
    }

    override fun bindViewHolder(
        model: PreLiveEventModelItem,
        viewHolder: PreLiveEventViewHolder
    ) = viewHolder.bind(model)

    /**
     * Comparing runtime classes makes any two items of this type count as the same item, so only
     * areContentsTheSame decides whether a row is rebound.
     */
    override fun areItemsTheSame(
        oldItem: PreLiveEventModelItem,
        newItem: PreLiveEventModelItem
    ): Boolean =
        oldItem::class.java == newItem::class.java

    /**
     * This relies on the equals of PreLiveEventModelItem.
     */
    override fun areContentsTheSame(
        oldItem: PreLiveEventModelItem,
        newItem: PreLiveEventModelItem
    ): Boolean = oldItem == newItem

}
