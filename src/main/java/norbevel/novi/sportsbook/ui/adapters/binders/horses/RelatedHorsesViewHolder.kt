/*
 * Shows a RelatedHorsesModel as two nested lists, one of dates and one of locations, each driven
 * by its own adapter binder created once when the holder is built. Only the location binder
 * receives the updateSelectedEvent callback. Every bind attaches each adapter to its RecyclerView
 * if none is set yet, then submits a fresh copy of the matching list from the model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.RelatedHorsesHolderBinding
import norbevel.novi.sportsbook.models.horses.RelatedHorsesModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class RelatedHorsesViewHolder(val binding: RelatedHorsesHolderBinding, updateSelectedEvent: (Int?) -> Unit) :
    BaseItemViewHolder<RelatedHorsesModel>(itemView = binding.root) {

    private var adapterBinderDates: AdapterBinder? = null
    private var adapterBinderLocation: AdapterBinder? = null
    init {
        if (adapterBinderDates == null) {
            adapterBinderDates = getAdapterBinder(RelatedHorsesDatesBinder())
        }
        if (adapterBinderLocation == null) {
            adapterBinderLocation = getAdapterBinder(RelatedHorsesLocationsBinder(updateSelectedEvent))
        }
    }
    override fun bind(data: RelatedHorsesModel) {
        // The adapter is attached only once, so rebinding a recycled holder keeps the same adapter
        // and only replaces its list.
        if (binding.recyclerHorsesRelatedDates.adapter == null) {
            binding.recyclerHorsesRelatedDates.adapter = adapterBinderDates
        }
        // toList() submits a copy, so later changes to the model's list do not alter what was
        // handed over; a null list is passed on as null.
        adapterBinderDates?.submitList(data.relatedHorsesDateModelList?.toList())

        if (binding.recyclerHorsesRelatedLocations.adapter == null) {
            binding.recyclerHorsesRelatedLocations.adapter = adapterBinderLocation
        }
        adapterBinderLocation?.submitList(data.relatedHorsesLocationList?.toList())
    }
}
