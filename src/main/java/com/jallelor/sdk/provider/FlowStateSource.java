/*
 * Pairs a mutable CameraMessage state flow with an ActivationFlag through two getters.
 */
package com.jallelor.sdk.provider;

import com.jallelor.sdk.lifecycle.ActivationFlag;
import com.jallelor.sdk.utils.CameraMessage;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface FlowStateSource {
    MutableStateFlow<CameraMessage> stateFlow();
    ActivationFlag activationFlag();
}
