/*
 * Wraps a Kotlin function as a Runnable so that it can be submitted to an executor.
 */
package com.jallelor.sdk.dispatch

internal class CallbackRunnable (private val callback: () -> Unit): Runnable {

    override fun run() {
        invokeCallback()
    }

    private fun invokeCallback() {
        callback.invoke()
    }
}
