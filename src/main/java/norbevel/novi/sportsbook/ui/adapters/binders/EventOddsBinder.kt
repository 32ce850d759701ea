package norbevel.novi.sportsbook.ui.adapters.binders

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2BetSectionBindersBinding
import norbevel.novi.sportsbook.models.BetItemUIModel
import norbevel.novi.sportsbook.models.LiveBetItemModel
import norbevel.novi.sportsbook.models.PreliveBetItemModel
import norbevel.novi.sportsbook.models.SpecialBetItemModel
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders
import norbevel.novi.sportsbook.ui.views.OddViewModel
import java.util.LinkedList
import java.util.Queue

fun View.setTintColor(@ColorRes color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

/**
 * Fills up to three odd views in order; extra odds beyond three are dropped.
 */
fun bindOdds(odds: List<OddViewModel?>, betOne: VelbetecOddViewBinders, betTwo: VelbetecOddViewBinders, betThree: VelbetecOddViewBinders) {
    val bets: Queue<VelbetecOddViewBinders> = LinkedList()
    bets.offer(betOne)
    bets.offer(betTwo)
    bets.offer(betThree)
    /*
    Iterates through all items of the list and bets are popped and consumed in FIFO manner.
    This way it fills the odd views prioritizing data on the top.
     */
    for (odd in odds) {
        bets.poll()?.apply {
            bind(odd)
            // An entry with a null or empty compositeId keeps its slot but stays INVISIBLE, so the
            // layout does not shift.
            visibility = if (odd?.betItem?.compositeId.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }
    // Views left unused are GONE; for example, two odds give views one and two, and view three is
    // removed.
    if (bets.isNotEmpty()) {
        for (oneOdd in bets) {
            oneOdd.visibility = View.GONE
        }
    }
}

/**
 * Binds one row of odds of an event's market. The live, pre-live and special rows share the
 * holder and its layout and differ only in the model class (and so in its colours); each binder
 * takes any BetItemUIModel, so rows of the three kinds can share one adapter.
 */
open class EventOddsBinder(modelClass: Class<out BetItemUIModel>) :
    BaseItemViewBinder<BetItemUIModel, EventOddsViewHolder>(modelClass) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EventOddsViewHolder(HolderV2BetSectionBindersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: BetItemUIModel, viewHolder: EventOddsViewHolder) = viewHolder.bind(model)

    /**
     * A row is the same row while it offers the same selections; new prices rebind it.
     */
    override fun areItemsTheSame(oldItem: BetItemUIModel, newItem: BetItemUIModel) =
        oldItem.betItem.betItems.map { it.betItem?.compositeId } == newItem.betItem.betItems.map { it.betItem?.compositeId }

    override fun areContentsTheSame(oldItem: BetItemUIModel, newItem: BetItemUIModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_v2_bet_section_binders
}

class LiveEventOddsBinder : EventOddsBinder(LiveBetItemModel::class.java)

class PreliveEventOddsBinder : EventOddsBinder(PreliveBetItemModel::class.java)

class LiveSpecialEventOddsBinder : EventOddsBinder(SpecialBetItemModel::class.java)
