/*
 * Registers the horizontal top-players carousel as one row type in the list adapter. It inflates
 * the carousel holder and passes the player-click callback down to it. Binding is forwarded to
 * that holder. Any two carousel models count as the same item, so new data updates the existing
 * row instead of removing it and inserting a new one.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SpecialCompetitionTopPlayersCarouselHolderBinding
import norbevel.novi.sportsbook.models.special_competition.TopPlayersCarouselBinderModel

class TopPlayersCarouselBinder(
    private val onPlayerClickAction: (Pair<Int, Int>) -> Unit
) : BaseItemViewBinder<
        TopPlayersCarouselBinderModel, TopPlayersCarouselViewHolder
        >(TopPlayersCarouselBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TopPlayersCarouselViewHolder(
            SpecialCompetitionTopPlayersCarouselHolderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onPlayerClickAction
        )
    }

    override fun bindViewHolder(
        model: TopPlayersCarouselBinderModel,
        viewHolder: TopPlayersCarouselViewHolder
    ) {
        viewHolder.bind(model)
    }

    // Identity is the class alone. When a carousel model is replaced by another one, the row is
    // updated in place rather than animated as a new item.
    override fun areItemsTheSame(
        oldItem: TopPlayersCarouselBinderModel,
        newItem: TopPlayersCarouselBinderModel
    ) = oldItem.javaClass == newItem.javaClass

    // The row is rebound only when the model's equals reports a difference.
    override fun areContentsTheSame(
        oldItem: TopPlayersCarouselBinderModel,
        newItem: TopPlayersCarouselBinderModel
    ) = oldItem == newItem

    // The layout id also serves as this binder's view type.
    override fun getItemType() = R.layout.special_competition_top_players_carousel_holder
}
