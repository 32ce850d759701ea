/*
 * Shows one free-bet option card and reports its id when the card is tapped.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FreeBetOptionBinding
import norbevel.novi.sportsbook.models.betslip.FreeBetOption

class BetSlipFreeBetBetOptionViewHolder(
    val binding: FreeBetOptionBinding,
    private val freeBetSelection: (String) -> Unit
) : BaseItemViewHolder<FreeBetOption>(binding.root) {

    override fun bind(data: FreeBetOption) {
        binding.apply {
            cardViewFreeBet.setCardBackgroundColor(ContextCompat.getColor(context, data.bgColor))
            // The text reads as the free_bet_end string, a space, then the date.
            date.text = String.format("%s %s", context.getString(R.string.free_bet_end), data.date)
            iconFreeBet.setBackgroundResource(data.img)
            optionsFreeBetText.text = data.message
            optionsFreeBetText.setTextColor(ContextCompat.getColor(context, data.textColor))

            root.setOnClickListener {
                // A null id makes the tap do nothing.
                data.id?.let(this@BetSlipFreeBetBetOptionViewHolder.freeBetSelection)
            }
        }
    }

}
