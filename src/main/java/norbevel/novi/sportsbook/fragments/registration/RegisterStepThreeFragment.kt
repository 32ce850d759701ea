/*
 * Hosts the third registration step as a Compose screen that a factory draws from this step's view
 * state. The shared registration view model passes its field data into the step view model, and it
 * is told the current step on every resume. Observers tied to the view lifecycle handle two
 * events. Taps on the terms or privacy links open a web page. A successful account creation sends
 * analytics and moves to step four. Back presses pop the navigation stack.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.RegistrationStep
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.view_factory.RegistrationStepThreeViewFactory
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepThreeViewModel
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UserAnalyticsModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class RegisterStepThreeFragment : Fragment() {

    /**
     * Step-local view model, scoped to this fragment.
     */
    private val viewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<RegisterStepThreeViewModel>()
    }

    /**
     * Shared with the other registration steps through the hosting scope. NONE skips the lock, so
     * the first read must come from a single thread; every read shown comes from lifecycle
     * callbacks or the observers they register.
     */
    private val viewModelRegister by lazy(mode = LazyThreadSafetyMode.NONE) {
        getSharedViewModel<RegisterViewModel>()
    }

    private val viewFactory by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<RegistrationStepThreeViewFactory>()
    }

    private val analyticsTracker by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<AnalyticsTracker>()
    }

    private val gA4Analytics by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<GA4Analytics>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCallbacks()
        startViewObservers()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The factory draws whatever state value is current when this composition runs.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from step four, so the shared model again
        // reports step three.
        viewModelRegister.setRegistrationStep(RegistrationStep.THREE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once per fragment instance; the lambda passes the
        // shared fields into this step's structure.
        viewModelRegister.observeFields(this) {
            viewModel.getRegisterStructure(it)
        }
    }

    private fun startViewObservers() {
        // Uses viewLifecycleOwner, which exists here because this runs from onViewCreated.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)

        // Only TERMS sends an analytics event, and any value other than the two links does
        // nothing.
        viewModel.observeClickableTerms(viewLifecycleOwner) { it ->
            when (it) {
                // The click event is sent before the activity check, so it is logged even when no
                // page opens.
                ClickableTerms.TERMS -> {
                    viewModelRegister.gA4RegistrationEventClick(
                        screenName = GA4ScreenName.Registration,
                        ga4Analytics = gA4Analytics,
                        stageName = GA4StageName.registration_contactdetails_clickonbanner,
                        eventName = GA4EventName.registration_funnel
                    )
                    // If the fragment is no longer attached, the lambda returns without
                    // navigating. A null terms link from the configuration is passed on as it is.
                    ActivityRouter.gotoWebViewScreen(activity ?: return@observeClickableTerms,
                        NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions)
                }
                ClickableTerms.PRIVACY_POLICY -> {
                    ActivityRouter.gotoWebViewScreen(activity ?: return@observeClickableTerms,
                        NoviAccountStorage.shared.configuration?.infoPages?.privacyPolicy)
                }
                else -> {}
            }
        }

        // Only an explicit true moves on, and false or null leaves the user on this step.
        viewModel.observeCreateAccount(viewLifecycleOwner) { it ->
           if (it == true) {
               goToNextStep()
           }
        }
    }

    /**
     * Records success with the tracker and two GA4 events, the funnel step and then registration
     * success, before it moves to step four.
     */
    private fun goToNextStep() {
        analyticsTracker.trackRegistrationSuccess()
        viewModelRegister.gA4RegistrationEventClick(
            screenName = GA4ScreenName.Registration,
            ga4Analytics = gA4Analytics,
            stageName = GA4StageName.registration_contactdetails_next,
            eventName  = GA4EventName.registration_funnel
        )
        // The user fields come from stored account data and are null when no user is stored;
        // nonDepositor is always true here.
        viewModelRegister.gA4RegistrationEventClick(
            GA4ScreenName.Registration,
            ga4Analytics = gA4Analytics,
            eventName =  GA4EventName.registration_success,
            user = UserAnalyticsModel(
                id = NoviAccountStorage.shared.user?.profileId,
                nonDepositor = true,
                kycStatus = NoviAccountStorage.shared.user?.documentsVerification?.kyc,
                kycStatusId = NoviAccountStorage.shared.user?.documentsVerification?.id,
                kycStatusAddress = NoviAccountStorage.shared.user?.documentsVerification?.address
            )
        )
        findNavController().navigate(R.id.three_to_four)
    }

    private fun initCallbacks() {
        // Enabled from the start, so it replaces the activity's default back handling while it is
        // registered.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@RegisterStepThreeFragment.findNavController().popBackStack()
            }
        }
        // With the fragment as lifecycle owner, the callback runs only while the fragment is at
        // least started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

}
