/*
 * Runs the logger's screen: a pager with network and performance pages kept in step with tabs, a
 * search box and code filter that feed the network view model, a graph redrawn from the
 * performance view model, and a settings panel opened from the toolbar. onCreate inflates the
 * binding, then wires the pager, toolbar and settings in that order. settingsOpen is the only
 * screen state; the back button and the settings icon both go through toggleSettings. The settings
 * controls start from the shared logger's network manager and write their changes through
 * MainViewModel and NetworkViewModel.
 */
package com.velbetec.novilogger.activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.tabs.TabLayout
import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.adapters.MainPagerAdapter
import com.velbetec.novilogger.databinding.ActivityMainLoggerBinding
import com.velbetec.novilogger.extensions.blur
import com.velbetec.novilogger.extensions.collapse
import com.velbetec.novilogger.extensions.collapseInstant
import com.velbetec.novilogger.extensions.expand
import com.velbetec.novilogger.extensions.spin
import com.velbetec.novilogger.extensions.unblur
import com.velbetec.novilogger.fragments.NetworkFragment
import com.velbetec.novilogger.fragments.PerformanceFragment
import com.velbetec.novilogger.ui.viewModel.MainViewModel
import com.velbetec.novilogger.ui.viewModel.NetworkStatus
import com.velbetec.novilogger.ui.viewModel.NetworkViewModel
import com.velbetec.novilogger.ui.viewModel.PerformanceViewModel

/**
 * The logger's monitor: a network and a performance tab, and a settings panel that slides over
 * the blurred tabs.
 */
class MainLoggerActivity : AppCompatActivity() {

    /**
     * Each view model is created on first use and scoped to this activity, so it lives through
     * configuration changes.
     */
    private val mainViewModel by lazy { ViewModelProviders.of(this)[MainViewModel::class.java] }
    private val networkViewModel by lazy { ViewModelProviders.of(this)[NetworkViewModel::class.java] }
    private val performanceViewModel by lazy { ViewModelProviders.of(this)[PerformanceViewModel::class.java] }

    private lateinit var binding: ActivityMainLoggerBinding

    /**
     * Whether the settings panel is shown; toggleSettings flips it and the back button reads it.
     */
    private var settingsOpen = false

    // The spinner reports its first selection on layout; only the user's choices are stored.
    private var cacheLimitShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainLoggerBinding.inflate(layoutInflater)
        // Gives the layout's activity variable this activity, so layout expressions can reach it.
        binding.activity = this
        setContentView(binding.root)
        initPager()
        initToolbar()
        initSettings()
        // Every text change filters the network list; a null text is sent as an empty query.
        binding.searchEditText.doAfterTextChanged { networkViewModel.search(it?.toString() ?: "") }
        // The observer ignores the value it is given and re-reads all data points, redrawing the
        // whole graph on each change.
        performanceViewModel.observe(this) {
            binding.lineGraph.setData(performanceViewModel.getDataPoints())
        }
    }

    private fun initPager() {
        binding.viewPager.adapter = MainPagerAdapter(
            supportFragmentManager,
            listOf(NetworkFragment.newInstance(), PerformanceFragment.newInstance())
        )
        // The two listeners work in both directions: swiping selects the tab and tapping a tab
        // moves the pager. Tab positions map to list positions, network at 0 and performance at 1.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        binding.tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager))
    }

    private fun initToolbar() {
        binding.frmToolbar.imgBack.setOnClickListener {
            // While the panel is open, back closes it instead of leaving the screen.
            if (settingsOpen) toggleSettings() else finish()
        }
        binding.frmToolbar.imgSettings.setOnClickListener { toggleSettings() }
        // Posted, so the collapse runs once the view is attached and laid out, and the panel
        // starts hidden.
        binding.cntSettings.post { binding.cntSettings.collapseInstant() }
    }

    private fun toggleSettings() {
        // The flag flips first, so the branch below acts on the new state.
        settingsOpen = !settingsOpen
        binding.frmToolbar.imgSettings.spin()
        if (settingsOpen) {
            binding.cntMain.blur(binding.blurView)
            binding.cntSettings.expand()
        } else {
            binding.cntMain.unblur(binding.blurView)
            binding.cntSettings.collapse()
        }
    }

    private fun initSettings() {
        val networkManager = NoviLogger.shared.networkManager
        // The switches get their current values before any listener is attached, so setting them
        // here does not call the view model.
        binding.switchLogcat.isChecked = networkManager.printToLog
        binding.switchDatabase.isChecked = networkManager.cacheToDB
        binding.switchAuto.isChecked = networkManager.autoSend
        binding.switchLogcat.setOnCheckedChangeListener { _, isChecked -> mainViewModel.toggleLogcat(isChecked) }
        binding.switchDatabase.setOnCheckedChangeListener { _, isChecked -> mainViewModel.toggleDatabase(isChecked) }
        binding.switchAuto.setOnCheckedChangeListener { _, isChecked -> mainViewModel.toggleAutoSend(isChecked) }

        // Positions follow MainViewModel's CACHE_LIMIT constants, which start at 1.
        binding.spinnerTime.adapter = spinnerAdapter(listOf("Every run", "3 hours", "8 hours", "1 day", "3 days", "1 week"))
        // Starts on the position for CACHE_LIMIT_1DAY; the listener adds 1 back, so choosing "3
        // hours" at position 1 sends 2.
        binding.spinnerTime.setSelection(MainViewModel.CACHE_LIMIT_1DAY - 1)
        binding.spinnerTime.onItemSelectedListener = onItemSelected { position ->
            if (cacheLimitShown) mainViewModel.cacheLimitSelected(position + 1) else cacheLimitShown = true
        }

        // Positions follow NetworkStatus.findCodePerPosition.
        binding.spinnerFilterNetworkCodes.adapter = spinnerAdapter(listOf("All", "2xx", "3xx", "4xx", "5xx", "Not 200"))
        // This listener has no first-call guard, so the first layout callback at position 0 also
        // reaches findCodePerPosition; a null result sends nothing.
        binding.spinnerFilterNetworkCodes.onItemSelectedListener = onItemSelected { position ->
            NetworkStatus.findCodePerPosition(position)?.let { networkViewModel.networkCodeSelected(it) }
        }

        binding.cleardbButton.setOnClickListener { networkViewModel.cleadDataBase() }
        binding.exportdbButton.setOnClickListener { networkViewModel.exportDB() }
    }

    /**
     * Uses the platform layouts for the closed spinner and for its drop-down list.
     */
    private fun spinnerAdapter(items: List<String>) =
        ArrayAdapter(this, android.R.layout.simple_spinner_item, items).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

    /**
     * Turns a lambda that takes only a position into a spinner listener; a cleared selection is
     * ignored.
     */
    private fun onItemSelected(action: (Int) -> Unit) = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action(position)

        override fun onNothingSelected(parent: AdapterView<*>?) = Unit
    }
}
