/*
 * Hosts a registration step whose screen is a ComposeView that passes the view model's current
 * viewState to a factory for rendering. On each resume it reads a casino-bonus flag from the
 * activity intent, asks the view model for post-registration data and starts observing it against
 * the view lifecycle; onPause stops that observation. A registration result either opens the
 * account deposit screen and closes the activity, or shows an alert. Pressing back logs the shared
 * user out before closing the activity.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepFiveViewFactory
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFiveViewModel
import norbevel.novi.sportsbook.ui.views.GeneralAlert
import kotlin.LazyThreadSafetyMode
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RegisterStepFiveFragment : Fragment() {

    private val viewFactory: RegistrationStepFiveViewFactory by lazy {
        getKoin().get<RegistrationStepFiveViewFactory>()
    }

    private val viewModel: RegisterStepFiveViewModel by lazy {
        getViewModel()
    }

    /**
     * NONE skips locking; the only access is from the back-press callback on the main thread.
     */
    private val userViewModel: UserViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCallbacks()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            viewFactory.handleState(
                viewstate = viewModel.viewState.value
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the observation started in onResume, so the pair runs on every pause and resume.
        viewModel.stopObservation(this)
    }

    override fun onResume() {
        super.onResume()

        // A missing activity, intent, extras or key all give false.
        val preselectedBonus = this.activity?.intent?.extras?.getBoolean("PRESELECTED_BONUS_CASINO", false) ?: false
        viewModel.getPostRegisterData(preselectedBonus)
        // viewLifecycleOwner is valid here because onCreateView has already returned a view.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observePostRegisterAction(viewLifecycleOwner) { (registered, error) ->
            if(registered)
            {
                activity?.let {
                    ActivityRouter.gotoAccount(it, UserMenuViewModel.MenuFragmentTypes.Deposit)
                    // Finishing the activity removes the registration flow from the back stack
                    // once the account screen opens.
                    this.activity?.finish()
                }
            }else{
                // A null error shows nothing.
                displayError(error)
            }

        }

        viewModel.observeClickableTerms(viewLifecycleOwner) {
            activity?.let {
                // A null configuration or infoPages passes a null page to the web view.
                ActivityRouter.gotoWebViewScreen(it, NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions)
            }
        }
    }

    private fun displayError(error: String?) {
        error?.let {
            GeneralAlert(context, it, null, R.color.colorWhite, R.drawable.ic_registration_warning_ic).show(requireView())
        }
    }

    private fun initCallbacks() {
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Finish waits for the logout callback.
                userViewModel.logout {
                    activity?.finish()
                }
            }
        }
        // Bound to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
