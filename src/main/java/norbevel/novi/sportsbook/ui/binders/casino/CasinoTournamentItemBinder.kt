/*
 * Supplies a list adapter with the tournament card row. It inflates the card layout, builds a
 * CasinoTournamentItemViewHolder that carries the three constructor options, and forwards each
 * bind straight to that holder's bind. Content checks rely on the item's own equals.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoTournamentItemBinding
import norbevel.novi.sportsbook.models.casino.models.CasinoTournamentItem

/**
 * The callbacks and the single-tournament flag are fixed per binder, so every holder it creates
 * shares the same ones.
 */
class CasinoTournamentItemBinder(
    private val openNormalGame: (String) -> Unit,
    private val openDetailedView: ((CasinoTournamentItem) -> Unit)? = null,
    private val isSingleTournament: Boolean = false

) :
    BaseItemViewBinder<CasinoTournamentItem, CasinoTournamentItemViewHolder>(CasinoTournamentItem::class.java) {

    /**
     * attachToParent is false because the list attaches the row itself; the parent is passed only
     * so the root gets matching layout params.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CasinoTournamentItemBinding.inflate(inflater, parent, false)
        return CasinoTournamentItemViewHolder(binding, openNormalGame, openDetailedView, isSingleTournament)
    }

    override fun bindViewHolder(model: CasinoTournamentItem, viewHolder: CasinoTournamentItemViewHolder) =
        viewHolder.bind(model)

    override fun areContentsTheSame(
        oldItem: CasinoTournamentItem,
        newItem: CasinoTournamentItem
    ) =
        oldItem == newItem

    override fun areItemsTheSame(
        oldItem: CasinoTournamentItem,
        newItem: CasinoTournamentItem
    ): Boolean {
        return true
    }

    /**
     * The layout resource id doubles as the view type, which keeps this row type apart from
     * binders that inflate other layouts.
     */
    override fun getItemType(): Int {
        return R.layout.casino_tournament_item
    }
}
