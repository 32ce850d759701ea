/*
 * Feeds a ViewPager with one schedule page per day name from BetRadioViewModel, and builds custom
 * tab views for those days. Count, titles and tab views all index the same list of day names,
 * copied once at construction. Only the page in front is resumed; the other pages stay at most
 * started.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.BetRadioScheduleFragment
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel
import java.lang.ref.WeakReference

class BetRadioScheduleAdapter(val activity: FragmentActivity, val viewModel: BetRadioViewModel) : FragmentStatePagerAdapter(activity.supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val activityWeakRef: WeakReference<FragmentActivity> = WeakReference(activity)

    private val tabs: MutableList<String> = mutableListOf()

    /**
     * addAll copies the names, so later changes in the view model do not change this adapter's
     * page count or titles.
     */
    init {
        tabs.addAll(viewModel.getDayNames())
    }

    override fun getCount() = tabs.size

    override fun getItem(position: Int): Fragment = BetRadioScheduleFragment.newInstance()

    override fun getPageTitle(position: Int) = tabs[position]

    /**
     * The tab text comes from the string resource whose name equals the day name. Selection only
     * switches the background drawable.
     */
    fun getTabView(position: Int, isSelected: Boolean): View {
        val context = activityWeakRef.get() as Context
        val view = LayoutInflater.from(context).inflate(R.layout.layout_custom_tab_item, null)
        with(view.findViewById<TextView>(R.id.tabText)) {
            text = context.getStringBySysName(tabs[position])
            setTypeface(typeface, Typeface.BOLD)
        }

        val dayRelativeLayout = view.findViewById<RelativeLayout>(R.id.dayRelativeLayout)
        if (isSelected) {
            dayRelativeLayout.setBackgroundResource(R.drawable.shape_betradio_schedule_day_selected)
        } else {
            dayRelativeLayout.setBackgroundResource(R.drawable.shape_blue_deep_dark_rounded)
        }

        return view
    }

}
