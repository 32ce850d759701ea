/*
 * Collects small helpers behind one entry point selected by key plus offset. The main-thread
 * handler is created lazily on the first use of sum 2.
 */
package com.jallelor.sdk.utils

import android.os.Handler
import android.os.Looper
import android.util.Base64

/**
 * Small shared helpers, chosen by the sum of the two selector arguments.
 */
object Dispatcher {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Sum 2 returns post's boolean. Sum 1 and every other unlisted sum return args[0], or args[1]
     * when args[0] is null.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = when (key + offset) {
        // a colour channel clamped to 0..255
        0 -> (args[0] as Int).coerceIn(0, 255)
        // runs the runnable on the main thread
        2 -> mainHandler.post(args[0] as Runnable)
        // the value clamped between a lower and an upper bound
        3 -> (args[0] as Double).coerceIn(args[1] as Double, args[2] as Double)
        // DER bytes as base64 text, 64 characters a line
        4 -> Base64.encodeToString(args[0] as ByteArray, Base64.NO_WRAP).chunked(64).joinToString("\n")
        // the first value unless it is missing
        else -> args[0] ?: args[1]
    }
}
