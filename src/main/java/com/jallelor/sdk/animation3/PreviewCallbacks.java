/*
 * Declares a listener contract with one callback per preview event or value change, each handed
 * the new value. Implementers receive timestamps, layout requests, preview size and matrix
 * updates, a config listener, a point, and a series of int, float or boolean settings. The
 * interface fixes no call order between them.
 */
package com.jallelor.sdk.animation3;

import android.graphics.Rect;
import android.util.Size;

import com.jallelor.sdk.capture.SessionConfig;
import com.jallelor.sdk.render2.Viewport;

public interface PreviewCallbacks {
    void onTimestamp(long timestamp);

    /**
     * Delivers the requested width and height together with a Viewport and an enabled flag in one
     * call.
     */
    void onLayoutRequested(int width, int height, Viewport viewport, boolean enabled);

    void onBlurred();

    void onPreviewSizeChanged(Rect rect, Size size);

    void onIdle();

    void onTryChanged(boolean value);

    void onSwitchChanged(int value);

    void onNativeChanged(int value);

    void onInterfaceChanged(int value);

    void onContinue(int value);

    void onDefaultChanged(int value);

    /**
     * Hands over a SessionConfig.ConfigListener rather than a plain value.
     */
    void onResultReady(SessionConfig.ConfigListener configListener);

    void onCaseChanged(float value);

    void onElseChanged(float value);

    void onByteChanged(float value);

    void onBooleanChanged(int value);

    void onExtendsChanged(int value);

    void onAbstractChanged(int value);

    /**
     * Receives two float arrays at once; no length is fixed here.
     */
    void onMatrixUpdated(float[] first, float[] second);

    void onVolatileChanged(int value);

    void onFinallyChanged(int value);

    void onPackageChanged(int value);

    /**
     * Delivers both coordinates of the point together.
     */
    void onPointChanged(float x, float y);

    void onTransientChanged(int value);

    void onPrivateChanged(int value);

    void onStrictChanged(int value);
}
