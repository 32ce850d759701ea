/*
 * Creates the coupon search suggestion row. The binding for holder_seach_suggestion_coupon is
 * inflated without attaching to the parent and handed to SearchCouponSuggestionViewHolder, and
 * every model passes through that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSeachSuggestionCouponBinding
import norbevel.novi.sportsbook.models.coupon.SearchCouponSuggestionModel

/**
 * The suggestions row is one row whatever it lists; a new list rebinds it.
 */
class SearchCouponSuggestionBinder : BaseItemViewBinder<SearchCouponSuggestionModel, SearchCouponSuggestionViewHolder>(SearchCouponSuggestionModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderSeachSuggestionCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchCouponSuggestionViewHolder(binding)
    }

    override fun bindViewHolder(model: SearchCouponSuggestionModel, viewHolder: SearchCouponSuggestionViewHolder) = viewHolder.bind(model)

    override fun areItemsTheSame(oldItem: SearchCouponSuggestionModel, newItem: SearchCouponSuggestionModel) = true

    /**
     * Whether the row is redrawn rests wholly on the model's equals: if equals reports two
     * different suggestion lists as equal, the old list stays on screen.
     */
    override fun areContentsTheSame(oldItem: SearchCouponSuggestionModel, newItem: SearchCouponSuggestionModel) = oldItem == newItem

    override fun getItemType() = R.layout.holder_seach_suggestion_coupon
}
