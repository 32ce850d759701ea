package com.jallelor.sdk.ui

import android.content.Context
import android.os.Build
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.config.CameraHolder
import com.jallelor.sdk.errors.CameraController
import com.jallelor.sdk.utils.OrientationResolver
import com.jallelor.sdk.utils.WindowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class SessionActivity : AppCompatActivity(), CoroutineScope {

    // --- Camera Setup and State ---

    private var orientation: Orientation? = null
    /**
     * Must be assigned before setUp runs, since setUp reads camera.sensorOrientation and an unset
     * lateinit property throws.
     */
    private lateinit var camera: CameraState2
    private var cameraHolder: CameraHolder? = null
    private var cameraController: CameraController? = null
    private var accessibilityManager: AccessibilityManager? = null

    // Display rotation in degrees
    private var rotationDegrees = 0

    // --- Accessibility ---

    private fun interruptAccessibility() {
        // The service is looked up once and then reused on later calls.
        if (accessibilityManager == null) {
            accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        }
        // Interrupt is only sent while accessibility is enabled, so it never fires when no
        // feedback is active.
        if (accessibilityManager?.isEnabled == true) {
            accessibilityManager?.interrupt()
        }
    }

    // --- Screen Brightness ---

    private fun setDesiredScreenBrightness(brightness: Float) {
        // Applies the brightness to the activity's window
        WindowUtils.dispatch(arrayOf<Any?>(window, brightness), 1220190454, -1220190452, System.currentTimeMillis().toInt())
    }

    // --- Set up ---

    private fun setUp() {
        lifecycleScope.launch {
            interruptAccessibility()
        }

        // Activity.display exists only from API 30 (R); older versions must go through the
        // deprecated WindowManager.defaultDisplay.
        @Suppress("DEPRECATION")
        val display = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.display
        } else {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        }

        // The display can be null, for example when the activity is not attached to one, so
        // rotation then falls back to 0 degrees.
        val rotation = display?.rotation ?: 0
        // Display.rotation is one of the Surface.ROTATION_* constants 0 to 3, so multiplying by 90
        // gives degrees; for example ROTATION_270 (3) becomes 270.
        rotationDegrees = rotation * 90
        // Resolves the orientation from the display rotation and the camera
        orientation = OrientationResolver.dispatch(arrayOf<Any?>(rotationDegrees, camera.sensorOrientation), -433998783, 433998783,
                System.currentTimeMillis().toInt()) as Orientation
        cameraController = CameraController(this)
        cameraHolder = CameraHolder(this)
    }
}
