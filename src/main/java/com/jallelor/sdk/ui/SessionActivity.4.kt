package com.jallelor.sdk.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.ComponentFactory
import com.jallelor.sdk.databinding.FullScreenBinding
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.ui2.FaceOverlayView
import com.jallelor.sdk.core.CameraSession
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

// Members used here but declared elsewhere in this class:
//   private val job: CompletableJob
//   private fun setLoading(activity: SessionActivity, isGranted: Boolean)
internal open class SessionActivity : AppCompatActivity(), CoroutineScope {

    /**
     * Coroutines launched from this scope run on the main thread and end when job is cancelled.
     */
    override val coroutineContext: CoroutineContext =
        job + Dispatchers.Main + CoroutineName(AssuranceFormatter.nameOf(this))

    /**
     * Starts true, so collectors see the activity as in the foreground before any change is
     * posted.
     */
    private val foregroundState = MutableStateFlow(true)

    private val backgroundState = MutableStateFlow(false)

    private lateinit var cameraController: ConditionChecker
    private lateinit var orientation: Orientation
    private lateinit var binding: FullScreenBinding
    private lateinit var viewModel: CameraSession

    /**
     * Reads binding on each access, so it must not be used before binding is assigned.
     */
    private val previewSession: FaceOverlayView get() = binding.hovalView

    /**
     * Registered during construction, as the Activity Result API requires registration before the
     * activity reaches STARTED. The callback receives whether the permission was granted and hands
     * it to setLoading.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            setLoading(this, isGranted)
        }

    /** Shared state flow held by [ComponentFactory]. */
    private fun componentStateFlow(): MutableStateFlow<*> = ComponentFactory.stateFlow
}
