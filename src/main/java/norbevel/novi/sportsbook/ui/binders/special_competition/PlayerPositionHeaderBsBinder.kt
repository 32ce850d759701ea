/*
 * Creates and fills header rows for BsPlayerPositionHeaderBinderModel items from
 * special_competition_plain_header_bs_holder, and matches old and new headers by their title.
 */
package norbevel.novi.sportsbook.ui.binders.special_competition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.SpecialCompetitionPlainHeaderBsHolderBinding
import norbevel.novi.sportsbook.models.special_competition.BsPlayerPositionHeaderBinderModel

/**
 * Binds the position headers of the team players bottom sheet.
 */
class PlayerPositionHeaderBsBinder :
    BaseItemViewBinder<BsPlayerPositionHeaderBinderModel, PlayerPositionHeaderBsHolder>(BsPlayerPositionHeaderBinderModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SpecialCompetitionPlainHeaderBsHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each holder wraps its own freshly inflated binding, and the list reuses it for later
        // headers.
        return PlayerPositionHeaderBsHolder(binding)
    }

    override fun bindViewHolder(model: BsPlayerPositionHeaderBinderModel, viewHolder: PlayerPositionHeaderBsHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(oldItem: BsPlayerPositionHeaderBinderModel, newItem: BsPlayerPositionHeaderBinderModel): Boolean {
        // Headers are matched by title alone. An old "Forwards" and a new "Forwards" stay one row
        // even if other fields differ, while a header whose title changes is removed and re-added.
        return oldItem.headerTitle == newItem.headerTitle
    }

    override fun areContentsTheSame(oldItem: BsPlayerPositionHeaderBinderModel, newItem: BsPlayerPositionHeaderBinderModel): Boolean {
        // Once the titles match, full equality decides whether bindViewHolder must run again for
        // that row.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        // The layout id doubles as the view type key for this binder.
        return R.layout.special_competition_plain_header_bs_holder
    }
}
