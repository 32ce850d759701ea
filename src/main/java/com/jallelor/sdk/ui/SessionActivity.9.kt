package com.jallelor.sdk.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.JalleLorSessionUIState
import com.jallelor.sdk.JalleLorUIState
import com.jallelor.sdk.core.CameraSession
import com.jallelor.sdk.utils.EventChannel
import com.jallelor.sdk.utils.StringUtils
import com.jallelor.sdk.utils.WindowUtils
import com.jallelor.sdk.ui2.FaceOverlayView
import com.jallelor.sdk.ui2.ShimmerView
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

open class SessionActivity : AppCompatActivity(), CoroutineScope {

    private var session: JalleLorSession? = null
    private lateinit var cameraSession: CameraSession
    private val job: CompletableJob = Job()
    private val prompts = EventChannel<PromptMessage> { handleByte(this, it) }

    override fun onStop() {
        WindowUtils.dispatch(arrayOf<Any?>(window), 739628790, -739628790, System.currentTimeMillis().toInt())
        WindowUtils.dispatch(arrayOf<Any?>(window), -1259392412, 1259392413, System.currentTimeMillis().toInt())
        // Read once into a local so the null check and the emitted state refer to the same session
        // even if the field changes.
        val localSession = session
        // An Ended UI state is emitted only when a session exists; tryEmit on a MutableStateFlow
        // never suspends, so onStop does not block.
        if (localSession != null)
            (dispatch(arrayOf<Any?>(), 2073143750, -2073143729, System.currentTimeMillis().toInt()) as MutableStateFlow<JalleLorSessionUIState>)
                .tryEmit(JalleLorSessionUIState(localSession, JalleLorUIState.Ended))
        dispatch(arrayOf<Any?>(this), 997769775, -997769750, System.identityHashCode(this))
        // The superclass call comes last, after the activity's own stop work has run.
        super.onStop()
    }

    override fun onDestroy() {
        dispatch(arrayOf<Any?>(this), 719374216, -719374166, System.identityHashCode(this))
        val faceOverlay = dispatch(arrayOf<Any?>(this), 1391438566, -1391438523, System.identityHashCode(this)) as FaceOverlayView
        FaceOverlayView.dispatch(arrayOf<Any?>(faceOverlay), 422667331, -422667328, System.identityHashCode(faceOverlay))
        val shimmer = dispatch(arrayOf<Any?>(this), -55699562, 55699599, System.identityHashCode(this)) as ShimmerView
        ShimmerView.dispatch(arrayOf<Any?>(shimmer), 1483179696, -1483179688, System.identityHashCode(shimmer))
        EventChannel.dispatch(arrayOf<Any?>(prompts), -1482763940, 1482763942, System.identityHashCode(prompts))
        // Cancelling the job ends every coroutine started in this scope; the isActive check skips
        // a job already completed or cancelled.
        if (job.isActive)
            job.cancel()
        super.onDestroy()
    }

    public override fun finish() {
        StringUtils.dispatch(arrayOf<Any?>(this), 24511552, -24511552, System.currentTimeMillis().toInt()) as String
        // cameraSession is lateinit, so finish() throws if it is called before the camera session
        // was assigned.
        cameraSession.finish()
        super.finish()
    }

    companion object {

        // Resolves a message resource and an optional detail resource, then passes both on.
        @JvmStatic
        private fun formatAlertText(os: Array<Any?>): Any? {
            val context: Context = os[0] as SessionActivity
            val messageRes = (os[1] as Number).toInt()
            // The detail resource is optional; a null here leaves the detail text null rather than
            // resolving a string.
            val detailRes = os[2] as Int?
            val message = context.getString(messageRes)
            val detail = if (detailRes == null) null else context.getString(detailRes)
            dispatch(arrayOf<Any?>(context, message, detail), -572742150, 572742176, System.identityHashCode(context))
            // Always returns null; the resolved texts are only passed on.
            return null
        }
    }

}
