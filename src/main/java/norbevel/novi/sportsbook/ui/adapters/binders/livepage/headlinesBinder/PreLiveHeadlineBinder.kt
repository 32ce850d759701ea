/*
 * Registers pre-match headline items with the adapter: it inflates holder_headline_prelive, builds
 * a HeadlinePreLiveViewHolder with the shared click callback and passes each model to its bind.
 * Diffing treats items of the same class as one item and uses equals for content.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage.headlinesBinder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeadlinePreliveBinding
import norbevel.novi.sportsbook.models.live_page.PreLiveHeadLineViewModel

class PreLiveHeadlineBinder(private val headLinesAction: (betContextId:Int?) -> Unit) :
    BaseItemViewBinder<PreLiveHeadLineViewModel, HeadlinePreLiveViewHolder>(PreLiveHeadLineViewModel::class.java) {

    /**
     * Inflated without attaching, since RecyclerView adds the view to the parent.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHeadlinePreliveBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeadlinePreLiveViewHolder(binding, headLinesAction)
    }

    override fun bindViewHolder(model: PreLiveHeadLineViewModel, viewHolder: HeadlinePreLiveViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: PreLiveHeadLineViewModel,
        newItem: PreLiveHeadLineViewModel
    ): Boolean {
        // Class equality alone, so any two pre-match items match and differences go to
        // areContentsTheSame.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: PreLiveHeadLineViewModel,
        newItem: PreLiveHeadLineViewModel
    ): Boolean {
        return oldItem == newItem

    }

    /**
     * Layout id serves as the item type, keeping pre-match cards apart from live ones in the same
     * list.
     */
    override fun getItemType(): Int = R.layout.holder_headline_prelive

}
