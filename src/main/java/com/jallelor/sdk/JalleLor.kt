/*
 * Holds the result types of a session; the start extension adds the entry function.
 * SuccessResult's toString shows the JSON but not the image. FailureResult's shows only the
 * reason, so logging a failure omits its JSON.
 */
package com.jallelor.sdk

import android.graphics.Bitmap

/**
 * Entry point of the SDK: [start] (JalleLorStart.kt) opens the session screen for a session token
 * from the app's backend; the outcome reaches the app through [JalleLorCallbackLauncher].
 */
object JalleLor {

    /** Who ended a session before it had a result. */
    class Canceler(val source: CancelSource) {
        override fun toString(): String = "Canceler($source)"
    }

    /** The server's verdict on a session it accepted, as the JSON it sent, and the face it saw. */
    class SuccessResult(val resultJson: String, val faceImage: Bitmap?) {
        override fun toString(): String = "SuccessResult($resultJson)"
    }

    /** The server's verdict on a session it did not accept, with its reason. */
    class FailureResult(val resultJson: String, val reason: String?) {
        override fun toString(): String = "FailureResult($reason)"
    }
}
