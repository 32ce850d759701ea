/*
 * Supplies favourite tennis rows the same way as the plain tennis binder. In addition to
 * gameAction, each TennisLiveGameFavouriteViewHolder also receives the window, held by weak
 * reference, and a LifecycleOwner. Binding passes the LiveGameFavTennisViewModel straight to the
 * holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLiveFavouriteTennisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameFavTennisViewModel
import java.lang.ref.WeakReference

/**
 * The WeakReference keeps this binder from holding the Window alive; its get() returns null once
 * the window has been collected.
 */
class LiveGameTennisFavBinder(private val gameAction: (Triple<Int?, LiveGameActionClick, String?>) -> Unit, private val windowWeakRef: WeakReference<Window>, private val owner: LifecycleOwner) : BaseItemViewBinder<LiveGameFavTennisViewModel, TennisLiveGameFavouriteViewHolder>(LiveGameFavTennisViewModel::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TennisLiveGameFavouriteViewHolder(HolderLiveFavouriteTennisBinding.inflate(LayoutInflater.from(parent.context),
            parent, false), gameAction, windowWeakRef, owner)

    override fun bindViewHolder(model: LiveGameFavTennisViewModel, viewHolder: TennisLiveGameFavouriteViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        return R.layout.holder_live_favourite_tennis
    }

    /**
     * Class equality makes every pair of favourite tennis models the same item, which leaves
     * change detection to equals in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: LiveGameFavTennisViewModel, newItem: LiveGameFavTennisViewModel): Boolean {
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(oldItem: LiveGameFavTennisViewModel, newItem: LiveGameFavTennisViewModel): Boolean {
        return oldItem == newItem
    }
}
