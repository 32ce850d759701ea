/*
 * Binds SpecialViewSuperOddsCarouselModel to the holder_view_special_super_odds layout through
 * SpecialViewSuperOddsCarouselViewHolder; every carousel item matches every other, so only content
 * equality decides whether it is redrawn.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderViewSpecialSuperOddsBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialViewSuperOddsCarouselModel

class SpecialViewSuperOddsCarouselBinder : BaseItemViewBinder<SpecialViewSuperOddsCarouselModel, SpecialViewSuperOddsCarouselViewHolder>(SpecialViewSuperOddsCarouselModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Uses the generated HolderViewSpecialSuperOddsBinding, inflated with parent for layout
        // params and attachToRoot false.
        val binding = HolderViewSpecialSuperOddsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpecialViewSuperOddsCarouselViewHolder(binding)
    }

    override fun bindViewHolder(model: SpecialViewSuperOddsCarouselModel, viewHolder: SpecialViewSuperOddsCarouselViewHolder) = viewHolder.bind(model)

    /**
     * Always true, so any old carousel model matches any new one; a list holding two carousels
     * could not tell them apart.
     */
    override fun areItemsTheSame(oldItem: SpecialViewSuperOddsCarouselModel, newItem: SpecialViewSuperOddsCarouselModel) = true

    /**
     * Whether the matched carousel is rebound depends only on the model's equals.
     */
    override fun areContentsTheSame(oldItem: SpecialViewSuperOddsCarouselModel, newItem: SpecialViewSuperOddsCarouselModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_view_special_super_odds
}
