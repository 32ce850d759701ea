/*
 * Exposes the render code's collaborators through getters: Context, a Record config, and
 * SessionConfig, FeatureLoader, StateFlows, CaptureController and EventSink objects under
 * differently named getters.
 */
package com.jallelor.sdk.render;

import android.content.Context;

import com.jallelor.sdk.capture.SessionConfig;
import com.jallelor.sdk.config.Record;
import com.jallelor.sdk.events.CaptureController;
import com.jallelor.sdk.events.FeatureLoader;
import com.jallelor.sdk.events.StateFlows;
import com.jallelor.sdk.sink.EventSink;

public interface Dependencies {

    Context getContext();

    Record getConfig();
    SessionConfig getLogger();

    FeatureLoader getNativeBridge();

    StateFlows getTimer();
    CaptureController getStorage();

    EventSink getEventSink();

}
