package com.jallelor.sdk.ui

import android.content.Context
import android.content.Intent
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.events.ActivityStarter
import com.jallelor.sdk.utils.BaseCoroutineScope

internal class CameraLauncher(private val appContext: Context, private val orientation: Orientation) : BaseCoroutineScope(), ActivityStarter {
    override fun start() {
        launchActivity()
    }

    private fun launchActivity() {
        // The when covers every Orientation value, so each orientation always maps to exactly one
        // activity class, with portrait going to SessionActivity.
        appContext.startActivity(Intent(appContext, when (orientation) {
            Orientation.PORTRAIT -> SessionActivity::class.java
            Orientation.LANDSCAPE -> LandscapeActivity::class.java
            Orientation.REVERSE_PORTRAIT -> ReversePortraitActivity::class.java
            Orientation.REVERSE_LANDSCAPE -> ReverseLandscapeActivity::class.java
        }).apply {
            // FLAG_ACTIVITY_NEW_TASK is required because appContext may be an application context,
            // and starting an activity from a non-activity context without it throws.
            addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        })
    }
}
