/*
 * Supplies the loading spinner row for NovileagueLoading items. createViewHolder inflates
 * holder_loading_spinner directly, and bindViewHolder still forwards the model to
 * NovileagueLoadingViewHolder. Any two loading items count as the same row.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.novileague.NovileagueLoading

/**
 * The loading row shows the spinner layout and has no data of its own.
 */
class NovileagueLoadingViewBinder : BaseItemViewBinder<NovileagueLoading, NovileagueLoadingViewHolder>(NovileagueLoading::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // No binding class is used here. The raw view is inflated against the parent, left
        // unattached, and handed to the holder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.holder_loading_spinner, parent, false)
        return NovileagueLoadingViewHolder(view)
    }

    override fun bindViewHolder(model: NovileagueLoading, viewHolder: NovileagueLoadingViewHolder) = viewHolder.bind(model)

    override fun areItemsTheSame(oldItem: NovileagueLoading, newItem: NovileagueLoading) = true

    override fun areContentsTheSame(oldItem: NovileagueLoading, newItem: NovileagueLoading) = oldItem == newItem

    /**
     * This is the same layout id that createViewHolder inflates, used as the view type.
     */
    override fun getItemType() = R.layout.holder_loading_spinner
}
