/*
 * Shows a two-tab screen that swaps between an open-bets list and a closed-bets list inside one
 * child container. The view binding is created in onCreateView and cleared in onDestroyView, so
 * every view access goes through safe calls and does nothing once the view is gone. initLayout
 * labels both tabs, selects the open tab and wires both tab clicks to setTabChecked, which
 * replaces the child fragment and restyles the tabs so that one looks selected and the other does
 * not.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentUserBetsContainerBinding
import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UserBetsFragmentContainer : BaseFragment<OpenBetsViewModel>() {

    private var binding: FragmentUserBetsContainerBinding? = null
    /**
     * sharedViewModel has Koin resolve the view model from the hosting activity's scope rather
     * than this fragment's, so other fragments in that activity get the same instance.
     */
    override val viewModel: OpenBetsViewModel by sharedViewModel()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_user_bets_container
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentUserBetsContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding after super drops the view references the fragment would otherwise
        // keep after its view is destroyed, and later binding calls become no-ops.
        binding = null
    }

    override fun initLayout(view: View) {
        initTabsLayout()
    }

    private fun initTabsLayout() {
        binding?.tabsLayout?.tabTextLeft?.text =
            resources.getString(R.string.open_bets_title)
        binding?.tabsLayout?.tabTextRight?.text =
            resources.getString(R.string.closed_bets_title)
        // Selecting the open tab here puts an OpenBetsFragment in the container on each initLayout
        // call, so the screen never starts with an empty container.
        setTabChecked(POSITION.OPEN)

        binding?.tabsLayout?.tabLeft?.setSafeOnClickListener {
            setTabChecked(POSITION.OPEN)
        }
        binding?.tabsLayout?.tabRight?.setSafeOnClickListener {
            setTabChecked(POSITION.CLOSE)
        }
    }

    /**
     * Each call builds a new child fragment and replaces whatever is in userBetsContainer, even
     * when the already selected tab is tapped again.
     */
    private fun setTabChecked(tab: POSITION) {
        if (tab == POSITION.OPEN) {
            // commitAllowingStateLoss lets the swap run even after state has been saved, at the
            // cost of the change being lost if the fragment is later restored from that saved
            // state.
            childFragmentManager.beginTransaction()
                .replace(R.id.userBetsContainer, OpenBetsFragment())
                .commitAllowingStateLoss()

            binding?.tabsLayout?.tabLeft?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.user_bets_tab_selected)
            binding?.tabsLayout?.tabIndicatorLeft?.visibility = View.VISIBLE
            binding?.tabsLayout?.tabTextLeft?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.open_bets_checked_tab_text_color)
            )

            // The other tab gets the unselected styling so both tabs never look selected at once.
            binding?.tabsLayout?.tabRight?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.user_bets_tab_unselected)
            binding?.tabsLayout?.tabIndicatorRight?.visibility = View.GONE
            binding?.tabsLayout?.tabTextRight?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_light)
            )
        } else {
            // closed
            childFragmentManager.beginTransaction()
                .replace(R.id.userBetsContainer, ClosedBetsFragment())
                .commitAllowingStateLoss()

            binding?.tabsLayout?.tabRight?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.user_bets_tab_selected)
            binding?.tabsLayout?.tabIndicatorRight?.visibility = View.VISIBLE
            binding?.tabsLayout?.tabTextRight?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.open_bets_checked_tab_text_color)
            )

            binding?.tabsLayout?.tabLeft?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.user_bets_tab_unselected)
            binding?.tabsLayout?.tabIndicatorLeft?.visibility = View.GONE
            binding?.tabsLayout?.tabTextLeft?.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.grey_light)
            )
        }
    }

    companion object {
        fun newInstance(): UserBetsFragmentContainer {
            return UserBetsFragmentContainer()
        }
    }

    /**
     * The body is empty, so any view state passed in leaves this screen unchanged.
     */
    override fun render(viewState: ViewState) {
    }
}
