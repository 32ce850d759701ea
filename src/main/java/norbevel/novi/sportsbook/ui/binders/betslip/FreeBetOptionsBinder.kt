/*
 * Turns each FreeBetOption into a list row. createViewHolder inflates the free bet option layout
 * and gives each holder the same String-taking selection callback. bindViewHolder passes the model
 * to that holder. The diff methods treat all options as one item kind and redraw when the models
 * are not equal.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FreeBetOptionBinding
import norbevel.novi.sportsbook.models.betslip.FreeBetOption

class FreeBetOptionsBinder(private val freeBetSelection: (String) -> Unit) :
    BaseItemViewBinder<FreeBetOption, BetSlipFreeBetBetOptionViewHolder>(
        FreeBetOption::class.java
    ) {
    /**
     * Every holder this binder creates shares the single freeBetSelection lambda passed to the
     * constructor.
     */
    open override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetSlipFreeBetBetOptionViewHolder(
            binding = FreeBetOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            freeBetSelection = freeBetSelection
        )
    }

    open override fun bindViewHolder(
        model: FreeBetOption,
        viewHolder: BetSlipFreeBetBetOptionViewHolder
    ) {
        viewHolder.bind(model)
    }

    open override fun areItemsTheSame(oldItem: FreeBetOption, newItem: FreeBetOption): Boolean {
        // Class equality makes any two FreeBetOption items match, so identity never separates rows
        // and only areContentsTheSame drives changes.
        return oldItem::class.java.kotlin == newItem::class.java.kotlin
    }

    open override fun areContentsTheSame(oldItem: FreeBetOption, newItem: FreeBetOption): Boolean {
        return oldItem == newItem
    }

    /**
     * The layout id doubles as the view type, so it must differ from the other binders' ids in the
     * same adapter.
     */
    override fun getItemType(): Int = R.layout.free_bet_option
}
