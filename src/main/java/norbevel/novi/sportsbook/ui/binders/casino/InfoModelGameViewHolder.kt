/*
 * Binds an InfoModel to a row that holds a title, a description and a nested list, and fills the
 * nested list with InfoItemBinder rows built from the model's items.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderInfoModelBinding
import norbevel.novi.sportsbook.models.casino.models.InfoModel
import norbevel.novi.sportsbook.utils.extensions.disableChangeAnimation
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class InfoModelGameViewHolder(
    val binding: HolderInfoModelBinding
) : BaseItemViewHolder<InfoModel>(binding.root) {

    private var adapterBinder: AdapterBinder? = null

    /**
     * Builds the nested adapter once per holder, at construction, and attaches it only if the
     * inner RecyclerView has none yet, so bind never rebuilds it and only submits the new items.
     */
    init {
        if (adapterBinder == null)
            adapterBinder = getAdapterBinder(InfoItemBinder())
        if (binding.recyclerInfos.adapter == null) {
            binding.recyclerInfos.adapter = adapterBinder
            binding.recyclerInfos.disableChangeAnimation()
        }
    }

    override fun bind(data: InfoModel) {
        binding.title.setText(data.title)
        binding.description.setText(data.description)
        adapterBinder?.submitList(data.items)
    }

}
