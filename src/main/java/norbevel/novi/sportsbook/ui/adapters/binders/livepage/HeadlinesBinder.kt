/*
 * Connects LiveHeadLineWrapper items to HeadlinesViewHolder: it inflates the headlines layout and
 * passes the lifecycle owner and three Int callbacks to each new holder, and binding is handed
 * straight to the holder. Any two wrappers count as the same item, and whether the content changed
 * is decided by equality.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLivePageHeadlinesBinding
import norbevel.novi.sportsbook.models.live_page.LiveHeadLineWrapper

class HeadlinesBinder(
    private val lifecycleOwner: LifecycleOwner,
    private val headLinesAction: (Int) -> Unit,
    private val preLiveHeadLineAction: (Int) -> Unit,
    private val positionAction: (Int) -> Unit
) :
    BaseItemViewBinder<LiveHeadLineWrapper, HeadlinesViewHolder>(LiveHeadLineWrapper::class.java) {

    /**
     * Inflated with attachToRoot false, because the RecyclerView attaches the holder's view
     * itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HeadlinesViewHolder(
        lifecycleOwner,
        HolderLivePageHeadlinesBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        headLinesAction,
        preLiveHeadLineAction,
        positionAction
    )

    override fun bindViewHolder(model: LiveHeadLineWrapper, viewHolder: HeadlinesViewHolder) {
        viewHolder.bind(model)
    }
    override fun areContentsTheSame(
        oldItem: LiveHeadLineWrapper,
        newItem: LiveHeadLineWrapper
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: LiveHeadLineWrapper,
        newItem: LiveHeadLineWrapper
    ): Boolean = true

    /**
     * The layout's resource id serves as the item type, so it does not clash with other layouts'
     * ids.
     */
    override fun getItemType(): Int = R.layout.holder_live_page_headlines
}
