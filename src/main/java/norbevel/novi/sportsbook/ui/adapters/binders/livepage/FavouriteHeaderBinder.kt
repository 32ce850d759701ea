/*
 * Binds FavouriteHeader to the holder_top_favourite_action layout through
 * FavouriteHeaderViewHolder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderTopFavouriteActionBinding
import norbevel.novi.sportsbook.models.live_page.FavouriteHeader

/**
 * A list has one favourites header; a new count or state rebinds it.
 */
class FavouriteHeaderBinder : BaseItemViewBinder<FavouriteHeader, FavouriteHeaderViewHolder>(FavouriteHeader::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Uses the generated HolderTopFavouriteActionBinding, inflated with parent for layout
        // params and attachToRoot false.
        val binding = HolderTopFavouriteActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavouriteHeaderViewHolder(binding)
    }

    override fun bindViewHolder(model: FavouriteHeader, viewHolder: FavouriteHeaderViewHolder) = viewHolder.bind(model)

    /**
     * Always true, so any old FavouriteHeader matches any new one; if two headers were in one list
     * they would not be told apart.
     */
    override fun areItemsTheSame(oldItem: FavouriteHeader, newItem: FavouriteHeader) = true

    /**
     * The model's equals decides whether the matched header is redrawn.
     */
    override fun areContentsTheSame(oldItem: FavouriteHeader, newItem: FavouriteHeader) = oldItem == newItem

    /**
     * The returned layout id doubles as the item type and matches the layout inflated above.
     */
    override fun getItemType() = R.layout.holder_top_favourite_action
}
