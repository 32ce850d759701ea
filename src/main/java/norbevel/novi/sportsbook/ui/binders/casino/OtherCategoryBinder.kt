/*
 * Adapts OtherCategoryModel items for the nested other-categories list by inflating the category
 * card layout, passing the onAllClick callback to each OtherCategoryViewHolder and delegating
 * binding to its bind. The layout resource id is returned as the item type.
 */
package norbevel.novi.sportsbook.ui.binders.casino

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.OtherCategoryModelHolderBinding
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.OtherCategoryModel

class OtherCategoryBinder(private val onAllClick: (categoryModel: CasinoCategoryDataModel) -> Unit
) : BaseItemViewBinder<OtherCategoryModel, OtherCategoryViewHolder>(OtherCategoryModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = OtherCategoryViewHolder(
        OtherCategoryModelHolderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ), onAllClick
    )

    override fun bindViewHolder(model: OtherCategoryModel, viewHolder: OtherCategoryViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(oldItem: OtherCategoryModel, newItem: OtherCategoryModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Every pair counts as the same item, so changes are detected only through the data equality
     * in areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: OtherCategoryModel, newItem: OtherCategoryModel): Boolean {
        return true
    }

    override fun getItemType(): Int {
        return R.layout.other_category_model_holder
    }
}
