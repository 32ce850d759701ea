/*
 * Runs the document page scan screen. createLayout finds the views and wires the shutter and help
 * button. onViewCreated attaches the view model's current scan part to the camera view and
 * observes the scan step and scan update. The step drives a spinner coroutine that runs while a
 * picture is taken or processed, and the update picks the hint text. The view fields are set in
 * createLayout and cleared in onDestroyView, so they are only non-null while the view exists.
 */
package com.ixrerex.defaultui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.ixrerex.core.scanpart.JVisionScanPart
import com.ixrerex.core.views.CameraScanView
import com.ixrerex.defaultui.R
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import ixrerex.dui.EnableExtractionLambda
import ixrerex.dui.HelpLongClickLambda
import ixrerex.dui.IxrerexViewModel
import ixrerex.dui.SpinnerAnimationLambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Camera scan of a document page: the preview with its overlay, the hint of the moment, the
 * shutter for pages taken by hand and a help sheet.
 */
class IDScanFragment : BaseFragment() {

    /**
     * Shared with the hosting activity, so the scan part and its live data outlive this fragment's
     * view.
     */
    val ixrerexViewModel by activityViewModels<IxrerexViewModel>()

    var scanView: CameraScanView? = null
        private set
    var helpButton: AppCompatImageView? = null
        private set
    var animationIcon: AppCompatImageView? = null
        private set
    var bottomSheet: BottomSheetDialog? = null
        private set

    private var hintView: AppCompatTextView? = null
    private var shutterButton: MaterialButton? = null
    private var spinnerJob: Job? = null

    override fun createLayout(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(R.layout.ixrerex_fragment_id_scan, container, false).apply {
            scanView = findViewById(R.id.ixrerex_scan_view)
            hintView = findViewById(R.id.ixrerex_scan_hint)
            animationIcon = findViewById(R.id.ixrerex_animation_icon)
            shutterButton = findViewById<MaterialButton>(R.id.ixrerex_shutter_button)?.also {
                it.setOnClickListener { takePicture() }
            }
            helpButton = findViewById<AppCompatImageView>(R.id.ixrerex_help_button)?.also {
                it.setOnClickListener { showHelp() }
                it.setOnLongClickListener { showHelp(); true }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        scanView?.attach(ixrerexViewModel.getCurrentScanPart())
        // Posted, so it runs on a later turn of the main thread's message queue rather than inside
        // onViewCreated.
        scanView?.post(EnableExtractionLambda(this))
        ixrerexViewModel.scanStep.observe(viewLifecycleOwner) { step ->
            when (step) {
                // Both steps share one spinner: startSpinner ignores a call while a job is active,
                // so going from IMAGE_TAKEN to PROCESSING keeps the same spinner running.
                IxrerexScanStep.IMAGE_TAKEN, IxrerexScanStep.PROCESSING -> startSpinner()
                else -> stopSpinner()
            }
        }
        ixrerexViewModel.scanUpdate.observe(viewLifecycleOwner) { update ->
            val hint = when ((update as? Pair<*, *>)?.first) {
                IxrerexScanUpdate.CENTER_ID -> R.string.ixrerex_scan_hint_center
                IxrerexScanUpdate.TOO_CLOSE -> R.string.ixrerex_scan_hint_too_close
                IxrerexScanUpdate.MOVE_CLOSER -> R.string.ixrerex_scan_hint_move_closer
                IxrerexScanUpdate.HOLD_STILL -> R.string.ixrerex_scan_hint_hold_still
                else -> null
            }
            hint?.let { hintView?.setText(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch { HelpLongClickLambda(this@IDScanFragment).run() }
    }

    /**
     * A picture by hand is taken only when the current scan part is a JVisionScanPart; otherwise
     * the shutter does nothing.
     */
    private fun takePicture() {
        (ixrerexViewModel.getCurrentScanPart()?.scanPart as? JVisionScanPart)?.takePicture()
    }

    private fun startSpinner() {
        if (spinnerJob?.isActive == true) return
        // Tied to the view lifecycle scope, so the job is also cancelled when the view is
        // destroyed.
        spinnerJob = viewLifecycleOwner.lifecycleScope.launch { SpinnerAnimationLambda(this@IDScanFragment).run(this) }
    }

    private fun stopSpinner() {
        spinnerJob?.cancel()
        spinnerJob = null
    }

    private fun showHelp() {
        // At most one help sheet at a time: the dismiss listener clears the field, so a new sheet
        // can open only after the previous one is dismissed.
        if (bottomSheet != null) return
        bottomSheet = BottomSheetDialog(requireContext()).apply {
            setContentView(AppCompatTextView(context).apply { setText(R.string.ixrerex_scan_help) })
            setOnDismissListener { bottomSheet = null }
            show()
        }
    }

    override fun onDestroyView() {
        // Releases everything tied to this view so the next createLayout starts fresh; the scan
        // view is destroyed before its reference is dropped.
        stopSpinner()
        bottomSheet?.dismiss()
        bottomSheet = null
        scanView?.destroy()
        scanView = null
        helpButton = null
        animationIcon = null
        hintView = null
        shutterButton = null
        super.onDestroyView()
    }
}
