/*
 * Shows horse info comment rows: HorseEventHorseInfoCommentModel items get
 * holder_horse_event_info_comment_item's binding wrapped in
 * HorseEventHorseInfoCommentModelViewHolder, which does the drawing in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventInfoCommentItemBinding
import norbevel.novi.sportsbook.models.horses.detailsInfo.HorseEventHorseInfoCommentModel

class HorseEventHorseInfoCommentModelBinder : BaseItemViewBinder<HorseEventHorseInfoCommentModel, HorseEventHorseInfoCommentModelViewHolder>(HorseEventHorseInfoCommentModel::class.java) {

    /**
     * The binding is inflated against the parent without attaching, and the list attaches the row.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHorseEventInfoCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HorseEventHorseInfoCommentModelViewHolder(binding)
    }

    override fun bindViewHolder(model: HorseEventHorseInfoCommentModel, viewHolder: HorseEventHorseInfoCommentModelViewHolder) = viewHolder.bind(model)

    /**
     * Identity and content both use equals, so a comment that changes at all becomes a different
     * item: its old row is removed and a new one inserted, never rebound in place.
     */
    override fun areItemsTheSame(oldItem: HorseEventHorseInfoCommentModel, newItem: HorseEventHorseInfoCommentModel) = oldItem == newItem

    override fun areContentsTheSame(oldItem: HorseEventHorseInfoCommentModel, newItem: HorseEventHorseInfoCommentModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_horse_event_info_comment_item
}
