/*
 * Shows the first registration step as a Compose view that the view factory renders from the
 * step-one view model's current state. On each resume the fragment marks the shared registration
 * flow as step one and forwards every change in the shared fields to the step-one model. It also
 * subscribes to the model's validation, terms-link and go-to-login signals. onPause calls
 * stopObservation on both models, so these subscriptions last for one resume cycle. Each signal
 * logs an analytics event or hands off to another screen.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.RegistrationStep
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepOneViewFactory
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepOneViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterStepOneFragment: Fragment() {

    private val viewFactory: RegistrationStepOneViewFactory by inject()

    private val viewModel: RegisterStepOneViewModel by viewModel()
    /**
     * Scoped to the host activity rather than this fragment, so its state outlives this step's
     * fragment.
     */
    private val viewModelRegister: RegisterViewModel by sharedViewModel()

    private val ga4Analytics: GA4Analytics by inject()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only the view-state value read during composition reaches the factory, which builds the
        // whole layout from it.
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                with(viewModel) {
                    viewFactory.handleState(
                        viewstate = viewState.value
                    )
                }
            }
        }

        return composeView
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume so the shared model reports step one again when the user comes back
        // from step two.
        viewModelRegister.setRegistrationStep(RegistrationStep.ONE)

        // Each new field list from the shared model rebuilds this step's structure; the fragment
        // itself, not its view lifecycle, is the owner here.
        viewModelRegister.observeFields(this) { newRegistrationFields ->
            viewModel.getRegisterStructure(newRegistrationFields)
        }

        viewModel.apply {

            startObserverWithLifeCycle(viewLifecycleOwner)

            observeFirstStepValidation(viewLifecycleOwner) {
                // Only a true result moves forward; false keeps the user on this step.
                if (it) goToNextStep()
            }

            observeClickableTerms(viewLifecycleOwner) {

                when (it) {

                    ClickableTerms.TERMS -> {

                        // Only the terms link logs an analytics event; the privacy link below
                        // opens without one.
                        gA4RegistrationStepOneEventClick(
                            GA4ScreenName.Registration, ga4Analytics,
                            GA4StageName.registration_credentials_clickonbanner,
                            GA4EventName.registration_funnel
                        )


                        // The configuration or its info pages may be null, and then a null link is
                        // passed on to the web view router.
                        val infoLink = NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions
                        // If the fragment is no longer attached to an activity, the click is
                        // dropped.
                        ActivityRouter.gotoWebViewScreen(activity ?: return@observeClickableTerms, infoLink)

                    }

                    ClickableTerms.PRIVACY_POLICY -> {
                        val infoLink = NoviAccountStorage.shared.configuration?.infoPages?.privacyPolicy
                        ActivityRouter.gotoWebViewScreen(activity ?: return@observeClickableTerms, infoLink)

                    }

                    else -> Unit
                }
            }

            observeGoToLogin(viewLifecycleOwner) {

                gA4RegistrationStepOneEventClick(
                    GA4ScreenName.Registration, ga4Analytics,
                    GA4StageName.registration_credentials_alreadyregistered,
                    GA4EventName.registration_funnel
                )

                // Close the registration screen once the user has logged in
                ActivityRouter.gotoLoginScreen(activity ?: return@observeGoToLogin) { callBack ->
                    if (callBack == LoginActionCallBack.SUCCESS) activity?.finish()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        viewModel.stopObservation(this)
        viewModelRegister.stopObservation(this)
    }

    private fun goToNextStep() {

        // The event is logged before navigate, while this fragment is still the current screen.
        viewModel.gA4RegistrationStepOneEventClick(
            GA4ScreenName.Registration, ga4Analytics,
            GA4StageName.registration_credentials_next,
            GA4EventName.registration_funnel
        )

        // Uses the raw action id, the same one that RegisterStepOneFragmentDirections.oneToTwo
        // wraps.
        findNavController().navigate(R.id.one_to_two)
    }

}
