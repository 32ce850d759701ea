/*
 * Declares a stoppable tracker with a priority that takes camera frames through one suspend call
 * and returns sensor samples for a timestamp, optionally forced, through another.
 */
package com.jallelor.sdk.events;

import com.jallelor.sdk.capture.SensorSample;
import com.jallelor.sdk.cameray.CameraFrame;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FeatureTracker extends StoppableCoroutineScope {

    int getPriority();

    Object fetchResults(long timestamp, boolean force, Continuation<? super List<SensorSample>> continuation);

    Object handleFrame(CameraFrame cameraFrame, Continuation<? super Unit> continuation);
}
