/*
 * Connects the hot-right-now section, held in a LiveHotRightNowWrapper, to the binder-based list
 * adapter. Each holder is inflated from the hot right now layout. It receives both callbacks:
 * gameAction, which reports a bet context id, click kind and sport id, and
 * hotRightNowFilterAction, which takes a string. Rebinding passes the wrapper straight to the
 * holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowWrapper

/* Binder class for [LiveHotRightNowWrapper] to bind models and prepare view holder */
class HotRightNowBinder(
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    private val hotRightNowFilterAction: (String) -> Unit
) :
    BaseItemViewBinder<LiveHotRightNowWrapper, HotRightNowViewHolder>(LiveHotRightNowWrapper::class.java) {


    //<editor-fold desc="FUNCTIONS">

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HolderHotRightNowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { HotRightNowViewHolder(it, gameAction, hotRightNowFilterAction) }


    override fun bindViewHolder(model: LiveHotRightNowWrapper, viewHolder: HotRightNowViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Only the class is compared, so any two wrappers are treated as the same item.
     */
    override fun areItemsTheSame(
        oldItem: LiveHotRightNowWrapper, newItem: LiveHotRightNowWrapper
    ): Boolean = oldItem::class.java == newItem::class.java

    /**
     * Only the hotRightNow properties are compared with equals. Differences anywhere else in the
     * wrapper do not count as a content change and cause no rebind.
     */
    override fun areContentsTheSame(
        oldItem: LiveHotRightNowWrapper, newItem: LiveHotRightNowWrapper
    ): Boolean = oldItem.hotRightNow == (newItem.hotRightNow)

    /**
     * The layout resource id also serves as this binder's item type.
     */
    override fun getItemType(): Int = R.layout.holder_hot_right_now

    //</editor-fold>

}
