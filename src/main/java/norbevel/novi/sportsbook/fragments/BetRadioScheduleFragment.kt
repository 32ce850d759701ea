/*
 * Lists one day's schedule from the BetRadioViewModel it shares with its activity, through a
 * recycler adapter built from DayScheduleBinder. Because the view model belongs to the activity, a
 * day chosen elsewhere on the same screen reaches this list.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.databinding.FragmentBetRadioScheduleBinding
import norbevel.novi.sportsbook.ui.binders.betRadio.DayScheduleBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The Bet Radio programme of the day chosen in the schedule tabs of the Bet Radio screen.
 */
class BetRadioScheduleFragment : Fragment() {

    private val viewModel: BetRadioViewModel by sharedViewModel()

    private var binding: FragmentBetRadioScheduleBinding? = null

    private var adapterBinder: AdapterBinder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBetRadioScheduleBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built once and kept across view recreations, so only the new RecyclerView
        // needs it attached.
        if (adapterBinder == null) adapterBinder = getAdapterBinder(DayScheduleBinder())
        binding?.scheduleRecyclerView?.adapter = adapterBinder
        // Observing with the view's lifecycle stops updates once the view is destroyed, before
        // binding is cleared. A null or empty schedule shows the empty-day text.
        viewModel.observeSelectedDayRadioSchedule(viewLifecycleOwner) { schedule ->
            binding?.emptyDayScheduleTextView?.visibility =
                if (schedule.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapterBinder?.submitList(schedule)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance() = BetRadioScheduleFragment()
    }
}
