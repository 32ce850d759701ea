/*
 * A per-frame analysis contract: a bitmap plus a FaceFeature yields a Packet or an EvalException,
 * with score, label, bitmap, threshold and a flag around it.
 */
package com.jallelor.sdk.detector;

import android.graphics.Bitmap;

import com.jallelor.sdk.cameray.ExifData;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.packet.Packet;

public interface FrameProcessor {
    interface DetectorListener {
        void onStart();

        void onStop();
    }

    void setCallback(ExifData listener);

    Packet processFrame(Bitmap bitmap, FaceFeature featureSet) throws EvalException;

    double getScore();

    void setThreshold(float threshold);

    String getLabel();

    Bitmap getBitmap();

    void setFlag(boolean flag);
}
