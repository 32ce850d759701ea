/*
 * Shows the details of one logged network call. onCreate reads the NetworkLoggingModel from the
 * launching intent through DetailsViewModel and closes the screen if there is none. It then
 * colours the response code, builds the tab pager and wires the toolbar. Tab and page callbacks
 * all go through selectTab, which records the position in the view model and moves both the tab
 * strip and the pager, so viewPager and tabLayout must be assigned before it runs.
 */
package com.velbetec.novilogger.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velbetec.novilogger.R
import com.velbetec.novilogger.adapters.DetailsPagerAdapter
import com.velbetec.novilogger.databinding.ActivityDetailsLoggerBinding
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.ui.screens.network.NetworkCodes
import com.velbetec.novilogger.ui.viewModel.DetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DetailsLoggerActivity : AppCompatActivity(), TabLayout.OnTabSelectedListener,
    ViewPager.OnPageChangeListener {

    /**
     * Resolved on first use inside onCreate; the provider hands back the same DetailsViewModel for
     * this activity on every call.
     */
    private val detailsViewModel by lazy {
        ViewModelProviders.of(this)[DetailsViewModel::class.java]
    }

    private lateinit var binding: ActivityDetailsLoggerBinding

    private lateinit var networkLoggingModel: NetworkLoggingModel

    private lateinit var tabLayout: TabLayout

    private lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailsLoggerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The model must be read from the intent before setRequestCode and initTabLayout, which
        // both dereference this lateinit field. Without a stored call there is nothing to show.
        networkLoggingModel = detailsViewModel.getNetworkModel().invoke(intent) ?: run {
            finish()
            // finish() only schedules closing, so the return is what keeps onCreate from reaching
            // the setup calls that read the unset model.
            return
        }
        setRequestCode(binding)
        initTabLayout(binding)
        initializeToolbar(binding)
    }

    private fun initTabLayout(binding: ActivityDetailsLoggerBinding) {
        // Both lateinit fields are assigned before selectTab(0), because selectTab dereferences
        // them.
        viewPager = binding.detailsViewPager
        tabLayout = binding.detailsTabs
        selectTab(0)
        val adapter = DetailsPagerAdapter(supportFragmentManager, networkLoggingModel)
        // Keeps one page on each side of the current one alive instead of rebuilding it on every
        // swipe.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter
        // Creates the tabs from the adapter's page titles. The pager is then moved to whichever
        // tab ends up selected.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = tabLayout.selectedTabPosition
        // The listener is added last, so selections made during setup do not reach onTabSelected.
        tabLayout.addOnTabSelectedListener(this)
    }

    private fun initializeToolbar(binding: ActivityDetailsLoggerBinding) {
        binding.detailsToolbar.imgBack.setOnClickListener {
            finish()
        }
        binding.detailsToolbar.imgSettings.visibility = View.GONE
    }

    private fun setRequestCode(binding: ActivityDetailsLoggerBinding?) {
        CoroutineScope(Dispatchers.Main)
        binding?.responseCode?.text = networkLoggingModel.responseCode.toString()
        // Green only for an exact match with the success code; any other value, such as 404 or
        // 500, shows orange.
        val color = if (networkLoggingModel.responseCode == NetworkCodes.success.code) {
            R.color.colorLoggerGreen
        } else {
            R.color.colorLoggerOrange
        }
        binding?.responseCode?.setTextColor(
            ContextCompat.getColor(this@DetailsLoggerActivity, color))
    }

    override fun onTabSelected(item: TabLayout.Tab?) {
        selectTab(item?.position)
    }

    override fun onTabReselected(item: TabLayout.Tab?) {
        //        ignore
    }

    /**
     * A null position, from a null tab, is still passed to the view model but leaves both widgets
     * untouched. For example, tapping the third tab sets both to 2.
     */
    private fun selectTab(position: Int?) {
        detailsViewModel.setTabPosition(position)
        position?.let {
            tabLayout.setScrollPosition(it, 0f, true)
            viewPager.currentItem = it
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        selectTab(position)
    }

    override fun onTabUnselected(item: TabLayout.Tab?) {
        //        ignore
    }

    override fun onPageScrollStateChanged(state: Int) {
        //        ignore
    }

    override fun onPageSelected(position: Int) {
        selectTab(position)
    }

}
