/*
 * Binds a basketball fouls item by colouring its pointer view from the model; no other view in the
 * binding is touched.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.BasketballFoulHolderBinding
import norbevel.novi.sportsbook.models.BasketballFoulsModel

class BasketballViewHolder(val binding: BasketballFoulHolderBinding) :
    BaseItemViewHolder<BasketballFoulsModel>(binding.root) {

    override fun bind(data: BasketballFoulsModel) {
        // pointerColor is resolved as a colour resource id through the holder's context.
        binding.pointerView.setBackgroundColor(
            context.getColor(data.pointerColor)
        )
    }
}
