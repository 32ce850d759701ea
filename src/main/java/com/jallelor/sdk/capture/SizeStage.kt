/*
 * Bundles the camera state with the preview and analysis sizes into one CameraHandle.
 */
package com.jallelor.sdk.capture

import android.util.Size
import com.jallelor.sdk.cameray.CameraState2

internal suspend fun collectSizes(
    state: CameraState2, preview: Size, analysis: Size,
): CameraHandle = CameraHandle(state, preview, analysis)
