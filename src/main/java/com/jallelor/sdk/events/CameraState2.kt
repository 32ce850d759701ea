/*
 * Sealed hierarchy limiting these camera states to a metering rectangle or a wrapped camera
 * exception.
 */
package com.jallelor.sdk.events

import android.graphics.RectF
import com.jallelor.sdk.core.exception.CameraException

internal sealed class CameraState2{
    data class MeteringAreaDefined(val area:RectF):CameraState2()

    data class Error(val exception: CameraException): CameraState2()
}
