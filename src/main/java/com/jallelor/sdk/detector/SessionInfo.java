/*
 * A record of one lux report whose fields are final. metrics still points to a mutable
 * AnalysisMetrics, and sLux is a boxed Double that may be null.
 */
package com.jallelor.sdk.detector;

/** One lux report of the lighting detector: when it was taken, its state, the light level and its measures. */
public final class SessionInfo {
    public final AnalysisMetrics metrics;
    public final long time;
    public final String state;
    public final Double sLux;

    public SessionInfo(AnalysisMetrics metrics, long time, String state, Double sLux) {
        this.metrics = metrics;
        this.time = time;
        this.state = state;
        this.sLux = sLux;
    }
}
