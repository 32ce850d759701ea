/*
 * Runs the registration verification step: it always embeds the OTP step, adds an address
 * verification screen only when that element is part of the flow, and drives one completion button
 * for both. initLayout picks the branch and sets the shared view model's isAddressOk flag.
 * onResume then subscribes to the view model's completion, loading, button-state and
 * manual-address streams, and onPause removes the loading observer. Pressing back logs the user
 * out.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.RegistrationElements
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.RegisterVerificationLayoutBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.registration.ButtonStateVerification
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationViewModel
import norbevel.novi.sportsbook.utils.extensions.toggleView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VerificationFragment : BaseFragment<VerificationViewModel>() {

    /**
     * Scoped to the host activity, so any other fragment of that activity that asks for it gets
     * this same instance and state.
     */
    override val viewModel: VerificationViewModel by sharedViewModel()

    /**
     * Set to null in onDestroyView, so every use is null-safe and does nothing once the view is
     * gone.
     */
    private var binding: RegisterVerificationLayoutBinding? = null

    override fun getLayoutRes(): Int {
        return R.layout.register_verification_layout
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegisterVerificationLayoutBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initLayout(view: View) {
        val steps = setOf("verification")
        // Address verification is included only when that element's value is exactly
        // "verification". In that case isAddressOk starts false and the completion button is
        // shown.
        if (steps.contains(RegistrationElements.ADDRESS_VERIFICATION.value)) {
            viewModel.setIsAddressOk(false)
            // Both children go into containers of this layout through the activity's fragment
            // manager, so each initLayout call replaces them again.
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.containerVerificationOtp, RegisterStepFourFragment())?.commit()
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.containerVerificationAddress, AddressVerificationFragment())
                ?.commit()
            binding?.btnCompleteVerification?.visibility = View.VISIBLE
        } else {
            // Without address verification, only the OTP child is placed and the completion button
            // stays hidden.
            viewModel.setIsAddressOk(true)
            binding?.btnCompleteVerification?.visibility = View.GONE
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.containerVerificationOtp, RegisterStepFourFragment())
                ?.commit()
        }
        binding?.verificationLoadingView?.onRetryButtonClicked {
            viewModel.postRetrySaveVerificationData()
        }
        binding?.verificationLoadingView?.onContactSupportButtonClicked {
            activity?.let { activity ->
                ActivityRouter.gotoSupportScreen(activity)
            }
        }
        binding?.btnCompleteVerification?.btnBackgroundColor = R.color.colorPetrolDarkFortyPercent
        // While isAddressOk is false the click submits the address, and once it is true it submits
        // the OTP. Loading shows at once, before any button state arrives.
        binding?.btnCompleteVerification?.loadingClickListener = {
            if (viewModel.isAddressOk)
                viewModel.submitVerificationOTP(true)
            else
                viewModel.submitAddressVerification()
            binding?.btnCompleteVerification?.isLoading = true
        }
        // Stays disabled until the view model posts STATE_ENABLED.
        binding?.btnCompleteVerification?.isEnabled = false
        initCallbacks()
    }

    override fun onResume() {
        super.onResume()
        // A completion signal that arrives while isAddressOk is false causes no navigation.
        viewModel.observeVerificationCompleted(viewLifecycleOwner, Observer {
            if (viewModel.isAddressOk)
                NavHostFragment.findNavController(this).navigate(R.id.verificationToBonus)
        })
        // Bound to the fragment rather than its view lifecycle, which is why onPause removes it by
        // hand.
        viewModel.observeShowVerificationLoadingData(this, Observer { pair ->
            handleVerificationLoadingLayout().invoke(pair)
        })
        viewModel.observeEnableButtonState(viewLifecycleOwner, Observer { state ->
            when (state) {
                ButtonStateVerification.STATE_LOADING -> {
                    binding?.btnCompleteVerification?.isLoading = true
                    binding?.btnCompleteVerification?.btnBackgroundColor = R.color.colorPetrolDark
                }
                ButtonStateVerification.STATE_DISABLED -> {
                    binding?.btnCompleteVerification?.isLoading = false
                    binding?.btnCompleteVerification?.isEnabled = false
                    binding?.btnCompleteVerification?.btnBackgroundColor = R.color.colorPetrolDarkFortyPercent
                }
                ButtonStateVerification.STATE_ENABLED -> {
                    binding?.btnCompleteVerification?.isLoading = false
                    binding?.btnCompleteVerification?.btnBackgroundColor = R.color.colorPetrolDark
                    binding?.btnCompleteVerification?.isEnabled = true
                }
                else -> {}
            }
        })
        viewModel.observeUpdateAddressManual(viewLifecycleOwner, Observer {
            // The first flag toggles the manual address section. The second scrolls down by the
            // scroll view's height so the error comes into view.
            val (needsExtraFields, showError) = it
            binding?.manualAddressComplete?.visibility =
                if (needsExtraFields) View.VISIBLE else View.GONE
            if (showError) binding?.scrollView?.smoothScrollTo(0, binding?.scrollView?.height ?: 0)
        })
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopVerificationLoadingObservation(this)
    }

    private fun initCallbacks() {
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back is always consumed here. The activity is finished only when logout
                    // calls back.
                    userViewModel.logout {
                        activity?.finish()
                    }
                }
            }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    /**
     * Maps a (show, loading) pair to the layout. For example, (false, any value) shows the form,
     * (true, true) hides it and shows the spinner, and (true, false) or (true, null) shows the
     * error view with its retry and support actions.
     */
    private fun handleVerificationLoadingLayout(): (Pair<Boolean, Boolean?>) -> Unit {
        return { pair ->
            val showVerificationLoading = pair.first
            val isLoading = pair.second

            if (!showVerificationLoading) {
                binding?.verificationLoadingView?.toggleView(false)
                binding?.verificationRootLayout.toggleView(true)
            } else {
                binding?.verificationRootLayout.toggleView(false)
                if (isLoading == true)
                    binding?.verificationLoadingView?.showLoadingView()
                else
                    binding?.verificationLoadingView?.showErrorView()
            }
        }
    }

    // State is delivered through the view model observers instead.
    override fun render(viewState: ViewState) {
    }
}
