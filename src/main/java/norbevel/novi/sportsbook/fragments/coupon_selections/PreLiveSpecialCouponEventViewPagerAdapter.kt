/*
 * Creates one PreLiveSpecialCouponEventsTabFragment for each CouponMarketViews tab and packs that
 * tab's data into the fragment arguments. A tab whose displayType isEnriched() gets one
 * CouponSubItemData for each of its sub-items, plus the first sub-item's first market view
 * betContextId. Any other tab gets a single entry built from the tab itself. Every page also gets
 * the tab's group id and caption under the "MARKET_VIEW_IDS" and "MARKET_VIEW_CAPTIONS" keys, and
 * updateData swaps the list and rebuilds the pages.
 */
package norbevel.novi.sportsbook.fragments.coupon_selections

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import norbevel.novi.sportsbook.data_factories.special_competition.CouponSubItemData
import norbevel.novi.sportsbook.data_factories.special_competition.isEnriched
import norbevel.novi.sportsbook.fragments.special_competition.PreLiveSpecialCouponEventsTabFragment
import norbevel.novi.sportsbook.models.coupon.CouponMarketViews

class PreLiveSpecialCouponEventViewPagerAdapter(
    fragment: Fragment,
    private var subItem: List<CouponMarketViews>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = subItem.size

    override fun createFragment(position: Int): Fragment {
        // This local shadows the property; getOrNull turns an out-of-range position into null.
        val subItem = subItem.getOrNull(position)
        val couponSubItemDataList: ArrayList<CouponSubItemData> = arrayListOf()
        val isEnrichedTabSelected = subItem?.displayType.isEnriched()

        // Example: an enriched tab with subItems [A(marketViews [mv with betContextId 7]), B]
        // gives 7. A tab that is not enriched, or that has empty lists, gives null, and then the
        // key is left out of the bundle.
        val competitionHistoryBetContextId =
            if (isEnrichedTabSelected && subItem != null) subItem.subItems?.firstOrNull()
                ?.marketViews?.firstOrNull()?.betContextId else null
        var betViewGroupId: Int? = null
        if (isEnrichedTabSelected) {
            val enrichedItem = subItem?.subItems?.map {
                CouponSubItemData(
                    it.marketViewGroupSysname,
                    it.marketViewGroupId,
                    it.caption
                )
            }
            // A null sub-item list still puts an empty list into the arguments.
            couponSubItemDataList.addAll(enrichedItem ?: emptyList())
        } else {
            // With a null tab, every field of this entry is null.
            val unEnrichedItem =
                CouponSubItemData(
                    subItem?.marketViewGroupSysname,
                    subItem?.marketViewGroupId,
                    subItem?.caption
                )
            couponSubItemDataList.add(unEnrichedItem)
        }

        val fragment = PreLiveSpecialCouponEventsTabFragment()
        val bundle = Bundle()
        bundle.putParcelableArrayList(
            COUPON_SUB_ITEM_DATA,
            couponSubItemDataList
        )
        bundle.putBoolean(
            IS_ENRICHED_TAB_SELECTED,
            isEnrichedTabSelected
        )
        competitionHistoryBetContextId?.let {
            bundle.putInt(
                COMPETITION_HISTORY_BET_CONTEXT_ID,
                it
            )
        }
        // Reads the property by index instead of the shadowing local. A missing group id is stored
        // as 0, the same default that PreLiveCouponEventsViewPagerFragment uses when it reads this
        // key.
        betViewGroupId = this.subItem[position].marketViewGroupId
        bundle.putInt("MARKET_VIEW_IDS", betViewGroupId ?: 0)
        bundle.putString("MARKET_VIEW_CAPTIONS", this.subItem[position].caption ?: "")
        fragment.arguments = bundle
        return fragment
    }

    /**
     * A null list is ignored and the current pages stay. Otherwise notifyDataSetChanged makes the
     * pager rebind every position.
     */
    fun updateData(newData: List<CouponMarketViews>?) {
        newData ?: return
        subItem = newData
        notifyDataSetChanged()
    }

    companion object {
        const val IS_ENRICHED_TAB_SELECTED = "IS_ENRICHED_TAB_SELECTED"
        /**
         * The stored key string differs from the constant's name, so readers must use the constant
         * and not a literal.
         */
        const val COUPON_SUB_ITEM_DATA = "COUPON_MARKET_DATA"
        const val COMPETITION_HISTORY_BET_CONTEXT_ID = "COMPETITION_HISTORY_BET_CONTEXT_ID"
    }
}
