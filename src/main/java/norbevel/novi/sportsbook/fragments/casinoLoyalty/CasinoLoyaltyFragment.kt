/*
 * Shows the casino loyalty screen as a dialog whose Compose content an injected view factory
 * renders from the loyalty view model's current state. On each resume the fragment loads loyalty
 * data, starts the view model's lifecycle-bound flow observation and subscribes to the continue,
 * register, login and FAQs click streams. On each pause it stops that flow observation. A
 * logged-out user or a successful login triggers a refetch with loading shown. The continue action
 * reports back through a fragment result, or opens the casino screen, depending on the route
 * destination argument.
 */
package norbevel.novi.sportsbook.fragments.casinoLoyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.fragments.loyalty.LoyaltyInfoBottomSheetFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty.CasinoLoyaltyViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.casinoLoyalty.CasinoLoyaltyViewModel
import norbevel.novi.sportsbook.utils.delegates.LoginActionCallBack
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CasinoLoyaltyFragment : DialogFragment() {

    companion object {

        /**
         * Appended directly to the configured relative webview link to build the FAQs page URL.
         */
        private const val FAQS_URL_PATH = "info/velbetec-club"

        const val TAG = "CasinoLoyaltyFragment.TAG"
        /**
         * Fragment result key; the host receives it with an empty bundle when continue is pressed
         * with the Casino destination.
         */
        const val RESULT_GO_TO_MAIN_CASINO_DEST = "RESULT_GO_TO_MAIN_CASINO_DEST"
        /**
         * Argument key read on continue; its value must be the exact name of a
         * CasinoLoyaltyDestination constant, because it is parsed with valueOf.
         */
        const val ROUTE_DESTINATION = "CasinoLoyaltyFragment.ROUTE_DESTINATION"
    }

    // region properties

    private val viewFactory: CasinoLoyaltyViewFactory by inject()

    /**
     * Scoped to this fragment, unlike the user view model, which is shared with the host.
     */
    internal val viewModel: CasinoLoyaltyViewModel by viewModel()

    private val userViewModel: UserViewModel by sharedViewModel()

    enum class CasinoLoyaltyDestination {
        SportsBook, Casino
    }

    // endregion properties

    // region lifeCycle Override functions

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The factory draws whatever state the view model holds when this content is
                // composed.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val owner: LifecycleOwner = this@CasinoLoyaltyFragment

        // region user view model observers
        userViewModel.observeUser(owner) { user ->
            if (user == null) {
                // A null user means logged out, so the loyalty data is reloaded with loading
                // shown.
                viewModel.fetchCasinoLoyaltyData(showLoading = true)
            }
        }
        // endregion user view model observers

        // region viewModel flow observers
        viewModel.startObserverWithLifeCycle(owner)
        // endregion viewModel flow observers

        // region viewModel observers
        viewModel.observeContinueButtonClick(owner, Observer(continueButtonClickObserver))
        viewModel.observeRegisterButtonClick(owner, Observer(registerButtonClickObserver))
        viewModel.observeLoginButtonClick(owner, Observer(loginButtonClickObserver))
        viewModel.observeFaqsButtonClick(owner, Observer(faqsButtonClickObserver))
        // endregion viewModel observers
        viewModel.fetchCasinoLoyaltyData()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with startObserverWithLifeCycle in onResume, so the flow is observed only while
        // resumed.
        viewModel.removeObserverWithLifeCycle(this)
    }

    // endregion lifeCycle Override functions

    // region viewModel observers
    private val faqsButtonClickObserver: (Unit) -> Unit = {
        val url = NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink + FAQS_URL_PATH
        LoyaltyInfoBottomSheetFragment.newInstance(url).show(childFragmentManager, "LoyaltyInfoBottomSheetFragment")
    }

    private val loginButtonClickObserver: (Unit) -> Unit = loginClick@{
        // Without an attached activity there is nothing to navigate from, so the click is ignored.
        val currentActivity = activity ?: return@loginClick
        // Only a successful login reloads the data.
        ActivityRouter.gotoLoginScreen(activity = currentActivity) { state ->
            if (state == LoginActionCallBack.SUCCESS) viewModel.fetchCasinoLoyaltyData(showLoading = true)
        }
    }

    private val registerButtonClickObserver: (Unit) -> Unit = registerClick@{
        val currentActivity = activity ?: return@registerClick
        ActivityRouter.gotToRegistrationScreen(currentActivity, true)
    }

    private val continueButtonClickObserver: (Unit) -> Unit = continueClick@{
        // Without arguments there is no destination and the casino screen is opened
        val destinationParam = arguments?.getString(ROUTE_DESTINATION)
        // Example: "Casino" sets the result and dismisses. "SportsBook" or a missing argument
        // gives null or a non-Casino value, which falls to the else branch and opens the casino
        // tab.
        when (destinationParam?.let { CasinoLoyaltyDestination.valueOf(it) }) {
            CasinoLoyaltyDestination.Casino -> {
                setFragmentResult(RESULT_GO_TO_MAIN_CASINO_DEST, Bundle.EMPTY)
                this.safeDismiss()
            }
            else -> {
                val currentActivity = activity ?: return@continueClick
                ActivityRouter.goToCasino(activity = currentActivity, tab = CasinoNavigationTabs.casino)
            }
        }
    }
    // endregion viewModel observers
}
