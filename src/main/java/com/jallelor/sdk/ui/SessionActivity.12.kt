package com.jallelor.sdk.ui

import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.cameray.CameraController
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.CameraSession
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class SessionActivity : AppCompatActivity(), CoroutineScope {

    private var isPaused: Boolean = false

    private lateinit var cameraController: CameraController

    private lateinit var orientation: Orientation

    private lateinit var viewModel: CameraSession

    /**
     * Updates the label only when the new text differs from what is already shown.
     */
    protected open fun checkLabelText(label: FeedbackLabel?) {
        if (label == null) return
        val currentText = labelView.text.toString()
        // Only the text is compared, so a label with the same text but a new description is not
        // redrawn.
        if (!label.text.equals(currentText)) setFaceinfoText(labelView, label.text, label.description)
    }

    // Runs once: wires the camera into the preview and applies the face shape's scale factor.
    private fun startCapture() {
        AssuranceFormatter.format(this)
        // isPaused serves as a run-once flag here. Once it is true, every later call returns
        // before touching the preview.
        if (isPaused) return
        // The flag is set before wiring, so a call made while wiring is still running also returns
        // early.
        isPaused = true
        AssuranceFormatter.format(this)
        preview.setCameraControllerAndRenderEngine(
            cameraController,
            sessionConfig,
            orientation,
            viewModel.isReady
        )
        val scaleFactor = faceShape.scaleFactor
        preview.setHovalScaleFactor(scaleFactor)
        // The overlay scale is updated later on the main dispatcher, after the preview already has
        // it.
        launch(Dispatchers.Main) {
            updateOverlayScale(scaleFactor)
        }
    }

}
