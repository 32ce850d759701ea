/*
 * Adapts OtherCategoriesModel items for a list by inflating the holder layout, giving each new
 * OtherCategoriesViewHolder the onAllClick callback and forwarding binding to that holder's bind.
 * The layout resource id doubles as the item type, and the two comparison methods decide how list
 * updates treat these items.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.OtherCategoriesHolderBinding
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.OtherCategoriesModel

class OtherCategoriesBinder(private val onAllClick: (categoryModel: CasinoCategoryDataModel) -> Unit
) : BaseItemViewBinder<OtherCategoriesModel, OtherCategoriesViewHolder>(OtherCategoriesModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = OtherCategoriesViewHolder(
        OtherCategoriesHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), onAllClick
    )

    override fun bindViewHolder(model: OtherCategoriesModel, viewHolder: OtherCategoriesViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(oldItem: OtherCategoriesModel, newItem: OtherCategoriesModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Any two models of this type count as the same item, so only the data equality in
     * areContentsTheSame tells whether one needs rebinding.
     */
    override fun areItemsTheSame(oldItem: OtherCategoriesModel, newItem: OtherCategoriesModel): Boolean {
        return true
    }

    override fun getItemType(): Int {
        return R.layout.other_categories_holder
    }
}
