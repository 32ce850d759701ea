/*
 * Adapts LiveGameFavViewModel items to holder_live_favourite rows. Each holder gets the inflated
 * binding and the binder's action callback, weak Window reference and LifecycleOwner, so every
 * holder shares them. Binding passes the whole model to the holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameFavViewModel

import java.lang.ref.WeakReference

/**
 * The Window is held only through a WeakReference, so this binder does not by itself keep that
 * Window reachable.
 */
class LiveGameDefaultFavBinder(
    private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit,
    private val windowWeakRef: WeakReference<Window>,
    private val owner: LifecycleOwner,
) : BaseItemViewBinder<LiveGameFavViewModel, LiveGameFavouriteViewHolder>(LiveGameFavViewModel::class.java) {

    /**
     * The holder takes the window reference before the callback, which is a different order from
     * this constructor's parameters.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = LiveGameFavouriteViewHolder(
        HolderLiveFavouriteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), windowWeakRef, gameAction, owner
    )

    override fun bindViewHolder(model: LiveGameFavViewModel, viewHolder: LiveGameFavouriteViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Only the class is compared, so every pair of favourite items matches here and changes are
     * detected by areContentsTheSame alone.
     */
    override fun areItemsTheSame(
        oldItem: LiveGameFavViewModel,
        newItem: LiveGameFavViewModel
    ): Boolean = oldItem.javaClass == newItem.javaClass


    /**
     * Content equality is the model's equals, so a row counts as unchanged only when that returns
     * true.
     */
    override fun areContentsTheSame(
        oldItem: LiveGameFavViewModel,
        newItem: LiveGameFavViewModel
    ): Boolean = oldItem == newItem

    /**
     * The layout id doubles as the view type and must differ from the other binders' types.
     */
    override fun getItemType(): Int = R.layout.holder_live_favourite

}
