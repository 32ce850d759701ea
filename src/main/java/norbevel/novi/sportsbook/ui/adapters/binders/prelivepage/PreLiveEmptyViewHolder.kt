/*
 * Fills the empty-state row: the title and subtitle are string resource ids resolved through the
 * context, and the icon is an optional drawable resource id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderPreLiveEmptyViewBinding
import norbevel.novi.sportsbook.models.local.prelive.PreLiveEmptyViewBinderModel

class PreLiveEmptyViewHolder(private val binding: HolderPreLiveEmptyViewBinding) :
    BaseItemViewHolder<PreLiveEmptyViewBinderModel>(binding.root) {

    override fun bind(data: PreLiveEmptyViewBinderModel) {
        binding.apply {
            emptyViewTitle.text = context.getString(data.title)
            emptyViewSubTitle.text = context.getString(data.subtitle)
            // When icon is null, infoImg is left as it is, so a recycled holder keeps its earlier
            // drawable or the layout's default.
            data.icon?.let {
                infoImg.setImageDrawable(ContextCompat.getDrawable(context, it))
            }
        }
    }
}
