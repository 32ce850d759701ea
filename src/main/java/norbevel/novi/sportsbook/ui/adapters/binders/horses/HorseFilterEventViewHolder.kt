package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.util.Log

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHorseFilterEventBinding

import com.google.android.material.tabs.TabLayout

class HorseFilterEventViewHolder(
    private val binding: HolderHorseFilterEventBinding,
    private val onFilterTabClick: (Int) -> Unit
) : BaseItemViewHolder<HorseFilterEventListModel>(binding.root) {

    // Set once the first tab has been unselected, so it is no longer selected by default on rebind
    private var alreadySelectedOnce = false

    // Position of the tab the user last selected, restored on rebind
    private var selectedTabPosition = 0

    override fun bind(data: HorseFilterEventListModel) {
        // Tabs are rebuilt from scratch on every bind so the layout matches the current list.
        binding.horseFilterEvenTabLayout.removeAllTabs()
        data.tabsList.forEachIndexed { index, model ->
            binding.horseFilterEvenTabLayout.addTab(
                binding.horseFilterEvenTabLayout.newTab().setText(model.caption),
                // the first tab is selected by default until it has been unselected once,
                // after which the last selected tab is restored
                index == if (alreadySelectedOnce) selectedTabPosition else 0
            )
        }
        // Listeners are swapped after the tabs are added, so adding tabs never reaches the new
        // listener; the old one is cleared first so callbacks are not doubled.
        binding.horseFilterEvenTabLayout.clearOnTabSelectedListeners()
        binding.horseFilterEvenTabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is reported as position 0.
                selectedTabPosition = tab?.position ?: 0
                onFilterTabClick.invoke(tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                Log.d(
                    "HorseFilterEventBinder", "onTabReselected > Tab on position ${tab?.position}"
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // After the first tab is unselected once, later rebinds restore the last selected tab.
                if (tab != null && tab.position == 0 && !alreadySelectedOnce) {
                    alreadySelectedOnce = true
                }
            }
        })
    }
}
