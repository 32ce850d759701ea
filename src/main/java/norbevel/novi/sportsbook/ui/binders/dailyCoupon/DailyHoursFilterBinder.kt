/*
 * Shows each daily coupon hour filter as a row with a title and an icon, and reports a tap to the
 * selectionHour callback. Each holder gets that callback from createViewHolder, and its bind
 * applies the item's title, selection and image. The binder never changes isSelected itself, so a
 * tapped row changes its look only once the list receives items with updated values.
 */
package norbevel.novi.sportsbook.ui.binders.dailyCoupon

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderDailyCouponHoursFilterBinding

class DailyHoursFilterBinder(
    private val selectionHour: (DailyCouponHourFilterItem) -> Unit
) : BaseItemViewBinder<DailyCouponHourFilterItem, DailyHoursFilterBinder.DailyHourFilterItemViewHolder>(
    DailyCouponHourFilterItem::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderDailyCouponHoursFilterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DailyHourFilterItemViewHolder(binding, selectionHour)
    }

    override fun bindViewHolder(
        model: DailyCouponHourFilterItem,
        viewHolder: DailyHourFilterItemViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItemCoupon: DailyCouponHourFilterItem,
        newItemCoupon: DailyCouponHourFilterItem
    ): Boolean {
        // Both items are always the same final data class, so this is true for every pair. Only
        // areContentsTheSame decides whether a row is rebound.
        return oldItemCoupon.javaClass == newItemCoupon.javaClass
    }

    override fun areContentsTheSame(
        oldItemCoupon: DailyCouponHourFilterItem,
        newItemCoupon: DailyCouponHourFilterItem
    ): Boolean {
        // Data-class equality compares id, title, isSelected, startTime and endTime, so a new
        // instance that differs only in isSelected still makes the row rebind.
        return oldItemCoupon == newItemCoupon
    }

    override fun getItemType(): Int {
        return R.layout.holder_daily_coupon_hours_filter
    }

    class DailyHourFilterItemViewHolder(
        private val binding: HolderDailyCouponHoursFilterBinding,
        private val selectionHour: (DailyCouponHourFilterItem) -> Unit
    ) : BaseItemViewHolder<DailyCouponHourFilterItem>(binding.root) {
        override fun bind(data: DailyCouponHourFilterItem) {
            binding.hourFilterText.text = data.title
            binding.hourFilterText.isSelected = data.isSelected
            binding.imageFilter.setImageResource(data.image)

            // Selected rows get bold text. The else branch resets a recycled holder whose previous
            // item was selected.
            if (data.isSelected) binding.hourFilterText.setTypeface(null, Typeface.BOLD)
            else binding.hourFilterText.setTypeface(null, Typeface.NORMAL)

            // The listener captures the item from this bind, so a tap reports the data most
            // recently bound to the row.
            binding.root.setOnClickListener {
                selectionHour(data)
            }

        }
    }
}
