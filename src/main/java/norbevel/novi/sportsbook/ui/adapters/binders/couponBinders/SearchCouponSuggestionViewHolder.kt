/*
 * Shows a nested list of search suggestions inside one row. The first bind creates an adapter
 * binder around SingleSuggestionBinder and a flexbox layout manager that places items in a row
 * from the start edge. Both stay on the holder and are reused by later binds, which only submit
 * the model's suggestion list to that adapter.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderSeachSuggestionCouponBinding
import norbevel.novi.sportsbook.models.coupon.SearchCouponSuggestionModel
import norbevel.novi.sportsbook.models.coupon.SingleSuggestionModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class SearchCouponSuggestionViewHolder(
    val binding: HolderSeachSuggestionCouponBinding,
) : BaseItemViewHolder<SearchCouponSuggestionModel>(binding.root) {
    private var adapterBinder: AdapterBinder?=null

    override fun bind(data: SearchCouponSuggestionModel) {
        // Created once per holder, so a recycled row keeps the same adapter instead of building a
        // new one on every bind.
        if (adapterBinder==null) {
            adapterBinder =
                getAdapterBinder(SingleSuggestionBinder())
        }
        if (binding.couponSelectionsRecycler.layoutManager==null){
            val manager=FlexboxLayoutManager(context).apply {
                flexDirection=FlexDirection.ROW
                justifyContent=JustifyContent.FLEX_START
            }
            binding.couponSelectionsRecycler.layoutManager=manager
        }
        binding.couponSelectionsRecycler.adapter = adapterBinder
        adapterBinder?.submitList(data.suggestionList as List<SingleSuggestionModel>)


    }
}
