/*
 * Shows a Novi League landing screen whose buttons depend on a question state passed in its
 * arguments. newInstance stores the state in the bundle, and initLayout reads it back and hides
 * login and registration unless the state is OPEN_QUESTION. The view model comes from Koin's
 * sharedViewModel, so it is scoped to the hosting activity and a successful login is posted there.
 * Each onResume asks the view model for the logout slogan, and the observer registered in
 * initLayout loads it as an image.
 */
package norbevel.novi.sportsbook.fragments.novileague

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.NoviLeagueMainActivity
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentNoviLeagueStateLoginBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.novileague.NovileagueQuestionState
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.extensions.load
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import novi.norbevel.library.ConnectionManagerStorage
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NoviLeagueMainStateFragment : BaseFragment<NoviLeagueMainViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that window; every
     * access therefore uses safe calls.
     */
    private var binding: FragmentNoviLeagueStateLoginBinding? = null
    override val viewModel: NoviLeagueMainViewModel by sharedViewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_novi_league_state_login

    /**
     * The state cast expects NOVILEAGUE_STATE in the arguments, so the fragment must be built with
     * newInstance; a missing state makes the cast throw.
     */
    override fun initLayout(view: View) {

        binding?.loginBtn?.setOnClickListener {
            activity?.let {act->
                ActivityRouter.gotoLoginScreen(act){
                    // Only a SUCCESS result posts the login to the view model; any other result
                    // leaves this screen as it is.
                    if (it == LoginActionCallBack.SUCCESS) {
                        viewModel.postUserLoggedIn()
                    }
                }
            }
        }
        binding?.registerBtn?.setOnClickListener {
            activity?.let {act->
                ActivityRouter.gotToRegistrationScreen(act)
                // Closes the hosting activity right after starting registration.
                act.finish()
            }
        }

        viewModel.observeLogoutSlogan(viewLifecycleOwner) { resp ->
            binding?.imgLogoLogin?.let {
                // The slogan value is appended straight after the base URL with no separator
                // added, so it must already be a path relative to that base.
                it.load("${ConnectionManagerStorage.shared.baseUrl}${resp}")
            }
        }

        binding?.howItWorksBtn?.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.HOW_IT_WORKS)
        }

        binding?.termsBtn?.setSafeOnClickListener {
            initBottomNavigationFragment(NoviLeagueMainActivity.NoviLeaguePage.TNCS)
        }

        // Login and registration are only offered while a question is open
        when (arguments?.getSerializable(NOVILEAGUE_STATE) as NovileagueQuestionState){
            NovileagueQuestionState.OPEN_QUESTION-> {

            }
            else ->{
                binding?.registerBtn?.visibility = View.GONE
                binding?.loginBtn?.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNoviLeagueStateLoginBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Dropping the binding releases the view hierarchy while the fragment instance itself may
     * still live on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the slogan image each time the screen returns to the
        // foreground.
        viewModel.getLogoutSlogan()
    }

    override fun render(viewState: ViewState) {
    }

    /**
     * Passes the page under ARG_NOVILEAGUE_SCREEN to the bottom sheet; if the fragment has no
     * activity, nothing is shown.
     */
    private fun initBottomNavigationFragment(history: NoviLeagueMainActivity.NoviLeaguePage) {
        var bundle = Bundle()
        bundle.putEnum("ARG_NOVILEAGUE_SCREEN", history)
        val sheet = NoviLeagueMainBottomSheet.newInstance(bundle)
        activity?.supportFragmentManager?.let {
            sheet.show(it, "ARG_NOVILEAGUE_SCREEN.TAG")
        }
    }

    companion object {
        /**
         * Argument key shared by newInstance, which writes it, and initLayout, which reads it.
         */
        const val NOVILEAGUE_STATE = "NoviLeagueState"

        @JvmStatic
        fun newInstance(state: NovileagueQuestionState): NoviLeagueMainStateFragment {
            val fragment = NoviLeagueMainStateFragment()
            val bundle = Bundle()
            bundle.putSerializable(NOVILEAGUE_STATE, state)
            fragment.arguments = bundle
            return fragment
        }

    }

}
