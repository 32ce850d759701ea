/*
 * Adapts LiveGameExtraFavViewModel items to holder_live_favourite_extra rows. Each holder receives
 * the inflated binding together with the shared callback, weak Window reference and LifecycleOwner
 * held by this binder. Binding hands the whole model to the holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteExtraBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameExtraFavViewModel

import java.lang.ref.WeakReference

/**
 * Holding the Window weakly means this binder alone does not keep it reachable. The owner and
 * callback are passed to every holder.
 */
class LiveGameExtraFavScoreBinder(
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    private val windowWeakRef: WeakReference<Window>,
    private val owner: LifecycleOwner,
) : BaseItemViewBinder<LiveGameExtraFavViewModel, LiveGameExtraFavViewHolder>(LiveGameExtraFavViewModel::class.java) {

    /**
     * Inflates without attaching to the parent because the RecyclerView adds the row itself. The
     * holder takes the window reference ahead of the callback.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LiveGameExtraFavViewHolder(
        HolderLiveFavouriteExtraBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), windowWeakRef, gameAction, owner
    )

    override fun bindViewHolder(model: LiveGameExtraFavViewModel, viewHolder: LiveGameExtraFavViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Only the runtime class is checked, so any two extra favourite items are treated as the same
     * row.
     */
    override fun areItemsTheSame(
        oldItem: LiveGameExtraFavViewModel,
        newItem: LiveGameExtraFavViewModel
    ): Boolean = oldItem.javaClass == newItem.javaClass


    /**
     * Relies on the model's equals to decide whether the row's contents changed.
     */
    override fun areContentsTheSame(
        oldItem: LiveGameExtraFavViewModel,
        newItem: LiveGameExtraFavViewModel
    ): Boolean = oldItem == newItem

    /**
     * The layout resource id is returned as the view type, keeping it distinct from the other
     * live-page binders.
     */
    override fun getItemType(): Int = R.layout.holder_live_favourite_extra

}
