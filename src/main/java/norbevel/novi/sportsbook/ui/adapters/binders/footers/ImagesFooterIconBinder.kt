/*
 * Makes one icon row per ImagesFooterIconViewModel by inflating holder_images_icon_footer's
 * binding into ImagesFooterIconViewHolder, which shows the model in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.footers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderImagesIconFooterBinding
import norbevel.novi.sportsbook.models.footers.ImagesFooterIconViewModel

class ImagesFooterIconBinder : BaseItemViewBinder<ImagesFooterIconViewModel, ImagesFooterIconViewHolder>(ImagesFooterIconViewModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderImagesIconFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImagesFooterIconViewHolder(binding)
    }

    override fun bindViewHolder(model: ImagesFooterIconViewModel, viewHolder: ImagesFooterIconViewHolder) = viewHolder.bind(model)

    /**
     * Icons are keyed by link. For example, a new list with the same links in another order is
     * matched to the existing rows, a changed link replaces its row, and other changes rebind
     * through equals.
     */
    override fun areItemsTheSame(oldItem: ImagesFooterIconViewModel, newItem: ImagesFooterIconViewModel) = oldItem.link == newItem.link

    override fun areContentsTheSame(oldItem: ImagesFooterIconViewModel, newItem: ImagesFooterIconViewModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_images_icon_footer
}
