/*
 * Declares a stoppable processor whose suspend call fetches sensor samples for a timestamp,
 * optionally forced, alongside a separate finish call.
 */
package com.jallelor.sdk.events;

import com.jallelor.sdk.capture.SensorSample;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FeatureProcessor extends StoppableCoroutineScope {

    void finish();

    Object fetchMatches(long timestamp, boolean force, Continuation<? super List<SensorSample>> continuation);
}
