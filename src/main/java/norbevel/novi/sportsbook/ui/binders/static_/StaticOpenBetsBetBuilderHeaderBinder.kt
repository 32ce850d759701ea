/*
 * Registers EventBetBuilderBinderModel items with the binders-module adapter. It inflates the
 * bet-builder header layout into an OpenBetsBetBuilderHeaderViewHolder and forwards binding to
 * that holder. Items are matched by id and compared by equality. It takes no constructor
 * dependencies.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserOpenBetBuilderUserBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel

class StaticOpenBetsBetBuilderHeaderBinder : BaseItemViewBinder<EventBetBuilderBinderModel, OpenBetsBetBuilderHeaderViewHolder>(EventBetBuilderBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView attaches the view itself.
        return OpenBetsBetBuilderHeaderViewHolder(HolderUserOpenBetBuilderUserBetsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(
        model: EventBetBuilderBinderModel,
        viewHolder: OpenBetsBetBuilderHeaderViewHolder
    ) = viewHolder.bind(model)

    /**
     * Equal ids mark the same header, so updates rebind it in place.
     */
    override fun areItemsTheSame(
        oldItem: EventBetBuilderBinderModel,
        newItem: EventBetBuilderBinderModel
    ) = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: EventBetBuilderBinderModel,
        newItem: EventBetBuilderBinderModel
    ) = oldItem == newItem

    /**
     * The layout resource id serves as the item type.
     */
    override fun getItemType() = R.layout.holder_user_open_bet_builder_user_bets
}
