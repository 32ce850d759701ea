/*
 * Shows the first registration step as Compose UI and turns the step view model's events into
 * analytics calls and navigation. The screen is built by an injected view factory from the step
 * view model's current view state. Each onResume marks step ONE on the shared register view model
 * and starts observers. Field changes are fed into the step view model's structure request, and
 * account creation, clickable terms and go-to-login events are subscribed. onPause stops
 * observation on both view models, so these subscriptions last only from resume to pause.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.RegistrationStep
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationInitialViewFactory
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegistrationInitialViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UserAnalyticsModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterStepFragmentInitial : Fragment() {

    private val viewFactory: RegistrationInitialViewFactory by inject()
    private val viewModel: RegistrationInitialViewModel by viewModel()
    /**
     * Koin's sharedViewModel scopes this to the host activity, so registration step and field
     * state are shared with the other step fragments.
     */
    private val viewModelRegister: RegisterViewModel by sharedViewModel()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val ga4Analytics: GA4Analytics by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // Only the current value of the step view model's state is passed in, and the
                // factory builds the whole screen from it.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to this fragment marks step one again.
        viewModelRegister.setRegistrationStep(RegistrationStep.ONE)
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        // The fragment itself is the observer owner here, and each emitted field set is handed to
        // the step view model to request the matching form structure.
        viewModelRegister.observeFields(this) {
            viewModel.getRegisterStructure(it)
        }

        viewModel.observeAccountCreation(viewLifecycleOwner) {
            // Only a true emission counts as success; false emissions send no analytics and do not
            // navigate.
            if (!it)
                return@observeAccountCreation
            // track step success
            viewModelRegister.gA4RegistrationEventClick(
                GA4ScreenName.Registration,
                ga4Analytics, GA4StageName.registration_credentials_next,
                GA4EventName.registration_funnel
            )

            // track account creation with profile id
            val user = NoviAccountStorage.shared.user
            // If no stored user exists, every profile and KYC field is null, while nonDepositor is
            // still true.
            viewModelRegister.gA4RegistrationEventClick(
                GA4ScreenName.Registration,
                ga4Analytics,
                null,
                GA4EventName.registration_success,
                UserAnalyticsModel(
                    id = user?.profileId,
                    nonDepositor = true,
                    kycStatus = user?.documentsVerification?.kyc,
                    kycStatusId = user?.documentsVerification?.id,
                    kycStatusAddress = user?.documentsVerification?.address
                )
            )
            analyticsTracker.trackRegistrationSuccess()

            // navigate to next screen
            NavHostFragment.findNavController(this)
                .navigate(R.id.initialToVerification)
        }
        viewModel.observeClickableTerms(viewLifecycleOwner) {
            when (it) {
                // Privacy policy opens directly with no GA4 event, unlike TERMS below; nothing
                // happens if the fragment is not attached to an activity.
                ClickableTerms.PRIVACY_POLICY -> activity?.let { activity ->
                    ActivityRouter.gotoWebViewScreen(
                        activity,
                        NoviAccountStorage.shared.configuration?.infoPages?.privacyPolicy
                    )
                }
                ClickableTerms.TERMS -> {
                    viewModelRegister.gA4RegistrationEventClick(
                        GA4ScreenName.Registration,
                        ga4Analytics,
                        GA4StageName.registration_credentials_clickonbanner,
                        GA4EventName.registration_funnel
                    )
                    activity?.let { activity ->
                        ActivityRouter.gotoWebViewScreen(
                            activity,
                            NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions
                        )
                    }
                }
                else -> {}
            }
        }
        viewModel.observeGoToLogin(viewLifecycleOwner) {
            viewModelRegister.gA4RegistrationEventClick(
                GA4ScreenName.Registration,
                ga4Analytics, GA4StageName.registration_credentials_alreadyregistered,
                GA4EventName.registration_funnel
            )
            // The login screen reports back through a callback, and only a SUCCESS status closes
            // the registration activity.
            activity?.let { activity ->
                ActivityRouter.gotoLoginScreen(activity) { status ->
                    if (status == LoginActionCallBack.SUCCESS)
                        // The qualified reference is needed because the outer lambda's parameter
                        // named activity shadows the fragment property.
                        this@RegisterStepFragmentInitial.activity?.finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        // Both stop calls pair with the subscriptions made in onResume, so each resume starts from
        // no active observers.
        viewModelRegister.stopObservation(this)
        viewModel.stopObservation(this)
    }

    override fun onStop() {
        super.onStop()
    }
}
