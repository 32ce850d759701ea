/*
 * Declares a stoppable frame result that analyzes a bitmap with a face feature into a packet,
 * possibly throwing EvalException, and exposes quality, bitmap, label and a boxed score that may
 * be null.
 */
package com.jallelor.sdk.events;

import android.graphics.Bitmap;

import com.jallelor.sdk.detector.EvalException;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.packet.Packet;
import com.jallelor.sdk.utils.StoppableCoroutineScope;

public interface FrameResult extends StoppableCoroutineScope {

    Packet analyzeFrame(Bitmap bitmap, FaceFeature faceFeature) throws EvalException;

    float getQuality();

    Bitmap getBitmap();

    String getLabel();

    Double getScore();
}
