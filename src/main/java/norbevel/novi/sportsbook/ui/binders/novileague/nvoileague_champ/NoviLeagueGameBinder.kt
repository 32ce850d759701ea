/*
 * Supplies the recycler row for a NoviLeagueGameModel. The action callback takes a pair of an Int
 * and a String; it is kept in a field and passed to every NoviLeagueGameViewHolder this binder
 * creates. Binding is forwarded to the holder. Item identity is decided by class, and contents are
 * decided by equality.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.NovileagueGameHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueGameModel

class NoviLeagueGameBinder(action: (Pair<Int, String>) -> Unit) :
    BaseItemViewBinder<NoviLeagueGameModel, NoviLeagueGameViewHolder>(
        NoviLeagueGameModel::class.java
    ) {

    /**
     * The callback is kept as a field so that createViewHolder can give the same callback to each
     * new holder.
     */
    private val action: (Pair<Int, String>) -> Unit = action

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = NovileagueGameHolderBinding.inflate(layoutInflater, parent, false)
        return NoviLeagueGameViewHolder(binding, action)
    }

    override fun bindViewHolder(
        model: NoviLeagueGameModel,
        viewHolder: NoviLeagueGameViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: NoviLeagueGameModel,
        newItem: NoviLeagueGameModel
    ): Boolean {
        // Only runtime classes are compared, so any two models of the same class count as the same
        // item, whatever their ids.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: NoviLeagueGameModel,
        newItem: NoviLeagueGameModel
    ): Boolean {
        // This uses the model's equals, so a difference in any field that equals checks reports a
        // content change.
        return oldItem == newItem
    }

    override fun getItemType(): Int {
        return R.layout.novileague_game_holder
    }
}
