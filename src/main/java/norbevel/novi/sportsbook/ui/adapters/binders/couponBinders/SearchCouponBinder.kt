/*
 * Supplies the search-field row for SearchCouponModel items. It passes the focus and text
 * callbacks into each holder it creates and hands each model to the holder's bind; the row type is
 * the holder_seach_coupon layout id.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.couponBinders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSeachCouponBinding
import norbevel.novi.sportsbook.models.coupon.SearchCouponModel

class SearchCouponBinder(private val changeSearchFocus: (Boolean) -> Unit,private val textSearch: (String?) -> Unit) :
    BaseItemViewBinder<SearchCouponModel, SearchCouponViewHolder>(SearchCouponModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            HolderSeachCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchCouponViewHolder(binding,changeSearchFocus,textSearch)

    }

    override fun bindViewHolder(model: SearchCouponModel, viewHolder: SearchCouponViewHolder) {
        viewHolder.bind(model)
    }

    override fun areContentsTheSame(oldItem: SearchCouponModel, newItem: SearchCouponModel)=
    oldItem==newItem

    /**
     * Returning true makes any two search models the same row, so the field is kept in place and
     * only equals decides whether it is rebound.
     */
    override fun areItemsTheSame(oldItem: SearchCouponModel, newItem: SearchCouponModel)=
        true

    override fun getItemType(): Int {
        return R.layout.holder_seach_coupon
    }


}
