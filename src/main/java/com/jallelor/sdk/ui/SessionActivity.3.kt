package com.jallelor.sdk.ui

import android.view.accessibility.AccessibilityManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.cameray.CameraCallbacks
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.CameraSession
import com.jallelor.sdk.config.CameraHolder
import com.jallelor.sdk.config.ScreenController
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.utils.AssuranceFormatter
import com.jallelor.sdk.utils.EventChannel
import com.jallelor.sdk.databinding.FullScreenBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

open class SessionActivity : AppCompatActivity(), CoroutineScope {

    private var accessibilityActive = false
    private lateinit var sessionState: ScreenController

    private lateinit var binding: FullScreenBinding

    private lateinit var accessibilityManager: AccessibilityManager

    private var isPaused = false

    private lateinit var camera: CameraState2
    private lateinit var cameraHolder: CameraHolder
    /**
     * A plain Job, so a failing child cancels the whole scope, and cancelling job stops every
     * coroutine started under it.
     */
    private val job: CompletableJob = Job()
    /**
     * Coroutines in this context run on the main thread by default. The name is computed once per
     * instance at construction.
     */
    private val scopeContext: CoroutineContext =
        job + Dispatchers.Main + CoroutineName(
            AssuranceFormatter.dispatch(
                arrayOf<Any>(this),
                24511552,
                -24511552,
                System.currentTimeMillis().toInt()
            ) as String
        )
    private lateinit var session: JalleLorSession
    private lateinit var screenOrientation: Orientation
    private lateinit var cameraSession: CameraSession

    /**
     * StateFlow keeps only the latest value and skips equal repeats; the activity starts as
     * foreground, with the screen not yet viewable.
     */
    private val isInForeground = MutableStateFlow(true)
    private val canViewScreen = MutableStateFlow(false)

    private val byteProcessor = EventChannel(::handleByte)
    /**
     * Starts at zero for every new activity instance.
     */
    private var retryCount = 0
    /**
     * Portrait until another orientation is assigned.
     */
    private var currentOrientation: Orientation = Orientation.PORTRAIT
    private val permissionLauncher: ActivityResultLauncher<String>
    private lateinit var cameraController: ConditionChecker
    private lateinit var cameraController2: CameraCallbacks

    companion object {
        private var counterIn = 0
        private var counterOut = 1

        // Mixes the static counters once at class load.
        init {
            // When this runs counterIn is still 0, so i1 = 0x5b (91) and i2 = 182 - 91 = 91, which
            // leaves counterOut at 91.
            val i = counterIn
            val i1 = i or 0x5b
            val i2 = (i1 shl 1) - ((i and 0x5b).inv() and i1)
            counterOut = i2 % 128
            val i3 = i2 % 2
        }
    }
}
