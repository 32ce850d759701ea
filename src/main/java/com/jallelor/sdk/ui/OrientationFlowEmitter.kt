/*
 * Sends a session's current orientation to its controller's target orientation flow.
 */
package com.jallelor.sdk.ui

internal class OrientationFlowEmitter(private val controller: SessionActivity) {
    internal suspend fun emitOrientation() {
        // Either null lookup throws here.
        SessionActivity.getController(controller)!!.targetOrientation.emit(SessionActivity.getOrientation(controller)!!)
    }
}
