/*
 * Exposes a single mutable state flow of CameraMessage values to callers.
 */
package com.jallelor.sdk.provider;

import com.jallelor.sdk.utils.CameraMessage;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateProvider {
    MutableStateFlow<CameraMessage> cameraStateFlow();
}
