/*
 * Drives the verification activity end to end under Robolectric, against the in-process
 * IxrerexServer, whose workflows, uploads and finalized records the tests read back. Before each
 * test the server is reset and the camera permission granted. Each test launches the activity with
 * token, data centre and theme extras, then pumps the main looper through idle until the method
 * list appears. One test picks a file through the document picker and matches the OK result
 * against the workflow the server started; the other backs out and checks that nothing was
 * finalized.
 */
package com.ixrerex.defaultui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixrerex.core.api.IxrerexServer
import com.ixrerex.sdk.IxrerexSDK
import com.ixrerex.sdk.result.IxrerexResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * The KYC screen's verification as it starts the SDK's default UI: token, data centre and theme
 * in, the method selection, a document file the user picks, and the result the KYC screen posts
 * to its backend out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IxrerexActivityTest {

    /**
     * Robolectric's application, used both for the permission grant and as the context of the
     * launch intent.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** A 1x1 PNG picture: the document the user picks. */
    private val documentPicture = byteArrayOf(
        0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0x00, 0x00, 0x00, 0x0D, 0x49, 0x48, 0x44, 0x52,
        0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x01, 0x08, 0x06, 0x00, 0x00, 0x00, 0x1F, 0x15, 0xC4.toByte(),
        0x89.toByte(), 0x00, 0x00, 0x00, 0x0D, 0x49, 0x44, 0x41, 0x54, 0x78, 0x9C.toByte(), 0x63, 0xF8.toByte(), 0xCF.toByte(), 0xC0.toByte(), 0xF0.toByte(),
        0x1F, 0x00, 0x05, 0x00, 0x01, 0xFF.toByte(), 0x89.toByte(), 0x99.toByte(), 0x3D, 0x1D, 0x00, 0x00, 0x00, 0x00, 0x49, 0x45,
        0x4E, 0x44, 0xAE.toByte(), 0x42, 0x60, 0x82.toByte()
    )

    @Before
    fun setUp() {
        // Clears the server's records so that workflows, uploads and finalized hold only what the
        // current test caused; the upload check compares against a whole list.
        IxrerexServer.reset()
        // launch asserts hasAllRequiredPermissions before it starts anything, so this grant has to
        // come first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    }

    /**
     * Alternates running the main looper's pending tasks with 10 ms sleeps, so that posts from
     * background work get handled. It gives up after 500 rounds, about five seconds of sleeping,
     * with an AssertionError.
     */
    private fun idle(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out")
    }

    /**
     * The extras are read under their full string keys. setup() takes the activity through create,
     * start, resume and visible, so it is on screen when this returns.
     */
    private fun launch(): ActivityController<IxrerexActivity> {
        assertTrue(IxrerexSDK.hasAllRequiredPermissions(app) && IxrerexSDK.isSupportedPlatform(app))
        val intent = Intent(app, IxrerexActivity::class.java)
            .putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_TOKEN", "kyc-sdk-token")
            .putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_DATACENTER", "EU")
            .putExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_CUSTOM_THEME", R.style.AppThemeCustomIxrerex)
        return Robolectric.buildActivity(IxrerexActivity::class.java, intent).setup()
    }

    @Test
    fun documentFileGoesThroughTheScanToTheResult() {
        val activity = launch().get()
        // The method rows are not in the layout right after setup; once the file container exists,
        // the selection screen is showing.
        idle { activity.findViewById<android.view.View>(R.id.dv_file_container) != null }

        val photo = activity.findViewById<android.view.View>(R.id.dv_photo_container)
        val file = activity.findViewById<android.view.View>(R.id.dv_file_container)
        // Both rows use the same item_name view id, so each label is looked up inside its own row
        // container.
        assertEquals(activity.getString(R.string.ixrerex_dv_method_photo_button), photo.findViewById<TextView>(R.id.item_name).text.toString())
        assertEquals(activity.getString(R.string.ixrerex_dv_method_upload_pdf_button), file.findViewById<TextView>(R.id.item_name).text.toString())

        file.performClick()
        // Only peeks, which leaves the picker intent queued for the next line to take.
        idle { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)

        // Writes the picture into the app's cache directory and hands it over as a file Uri, as a
        // document provider would return.
        val picked = Uri.fromFile(File(app.cacheDir, "utility-bill.png").apply { writeBytes(documentPicture) })
        // Delivers RESULT_OK with the picked Uri to the request that opened the picker, as if the
        // user had chosen the file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Both the server's finalize and the view model's result must be present before the
        // activity's result is read.
        idle { IxrerexServer.finalized.isNotEmpty() && activity.ixrerexViewModel.result.value != null }
        // Moves the main looper's clock three seconds ahead, so that delayed posts run before the
        // finishing and result checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
            .getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT", IxrerexResult::class.java)
        assertNotNull(result)
        // Workflows are keyed by the token sent as EXTRA_TOKEN; the result's ids must be the ones
        // the server handed out at initiate.
        val initiate = IxrerexServer.workflows.getValue("kyc-sdk-token").getJSONObject("initiate")
        assertTrue(result!!.isSuccess)
        assertEquals(initiate.getString("accountId"), result.accountId)
        assertEquals(initiate.getString("acquisitionReference"), result.workflowExecutionId)
        // Exactly one upload was made, and the server decided PASSED for it.
        assertEquals(listOf("PASSED"), IxrerexServer.uploads.map { it.decision })
    }

    @Test
    fun quittingReturnsAnUnsuccessfulResult() {
        val activity = launch().get()
        idle { activity.findViewById<android.view.View>(R.id.dv_file_container) != null }

        // Goes through the back dispatcher, as a system back press does.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { activity.isFinishing }

        val result = shadowOf(activity).resultIntent
            .getSerializableExtra("com.ixrerex.defaultui.IxrerexActivity.EXTRA_RESULT", IxrerexResult::class.java)!!
        assertEquals(false, result.isSuccess)
        // Quitting before any document is sent leaves no workflow finalized on the server.
        assertEquals(emptyList<String>(), IxrerexServer.finalized)
    }
}
