/*
 * Shows coupon event date headers in a list. createViewHolder inflates
 * HolderFilterMatchDateBinding into the nested PreLiveMatchDateViewHolder, and bindViewHolder
 * passes each CouponEventDateItem to it. getItemType uses the holder_filter_match_date layout id
 * as the row type. The holder takes the label text and its color resources straight from the item.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderFilterMatchDateBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponEventDateItem
import norbevel.novi.sportsbook.utils.extensions.setMargins

class PreLiveMatchDateViewBinder: BaseItemViewBinder<CouponEventDateItem, PreLiveMatchDateViewBinder.PreLiveMatchDateViewHolder>(CouponEventDateItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderFilterMatchDateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PreLiveMatchDateViewHolder(binding)
    }

    override fun bindViewHolder(model: CouponEventDateItem, viewHolder: PreLiveMatchDateViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity uses full equality, while areContentsTheSame checks only startingDate. So two
     * unequal items count as different items even when their dates match.
     */
    override fun areItemsTheSame(oldItem: CouponEventDateItem, newItem: CouponEventDateItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CouponEventDateItem, newItem: CouponEventDateItem): Boolean {
        return oldItem.startingDate == newItem.startingDate
    }

    override fun getItemType(): Int {
        return R.layout.holder_filter_match_date
    }


    class PreLiveMatchDateViewHolder(private val binding: HolderFilterMatchDateBinding): BaseItemViewHolder<CouponEventDateItem>(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun bind(data: CouponEventDateItem) {

            binding.eventDate.text = data.startingDate
            // backgroundColor and textColor are color resource ids, resolved through ContextCompat
            // before they are applied.
            binding.eventDate.setBackgroundColor(ContextCompat.getColor(context, data.backgroundColor))
            binding.eventDate.setTextColor(ContextCompat.getColor(context, data.textColor))
            // Only items with isFirst false call setMargins, with null as its first argument and
            // 16f as its second. The first date keeps the margins from the layout.
            if (!data.isFirst){
                binding.eventDate.setMargins(null, 16f)
            }

        }
    }

}
