/*
 * Shows app performance and data usage entries in a RecyclerView. A single adapter is created with
 * the fragment and attached to each new view. Lists emitted by the activity-scoped view model are
 * submitted to it, and data is reloaded on every resume.
 */
package com.velbetec.novilogger.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.velbetec.novilogger.databinding.FragmentPerformanceBinding
import com.velbetec.novilogger.ui.screens.performance.PerformanceAdapter
import com.velbetec.novilogger.ui.viewModel.PerformanceViewModel

/**
 * The Fragment that displays information about app performance and our data usage
 *
 * @field _binding Holds properties of the view's layout
 * @field binding Getter or [_binding]
 * @field viewModel [PerformanceViewModel]
 * @field adapter [PerformanceAdapter]
 *
 */
class PerformanceFragment : Fragment() {

    private var _binding: FragmentPerformanceBinding? = null
    private val binding: FragmentPerformanceBinding? get() = _binding

    /**
     * The instance comes from the host activity's scope and is created on first use in
     * onViewCreated.
     */
    private val viewModel: PerformanceViewModel by lazy {
        activity!!.let {
            ViewModelProviders.of(it).get(PerformanceViewModel::class.java)
        }
    }

    /**
     * It starts empty and lives as long as the fragment, so it outlasts view recreation.
     */
    private val adapter = PerformanceAdapter(mutableListOf())

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPerformanceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.performanceRcv?.adapter = adapter
        viewModel.observe(this) {
            adapter.submitList(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onViewCreated, so the observer is already registered when data is
        // requested. The list refreshes each time the screen returns to the foreground.
        viewModel.getData()
    }

    companion object {
        fun newInstance(): PerformanceFragment {
            return PerformanceFragment()
        }
    }
}
