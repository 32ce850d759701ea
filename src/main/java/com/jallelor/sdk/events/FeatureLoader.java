/*
 * Declares a stoppable loader whose suspend call returns sensor samples for a timestamp, with a
 * separate setter that takes a timestamp and a count.
 */
package com.jallelor.sdk.events;

import com.jallelor.sdk.capture.SensorSample;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FeatureLoader extends StoppableCoroutineScope {

    void setFrameDelay(long timestamp, int count);

    Object loadFeatures(long timestamp, Continuation<? super List<SensorSample>> continuation);
}
