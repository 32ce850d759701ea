/*
 * Carried by JalleLor.Canceler and reported through Listener.onCanceled.
 */
package com.jallelor.sdk

/** Who ended a session early: the integrating app, the user, or the app going to the background. */
enum class CancelSource {
    APP,
    USER,
    BACKGROUNDED,
}
