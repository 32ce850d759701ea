/*
 * Shows the details of one logged network call as a vertical list of label/value pairs, whose
 * content depends on the selected tab. newInstance stores the model in the arguments as a
 * Serializable, and onCreate reads it back before any view exists, so the tab observer set up in
 * onViewCreated can use it. Each tab position is sent to the matching view model getter, and the
 * result replaces the RecyclerView adapter.
 */
package com.velbetec.novilogger.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetec.novilogger.adapters.DetailsRecyclerAdapter
import com.velbetec.novilogger.databinding.FragmentDetailsLoggerBinding
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.ui.viewModel.DetailsViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DetailsLoggerFragment : Fragment() {

    private var fragmentDetailsLoggerBinding: FragmentDetailsLoggerBinding? = null
    private lateinit var networkLoggingModel: NetworkLoggingModel

    /**
     * Koin's sharedViewModel scopes this instance to the hosting activity, so the tab position
     * observed here comes from that shared instance.
     */
    private val viewModel: DetailsViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This needs the argument written by newInstance, because a missing argument is null and
        // fails this non-null cast.
        networkLoggingModel = arguments?.getSerializable(NLM_TAG) as NetworkLoggingModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentDetailsLoggerBinding = FragmentDetailsLoggerBinding.inflate(inflater, container, false)
        return fragmentDetailsLoggerBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here turns later initRecycler calls into no-ops through the safe
        // calls.
        fragmentDetailsLoggerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.observeTabPosition(viewLifecycleOwner){
            // Positions other than 0, 1 and 2 leave the current list unchanged.
            when(it) {
                0 -> initRecycler(viewModel.getRequestData(networkLoggingModel))
                1 -> initRecycler(viewModel.getResponseData(networkLoggingModel))
                2 -> initRecycler(viewModel.getInfoData(networkLoggingModel))
            }
        }
    }

    /**
     * Every call installs a new layout manager and a new adapter, so the previous tab's rows are
     * replaced.
     */
    private fun initRecycler(data: List<Pair<String, String>>) {
        fragmentDetailsLoggerBinding?.detailsRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        fragmentDetailsLoggerBinding?.detailsRecycler?.isNestedScrollingEnabled = true
        fragmentDetailsLoggerBinding?.detailsRecycler?.adapter = DetailsRecyclerAdapter(data)
    }

    companion object {
        fun newInstance(nlm: NetworkLoggingModel): DetailsLoggerFragment {
            return DetailsLoggerFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(NLM_TAG, nlm)
                }
            }
        }

        /**
         * onCreate reads the model back under the same key that newInstance writes it to.
         */
        private const val NLM_TAG: String = "NETWORK_LOGGING_MODEL"
    }
}
