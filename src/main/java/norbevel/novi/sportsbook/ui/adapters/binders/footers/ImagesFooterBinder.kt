/*
 * Creates the images footer row: holder_images_footer's binding goes to ImagesFooterViewHolder,
 * and each ImagesFooterViewModel is drawn by that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderImagesFooterBinding
import norbevel.novi.sportsbook.models.footers.ImagesFooterViewModel

/**
 * A list has one images footer; new images rebind it.
 */
class ImagesFooterBinder : BaseItemViewBinder<ImagesFooterViewModel, ImagesFooterViewHolder>(ImagesFooterViewModel::class.java) {

    /**
     * Inflating with the parent but without attaching gives the row the list's layout params and
     * leaves the attaching to the list.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderImagesFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagesFooterViewHolder(binding)
    }

    override fun bindViewHolder(model: ImagesFooterViewModel, viewHolder: ImagesFooterViewHolder) = viewHolder.bind(model)

    override fun areItemsTheSame(oldItem: ImagesFooterViewModel, newItem: ImagesFooterViewModel) = true

    /**
     * The redraw rests on ImagesFooterViewModel's equals: two models that it reports as equal keep
     * the current row, even if they were built separately.
     */
    override fun areContentsTheSame(oldItem: ImagesFooterViewModel, newItem: ImagesFooterViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_images_footer
}
