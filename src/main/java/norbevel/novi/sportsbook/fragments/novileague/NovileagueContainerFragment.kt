/*
 * Picks which league screen fills the activity's fragment container, choosing by the open flag
 * passed to newInstance and by whether the user is authenticated. initLayout makes the first
 * choice. Each onResume then observes the shared user status, and a true status repeats the
 * authenticated path, for example after the user logs in. The header buttons all open one bottom
 * sheet, each with a different page enum.
 */
package norbevel.novi.sportsbook.fragments.novileague

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentNoviLeagueMainBinding
import norbevel.novi.sportsbook.fragments.novileague_champ.NoviLeagueChampInitFragment
import norbevel.novi.sportsbook.fragments.novileague_champ.NoviLeagueChampQuestionsFragment
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NovileagueContainerViewModel
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NovileagueContainerFragment: BaseFragment<NovileagueContainerViewModel>() {
    companion object {

        /**
         * Key under which newInstance stores the open flag and initLayout reads it back.
         */
        private const val MODEL_ARG = "NovileagueContainerViewModel.MODEL_ARG"

        @JvmStatic
        fun newInstance(isOpen: Boolean): NovileagueContainerFragment {
            return NovileagueContainerFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(MODEL_ARG, isOpen)
                }
            }
        }
    }

    /**
     * Cleared in onDestroyView, so every later access goes through a null-safe call.
     */
    private var binding: FragmentNoviLeagueMainBinding? = null
    private var isOpen = false

    override val viewModel: NovileagueContainerViewModel by viewModel()
    private val novileagueViewModel: NoviLeagueMainViewModel by sharedViewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNoviLeagueMainBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun getLayoutRes(): Int = R.layout.fragment_novi_league_main


    override fun render(viewState: ViewState) {}

    override fun initLayout(view: View) {
        // Missing arguments fall back to false, so the fragment then behaves as not open.
        isOpen = arguments?.getBoolean(MODEL_ARG) ?: false

        if (userViewModel.isAuthenticateUser()) {

            // The "starts soon" banner shows only while the league is not open.
            binding?.questionChampStartSoon?.isVisible = !isOpen

            // Uses the activity's fragment manager, so the container id is resolved in the
            // activity's view hierarchy rather than this fragment's.
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container_view, NoviLeagueChampQuestionsFragment.newInstance(isOpen))
                ?.commit()

            initButtons(isOpen)

        } else {
            binding?.questionChampStartSoon?.isVisible = false

            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fragment_container_view, NoviLeagueChampInitFragment::class.java, null)
                ?.commit()

            // Unauthenticated users never see the history and rank buttons, whatever isOpen holds.
            initButtons(false)

        }
    }

    override fun onResume() {
        super.onResume()
        // Only a true status changes the screen. A false one leaves whatever initLayout set up.
        novileagueViewModel.observeUserStatus(viewLifecycleOwner) {
            if (it) {

                binding?.questionChampStartSoon?.isVisible = !isOpen

                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.fragment_container_view, NoviLeagueChampQuestionsFragment.newInstance(isOpen))
                    ?.commit()

                initButtons(isOpen)
            }
        }
    }

    /**
     * Only history and rank visibility follows the flag. How-it-works and terms keep their layout
     * visibility, though all four buttons get click listeners.
     */
    private fun initButtons(shouldSeeHistory: Boolean) {
        binding?.historyBtn?.isVisible = shouldSeeHistory
        binding?.rankBtn?.isVisible = shouldSeeHistory

        binding?.historyBtn?.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.HISTORY)
        }
        binding?.rankBtn?.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.RANK)
        }
        binding?.howItWorksBtn?.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.HOW_IT_WORKS)
        }
        binding?.termsBtn?.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.TNCS)
        }
    }


    /**
     * Passes the page to the sheet in a Bundle. If the fragment is detached and activity is null,
     * the method returns before showing anything, so the tap does nothing.
     */
    private fun initBottomNavigationFragment(screen: NoviLeagueMainActivity.NoviLeaguePage) {
        val args = Bundle().apply {
            putEnum("ARG_NOVILEAGUE_SCREEN", screen)
        }
        NoviLeagueMainBottomSheet.newInstance(args)
            .show(activity?.supportFragmentManager ?: return, "ARG_NOVILEAGUE_SCREEN.TAG")
    }


}
