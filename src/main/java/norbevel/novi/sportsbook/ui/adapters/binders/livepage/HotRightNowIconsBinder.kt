/*
 * Connects LiveHotRightNowIconsModel rows to the binder-based list adapter. It inflates the
 * hot-right-now icons layout into a HotRightNowIconsViewHolder that receives only
 * hotRightNowFilterAction, which takes a string. Binding forwards each model unchanged to the
 * holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowIconsBinding
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowIconsModel

/* Binder class for [LiveHotRightNowIconsModel] to bind models and prepare view holder */
class HotRightNowIconsBinder(
    private val hotRightNowFilterAction: (String) -> Unit
) :
    BaseItemViewBinder<LiveHotRightNowIconsModel, HotRightNowIconsViewHolder>(
        LiveHotRightNowIconsModel::class.java
    ) {


    //<editor-fold desc="FUNCTIONS">

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HolderHotRightNowIconsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { HotRightNowIconsViewHolder(it, hotRightNowFilterAction) }


    override fun bindViewHolder(
        model: LiveHotRightNowIconsModel, viewHolder: HotRightNowIconsViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Only the class is compared, so any two icon models count as the same item.
     */
    override fun areItemsTheSame(
        oldItem: LiveHotRightNowIconsModel, newItem: LiveHotRightNowIconsModel
    ): Boolean = oldItem::class.java == newItem::class.java

    /**
     * The whole model is compared with equals, so any difference that equals detects rebinds the
     * row.
     */
    override fun areContentsTheSame(
        oldItem: LiveHotRightNowIconsModel, newItem: LiveHotRightNowIconsModel
    ): Boolean = oldItem == newItem

    /**
     * The layout resource id also serves as this binder's item type.
     */
    override fun getItemType(): Int = R.layout.holder_hot_right_now_icons

    //</editor-fold>

}
