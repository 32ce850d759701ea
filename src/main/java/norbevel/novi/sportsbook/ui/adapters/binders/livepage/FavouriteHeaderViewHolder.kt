/*
 * Shows the favourites header row: the number of favourites as text and the expand/collapse image
 * from the resource id the model carries.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderTopFavouriteActionBinding
import norbevel.novi.sportsbook.models.live_page.FavouriteHeader

class FavouriteHeaderViewHolder(val binding: HolderTopFavouriteActionBinding) :
    BaseItemViewHolder<FavouriteHeader>(binding.root) {

    override fun bind(data: FavouriteHeader) {
        // The count is turned into a string so setText shows the number instead of reading it as a
        // string resource id.
        binding.txtSportCount.text = data.numberOfFavourites.toString()
        binding.expandCollapseAll.setImageResource(data.imgResource)
        actionExpandCollapse(data)
    }

    private fun actionExpandCollapse(data: FavouriteHeader) {
        binding.expandCollapseAll.setOnClickListener {

        }
    }
}
