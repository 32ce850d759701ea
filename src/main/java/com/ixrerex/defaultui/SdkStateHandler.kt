/*
 * Maps each UiState emitted by the SDK onto the activity. Depending on the state, it shows or
 * hides the loading view, navigates to the matching fragment, and switches the quit icon to the
 * close drawable on reject, confirmation, help and retry screens. Every call first hides loading
 * unless the state is LOADING or UPLOAD; the when block then acts on that one state. States not
 * listed get only that hide. SCAN_READY also reads the current credential, the stored document and
 * the current scan part to pick a scan screen.
 */
package com.ixrerex.defaultui

import androidx.lifecycle.lifecycleScope
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.credentials.IxrerexFaceCredential
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.document.IxrerexDigitalDocument
import com.ixrerex.sdk.document.IxrerexDocument
import com.ixrerex.sdk.document.IxrerexPhysicalDocument
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.defaultui.view.LoadingView
import ixrerex.dui.UiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class SdkStateHandler(
        private val activity: IxrerexActivity
) : Function1<UiState, Unit> {

    override fun invoke(sdkState: UiState) {
        // Only LOADING and UPLOAD keep the loading view up. NFC_PROGRESS is hidden here too, then
        // shown again by its branch below.
        if (sdkState !in listOf(UiState.LOADING, UiState.UPLOAD)) {
            activity.hideLoading()
        }

        when (sdkState) {
            UiState.LOADING -> {
                activity.showLoading()
            }
            UiState.GEO_CHECK -> {
                val popUpTo = R.id.startFragment
                activity.navigateTo(popUpTo, popUpTo)
            }
            UiState.DOCUMENT_VARIANT -> {
                activity.navigateTo(R.id.variantFragment)
            }
            UiState.MRTD -> {
                activity.navigateTo(R.id.diVendorFragment)
            }
            UiState.DOCUMENT_SELECTION -> {
                activity.navigateTo(R.id.documentSelectionFragment)
            }
            UiState.COUNTRY_SELECTION -> {
                val popUpTo = R.id.countrySelectionFragment
                val inclusive = R.id.documentSelectionFragment
                // Only this navigation passes SlideAnimBuilder, so the country selection
                // transition uses the slide animators.
                activity.navigateTo(popUpTo, inclusive, SlideAnimBuilder)
            }
            UiState.DOCUMENT_CAPTURE_METHOD -> {
                activity.navigateTo(R.id.methodSelectionFragment)
            }
            UiState.SCAN_READY -> {
                val credential = activity.ixrerexViewModel.currentCredential
                // A credential of any other type, or a null one, leads to no navigation for
                // SCAN_READY.
                if (credential is IxrerexIDCredential) {
                    // The document is read from the data store under the currentDocument key. A
                    // missing entry, or one of another type, matches neither branch, so nothing
                    // happens.
                    when (activity.ixrerexViewModel.dataStore["currentDocument"]) {
                        is IxrerexDigitalDocument -> {
                            activity.navigateTo(R.id.digitalIdentityFragment, null)
                        }
                        is IxrerexPhysicalDocument -> {
                            activity.navigateTo(R.id.idScanFragment, null)
                        }
                    }
                } else if (credential is IxrerexFaceCredential) {
                    activity.navigateTo(R.id.livenessScanFragment, null)
                } else if (credential is IxrerexDocumentCredential) {
                    val part = activity.ixrerexViewModel.getCurrentScanPart()
                    // FILE mode goes to the upload screen. Any other mode, or a null scan part,
                    // goes to the ID scan screen.
                    if (part?.scanMode == IxrerexScanMode.FILE) {
                        activity.navigateTo(R.id.uploadDocumentFragment, null)
                    } else {
                        activity.navigateTo(R.id.idScanFragment, null)
                    }
                }
            }
            UiState.NFC_PROGRESS -> {
                // Unlike the LOADING branch, this call passes 3000L to showLoading.
                activity.showLoading(3000L)
            }
            UiState.NFC_SUCCESS -> {
                // The launch runs in the activity's lifecycle scope, so the 200 ms delayed
                // navigation is dropped if that scope is cancelled first. The quit icon changes
                // only after the navigation.
                activity.lifecycleScope.launch {
                    delay(200L)
                    activity.navigateTo(R.id.confirmationFragment, null)
                    activity.setActionBarQuitIcon(R.drawable.ixrerex_ic_close)
                }
            }
            // NFC_ERROR and ID_REJECT share the reject screen and the close icon.
            UiState.NFC_ERROR, UiState.ID_REJECT -> {
                activity.navigateTo(R.id.rejectFragment, null)
                activity.setActionBarQuitIcon(R.drawable.ixrerex_ic_close)
            }
            UiState.NFC_REQUIREMENTS -> {
                activity.navigateTo(R.id.nfcScanFragment, null)
            }
            UiState.NFC_TIMEOUT -> {
                activity.navigateTo(R.id.faceHelpFragment, null)
                activity.setActionBarQuitIcon(R.drawable.ixrerex_ic_close)
                val part = activity.ixrerexViewModel.getCurrentScanPart()
                // For FACE_JALLELOR parts the loading view is hidden a second time after the
                // navigation.
                if (part?.scanMode == IxrerexScanMode.FACE_JALLELOR) {
                    activity.hideLoading()
                }
            }
            UiState.NFC_RETRY -> {
                activity.navigateTo(R.id.faceRetryFragment, null)
                activity.setActionBarQuitIcon(R.drawable.ixrerex_ic_close)
                // As with NFC_TIMEOUT, FACE_JALLELOR parts get a second hideLoading after the
                // navigation.
                val part = activity.ixrerexViewModel.getCurrentScanPart()
                if (part?.scanMode == IxrerexScanMode.FACE_JALLELOR) {
                    activity.hideLoading()
                }
            }
            UiState.UPLOAD -> {
                // Comparing with false skips show both when the view is already visible and when
                // loadingView is null. The update below still runs whenever the view exists.
                if (activity.loadingView?.isShowing == false) {
                    activity.loadingView?.show(duration = 100)
                }
                activity.setActionBarQuitIcon(R.drawable.ixrerex_ic_close)
                // Sets the same progress state and uploading title that RetryClickListener forces
                // for UPLOAD, but without forceUpdate.
                activity.loadingView?.update(
                    LoadingView.State(
                        viewState = LoadingView.ViewState.PROGRESS,
                        title = activity.getString(R.string.ixrerex_uploading_title)
                    )
                )
            }
            UiState.SUPPORTED_DOCS -> {
                activity.navigateTo(R.id.supportedDocumentsFragment, null)
            }
            else -> {}
        }
    }
}
