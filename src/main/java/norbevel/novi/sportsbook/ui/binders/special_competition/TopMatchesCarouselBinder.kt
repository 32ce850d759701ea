/*
 * Connects the top-matches carousel to the binder-based adapter. It inflates the carousel layout
 * and builds a TopMatchesCarouselViewHolder that carries the match-click callback. It then hands
 * each model to the holder's bind. The layout resource id also serves as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SpecialCompetitionTopMatchesCarouselHolderBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import norbevel.novi.sportsbook.models.special_competition.TopMatchesCarouselBinderModel

class TopMatchesCarouselBinder(
    private val onItemViewClick: (PreLiveMatchModelItem) -> Unit
) : BaseItemViewBinder<TopMatchesCarouselBinderModel, TopMatchesCarouselViewHolder>(
    TopMatchesCarouselBinderModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The parent is used for its context and layout params; attachToParent is false because
        // the RecyclerView adds the view itself.
        val binding = SpecialCompetitionTopMatchesCarouselHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return TopMatchesCarouselViewHolder(binding, onItemViewClick)
    }

    override fun bindViewHolder(
        model: TopMatchesCarouselBinderModel,
        viewHolder: TopMatchesCarouselViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Any two carousel models count as the same item by class alone, so any difference is detected
     * only by areContentsTheSame, which uses the model's equals.
     */
    override fun areItemsTheSame(
        oldItem: TopMatchesCarouselBinderModel,
        newItem: TopMatchesCarouselBinderModel
    ): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: TopMatchesCarouselBinderModel,
        newItem: TopMatchesCarouselBinderModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.special_competition_top_matches_carousel_holder
    }
}
