/*
 * Declares encoding of bytes into a Token and extraction of bytes from a FrameState.
 */
package com.jallelor.sdk.transport;

import com.jallelor.sdk.result.FrameState;
import com.jallelor.sdk.result.Token;

public interface FrameCodec {
    Token encodeFrame(byte[] bytes);

    byte[] extractBytes(FrameState payload, int i);
}
