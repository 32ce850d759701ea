/*
 * Implements CameraStateSource with holders made once per instance, shared by all its readers.
 */
package com.jallelor.sdk.event

import com.jallelor.sdk.cameray.CameraApi
import com.jallelor.sdk.provider.CameraStateSource
import com.jallelor.sdk.lifecycle.ValueBox
import com.jallelor.sdk.utils.CameraMessage
import android.util.Size
import kotlinx.coroutines.flow.MutableStateFlow

internal class CameraStateProvider : CameraStateSource {

    /**
     * Starts at CameraMessage.initial(), since a state flow must always hold a value.
     */
    override val cameraState: MutableStateFlow<CameraMessage> = MutableStateFlow(CameraMessage.initial())
    override val previewSizes = ValueBox<List<Size>?>()
    override val cameraConfig = ValueBox<CameraApi?>()
}
