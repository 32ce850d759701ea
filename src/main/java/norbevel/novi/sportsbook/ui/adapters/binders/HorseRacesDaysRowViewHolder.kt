/*
 * Rebuilds the day tabs from the model on every bind, selecting the flagged ones. Once the tabs
 * are built, a fresh listener is installed that reports the selected tab's position to
 * onDayTabClick.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHorseRacesDaysRowBinding
import com.google.android.material.tabs.TabLayout

class HorseRacesDaysRowViewHolder(
    private val binding: HolderHorseRacesDaysRowBinding,
    private val onDayTabClick: (Int) -> Unit
) : BaseItemViewHolder<HorseRaceDaysModel>(binding.root) {
    private var onTabSelectListener: TabLayout.OnTabSelectedListener? = null
    override fun bind(data: HorseRaceDaysModel) {
        with(binding) {
            horseRaceDayTabLayout.removeAllTabs()
            // Removing the old listener before tabs are added and selected means the selection
            // made while rebuilding never reaches onDayTabClick. It also keeps listeners from
            // piling up across rebinds.
            onTabSelectListener?.let { horseRaceDayTabLayout.removeOnTabSelectedListener(it) }
            data.tabsList.forEach { tabModel ->
                horseRaceDayTabLayout.newTab().setText(tabModel.title).also { tab ->
                    horseRaceDayTabLayout.addTab(tab)
                    // TabLayout selects the first tab added to an empty layout. So if no tab is
                    // flagged, the first stays selected; if several are flagged, the last flagged
                    // one wins.
                    if (tabModel.isSelected) horseRaceDayTabLayout.selectTab(tab)
                }
            }

            onTabSelectListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is reported as position 0.
                    onDayTabClick(tab?.position ?: 0)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            }

            onTabSelectListener?.let { horseRaceDayTabLayout.addOnTabSelectedListener(it) }
        }
    }
}
