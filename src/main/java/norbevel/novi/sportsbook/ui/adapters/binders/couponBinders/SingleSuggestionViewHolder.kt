/*
 * Shows one search suggestion by copying the model's title into its text view on each bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderSeachSingleSuggestionBinding
import norbevel.novi.sportsbook.models.coupon.SingleSuggestionModel

class SingleSuggestionViewHolder(val binding: HolderSeachSingleSuggestionBinding) : BaseItemViewHolder<SingleSuggestionModel>(binding.root) {
    override fun bind(data: SingleSuggestionModel) {
        binding.suggestionTextView.text = data.title
    }

}
