/*
 * Shows one SingleSuggestionModel per row. The holder_seach_single_suggestion binding is inflated
 * and wrapped in SingleSuggestionViewHolder, which takes each model in bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSeachSingleSuggestionBinding
import norbevel.novi.sportsbook.models.coupon.SingleSuggestionModel

class SingleSuggestionBinder : BaseItemViewBinder<SingleSuggestionModel, SingleSuggestionViewHolder>(SingleSuggestionModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderSeachSingleSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleSuggestionViewHolder(binding)
    }

    override fun bindViewHolder(model: SingleSuggestionModel, viewHolder: SingleSuggestionViewHolder) = viewHolder.bind(model)

    /**
     * Suggestions are matched by title. For example, an old and a new model with the same title
     * are one row, and any other difference caught by equals below rebinds it, while a new title
     * makes a new row.
     */
    override fun areItemsTheSame(oldItem: SingleSuggestionModel, newItem: SingleSuggestionModel) = oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: SingleSuggestionModel, newItem: SingleSuggestionModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_seach_single_suggestion
}
