/*
 * Shows a Compose screen built from KycViewModel's view state and, when asked, sends the user into
 * the Ixrerex verification activity for an ID, document or card path. onResume registers observers
 * that either open other screens or pick a verification path, and onPause stops that observation
 * again. A chosen path goes through gotoVerifyScreen, which asks for a missing permission first,
 * and then through startVerification, which launches the activity with the SDK token.
 * viewModel.path is the shared state: it is set before each launch and read back in both result
 * callbacks, and the outcome is reported through updateIxrerexVerification.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.view_factory.KycViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.KycViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.sdk.IxrerexSDK
import com.ixrerex.sdk.result.IxrerexResult
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.MultipleRequestIxrerexVerificationPath
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class KYCFragment : Fragment() {

    private val viewModel: KycViewModel by viewModel()
    private val userViewModel: UserViewModel by sharedViewModel()
    private val viewFactory: KycViewFactory by inject()

    /**
     * Data-center code handed to the Ixrerex activity with each launch.
     */
    private val dataCenter = "EU"

    /**
     * Opens the info page from the stored configuration in a web view. It is handed to the view
     * model when the observers start, so the view model decides when it runs.
     */
    private val headerLinkClicked: (Unit) -> Unit = {
        val sow = NoviAccountStorage.shared.configuration?.infoPages?.sow
        activity?.let { it1 -> ActivityRouter.gotoWebViewScreen(it1, sow) }
    }

    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Continues with the path saved in gotoVerifyScreen. Going back through
                // gotoVerifyScreen checks the permissions again rather than launching at once.
                viewModel.path?.let { gotoVerifyScreen(it) }
            }
        }

    /**
     * If no data intent or result comes back, the outcome is reported as ERROR with an empty
     * account id and an empty workflow execution id.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            val transaction =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and higher use the typed overload; older versions need the deprecated
                    // call and a cast.
                    result.data?.getSerializableExtra(
                        "com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT",
                        IxrerexResult::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getSerializableExtra(
                        "com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT"
                    ) as IxrerexResult?
                }
            // Nothing is reported when no path was saved before the launch.
            viewModel.path?.let {
                viewModel.updateIxrerexVerification(
                    it,
                    transaction?.accountId ?: "",
                    if (transaction?.isSuccess == true) "SUCCESS" else "ERROR",
                    transaction?.workflowExecutionId ?: "",
                    viewModel.accessToken,
                    transaction?.error?.code,
                    if (viewModel.path == MultipleRequestIxrerexVerificationPath.CARD) viewModel.cardId else null
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view factory turns the view model's current state into the screen content.
        return ComposeView(requireContext()).apply {
            setContent {
                val viewState = viewModel.viewState.value
                viewFactory.handleState(viewState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the stopObservation calls in onPause, so observers are set up again on each
        // resume.
        viewModel.startObserversWithLifeCycle(viewLifecycleOwner, headerLinkClicked)
        viewModel.fetchData()
        viewModel.observeConfiguration(viewLifecycleOwner, {
            it?.let {
                // Only the two names listed have their own path. Any other configuration name, for
                // example "CardVerificationStatus", takes the CARD path.
                when (it.name) {
                    "IdVerificationStatus" -> gotoVerifyScreen(MultipleRequestIxrerexVerificationPath.ID)
                    "AddressVerificationStatus" -> gotoVerifyScreen(MultipleRequestIxrerexVerificationPath.DOC)
                    else -> {
                        gotoVerifyScreen(MultipleRequestIxrerexVerificationPath.CARD)
                    }
                }
            }
        })
        // The user response itself is not used. Any user update only reloads the data.
        userViewModel.observeUser(viewLifecycleOwner) { userResponse ->
            viewModel.fetchData()
        }
        // The emitted value is ignored, and each emission opens the support screen.
        viewModel.observe(viewLifecycleOwner) {
            activity?.let { ActivityRouter.gotoSupportScreen(it) }
        }
        viewModel.goToWithdraw.observe(viewLifecycleOwner) {
            activity?.let { it1 ->
                ActivityRouter.gotoAccount(
                    it1,
                    UserMenuViewModel.MenuFragmentTypes.Withdrawal,
                    UserMenuDataFactory.ListOfTabs.OnlyWithdraw
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(viewLifecycleOwner)
        userViewModel.stopObservation(viewLifecycleOwner)
    }

    /**
     * Does nothing if the fragment is not attached to an activity.
     */
    private fun gotoVerifyScreen(path: MultipleRequestIxrerexVerificationPath) {
        activity?.let { activity ->
            if (!IxrerexSDK.hasAllRequiredPermissions(activity)) {
                val missingPermissions =
                    IxrerexSDK.getMissingPermissions(activity)
                // Saved before the permission request so the permission callback can continue with
                // the same path.
                viewModel.path = path
                // Only the first missing permission is requested. Once it is granted, the
                // permissions are checked again, so each missing one is asked for in turn; if one
                // is denied, nothing happens.
                requestPermissionLauncher.launch(missingPermissions.firstOrNull())
            } else {
                startVerification(path)
            }
        }
    }

    private fun startVerification(path: MultipleRequestIxrerexVerificationPath) {
        // Set here as well because this method is also reached directly, when all permissions are
        // already granted.
        viewModel.path = path
        // Without an SDK token, the method returns without launching anything.
        val token = viewModel.sdkToken
        token?.let {
            activity?.let { activity ->
                if (!IxrerexSDK.isSupportedPlatform(activity)) {
                    // Leaves startVerification entirely, through the inline lets, so an
                    // unsupported platform gets no launch and no reported result.
                    return
                }

                // The token, the data-center code and the app's custom theme are passed under the
                // activity's extra keys. The result is read back in startForResult.
                Intent(activity, IxrerexActivity::class.java).apply {
                    putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", it)
                    putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", dataCenter)
                    putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", R.style.AppThemeCustomIxrerex)
                    startForResult.launch(this)
                }
            }
        }
    }
}
