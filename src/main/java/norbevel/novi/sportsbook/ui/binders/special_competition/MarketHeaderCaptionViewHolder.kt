/*
 * Draws a market header: side padding with a top offset taken from the model, a caption, an
 * optional category icon, and a "more" area that reports the category sysname.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.MarketHeaderCaptionHolderBinding
import norbevel.novi.sportsbook.models.special_competition.MarketHeaderCaptionBinderModel
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toggleView

class MarketHeaderCaptionViewHolder(
    private val binding: MarketHeaderCaptionHolderBinding,
    private val onMoreClicked: (sysname: String) -> Unit
) : BaseItemViewHolder<MarketHeaderCaptionBinderModel>(binding.root) {

    override fun bind(data: MarketHeaderCaptionBinderModel): Unit = binding.run {
        root.setPadding(8F.dpToPx(), data.marginTop.dpToPx(), 8F.dpToPx(), 0)
        // A non-null caption string wins over captionLocal; with neither, R.string.empty is used.
        captionTitle.text = data.caption ?: context.getString(data.captionLocal ?: R.string.empty)
        moreContainer.toggleView(show = data.showMoreVisibility)
        categoryIcon.toggleView(show = data.marketCategoryIcon != null)
        // The drawable is set only for a non-null icon. With null it is not cleared, so the old
        // image remains while categoryIcon is toggled with show false.
        data.marketCategoryIcon?.let {
            categoryIcon.setImageDrawable(
                ContextCompat.getDrawable(context, it)
            )
        }
        moreContainer.setSafeOnClickListener {
            data.marketCategorySysname?.let { sysname ->
                onMoreClicked.invoke(sysname)
            }
        }
    }
}
