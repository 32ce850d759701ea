/*
 * Supplies the details pager with three titled pages, Request, Response and Info. The page count
 * and titles come from the tabs list, and each position gets a new DetailsLoggerFragment built
 * from the same model.
 */
package com.velbetec.novilogger.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.velbetec.novilogger.fragments.DetailsLoggerFragment
import com.velbetec.novilogger.io.models.NetworkLoggingModel

class DetailsPagerAdapter(
    fm: FragmentManager,
    var networkLoggingModel: NetworkLoggingModel,
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var tabs: List<String> = arrayListOf("Request", "Response", "Info")

    override fun getCount(): Int = tabs.size

    /**
     * The position must lie in 0..2, since it indexes tabs directly.
     */
    override fun getPageTitle(position: Int): CharSequence = tabs[position]

    override fun getItem(position: Int): Fragment = DetailsLoggerFragment.newInstance(networkLoggingModel)

}
