/*
 * Runs a know-your-customer screen. A RecyclerView adapter is built from row binders that send
 * field checks, button clicks, card actions and nationality changes back to KycViewModelMX. Its
 * list comes from Loaded view states. On each resume the fragment observes the view model's
 * configuration, picks a verification path from the document type and starts the Ixrerex SDK
 * activity, first asking for a missing permission when needed. The chosen path is stored in
 * viewModel.path before either launcher fires, because both callbacks read it back to go on with
 * the flow or to report the outcome.
 */
package norbevel.novi.sportsbook.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.KycDataFactoryMX
import norbevel.novi.sportsbook.databinding.ActivityKycBinding
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.binders.kyc.KycAddressAdditionalInfoBinder
import norbevel.novi.sportsbook.ui.binders.kyc.KycAddressBinder
import norbevel.novi.sportsbook.ui.binders.kyc.KycButtonBinder
import norbevel.novi.sportsbook.ui.binders.kyc.KycCardTextBinder
import norbevel.novi.sportsbook.ui.binders.kyc.KycCardsBinder
import norbevel.novi.sportsbook.ui.binders.kyc.KycCommonBinder
import norbevel.novi.sportsbook.ui.binders.kyc.KycNationalityDropDownBinder
import norbevel.novi.sportsbook.ui.binders.kyc.KycPostalCodeCityBinder
import norbevel.novi.sportsbook.ui.binders.kyc.KycStepBinder
import norbevel.novi.sportsbook.ui.binders.kyc.TooltipBinder
import norbevel.novi.sportsbook.ui.viewmodels.KycViewModelMX
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

import com.ixrerex.defaultui.IxrerexActivity
import com.ixrerex.sdk.IxrerexSDK
import com.ixrerex.sdk.result.IxrerexResult

import kotlin.LazyThreadSafetyMode

import novi.norbevel.library.account.models.MultipleRequestIxrerexVerificationPath

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel

class KycFragmentMx : BaseFragment<KycViewModelMX>() {
    private var binding: ActivityKycBinding? = null
    /**
     * Resolved on first access. SYNCHRONIZED means concurrent first accesses share one instance.
     */
    private val viewModelLazy =   lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<KycViewModelMX>()
    }

    override val viewModel: KycViewModelMX by viewModelLazy

    private val analyticsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NoviAnalytics>()
    }
    private val analytics: NoviAnalytics by analyticsLazy

    /**
     * Four binders share this lambda. Each call forwards the fill state, tag and key to
     * viewModel.validate at the moment of the call.
     */
    private val fieldValidator = { isFieldFilled: Boolean,
                                   tag: String,key:String?
        -> viewModel.validate(isFieldFilled, tag,key) }

    private var kycAdapter:AdapterBinder?=null

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires. If the permission is denied, nothing further happens.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                val path = viewModel.path ?: return@registerForActivityResult
                // Going through gotoVerifyScreen again rechecks permissions, so any remaining
                // missing permissions are asked for one per round trip.
                gotoVerifyScreen(path)
            }
        }

    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val intent: Intent? = result.data
            // API 33 and later use the typed lookup; older versions cast the untyped value. Both
            // give null when no data intent comes back or the extra is absent.
            val resultObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra(
                    "com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT",
                    IxrerexResult::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent?.getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT") as? IxrerexResult
            }
            // Without a stored path there is nothing to report, so the result is dropped.
            val path = viewModel.path ?: return@registerForActivityResult

            // Missing result fields become empty strings, and a null result counts as "ERROR". For
            // example, a cancel with no intent reports accountId "", status "ERROR", execution id
            // "" and a null error code.
            viewModel.updateIxrerexVerification(
                path,
                resultObject?.accountId.orEmpty(),
                if (resultObject?.isSuccess == true) "SUCCESS" else "ERROR",
                resultObject?.workflowExecutionId.orEmpty(),
                viewModel.accessToken,
                resultObject?.error?.code,
                if (viewModel.path == MultipleRequestIxrerexVerificationPath.CARD) {
                    viewModel.cardId
                } else {
                    null
                }
            )
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityKycBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view. Later binding accesses
        // use safe calls and then do nothing.
        binding = null
    }

    override fun getLayoutRes(): Int =
        R.layout.activity_kyc

    override fun initLayout(view: View) {
        // Runs once per layout setup and attaches the adapter after the analytics event.
        analytics.fireEvent(EVENTS.KYC_SCREEN_ENTERED)
        initRecyclerView()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loaded<*> -> {
                // A result that is not a List submits null. Every other state is ignored.
                @Suppress("UNCHECKED_CAST")
                kycAdapter?.submitList(viewState.result as? List<Any>)
            }
            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Null configurations are skipped. Document type ID maps to ID, ADDRESS maps to DOC, and
        // any other value maps to CARD.
        viewModel.observeConfiguration(this) { configuration ->
            configuration ?: return@observeConfiguration

            when (viewModel.documentType) {
                KycDataFactoryMX.DocumentType.ID -> {
                    gotoVerifyScreen(MultipleRequestIxrerexVerificationPath.ID)
                }
                KycDataFactoryMX.DocumentType.ADDRESS -> {
                    gotoVerifyScreen(MultipleRequestIxrerexVerificationPath.DOC)
                }
                else -> {
                    gotoVerifyScreen(MultipleRequestIxrerexVerificationPath.CARD)
                }
            }

        }
        // Every emission of the user stream refetches. The extra fetch below loads data at once
        // without waiting for an emission.
        userViewModel.observeUserSingleStream(this) {
            viewModel.fetchData()
        }
        viewModel.fetchData()
    }

    override fun onPause() {
        super.onPause()
        // Stops the user-stream observation that onResume started, so repeated resumes do not
        // stack observers.
        userViewModel.stopObservation(this)
    }


    private fun initRecyclerView() {
        kycAdapter = this.getAdapterBinder(
            KycStepBinder(),
            KycCommonBinder(fieldValidator),
            KycButtonBinder(viewModel.buttonClicked()),
            KycPostalCodeCityBinder(fieldValidator),
            KycAddressBinder(fieldValidator),
            KycAddressAdditionalInfoBinder(fieldValidator),
            TooltipBinder(),
            KycCardTextBinder(),
            KycCardsBinder(viewModel.cardAction),
            KycNationalityDropDownBinder(viewModel.updateNationalityValue()),
        )
        binding?.commonRecycler?.recyclerView?.adapter = kycAdapter
    }

    private fun gotoVerifyScreen(path: MultipleRequestIxrerexVerificationPath) {
        // Returns without doing anything when the fragment has no activity.
        val areAllPermissionsGranted = this.activity?.let {
            IxrerexSDK.hasAllRequiredPermissions(it)
        } ?: return

        if (areAllPermissionsGranted.not()) {
            val permissions = this.activity?.let { IxrerexSDK.getMissingPermissions(it) }
                ?: return
            viewModel.path = path
            // Only the first missing permission is requested. After it is granted, the launcher
            // callback checks permissions again from viewModel.path, so the path has to be set
            // before launching.
            requestPermissionLauncher.launch(permissions.firstOrNull())
        } else {
            startVerification(path)
        }
    }

    private fun startVerification(path: MultipleRequestIxrerexVerificationPath) {
        // Set here as well, because this branch is reached directly when all permissions are
        // already granted.
        viewModel.path = path

        // With no SDK token, or on a platform the SDK does not support, nothing is launched and no
        // result callback runs.
        viewModel.sdkToken?.let { token ->
            val activity = this.activity ?: return

            if (!IxrerexSDK.isSupportedPlatform(activity)) {
                return
            }

            val intent = Intent(activity, IxrerexActivity::class.java)
            // Extras use the SDK activity's key strings. The theme is passed as a style resource
            // id.
            intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", token)
            intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", viewModel.dataCenter)
            intent.putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", R.style.AppThemeCustomIxrerex)
            startForResult.launch(intent)
        }
    }
}
