/*
 * Fills one list row from an InfoItemModel: each bind copies its title and description into the
 * row's two text views, replacing whatever an earlier item left.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderInfoItemModelBinding
import norbevel.novi.sportsbook.models.casino.models.InfoItemModel

class InfoItemModelGameViewHolder(
    val binding: HolderInfoItemModelBinding
) : BaseItemViewHolder<InfoItemModel>(binding.root) {


    override fun bind(data: InfoItemModel) {
        binding.title.setText(data.title)
        binding.description.setText(data.description)

    }

}
