/*
 * Binds HeadLinesBetModel to holder_headline_prelive_refactor_v2 rows through
 * HeadlinePreLiveViewHolder, identifying each headline by eventId.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHeadlinePreliveRefactorV2Binding
import norbevel.novi.sportsbook.models.local.prelive.HeadLinesBetModel

class HeadlinePreLiveViewBinder : BaseItemViewBinder<HeadLinesBetModel, HeadlinePreLiveViewHolder>(HeadLinesBetModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderHeadlinePreliveRefactorV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeadlinePreLiveViewHolder(binding)
    }

    override fun bindViewHolder(model: HeadLinesBetModel, viewHolder: HeadlinePreLiveViewHolder) = viewHolder.bind(model)

    /**
     * Headlines with the same eventId are one row even if their other fields changed, so new
     * values rebind the existing row; two headlines sharing an eventId in one list would match the
     * same old row.
     */
    override fun areItemsTheSame(oldItem: HeadLinesBetModel, newItem: HeadLinesBetModel) = oldItem.eventId == newItem.eventId

    /**
     * Whether a matched row is redrawn depends only on the model's equals.
     */
    override fun areContentsTheSame(oldItem: HeadLinesBetModel, newItem: HeadLinesBetModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_headline_prelive_refactor_v2
}
