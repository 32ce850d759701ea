/*
 * Exposes camera state: boxed Size lists, a boxed CameraApi, and a mutable CameraMessage state
 * flow.
 */
package com.jallelor.sdk.provider;

import android.util.Size;

import com.jallelor.sdk.cameray.CameraApi;
import com.jallelor.sdk.lifecycle.ValueBox;
import com.jallelor.sdk.utils.CameraMessage;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface CameraStateSource {
    ValueBox<List<Size>> sizes();
    ValueBox<CameraApi> cameraApi();
    MutableStateFlow<CameraMessage> messageFlow();
}
