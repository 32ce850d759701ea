/*
 * Turns the session's vibration requests into one-shot pulses at the default strength. dispatch is
 * the untyped entry point, and vibrate looks up the vibrator again on every call instead of
 * caching it.
 */
package com.jallelor.sdk.config

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/** Plays the vibrations the session asks for on the device of its screen. */
class CameraHolder(private val context: Context) {

    /** One vibration of [durationMs] milliseconds. */
    class VibrateEvent(val durationMs: Long)

    /**
     * From API 31 (Android 12) the vibrator comes from VibratorManager. Older versions use the
     * deprecated VIBRATOR_SERVICE, which is why the deprecation warning is suppressed.
     */
    @Suppress("DEPRECATION")
    private fun vibrator(): Vibrator? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager?)?.defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    fun vibrate(event: VibrateEvent) {
        // With no service or no vibration hardware, the request is dropped silently.
        val vibrator = vibrator() ?: return
        if (!vibrator.hasVibrator()) return
        // createOneShot throws IllegalArgumentException for a durationMs of zero or less.
        vibrator.vibrate(VibrationEffect.createOneShot(event.durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    companion object {
        /** (holder, event) with sum 2 plays the event. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            // Any other key sum leaves args untouched, and the result is null in every case.
            if (key + offset == 2) (args[0] as CameraHolder).vibrate(args[1] as VibrateEvent)
            return null
        }
    }
}
