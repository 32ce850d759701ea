/*
 * Runs a full SessionController2 session against the in-process SessionServer. A front camera is
 * registered in the shadow CameraManager, and GrayPlanes gives captured images real pixel buffers.
 * The test emits a texture, starts the session and waits for the server's start message, then
 * keeps drawing gray into the camera's ImageReader surface until the session leaves Connected. It
 * expects Success with result JSON equal to the verdict the server computed from the four frames
 * it was set to ask for. describe feeds the controller, machine and server state into every
 * timeout message.
 */
package com.jallelor.sdk.coroutines

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.Image
import android.media.ImageReader
import android.util.Range
import android.util.Size
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.capture.SessionConfig
import jallelor.session.SessionServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.nio.ByteBuffer

/**
 * A session against the stand-in session server, with Robolectric's camera shadows for the
 * front camera: it connects, takes the frames the server asks for through the face detector and
 * ends with the verdict the server computes from what it received.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LivenessSessionTest.GrayPlanes::class])
class LivenessSessionTest {

    private val app: Context = RuntimeEnvironment.getApplication()

    /** The camera's image planes, which the image reader shadow leaves empty: a gray picture. */
    @Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
    class GrayPlanes : ShadowImageReader.ShadowSurfaceImage() {
        @RealObject
        private lateinit var image: Image

        // Builds three planes by reflection: the first at full width and height, the other two at
        // half of each, all filled with the gray values. For a 64x48 image that is 3072 bytes,
        // then 768 bytes for each of the two half-size planes.
        @Implementation
        protected fun nativeCreatePlanes(numPlanes: Int, readerFormat: Int, readerUsage: Long): Any {
            val width = image.width
            val height = image.height
            // SurfacePlane is a hidden inner class, so its constructor is reached by reflection;
            // the outer image is its first argument.
            val planeClass = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane")
            val constructor = planeClass.getDeclaredConstructor(image.javaClass, Int::class.java, Int::class.java, ByteBuffer::class.java)
            constructor.isAccessible = true
            val planes = java.lang.reflect.Array.newInstance(planeClass, 3)
            for (i in 0 until 3) {
                val rowStride = if (i == 0) width else width / 2
                val rows = if (i == 0) height else height / 2
                val bytes = ByteArray(rowStride * rows) { (if (i == 0) 120 else 128).toByte() }
                java.lang.reflect.Array.set(planes, i, constructor.newInstance(image, rowStride, 1, ByteBuffer.wrap(bytes)))
            }
            return planes
        }
    }

    @Before
    fun setUp() {
        SessionServer.reset()
        // The test later expects exactly this many frames on the server.
        SessionServer.framesPerSession = 4
        SessionServer.start()
        // The stream map offers a single output size, 64x48, so any size the camera takes from it
        // keeps the plane buffers small.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 270)
            set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, arrayOf(Range(15, 30)))
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 640, 480))
            set(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(Size(64, 48)).build()
            )
        }
        // Registers the characteristics under camera id "1" in the shadow camera manager, so the
        // session can find a front-facing camera.
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("1", characteristics)
    }

    @After
    fun tearDown() {
        SessionServer.stop()
    }

    /**
     * Replaced inside the test once a session exists, so timeouts can report its state.
     */
    private var describe: () -> String = { "" }

    /**
     * Same looper-and-sleep loop as elsewhere, with 1000 rounds, about ten seconds, before it
     * fails with the described state.
     */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what: " + describe())
    }

    /** The camera's image reader, into whose surface the camera shadow's frames are drawn. */
    private fun cameraOutput(session: SessionController2): ImageReader {
        // Reads the private fields camera and imageReader by name; renaming either field breaks
        // this lookup.
        val camera = SessionController2::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(session)!!
        return camera.javaClass.getDeclaredField("imageReader").apply { isAccessible = true }.get(camera) as ImageReader
    }

    @Test
    fun sessionSendsTheCameraFramesAndEndsWithTheServersVerdict() {
        val session = SessionController2(app, "session-token", SessionServer.url, SessionConfig())
        describe = { "state ${session.state}, machine ${session.stateMachine.state}, server ${SessionServer.sessions.map { it.messages }}" }
        // the preview view hands the camera its texture, as the session screen does
        session.textureEvents.tryEmit(SurfaceTexture(0))
        session.start()
        // Being Connected alone is not enough: the server must also have received the start
        // message before the frames are fed.
        waitUntil("the capture") { session.state is JalleLorState.Connected && SessionServer.sessions.firstOrNull()?.start != null }
        val server = SessionServer.sessions.single()
        assertEquals("session-token", server.start!!.getString("token"))

        waitUntil("the frames") {
            // Returning true once the state leaves Connected ends the loop; until then every round
            // posts one more gray frame.
            if (session.state !is JalleLorState.Connected) return@waitUntil true
            val surface = cameraOutput(session).surface
            // Locking and posting the reader's surface queues a frame, which the image reader
            // shadow turns into an image for the session.
            surface.unlockCanvasAndPost(surface.lockCanvas(null).apply { drawColor(Color.GRAY) })
            false
        }
        waitUntil("the verdict") { session.state.isFinal }

        val state = session.state
        assertTrue("ended with $state", state is JalleLorState.Success)
        // Exactly the configured number of frames arrived, and the last frame's info was flagged
        // final.
        assertEquals(4, server.frames.size)
        assertTrue(server.frameInfo.last().getBoolean("final"))
        // The result JSON must equal, as a string, the verdict the server computed.
        assertEquals(server.verdict.toString(), (state as JalleLorState.Success).result.resultJson)
    }
}
