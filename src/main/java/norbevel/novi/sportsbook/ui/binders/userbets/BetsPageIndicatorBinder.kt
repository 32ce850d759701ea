/*
 * Creates and binds the page-indicator row for the user bets list. createViewHolder inflates the
 * layout and passes the page-change callback to each holder. bindViewHolder hands the model to the
 * holder. The diff callbacks treat the indicator as a single row whose content changes.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsPageIndicatorBinding
import norbevel.novi.sportsbook.models.userbets.BetsPageIndicatorBinderModel

class BetsPageIndicatorBinder(
    private val pageChangeClick: (Int) -> Unit
) : BaseItemViewBinder<BetsPageIndicatorBinderModel, BetsPageIndicatorViewHolder>(
    BetsPageIndicatorBinderModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HolderUserBetsPageIndicatorBinding.inflate(inflater, parent, false)
        // Each holder gets the same pageChangeClick lambda, so every page button calls back into
        // whatever this binder was built with.
        return BetsPageIndicatorViewHolder(binding, pageChangeClick)
    }

    override fun bindViewHolder(
        model: BetsPageIndicatorBinderModel,
        viewHolder: BetsPageIndicatorViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(
        oldItem: BetsPageIndicatorBinderModel,
        newItem: BetsPageIndicatorBinderModel
    ): Boolean {
        // Contents are compared with the model's equals, so the row is rebound only when some
        // field differs.
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: BetsPageIndicatorBinderModel,
        newItem: BetsPageIndicatorBinderModel
    ): Boolean {
        // Returns true for any pair, so any old indicator model is taken as the same item as any
        // new one and only the content check decides whether the row is rebound.
        return true
    }

    override fun getItemType(): Int {
        // The layout resource id also serves as this binder's item type.
        return R.layout.holder_user_bets_page_indicator
    }
}
