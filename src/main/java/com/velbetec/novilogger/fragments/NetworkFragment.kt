/*
 * Lists logged network calls and opens a details activity when one is tapped. The view model is
 * fetched lazily from the activity scope. onViewCreated wraps a NetworkAdapterBinder, built with
 * the click callback, into the list adapter and attaches it. It then submits every list the view
 * model emits and finally asks the view model to load data.
 */
package com.velbetec.novilogger.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.extensions.getAdapterBinder
import com.velbetec.novilogger.activities.DetailsLoggerActivity
import com.velbetec.novilogger.databinding.FragmentNetworkBinding
import com.velbetec.novilogger.ui.screens.network.NetworkAdapterBinder
import com.velbetec.novilogger.ui.viewModel.NetworkViewModel

/**
 * The Fragment that displays information about our network actions
 *
 * @field _binding Holds properties of the view's layout
 * @field binding Getter or [_binding]
 * @field viewModel [NetworkViewModel]
 *
 */
class NetworkFragment : Fragment() {

    /**
     * This is set in onCreateView and read through binding with safe calls.
     */
    private var _binding: FragmentNetworkBinding? = null
    private val binding: FragmentNetworkBinding? get() = _binding

    /**
     * activity!! throws if this is first read while the fragment is detached. Its first read
     * happens in onViewCreated, while the fragment is attached.
     */
    private val viewModel: NetworkViewModel by lazy {
        activity!!.let {
            ViewModelProviders.of(it).get(NetworkViewModel::class.java)
        }
    }

    private lateinit var adapter: AdapterBinder

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNetworkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built for each created view, and openResponse supplies the item click
        // handler.
        adapter = getAdapterBinder(NetworkAdapterBinder(openResponse()))

        binding?.networkRcv?.adapter = adapter

        viewModel.observe(this) {
            adapter.submitList(it)
        }

        // Data is requested only after the observer is registered, on every view creation.
        viewModel.getData()
    }

    /**
     * Listener on item click
     *
     * @return Callback that opens the details screen for the clicked item's id
     */
    private fun openResponse(): ((id: String) -> Unit) = { logId ->
            startActivity(Intent(context, DetailsLoggerActivity::class.java).apply {
                // The details screen receives the clicked log id under the "DETAILS" extra key.
                putExtra("DETAILS", logId)
            })
        }

    companion object {
        fun newInstance(): NetworkFragment {
            return NetworkFragment()
        }
    }
}
