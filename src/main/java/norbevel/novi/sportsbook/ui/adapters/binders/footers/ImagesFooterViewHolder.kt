/*
 * Shows a footer row that holds a nested list of image icons, fed through one adapter that each
 * holder creates and keeps.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderImagesFooterBinding
import norbevel.novi.sportsbook.models.footers.ImagesFooterViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class ImagesFooterViewHolder(private val binding: HolderImagesFooterBinding) :
    BaseItemViewHolder<ImagesFooterViewModel>(binding.root) {

    /**
     * Created once in init and reused on every bind of this holder.
     */
    private var adapter: AdapterBinder? = null

    init {
        if (adapter == null) {
            adapter = getAdapterBinder(
                ImagesFooterIconBinder()
            )
        }
    }

    override fun bind(data: ImagesFooterViewModel) {
        // The adapter is attached only if none is set, so rebinding a recycled holder keeps the
        // same adapter and just submits the new images.
        if (binding.recyclerView.adapter == null) binding.recyclerView.adapter = adapter
        adapter?.submitList(data.images)
    }
}
