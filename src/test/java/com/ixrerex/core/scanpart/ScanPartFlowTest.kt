/*
 * Runs a document credential in file mode through the SDK under Robolectric against the server
 * object, and records each scan step and its data through the part's listener. Each test starts a
 * session with startFilePart, feeds files through consume and polls with waitUntil while the main
 * looper runs queued work. The assertions then read the server's uploads, decisions and finalized
 * tokens. An SDK error on either listener fails the test by throwing.
 */
package com.ixrerex.core.scanpart

import android.app.Application
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.ixrerex.core.api.IxrerexServer
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.sdk.IxrerexSDK
import com.ixrerex.sdk.controller.IxrerexController
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.enums.IxrerexAcquireMode
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.handler.IxrerexRejectHandler
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.result.IxrerexResult
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The steps of a document part taken from a file, with the server rejecting an unreadable file. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScanPartFlowTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Steps and stepData grow together, so stepData.last() is always the data of the last recorded
     * step.
     */
    private val steps = mutableListOf<IxrerexScanStep>()
    private val stepData = mutableListOf<Any?>()
    /**
     * Set by onInitialized, whose single() throws unless exactly one credential arrives.
     */
    private var credential: IxrerexCredential? = null
    private var result: IxrerexResult? = null
    /**
     * Assigned only in startFilePart, so a test must call that before it finishes the controller.
     */
    private lateinit var controller: IxrerexController

    private val scanPartInterface = object : IxrerexScanPartInterface {
        override fun onScanStep(scanStep: IxrerexScanStep, data: Any?) {
            steps += scanStep
            stepData += data
        }
        override fun onUpdate(scanUpdate: IxrerexScanUpdate, data: Any?) {}
        // Throwing here turns any part error into a test failure.
        override fun onError(error: IxrerexError) = throw AssertionError(error.toString())
    }

    private val controllerInterface = object : IxrerexControllerInterface {
        override fun onInitialized(credentialInfos: List<IxrerexCredentialInfo>, credentials: List<IxrerexCredential>) {
            credential = credentials.single()
        }
        override fun onFinished(result: IxrerexResult) {
            this@ScanPartFlowTest.result = result
        }
        override fun onError(error: IxrerexError) = throw AssertionError(error.toString())
    }

    @Before
    fun setUp() {
        // Reset before each test, since the assertions read the server's upload and finalized
        // lists.
        IxrerexServer.reset()
    }

    /**
     * Polls up to 500 times, 10 ms apart, idling the main looper each time so that tasks posted
     * there run. On a timeout the steps seen so far go into the failure message.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out; steps so far: $steps")
    }

    /**
     * Writes the bytes to a cache file and returns its file: Uri, which is the form consume takes.
     */
    private fun file(name: String, bytes: ByteArray): Uri = Uri.fromFile(File(app.cacheDir, name).apply { writeBytes(bytes) })

    private fun startFilePart(): IxrerexScanPart {
        controller = IxrerexSDK.create(app, "sdk-token", IxrerexDataCenter.EU).start(controllerInterface)
        // Credentials arrive through onInitialized, not as a return value, hence the wait.
        waitUntil { credential != null }
        val document = credential as IxrerexDocumentCredential
        // Set before the part is made; the tests expect ATTACH_FILE right after PREPARE.
        document.setConfiguration(IxrerexAcquireMode.FILE)
        val scanPart = document.initScanPart(IxrerexCredentialPart.DOCUMENT, scanPartInterface)
        scanPart.start()
        return scanPart
    }

    @Test
    fun filePartGoesFromFileToUploadToFinish() {
        val scanPart = startFilePart()
        // No wait is needed: both steps are recorded by the time start() returns.
        assertEquals(listOf(IxrerexScanStep.PREPARE, IxrerexScanStep.ATTACH_FILE), steps)

        // True means the file was taken; its upload finishes later, so the test waits for
        // CAN_FINISH.
        assertTrue(scanPart.scanPart.consume(file("statement.pdf", "%PDF-1.4 statement".toByteArray())))
        waitUntil { IxrerexScanStep.CAN_FINISH in steps }

        assertEquals(
            listOf(
                IxrerexScanStep.PREPARE, IxrerexScanStep.ATTACH_FILE, IxrerexScanStep.IMAGE_TAKEN,
                IxrerexScanStep.PROCESSING, IxrerexScanStep.CAN_FINISH
            ),
            steps
        )
        assertTrue(credential!!.isComplete)
        assertEquals("PASSED", IxrerexServer.uploads.single().decision)
        // The part takes no second file once it is done.
        assertFalse(scanPart.scanPart.consume(file("again.pdf", "%PDF-1.4".toByteArray())))
    }

    @Test
    fun rejectedFileIsTakenAgainAfterRetake() {
        val scanPart = startFilePart()
        // Plain text is the unreadable file the server rejects.
        scanPart.scanPart.consume(file("notes.txt", "not a document".toByteArray()))
        waitUntil { IxrerexScanStep.REJECT_VIEW in steps }

        // The reject step carries a RejectReason as its data.
        val reason = stepData.last() as AutomationModel.RejectReason
        assertEquals("200", reason.code)
        assertFalse(credential!!.isComplete)

        // Cleared so that the next assertion sees only what retake produces.
        steps.clear()
        // Retake puts the attached part back at PREPARE and ATTACH_FILE before it returns.
        IxrerexRejectHandler().apply { attach(scanPart) }.retake()
        assertEquals(listOf(IxrerexScanStep.PREPARE, IxrerexScanStep.ATTACH_FILE), steps)

        scanPart.scanPart.consume(file("bill.png", byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)))
        waitUntil { IxrerexScanStep.CAN_FINISH in steps }
        // Uploads are kept in order: the rejected file first, then the one that passed.
        assertEquals(listOf("REJECTED", "PASSED"), IxrerexServer.uploads.map { it.decision })
        assertTrue(credential!!.isComplete)

        // The credential is finished before the controller; the result then arrives
        // asynchronously, and the session's token is finalized on the server.
        credential!!.finish()
        controller.finish()
        waitUntil { result != null }
        assertTrue(result!!.isSuccess)
        assertEquals(listOf("sdk-token"), IxrerexServer.finalized)
    }

    @Test
    fun filesWithTheSameStartAreStoredUnlikeAndEachIsUploadedWhole() {
        val scanPart = startFilePart()
        // Reads the first 16 bytes of the one stored tmp_ file; single() fails if there is none or
        // there are several.
        val storedStart = { File(app.filesDir, "ixrerex").listFiles { it -> it.name.startsWith("tmp_") }!!.single().readBytes().copyOf(16) }
        val first = "not a document, first page".toByteArray()
        val second = "not a document, second page".toByteArray()
        scanPart.scanPart.consume(file("first.txt", first))
        waitUntil { IxrerexScanStep.REJECT_VIEW in steps }
        // Read before the retake, because the later read again expects a single stored file.
        val firstStart = storedStart()
        steps.clear()
        IxrerexRejectHandler().apply { attach(scanPart) }.retake()
        scanPart.scanPart.consume(file("second.txt", second))
        waitUntil { IxrerexScanStep.REJECT_VIEW in steps }

        // The two files start with the same 16 bytes, yet their stored forms start unlike.
        assertFalse(firstStart.contentEquals(storedStart()))
        // Each was read back whole for its upload.
        assertEquals(listOf(first.size, second.size), IxrerexServer.uploads.map { it.size })
    }

    /**
     * With its only part still incomplete, the credential must refuse to finish.
     */
    @Test
    fun sessionCanNotFinishBeforeEveryPartIsComplete() {
        startFilePart()
        // runCatching turns the exception that finish throws into a failed Result.
        val finished = runCatching { credential!!.finish() }
        assertTrue(finished.isFailure)
    }
}
