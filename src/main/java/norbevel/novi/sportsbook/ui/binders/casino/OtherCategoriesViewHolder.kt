/*
 * Binds a row that holds a horizontal list of other casino categories. Each holder builds its
 * nested adapter once from an OtherCategoryBinder carrying onAllClick, and later binds only submit
 * the new category list to it.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.OtherCategoriesHolderBinding
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.OtherCategoriesModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class OtherCategoriesViewHolder(
    val binding: OtherCategoriesHolderBinding,
    private val onAllClick: (categoryModel: CasinoCategoryDataModel) -> Unit
) : BaseItemViewHolder<OtherCategoriesModel>(binding.root) {

    private var adapterBinder: AdapterBinder? = null

    override fun bind(data: OtherCategoriesModel) {
        // Keeping the first adapter across binds means a recycled holder reuses it instead of
        // creating a new one on every bind.
        adapterBinder = adapterBinder ?: getAdapterBinder(OtherCategoryBinder(onAllClick))

        binding.recyclerOtherCategories.apply {
            // Setting the layout manager and adapter only when they are absent avoids resetting
            // the nested list each time the row is rebound.
            if (layoutManager == null)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            if (adapter == null)
                adapter = adapterBinder
        }

        adapterBinder?.submitList(data.categories)

        binding.categoryTextView.text = context.getString(R.string.other_categories)
        binding.textNumberOfGames.text = data.totalLayouts
    }
}
