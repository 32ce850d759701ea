/*
 * Renders one location as its title plus a nested list of race times. That list is fed by a
 * RelatedHorsesHoursBinder adapter, which the holder creates once and reuses on every bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.RelatedHorsesLocationHolderBinding
import norbevel.novi.sportsbook.models.horses.RelatedHorsesLocationModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class RelatedHorsesLocationViewHolder(val binding: RelatedHorsesLocationHolderBinding, private val updateSelectedEvent :(Int)->Unit) :
    BaseItemViewHolder<RelatedHorsesLocationModel>(binding.root) {

    private var adapterBinderHours: AdapterBinder? = null

    init {
        if (adapterBinderHours == null) {
            adapterBinderHours = getAdapterBinder(RelatedHorsesHoursBinder(updateSelectedEvent))
        }
    }

    override fun bind(data: RelatedHorsesLocationModel) {
        binding.horsesLocationTxt.text = data.title
        // The adapter is attached to the nested RecyclerView only once. Later binds submit the new
        // location's hour list to the same adapter, so the callback stays the updateSelectedEvent
        // given at construction.
        if (binding.recyclerHorsesRelatedHours.adapter == null) {
            binding.recyclerHorsesRelatedHours.adapter = adapterBinderHours
        }
        adapterBinderHours?.submitList(data.relatedHorsesHourItemList)
    }
}
