/*
 * Starts the face scan part by hand and checks that it opens the session screen and reports how
 * the session ends. The test builds a Controller and a face credential directly, stores a session
 * token model in the controller's data manager, and collects steps and errors from the part's
 * listener. Starting the part must launch SessionActivity and report PREPARE, then SCAN_VIEW.
 * Cancelling the session afterwards must reach onError with the user-cancelled case.
 */
package ixrerex.jallelor

import android.app.Application
import android.os.Looper
import com.ixrerex.core.Controller
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.enums.ErrorCase
import com.ixrerex.core.models.CredentialDataModel
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.core.models.JallelorTokenModel
import com.ixrerex.sdk.credentials.IxrerexCredentialCategory
import com.ixrerex.sdk.credentials.IxrerexFaceCredential
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.jallelor.sdk.ComponentFactory
import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.ui.SessionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The KYC face part hands the face check to the session: it opens the session screen and hears how the session ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalleLorScanPartTest {

    @Test
    fun scanPartOpensTheSessionScreenAndReportsTheSessionsEnd() {
        val app = RuntimeEnvironment.getApplication()
        val steps = mutableListOf<IxrerexScanStep>()
        val errors = mutableListOf<IxrerexError>()
        val scanPartInterface = object : IxrerexScanPartInterface {
            override fun onScanStep(scanStep: IxrerexScanStep, data: Any?) { steps += scanStep }
            override fun onUpdate(scanUpdate: IxrerexScanUpdate, data: Any?) {}
            override fun onError(error: IxrerexError) { errors += error }
        }
        val controller = Controller(app, "sdk-token", IxrerexDataCenter.EU, null)
        // Stored before start(), so the token model is already in the data manager when the part
        // begins.
        controller.dataManager.put(JallelorTokenModel::class.java, JallelorTokenModel("session-token", "ws://localhost:9"))
        val credential = IxrerexFaceCredential(controller, CredentialDataModel("face", IxrerexCredentialCategory.FACE, emptyList(), emptyList()))

        JalleLorScanPart(controller, credential, FaceScanPartModel(ScanMode.FACE_JALLELOR), scanPartInterface).start()

        // Read right after start(), so the activity must have been launched synchronously.
        assertEquals(SessionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(listOf(IxrerexScanStep.PREPARE, IxrerexScanStep.SCAN_VIEW), steps)
        // The user closes the session screen: the session ends canceled and the part reports it.
        (ComponentFactory.dispatch(arrayOf(), 4, 0, 0) as JalleLorSession).cancel()
        // Runs up to 100 rounds of looper idling and a 10 ms sleep until the cancellation error
        // arrives. Rounds after it arrives do nothing.
        repeat(100) { if (errors.isEmpty()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        // single() also fails if the cancellation produced more than one error.
        assertEquals(ErrorCase.CANCELLED_BY_USER.message, errors.single().message)
    }
}
