/*
 * Binds one sport-filter icon in the live page's hot-right-now strip: the image comes from
 * SharedSportBookRepository.getFilterIcon for the model's sportsId, and a tap passes that sportsId
 * to the filter callback.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowIconsBinding
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowIconsModel

class HotRightNowIconsViewHolder(
    private val binding: HolderHotRightNowIconsBinding,
    private val hotRightNowFilterAction: (String) -> Unit
) : BaseItemViewHolder<LiveHotRightNowIconsModel>(binding.root) {

    override fun bind(data: LiveHotRightNowIconsModel) {
        binding.icon.setImageResource(SharedSportBookRepository.getFilterIcon(data.sportsId))
        binding.icon.alpha = data.alpha
        // A null sportsId leaves the tap with no effect, because let runs the callback only on a
        // non-null value.
        itemView.setOnClickListener { data.sportsId?.let(hotRightNowFilterAction) }
        // When backGround is null, the transparent color resource is used, so a reused holder does
        // not keep an earlier item's background.
        itemView.background = ContextCompat.getDrawable(
            context,
            data.backGround ?: R.color.transparent
        )
    }
}
