/*
 * Shows the sign-up prompt for the league championship. It offers register and login buttons and
 * fills a prizes section with data from the shared view model while the screen is resumed. The
 * binding exists only between onCreateView and onDestroyView, so every access to it uses safe
 * calls. Observation starts in onResume, which also requests the secondary info, and stops again
 * in onPause.
 */
package norbevel.novi.sportsbook.fragments.novileague_champ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentNoviLeagueChampInitBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.novileague.NoviLeagueMainViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NoviLeagueChampInitFragment : BaseFragment<NoviLeagueMainViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() =
                NoviLeagueChampInitFragment()
    }

    /**
     * This is null outside the view's lifetime. Clearing it in onDestroyView stops the fragment
     * from holding on to a destroyed view hierarchy.
     */
    private var binding: FragmentNoviLeagueChampInitBinding? = null

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments in the
     * same activity share its state.
     */
    override val viewModel: NoviLeagueMainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNoviLeagueChampInitBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initLayout(view: View) {
        binding?.registerBtn?.setOnClickListener {
            // When the fragment is detached, the click does nothing. Otherwise the host activity
            // is finished after routing, so going back does not return to this screen.
            ActivityRouter.gotToRegistrationScreen(activity ?: return@setOnClickListener)
            activity?.finish()
        }

        binding?.loginBtn?.setOnClickListener {
            activity?.let {
                // Notify the shared view model once the login succeeds
                ActivityRouter.gotoLoginScreen(it) { actionCallBack: LoginActionCallBack ->
                    if (actionCallBack == LoginActionCallBack.SUCCESS) {
                        viewModel.postUserLoggedIn()
                    }
                }
            }
        }
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading<*> -> {
            }
            is ViewState.Loaded<*> -> {
            }
            is ViewState.Error -> {
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // The observer is registered on every resume and paired with stopObservation in onPause,
        // so it only receives updates while the screen is in the foreground.
        viewModel.observePrimaryInfo(viewLifecycleOwner) {
            updateViews(it.title, it.description)
            binding?.initLayout?.prizesView?.bind(it.awards)
        }
        viewModel.getSecondaryInfo_2()
    }

    private fun updateViews(title: String, description: String) {
        // The title and description are HTML. Legacy mode separates block-level elements with
        // blank lines.
        binding?.initLayout?.prizesTitle?.text =
            HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding?.initLayout?.prizesInfo?.text =
            HtmlCompat.fromHtml(
                description,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(viewLifecycleOwner)
    }

    override fun getLayoutRes() = R.layout.fragment_novi_league_champ_init
}
