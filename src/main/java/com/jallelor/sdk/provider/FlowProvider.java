/*
 * Supplies a timestamp, activation flag and float source, plus two CameraMessage state-flow
 * getters; whether they share one flow is left to implementations.
 */
package com.jallelor.sdk.provider;

import com.jallelor.sdk.lifecycle.ActivationFlag;
import com.jallelor.sdk.lifecycle.FloatSource;
import com.jallelor.sdk.lifecycle.LazyTimestamp;
import com.jallelor.sdk.utils.CameraMessage;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface FlowProvider {
    MutableStateFlow<CameraMessage> messageFlow();

    LazyTimestamp timestampSource();

    ActivationFlag activation();

    FloatSource floatSource();

    MutableStateFlow<CameraMessage> cameraMessageFlow();
}
