/*
 * Runs a web-based digital identity step. start and retry both request web content from the
 * backend, and the web view result fills html and a baseUrl carrying jwt, subtype, locale and
 * dark-mode query parameters before moving to the view step. When thirdPartyVerificationStarted
 * has been reported, a matching redirect deep link in consume triggers an outcome request.
 * onResult branches on the call class: a SUCCESS outcome completes the part, and any other outcome
 * sends a RETRY step with a reason code and a localized message.
 */
package ixrerex.digitalidentity

import android.net.Uri
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.log.Log
import com.ixrerex.core.Controller
import com.ixrerex.core.api.calls.DigitalIdentityOutcomeCall
import com.ixrerex.core.api.calls.DigitalIdentityWebContentResult
import com.ixrerex.core.api.calls.DigitalIdentityWebViewCall
import com.ixrerex.core.interfaces.DigitalIdScanPartInterface
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.models.DigitalIdScanPartModel
import com.ixrerex.core.network.ApiBinding
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.core.util.LocaleUtil
import com.ixrerex.core.util.getBcp47
import com.ixrerex.core.util.getDeviceUtil
import com.ixrerex.digitalidentity.R
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.retry.IxrerexRetryReasonDigitalIdentity
import com.ixrerex.sdk.views.IxrerexAnimationView
import org.json.JSONObject
import java.util.Locale

internal class DigitalIdWebScanPart(
    controller: Controller,
    credential: IxrerexIDCredential,
    scanPartModel: DigitalIdScanPartModel,
    scanPartInterface: IxrerexScanPartInterface
) : ScanPart(controller, credential, scanPartModel, scanPartInterface), DigitalIdScanPartInterface, ApiBinding {

    override val isCancelable: Boolean = true

    override val scanMode: IxrerexScanMode = IxrerexScanMode.WEB

    /**
     * Both values stay empty until a web view result arrives, and each later result overwrites
     * them.
     */
    override var baseUrl = ""
    override var html = ""

    /**
     * onResult only handles these two call classes; a result for any other class matches no branch
     * and is ignored.
     */
    override fun getBindingClasses(): Array<Class<*>> {
        return arrayOf(DigitalIdentityWebViewCall::class.java, DigitalIdentityOutcomeCall::class.java)
    }

    override fun getHasFallback(): Boolean {
        return false
    }

    override fun getHelpAnimation(animationView: IxrerexAnimationView) {
        // no help animation
    }

    /**
     * Errors from either call go to the controller together with the call class, and no retry step
     * is sent from here.
     */
    override fun onError(apiCallDataModel: ApiCallDataModel, e: Throwable?) {
        controller.onError(e, apiCallDataModel.call)
    }

    override fun onResult(apiCallDataModel: ApiCallDataModel, o: Any?) {
        val call = apiCallDataModel.call
        when (call) {
            DigitalIdentityWebViewCall::class.java -> {
                // STARTED is sent before the cast, so a result of an unexpected type still reports
                // the start but returns before DIGITAL_IDENTITY_VIEW.
                sendScanStep(IxrerexScanStep.STARTED)
                val result = o as? DigitalIdentityWebContentResult ?: return
                html = result.html
                // A missing or non-string entry becomes empty, and its query parameter is still
                // appended with an empty value.
                val jwt = (apiCallDataModel.data["DATA_JWT"] as? String) ?: ""
                val diSubtype = (apiCallDataModel.data["DATA_DI_SUBTYPE"] as? String) ?: ""
                val localeLanguage = (apiCallDataModel.data["DATA_LOCALE"] as? String) ?: ""
                // The value is typed Any so it can hold either the Boolean or the empty fallback,
                // which renders in the URL as "true", "false" or nothing.
                val darkMode: Any = (apiCallDataModel.data["DATA_DARK_MODE"] as? Boolean) ?: ""
                // For example, jwt abc, subtype passport, locale en-US and dark mode true give
                // <requestUrl>?jwt=abc&di-subtype=PASSPORT&locale=en-US&darkmode=true.
                baseUrl = "${result.requestUrl}" +
                        "?jwt=${jwt}" +
                        "&di-subtype=${diSubtype.uppercase()}" +
                        "&locale=${localeLanguage}" +
                        "&darkmode=${darkMode}"
                // This step is sent only after html and baseUrl are both set, so code reacting to
                // it sees the new values.
                sendScanStep(IxrerexScanStep.DIGITAL_IDENTITY_VIEW)
            }
            DigitalIdentityOutcomeCall::class.java -> {
                // A result that is not a JSONObject is dropped without sending any step.
                val resultObj = o as? JSONObject ?: return
                Log.d("DIGITAL ID - outcome: $resultObj")
                val outcome = resultObj.optString("outcome")
                val digitalIdScanPartModel = scanPartModel as DigitalIdScanPartModel
                // The raw outcome is stored on the model before branching, so it is kept for both
                // success and retry.
                digitalIdScanPartModel.result = outcome
                // The comparison is case-insensitive, so "success" also completes the part.
                when (outcome.uppercase()) {
                    "SUCCESS" -> {
                        setComplete(true)
                        sendScanStep(IxrerexScanStep.CAN_FINISH, scanPartModel)
                    }
                    else -> {
                        // retry code: 2 for a user cancellation, otherwise parsed from the outcome
                        val retryReason = if (outcome.uppercase() == "USER_CANCELLATION") {
                            2
                        } else {
                            IxrerexRetryReasonDigitalIdentity.fromString(outcome)
                        }
                        sendScanStep(
                            IxrerexScanStep.RETRY,
                            IxrerexRetryReason(
                                retryReason,
                                when (retryReason) {
                                    2 -> controller.context.getString(R.string.ixrerex_error_case_cancelled)
                                    501 ->
                                        controller.context.getString(R.string.ixrerex_di_retry_expire)
                                    502 ->
                                        controller.context.getString(R.string.ixrerex_di_retry_third_party_verification_error)
                                    503 ->
                                        controller.context.getString(R.string.ixrerex_di_retry_service_error)
                                    else ->
                                        controller.context.getString(R.string.ixrerex_di_retry_unknown)
                                }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * The pending backend call is cancelled before reset, so a late answer is not handled against
     * the cleared state.
     */
    override fun cancel() {
        super.cancel()
        controller.backendManager.cancelCall(true)
        reset()
    }

    /**
     * Like start, each retry fetches fresh web content and rebuilds baseUrl from the new result.
     */
    override fun retry(reason: IxrerexRetryReason) {
        super.retry(reason)
        loadWebView()
    }

    override fun start() {
        super.start()
        loadWebView()
    }

    /**
     * PREPARE is sent before the request. The locale falls back to en-US when none can be
     * resolved, and the document type comes from the model's selection.
     */
    private fun loadWebView() {
        sendScanStep(IxrerexScanStep.PREPARE)
        controller.backendManager.digitalIdentityWebView(
            controller.authorizationModel.token,
            (scanPartModel as DigitalIdScanPartModel).selectionModel.digitalDocumentType.type,
            LocaleUtil.getLocale(controller.context)?.getBcp47() ?: "en-US",
            getDeviceUtil().isDarkModeActive(controller.context)
        )
    }

    /**
     * The link is claimed only when its host matches and the model is at THIRD_PARTY_VERIFICATION;
     * otherwise it returns false and is left unconsumed.
     */
    override fun consume(deepLink: Uri): Boolean {
        if (deepLink.host == "ixrerex-di-redirect"
            && (scanPartModel as DigitalIdScanPartModel).scanStep == IxrerexScanStep.THIRD_PARTY_VERIFICATION) {
            Analytics.add(MobileEvents.userAction("deeplink", null, deepLink.toString()))
            // PROCESSING is sent before the outcome request, and the answer comes back through the
            // outcome branch of onResult.
            sendScanStep(IxrerexScanStep.PROCESSING)
            controller.backendManager.digitalIdentityOutcome(controller.authorizationModel.token)
            return true
        }
        return false
    }

    /**
     * consume accepts a redirect only while the model's step is THIRD_PARTY_VERIFICATION, the step
     * sent here.
     */
    override fun thirdPartyVerificationStarted() {
        sendScanStep(IxrerexScanStep.THIRD_PARTY_VERIFICATION)
    }
}
