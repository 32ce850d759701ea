/*
 * Supplies the single StaticSkillzTopModel row. createViewHolder inflates casino_static_skilzz
 * into a StaticSkillzModelViewHolder, and bindViewHolder hands the model to that holder. Because
 * every pair of models counts as the same row, list updates rebind the row in place.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.CasinoStaticSkilzzBinding
import norbevel.novi.sportsbook.models.casino.models.StaticSkillzTopModel

class CasinoSkillzStaticBinder : BaseItemViewBinder<StaticSkillzTopModel, StaticSkillzModelViewHolder>(StaticSkillzTopModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CasinoStaticSkilzzBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StaticSkillzModelViewHolder(binding)
    }

    override fun bindViewHolder(model: StaticSkillzTopModel, viewHolder: StaticSkillzModelViewHolder) = viewHolder.bind(model)

    /**
     * Any old and new model count as one row. A changed model is rebound in the existing holder
     * and is never removed and re-inserted.
     */
    override fun areItemsTheSame(oldItem: StaticSkillzTopModel, newItem: StaticSkillzTopModel) = true

    override fun areContentsTheSame(oldItem: StaticSkillzTopModel, newItem: StaticSkillzTopModel) = oldItem == newItem

    /**
     * The view type is the id of the same layout that createViewHolder inflates.
     */
    override fun getItemType() = R.layout.casino_static_skilzz
}
