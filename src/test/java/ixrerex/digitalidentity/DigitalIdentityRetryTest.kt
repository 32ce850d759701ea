/*
 * Drives a digital-identity scan part through two passes: a cancelled one and a retried,
 * successful one. The server object supplies the workflow and the verification outcome. The test
 * registers a workflow that offers one web-extracted digital identity type, starts the SDK,
 * configures the only digital document and starts the DIGITAL part. Listener callbacks append to
 * `steps` and keep the latest step data in `lastData`, which `waitUntil` polls while pumping the
 * main looper. Between the passes the steps are cleared and the outcome is switched, so each
 * assertion sees one pass only.
 */
package ixrerex.digitalidentity

import android.app.Application
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixrerex.core.api.IxrerexServer
import com.ixrerex.core.interfaces.DigitalIdScanPartInterface
import com.ixrerex.digitalidentity.R
import com.ixrerex.sdk.IxrerexSDK
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.document.IxrerexDigitalDocument
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.result.IxrerexResult
import com.ixrerex.sdk.retry.IxrerexRetryReason
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** A digital identity the user cancelled with the third party is retried and then passes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DigitalIdentityRetryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every scan step the part reports, in order. The assertions compare whole lists, so any extra
     * or reordered step fails them.
     */
    private val steps = mutableListOf<IxrerexScanStep>()
    /**
     * Data of the latest step. After RETRY it is the retry reason that is handed back to retry().
     */
    private var lastData: Any? = null
    /**
     * Filled by onInitialized. The test waits for it to become non-null before configuring it.
     */
    private var credential: IxrerexIDCredential? = null

    /**
     * Tries up to 500 rounds, each idling the main looper before reading the condition so that
     * posted callbacks have run, then sleeping 10 ms. That bounds the wait at about 5 s of sleep
     * plus looper time.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out; steps so far: $steps")
    }

    @Test
    fun cancelledVerificationIsRetried() {
        IxrerexServer.reset()
        val workflow = IxrerexServer.workflow(
            JSONObject().put("id", "id-1").put("category", "ID").put("capabilities", JSONArray()).put("requiredParts", JSONArray())
        )
        // Adds one identity type with a single DIGITAL part extracted on WEB. The test relies on
        // this giving exactly one digital document, since the configuration below takes it with
        // single().
        workflow.getJSONArray("countries").getJSONObject(0).put(
            "digitalIdentityTypes", JSONArray().put(
                JSONObject().put("type", "mx_digital").put("title", "Digital ID")
                    .put("parts", JSONArray().put(JSONObject().put("part", "DIGITAL").put("extraction", "WEB")))
            )
        )
        // Registered under the same token passed to the SDK's create call, which also reappears as
        // the jwt parameter of the web URL.
        IxrerexServer.workflows["di-token"] = workflow
        // The outcome for the first pass, which must end in the RETRY step.
        IxrerexServer.digitalIdentityOutcome = "USER_CANCELLATION"

        IxrerexSDK.create(app, "di-token", IxrerexDataCenter.EU).start(object : IxrerexControllerInterface {
            // single() also asserts that the workflow yields exactly one credential.
            override fun onInitialized(credentialInfos: List<IxrerexCredentialInfo>, credentials: List<IxrerexCredential>) {
                credential = credentials.single() as IxrerexIDCredential
            }
            override fun onFinished(result: IxrerexResult) {}
            override fun onError(error: IxrerexError) = throw AssertionError(error.toString())
        })
        waitUntil { credential != null }
        val id = credential!!
        id.setConfiguration(id.supportedDocuments.filterIsInstance<IxrerexDigitalDocument>().single())
        val scanPart = id.initScanPart(IxrerexCredentialPart.DIGITAL, object : IxrerexScanPartInterface {
            override fun onScanStep(scanStep: IxrerexScanStep, data: Any?) {
                steps += scanStep
                lastData = data
            }
            override fun onUpdate(scanUpdate: IxrerexScanUpdate, data: Any?) {}
            override fun onError(error: IxrerexError) = throw AssertionError(error.toString())
        })
        // The scan part's inner object is cast to reach the web URL, the redirect check and the
        // third-party flag.
        val web = scanPart.scanPart as DigitalIdScanPartInterface
        val redirect = Uri.parse("app://ixrerex-di-redirect?state=done")

        scanPart.start()
        waitUntil { IxrerexScanStep.DIGITAL_IDENTITY_VIEW in steps }
        assertEquals(listOf(IxrerexScanStep.PREPARE, IxrerexScanStep.STARTED, IxrerexScanStep.DIGITAL_IDENTITY_VIEW), steps)
        // The subtype is the configured type upper-cased: "mx_digital" becomes "MX_DIGITAL".
        assertTrue(web.baseUrl.endsWith("?jwt=di-token&di-subtype=MX_DIGITAL&locale=en-US&darkmode=false"))
        // The redirect only counts once the user went to the third party.
        assertFalse(web.consume(redirect))

        // After this call, the same redirect that was refused above is accepted.
        web.thirdPartyVerificationStarted()
        assertTrue(web.consume(redirect))
        waitUntil { IxrerexScanStep.RETRY in steps }
        // Compared with equals, so the retry reason must match both its number and the
        // cancelled-case message.
        assertEquals(IxrerexRetryReason(2, app.getString(R.string.ixrerex_error_case_cancelled)), lastData)
        assertFalse(id.isComplete)

        steps.clear()
        IxrerexServer.digitalIdentityOutcome = "SUCCESS"
        // The reason received with RETRY is passed back unchanged.
        scanPart.retry(lastData as IxrerexRetryReason)
        waitUntil { IxrerexScanStep.DIGITAL_IDENTITY_VIEW in steps }
        // The flag is set again on the retried pass, as in the first pass, before the redirect is
        // consumed.
        web.thirdPartyVerificationStarted()
        web.consume(redirect)
        waitUntil { IxrerexScanStep.CAN_FINISH in steps }
        // The successful pass adds THIRD_PARTY_VERIFICATION and PROCESSING before CAN_FINISH.
        assertEquals(
            listOf(
                IxrerexScanStep.PREPARE, IxrerexScanStep.STARTED, IxrerexScanStep.DIGITAL_IDENTITY_VIEW,
                IxrerexScanStep.THIRD_PARTY_VERIFICATION, IxrerexScanStep.PROCESSING, IxrerexScanStep.CAN_FINISH
            ),
            steps
        )
        assertTrue(id.isComplete)
    }
}
