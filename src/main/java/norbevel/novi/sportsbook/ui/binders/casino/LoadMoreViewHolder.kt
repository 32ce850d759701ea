/*
 * Shows a load-more button in a casino list. Tapping it always calls the loadMore callback with
 * forward set to true, whatever model is bound.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderLoadMoreBinding
import norbevel.novi.sportsbook.models.casino.models.LoadMoreCasinoModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class LoadMoreViewHolder(
    val binding: HolderLoadMoreBinding,
    private val loadMore: (forward: Boolean) -> Unit
) : BaseItemViewHolder<LoadMoreCasinoModel>(binding.root) {
    /**
     * The bound model is not read, and each bind installs a fresh click handler on the button.
     */
    override fun bind(data: LoadMoreCasinoModel) {
        binding.loadMoreButton.setSafeOnClickListener {
            loadMore.invoke(true)
        }
    }

}
