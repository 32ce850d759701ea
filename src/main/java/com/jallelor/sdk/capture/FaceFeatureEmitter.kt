/*
 * Passes an optional face feature into the given capture session's feature flow, suspending until
 * the flow accepts it.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.utils.logTag
import kotlinx.coroutines.CoroutineScope

private class FaceFeatureEmitter(
    private val feature: FaceFeature?,
    private val session: FrameCapture,
) {
    suspend fun emit(scope: CoroutineScope) {
        // Tag and message are built but not written anywhere.
        val tag = scope.logTag()
        val fString = feature ?: "not found"
        val message = "FACE " + fString

        // A null feature is emitted too, so collectors also see when none was found.
        session.featureFlow.emit(feature)
    }
}
