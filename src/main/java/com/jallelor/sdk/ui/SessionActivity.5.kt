package com.jallelor.sdk.ui

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.jallelor.sdk.capture.CameraHost
import com.jallelor.sdk.databinding.FullScreenBinding
import com.jallelor.sdk.ui2.OverlayView
import com.jallelor.sdk.ui2.ShimmerView
import com.jallelor.sdk.core.CameraSession
import kotlinx.coroutines.CoroutineScope

open class SessionActivity : AppCompatActivity(), CoroutineScope {


    private lateinit var viewModel: CameraSession
    private lateinit var binding: FullScreenBinding


    /**
     * These getters read binding on every call, so they throw UninitializedPropertyAccessException
     * until binding is assigned, and they follow any later rebinding.
     */
    private val overlayController: ShimmerView get() = binding.jallelorLogoView
    /**
     * Same rule for viewModel: reading this before viewModel is assigned throws.
     */
    private val cameraSession: CameraHost.ContextKey get() = viewModel.session
    private val previewFrame: FrameLayout get() = binding.outerLayout
    private val titleLabel: AppCompatTextView get() = binding.textViewDebug
    private val captureHandler: OverlayView get() = binding.livenessDebugOverlay
    private val footerFrame: FrameLayout get() = binding.headerContainer

}
