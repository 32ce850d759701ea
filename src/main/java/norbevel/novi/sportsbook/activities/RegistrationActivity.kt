/*
 * Sets up the registration screen. It logs the start of registration, loads one of two navigation
 * graphs into the main_content host, and then navigates to the step that matches
 * userViewModel.userState. In the three-step graph, an OK user goes to step five only when limits
 * should be shown; otherwise the activity finishes. Data is requested on onResumeFromStart, and
 * observation stops on every pause. Fragments get closeRegistrationCallback through its getter, so
 * closing a step reports a GA4 funnel event.
 */
package norbevel.novi.sportsbook.activities

import androidx.navigation.NavController
import androidx.navigation.findNavController
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.RegistrationToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.enums.UserState
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import novi.norbevel.library.JobManager.FairJobScheduler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistrationActivity : BaseActivity<RegisterViewModel>() {

    companion object {
        const val PRESELECTED_BONUS_CASINO = "PRESELECTED_BONUS_CASINO"
    }

    override var toolbarType: ToolbarType = RegistrationToolbar()
    override val viewModel: RegisterViewModel by viewModel()

    private val analyticsTracker: AnalyticsTracker by inject()
    private val gA4Analytics: GA4Analytics by inject()

    override fun initLayout() {
        setupCoordinators(arrayOf(CoordinatorTypes.USER))
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // Logged before any navigation, so it fires even when the user state below closes the
        // activity at once.
        analyticsTracker.trackRegistrationStart()

        // The graph must be set on this controller before any navigate call, because navigating
        // without a graph fails.
        val navController = findNavController(R.id.main_content)


        // the configured registration step ("1") is compared with the three-step flow
        if ("1" == RegistrationStep.THREE.value) {
            navController.setGraph(R.navigation.nav_graph_register)
            // There is no else branch, so any other state leaves the user on the graph's start
            // destination.
            when (userViewModel.userState) {
                UserState.OK.userState -> gotoStepFiveLimits(
                        userViewModel.userShowLimits,
                        navController
                )
                UserState.Bonus.userState -> navController.navigate(
                        R.id.registerFragmentStepFive
                )
                UserState.VerifyOnly.userState ->
                    navController.navigate(R.id.registerFragmentStepFour)
                UserState.Verify.userState -> navController.navigate(R.id.registerFragmentStepFour)
            }

        } else {
            navController.setGraph(R.navigation.nav_graph_register_single)
            when (userViewModel.userState) {
                // An OK user has no step left in the single-step flow, so the screen closes.
                UserState.OK.userState -> finish()
                UserState.Bonus.userState -> navController.navigate(
                        R.id.registerBonusFragment
                )
                UserState.VerifyOnly.userState ->
                    navController.navigate(R.id.registerStepVerificationFragment)
                UserState.Verify.userState ->
                    navController.navigate(R.id.registerStepVerificationFragment)

            }

        }
    }

    /**
     * Example: when showLimits is true, this opens registerFragmentStepFive; when it is false, the
     * activity ends.
     */
    private fun gotoStepFiveLimits(showLimits: Boolean, navController: NavController) {
        if (showLimits) {
            navController.navigate(R.id.registerFragmentStepFive)
        } else {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with getData in onResumeFromStart, so the view model stops pushing updates while
        // the activity is in the background.
        viewModel.stopObservation(this)
    }

    override fun render(viewState: ViewState) {

    }

    override fun getLayoutRes(): Int = R.layout.activity_registration


    override fun onResumeFromStart() {
        super.onResumeFromStart()
        viewModel.getData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        FairJobScheduler.shared.deleteJobAndStartNext(1650, 1045)
    }

    /**
     * Returns the same lambda instance on every call, and callers invoke it when a registration
     * step is closed.
     */
    fun getCloseRegistrationCallback(): () -> Unit {
        return closeRegistrationCallback
    }

    /**
     * Gives the view model a reporter: each name it passes back is sent as one registration_funnel
     * event for the Registration screen.
     */
    private val closeRegistrationCallback: () -> Unit = {
        viewModel.handleStepCloseLogEvents(
                registrationStepCallBack = {
                    name ->
                    gA4Analytics.trackGA4Event(
                            GA4EventName.registration_funnel,
                            name,
                            GA4ScreenName.Registration
                    )
                }
        )
    }
}
