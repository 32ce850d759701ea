/*
 * Runs the face scan screen. It locks the activity to portrait through BaseFragment.onResume and
 * attaches the view model's current scan part to the camera view with extraction switched on. The
 * shutter takes a picture only when that part is a JVisionScanPart. When the scan step reports
 * IMAGE_TAKEN, the text under the oval changes to the loading title and AnalyzingProgressLambda
 * runs in the view's lifecycle scope.
 */
package com.ixrerex.defaultui.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.ixrerex.core.scanpart.JVisionScanPart
import com.ixrerex.core.views.CameraScanView
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.enums.IxrerexScanStep
import ixrerex.dui.AnalyzingProgressLambda
import ixrerex.dui.IxrerexViewModel
import kotlinx.coroutines.launch

/** Face scan: the front camera with the face oval; the picture is analysed after it is taken. */
class LivenessScanFragment : BaseFragment() {

    private val ixrerexViewModel by activityViewModels<IxrerexViewModel>()

    /**
     * Applied in BaseFragment.onResume, so the portrait lock takes effect each time the screen
     * resumes.
     */
    override val requestedOrientation: Int? = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    private var scanView: CameraScanView? = null
    private var progressView: AppCompatTextView? = null

    /** The text under the face oval. */
    var progressText: String?
        get() = progressView?.text?.toString()
        set(value) {
            progressView?.text = value
        }

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.ixrerex_fragment_liveness_scan, container, false).apply {
            scanView = findViewById(R.id.ixrerex_scan_view)
            progressView = findViewById(R.id.ixrerex_liveness_progress)
            findViewById<MaterialButton>(R.id.ixrerex_shutter_button)?.setOnClickListener {
                (ixrerexViewModel.getCurrentScanPart()?.scanPart as? JVisionScanPart)?.takePicture()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scanView?.attach(ixrerexViewModel.getCurrentScanPart())
        scanView?.setExtraction(true)
        ixrerexViewModel.scanStep.observe(viewLifecycleOwner) { step ->
            if (step == IxrerexScanStep.IMAGE_TAKEN) {
                progressText = getString(R.string.ixrerex_loading_title)
                // Launched in the view lifecycle scope, so it is cancelled when the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch { AnalyzingProgressLambda(this@LivenessScanFragment).run() }
            }
        }
    }

    override fun onDestroyView() {
        scanView?.destroy()
        scanView = null
        progressView = null
        super.onDestroyView()
    }
}
