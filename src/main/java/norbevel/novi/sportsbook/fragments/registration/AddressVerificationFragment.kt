/*
 * Shows a Compose screen whose content the injected view factory builds from this fragment's
 * address view model state. It also links that model to a verification view model shared with the
 * host activity. On resume it starts observers that pass chat requests, the manual-address choice,
 * button state, OTP start and address validity to the shared model, and pass its submit signal
 * back. Then it loads the address. On pause the observation is stopped.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.fragments.registration.view_factory.AddressVerificationViewFactory
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.registration.AddressVerificationViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddressVerificationFragment : Fragment() {
    private val viewFactory: AddressVerificationViewFactory by inject()

    private val viewModel: AddressVerificationViewModel by viewModel()
    private val verificationViewMode: VerificationViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observers are set up on every resume against the view lifecycle, and stopObservation in
        // onPause is their counterpart.
        viewModel.startObserverWithLifeCycle(viewLifecycleOwner)
        viewModel.observeChatSupport(viewLifecycleOwner) {
            // The null-safe call skips navigation when the fragment is no longer attached to an
            // activity.
            activity?.let { ActivityRouter.gotoChatForm(it) }
        }
        viewModel.observeManualSelectAddress(viewLifecycleOwner) {
            verificationViewMode.postShouldUpdateAddressManually(it)
        }
        viewModel.observeVerificationButtonState(viewLifecycleOwner) {
            verificationViewMode.postUpdateButtonState(it)
        }
        viewModel.observeInitOTPVerification(viewLifecycleOwner) {
            verificationViewMode.submitVerificationOTP(it)
        }
        // This runs the other way: the shared model's submit signal starts the address submission
        // here.
        verificationViewMode.observeSubmitAddressVerificationData(viewLifecycleOwner) {
            viewModel.submitAddressVerification()
        }
        viewModel.observeIsAddressOk(viewLifecycleOwner) {
            verificationViewMode.setIsAddressOk(it)
        }
        // The address is requested only after every observer above is in place.
        viewModel.getAddress()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(viewLifecycleOwner)
    }
}
