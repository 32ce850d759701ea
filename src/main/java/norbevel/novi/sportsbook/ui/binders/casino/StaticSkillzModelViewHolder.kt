/*
 * Wraps the inflated binding as the holder for StaticSkillzTopModel rows. Binding a model changes
 * no view, so the row shows the layout as inflated.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.CasinoStaticSkilzzBinding
import norbevel.novi.sportsbook.models.casino.models.StaticSkillzTopModel

class StaticSkillzModelViewHolder(
    val binding: CasinoStaticSkilzzBinding
) : BaseItemViewHolder<StaticSkillzTopModel>(binding.root) {
    override fun bind(data: StaticSkillzTopModel) {

    }
}
