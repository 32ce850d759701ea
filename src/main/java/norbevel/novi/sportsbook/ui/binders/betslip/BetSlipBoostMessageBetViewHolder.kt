/*
 * Shows the price-boost message in the bet slip with styled parts, above a horizontal list of
 * bonus items. The nested adapter is created once in init. bind rebuilds the spanned text and
 * then, after layout, resizes the list items to fill the row.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.MessageExtraViewBetslipBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBoostMessage
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class BetSlipBoostMessageBetViewHolder(
    val binding: MessageExtraViewBetslipBinding
) : BaseItemViewHolder<BetSlipBoostMessage>(binding.root) {

    private var adapterBinder: AdapterBinder? = null

    init {
        binding.apply {
            // Each holder builds its nested adapter only once, and later binds reuse it.
            adapterBinder = adapterBinder ?: getAdapterBinder(BetslipBonusItemBinder())

            recyclerView.adapter = recyclerView.adapter ?: adapterBinder
        }
    }

    override fun bind(data: BetSlipBoostMessage) {
        val color = ContextCompat.getColor(context, data.color)
        val colorNormal = ContextCompat.getColor(context, data.colorBlack)

        val text = data.getString(context)

        // apply base style to entire text
        val messageSpan =
            SpannableStringBuilder(text.toString()).apply {
                setSpan(ForegroundColorSpan(colorNormal), 0, text.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        // The bonus value is coloured and bolded from its first match to the end of the text, not
        // only over its own length.
        var startIndex = text.indexOf(data.bonusValueToBeReplaced, 0)

        // apply style to bonus value
        if (startIndex != -1) {
            val endIndex = text.length
            messageSpan.apply {
                setSpan(ForegroundColorSpan(color), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // apply style to odd value
        startIndex = text.indexOf(data.oddValueToBeReplaced, 0)
        if (startIndex != -1) {
            // The odd value is bolded only across its own length.
            val endIndex = startIndex + data.oddValueToBeReplaced.length
            messageSpan.apply {
                setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // Remove " 5%" if present
        startIndex = text.indexOf(" 5%", 0);
        // The first " 5%" (three characters) is cut after the spans are set. The builder moves any
        // spans that follow the cut, and indices found in text are still valid here because no
        // edits came before.
        if (startIndex != -1) {
            messageSpan.replace(startIndex, startIndex + 3, "")
        }

        binding.textMessage.text = messageSpan
        binding.textMessage.visibility = data.showMessageLayout

        // Scrolling is stopped before the list is resubmitted with new widths.
        binding.recyclerView.stopScroll()
        // Posting waits for layout so recyclerView.width is measured. For example, width 400, 4dp
        // = 10px and 3 items give (400 − 30) / 3, about 123 per item.
        binding.root.post {
            // A null list ends the posted work without submitting anything.
            val size = data.list?.size ?: return@post
            val availableSpace = binding.recyclerView.width - size * dpToPx(4f)
            val newWidth = availableSpace / size
            adapterBinder?.submitList(data.list.map { it?.copy(itemWidth = newWidth) })
        }
    }

}
