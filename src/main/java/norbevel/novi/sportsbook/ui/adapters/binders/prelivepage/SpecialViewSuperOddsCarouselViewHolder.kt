/*
 * Shows a set of super-odds market cards by feeding the model's listOfViews into a nested adapter
 * made with SpecialViewSuperOddsBinder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderViewSpecialSuperOddsBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialViewSuperOddsCarouselModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class SpecialViewSuperOddsCarouselViewHolder(private val binding: HolderViewSpecialSuperOddsBinding) :
    BaseItemViewHolder<SpecialViewSuperOddsCarouselModel>(binding.root) {
    private var adapterBinder: AdapterBinder? = null

    override fun bind(data: SpecialViewSuperOddsCarouselModel) {
        // The adapter is made on the first bind and kept. Later binds attach nothing new and only
        // resubmit the list, so recyclerMarkets holds the same adapter for the holder's life.
        if (adapterBinder == null) {
            adapterBinder =
                getAdapterBinder(SpecialViewSuperOddsBinder())
        }

        if (binding.recyclerMarkets.adapter == null) {
            binding.recyclerMarkets.adapter = adapterBinder
        }

        adapterBinder?.submitList(data.listOfViews)
    }
}
