/*
 * Runs the second registration screen as a Compose view drawn by a view factory from the step-two
 * view model's state. The activity-wide register view model pushes collected fields into the
 * step-two view model, which reports validation results and terms-link clicks back. A true
 * validation result logs an analytics event and navigates to step three. The back button pops the
 * navigation stack. Field observation starts in onCreate, while the view-bound observers and the
 * back callback are registered once the view exists.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.RegistrationStep
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepTwoViewFactory
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepTwoViewModel
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Second registration step
 */
class RegisterStepTwoFragment : Fragment() {

    // VIEWMODELS
    private val viewModelRegister: RegisterViewModel by sharedViewModel()
    /**
     * Scoped to this fragment, whereas the shared view model above is tied by Koin to the host
     * activity, so every step sees the same registration data.
     */
    private val viewModel: RegisterStepTwoViewModel by viewModel()

    // INJECTS
    private val viewFactory: RegistrationStepTwoViewFactory by inject()
    private val gA4Analytics: GA4Analytics by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCallbacks()
        initObservers()
    }

    // OVERRIDES
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext()).apply {
            setContent {
                // Passes the state value read at composition time, and the factory decides how to
                // render it.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment, not its view, owns this observer, so it survives view recreation. Each set
        // of fields is handed on to build the step-two structure.
        viewModelRegister.observeFields(this) { sportBookRegistration ->
            viewModel.getRegisterStructure(sportBookRegistration)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so returning from step three marks the shared step as TWO again.
        viewModelRegister.setRegistrationStep(RegistrationStep.TWO)
    }

    /**Register the view observers*/
    private fun initObservers() {
        // Observers are registered once per view with viewLifecycleOwner.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observeSecondStepValidation(viewLifecycleOwner) {
            // Compared with true, so a null or false result keeps the user on this step.
            if (it == true) {
                goToNextStep()
            }
        }
        viewModel.observeClickableTerms(viewLifecycleOwner) { terms ->
            when (terms) {
                // Only the terms link logs an analytics event. The privacy branch just opens its
                // page.
                ClickableTerms.TERMS -> {
                    viewModel.gA4RegistrationStepTwoEventClick(
                        GA4ScreenName.Registration,
                        gA4Analytics,
                        GA4StageName.registration_personaldetails_clickonbanner,
                        GA4EventName.registration_funnel
                    )
                    // With no attached activity the lambda returns and nothing opens. The page
                    // address comes from stored configuration and may be null.
                    ActivityRouter.gotoWebViewScreen(
                        activity ?: return@observeClickableTerms,
                        NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions
                    )
                }
                ClickableTerms.PRIVACY_POLICY -> {
                    ActivityRouter.gotoWebViewScreen(
                        activity ?: return@observeClickableTerms,
                        NoviAccountStorage.shared.configuration?.infoPages?.privacyPolicy
                    )
                }
            }
        }
    }

    /**Navigate to the next fragment*/
    private fun goToNextStep() {
        viewModel.gA4RegistrationStepTwoEventClick(
            GA4ScreenName.Registration,
            gA4Analytics,
            GA4StageName.registration_personaldetails_next,
            GA4EventName.registration_funnel,
        )
        // Uses the same action id that RegisterStepTwoFragmentDirections.twoToThree wraps.
        NavHostFragment.findNavController(this).navigate(R.id.two_to_three)
    }

    /**Initialize the device back button*/
    private fun initCallbacks() {
        // Enabled from the start. With the fragment as owner, it intercepts back presses only
        // while the fragment is started, and it is removed on destroy.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Returns to the previous registration destination instead of letting the activity
                // handle back.
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
