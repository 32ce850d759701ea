/*
 * Declares a single operation that turns a FrameState into a String.
 */
package com.jallelor.sdk.transport;

import com.jallelor.sdk.result.FrameState;

public interface FrameDecoder {
    String decodeFrame(FrameState payload);
}
