/*
 * Binds one footer model onto the expand/collapse row. Every colour, drawable and text comes from
 * a resource id carried by the model and is resolved against the holder's context. A tap reports
 * the model's id through the callback.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderBottomShowMoreOddsBinding
import norbevel.novi.sportsbook.ui.viewmodels.EventBottomMarketViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.velbetec.novilogger.extensions.setDrawableTintColor

class EventBottomMarketViewHolder(private val binding: HolderBottomShowMoreOddsBinding, private val callbackExpandCollapseOdds: (Int) -> Unit) : BaseItemViewHolder<EventBottomMarketViewModel>(binding.root) {

    override fun bind(data: EventBottomMarketViewModel) {

        binding.root.setBackgroundColor(ContextCompat.getColor(context, data.rootColor))

        binding.expandCollapseLayout.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, data.backgroundColor))
        // A tap does nothing when the model has no id, so the callback only receives non-null ids.
        // The listener is set again on each bind, so a recycled holder reports its current model.
        binding.expandCollapseLayout.setSafeOnClickListener{ data.id?.let(callbackExpandCollapseOdds) }

        binding.expandCollapseOddsArrow.setImageDrawable(ContextCompat.getDrawable(context, data.arrowImage))
        binding.expandCollapseOddsArrow.setDrawableTintColor(data.arrowColor)

        // getText keeps any styling in the string resource, where getString would drop it.
        binding.expandCollapseOddsText.text = context.getText(data.showMoreText)
        binding.expandCollapseOddsText.setTextColor(ContextCompat.getColor(context, data.textColor))
    }
}
