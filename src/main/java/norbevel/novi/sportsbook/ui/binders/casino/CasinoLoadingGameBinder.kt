/*
 * Supplies the CasinoLoadingGameModel placeholder row. createViewHolder inflates
 * holder_loading_casino_game, and bindViewHolder passes the model on to
 * CasinoLoadingGameViewHolder. The comparison methods treat any loading row as the same row as any
 * other.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderLoadingCasinoGameBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoLoadingGameModel

class CasinoLoadingGameBinder : BaseItemViewBinder<CasinoLoadingGameModel, CasinoLoadingGameViewHolder>(CasinoLoadingGameModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The view is inflated against the parent so it takes the RecyclerView's layout params. It
        // is not attached, because the RecyclerView adds the holder's view itself.
        val binding = HolderLoadingCasinoGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CasinoLoadingGameViewHolder(binding)
    }

    override fun bindViewHolder(model: CasinoLoadingGameModel, viewHolder: CasinoLoadingGameViewHolder) = viewHolder.bind(model)

    /**
     * Every pair of loading models is the same row. When one placeholder replaces another the row
     * is kept, and it is only rebound if equals() reports a difference.
     */
    override fun areItemsTheSame(oldItem: CasinoLoadingGameModel, newItem: CasinoLoadingGameModel) = true

    override fun areContentsTheSame(oldItem: CasinoLoadingGameModel, newItem: CasinoLoadingGameModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_loading_casino_game
}
