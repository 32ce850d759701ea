/*
 * Backs a pager with one page per string in live_in_play_tabs, using each string as its title;
 * only the visible fragment is resumed.
 */
package norbevel.novi.sportsbook.ui.page_adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import norbevel.novi.sportsbook.R

class HomePageAdapter (
   val activity: FragmentActivity
): FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Read once at construction; count and titles both come from this list.
     */
    private var tabs: List<String> = ArrayList<String>().apply {
        addAll(activity.resources.getStringArray(R.array.live_in_play_tabs))
    }

    companion object {
        const val PAGE_LIVE = 0
        const val PAGE_PRELIVE = 1
        const val PAGE_COUPON = 2
        const val PAGE_USER_BETS = 3
    }

    /**
     * Every position gets a new empty Fragment.
     */
    override fun getItem(position: Int): Fragment {
        return Fragment()
    }

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Position must lie in 0 until tabs.size, or indexing throws.
        return tabs[position]
    }

}
