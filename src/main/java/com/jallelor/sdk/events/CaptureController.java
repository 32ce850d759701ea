/*
 * Declares a capture controller that is given a target entry kind and a scan config with a sensor
 * snapshot listener, and is then started and stopped.
 */
package com.jallelor.sdk.events;

import com.jallelor.sdk.config2.EventListener;
import com.jallelor.sdk.config2.ScanConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CaptureController {

    void applyTarget(EventListener.EntryKind entryKind);

    void start();

    void applyConfig(ScanConfig scanConfig, Function1<? super EventListener.SensorSnapshot, Unit> listener);

    void stop();
}
