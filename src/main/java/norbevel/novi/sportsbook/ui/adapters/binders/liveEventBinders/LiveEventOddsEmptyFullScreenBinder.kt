/*
 * Supplies the full-screen empty-odds row to a binder-based list. It inflates the row layout,
 * hands the close callback to each holder it creates, and forwards binding to that holder. Diffing
 * treats every model of this class as one item whose contents never change, and the layout id also
 * serves as the view type.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveEventOddsFullScreenEmptyBinding
import norbevel.novi.sportsbook.models.LiveEventEmptyOddsFullScreenModel

class LiveEventOddsEmptyFullScreenBinder(private val closeWindowAction: ((Unit) -> Unit)) :
    BaseItemViewBinder<LiveEventEmptyOddsFullScreenModel, LiveEventEmptyOddsFullScreenHolder>(
        LiveEventEmptyOddsFullScreenModel::class.java
    ) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so the list can attach the view itself. Passing the parent still
        // lets the layout's params resolve against it.
        val itemAllBinding = HolderLiveEventOddsFullScreenEmptyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LiveEventEmptyOddsFullScreenHolder(itemAllBinding, closeWindowAction)
    }

    override fun bindViewHolder(
        model: LiveEventEmptyOddsFullScreenModel,
        viewHolder: LiveEventEmptyOddsFullScreenHolder
    ) = viewHolder.bind(model)

    override fun areItemsTheSame(
        oldItem: LiveEventEmptyOddsFullScreenModel,
        newItem: LiveEventEmptyOddsFullScreenModel
    ): Boolean = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(
        oldItem: LiveEventEmptyOddsFullScreenModel,
        newItem: LiveEventEmptyOddsFullScreenModel
    ): Boolean = true

    override fun getItemType() = R.layout.holder_live_event_odds_full_screen_empty
}
