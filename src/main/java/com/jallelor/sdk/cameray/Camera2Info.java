/*
 * Builds one Camera2 device's snapshot from its CameraCharacteristics in the constructor and
 * returns every value through getters that all go through the static dispatch. The constructor
 * reads orientation first, then the active array, the SurfaceTexture output sizes, the
 * CameraConfig's preview choice among those sizes, and an FPS range. It throws CameraException2
 * when orientation or the stream map is absent. Each getter wraps this in a one-element array,
 * passes its key pair and casts the Object result back. The readers behind the switch only read
 * fields, so once the object exists no call order is needed.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one camera's id, facing, focal length, sensor orientation, active array, preview size and
 * FPS range. All of these are fixed when the object is built.
 */
public final class Camera2Info implements CameraState2 {
    /**
     * Stored as given; case 3 of dispatch returns it directly instead of going through a private
     * reader.
     */
    private final String cameraId;
    private final LensFacing facing;
    /**
     * Supplied by the caller, not read from the characteristics here, and stored without a null
     * check.
     */
    private final Float focalLength;
    /**
     * Set only in the constructor, and only after the SENSOR_ORIENTATION value has been checked
     * for null, so a built object never holds null here.
     */
    private Integer sensorOrientation;
    /**
     * Read without a null check, so a device that omits SENSOR_INFO_ACTIVE_ARRAY_SIZE leaves this
     * null and getActiveArraySize returns null.
     */
    private final Rect activeArraySize;
    /**
     * The size getters read its width and height directly, so selectPreviewSize must return a
     * non-null Size or those getters throw.
     */
    private final Size previewSize;
    private final Range<Integer> fpsRange;
    /**
     * Holds copies of the SurfaceTexture output sizes in the stream map's order; this is the same
     * list passed to selectPreviewSize.
     */
    protected final List<Size> outputSizes;

    /**
     * Nothing is caught here, so an exception from selectPreviewSize or the FPS lookup propagates
     * as is and no object is built.
     */
    Camera2Info(String cameraId, LensFacing facing, CameraCharacteristics characteristics, Float focalLength, CameraConfig cameraConfig) throws CameraException2 {
        this.cameraId = cameraId;
        this.facing = facing;
        this.focalLength = focalLength;

        // Sensor orientation is checked before the stream map. A camera missing both fails with
        // "Camera rotation unavailable".
        StreamConfigurationMap streamConfigurationMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        if (sensorOrientation != null) {
            this.sensorOrientation = sensorOrientation;
            this.activeArraySize = characteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            if (streamConfigurationMap != null) {
                // If the map lists no SurfaceTexture sizes, this stays empty and selectPreviewSize
                // receives an empty list.
                List<Size> cameraSupportedOutputSizes = new ArrayList<>();
                // Only sizes that can feed a SurfaceTexture are collected. Each one is copied into
                // a new Size before being stored.
                for (Size size : streamConfigurationMap.getOutputSizes(SurfaceTexture.class)) {
                    cameraSupportedOutputSizes.add(new Size(size.getWidth(), size.getHeight()));
                }
                this.outputSizes = cameraSupportedOutputSizes;
                CameraApi cameraApi = CameraApi.CAMERA2;
                // The preview size is chosen from the collected sizes, so outputSizes must be
                // filled before this call.
                this.previewSize = cameraConfig.selectPreviewSize(this.outputSizes);
                // The FPS range is read from the same characteristics. The last argument uses the
                // current time but does not change which case runs.
                this.fpsRange = (Range) FpsRangeSelector.dispatch(new Object[]{characteristics}, -2128261717, 2128261717, (int) System.currentTimeMillis());
                // The only normal exit; every final field must be assigned by this point, which
                // the compiler requires before returning.
                return;
            }
            // Reached only when orientation was reported but the stream map was not.
            throw new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, "StreamConfiguration unavailable");
        }
        throw new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, "Camera rotation unavailable");
    }

    private static Size readPreviewSize(Object[] args) {
        Object obj = args[0];
        // Returns a new Size built from previewSize's width and height on each call.
        return new Size(((Camera2Info) obj).previewSize.getWidth(), ((Camera2Info) obj).previewSize.getHeight());
    }

    private static Range<Integer> readFpsRange(Object[] args) {
        return ((Camera2Info) args[0]).fpsRange;
    }

    private static Integer readSensorOrientation(Object[] args) {
        return ((Camera2Info) args[0]).sensorOrientation;
    }

    private static Rect readActiveArraySize(Object[] args) {
        return ((Camera2Info) args[0]).activeArraySize;
    }

    private static LensFacing readFacing(Object[] args) {
        return ((Camera2Info) args[0]).facing;
    }

    private static Float readFocalLength(Object[] args) {
        return ((Camera2Info) args[0]).focalLength;
    }

    @Override
    public final LensFacing getFacing() {
        // The key plus the offset is 1, which selects readFacing.
        return (LensFacing) dispatch(new Object[]{this}, 1588520569, -1588520568, System.identityHashCode(this));
    }

    public final Size getOutputSize() {
        // The key plus the offset is 0, which hits the default case. That case returns a new copy
        // of the preview size, so this gives the same values as getPreviewSize.
        return (Size) dispatch(new Object[]{this}, -932626524, 932626524, System.identityHashCode(this));
    }

    final String getCameraId() {
        // The key plus the offset is 3, which returns cameraId directly.
        return (String) dispatch(new Object[]{this}, -1783781523, 1783781526, System.identityHashCode(this));
    }

    @Override
    public final Float getFocalLength() {
        // The key plus the offset is 2, which selects readFocalLength.
        return (Float) dispatch(new Object[]{this}, 1587090586, -1587090584, System.identityHashCode(this));
    }

    final Range<Integer> getFpsRange() {
        // The key plus the offset is 7, which selects readFpsRange.
        return (Range) dispatch(new Object[]{this}, 730546133, -730546126, System.identityHashCode(this));
    }

    final Size getPreviewSize() {
        // The key plus the offset is 5, which selects readPreviewSize.
        return (Size) dispatch(new Object[]{this}, -975604369, 975604374, System.identityHashCode(this));
    }

    @Override
    public final Integer getSensorOrientation() {
        // The key plus the offset is 6, which selects readSensorOrientation.
        return (Integer) dispatch(new Object[]{this}, 875397456, -875397450, System.identityHashCode(this));
    }

    public final Rect getActiveArraySize() {
        // The key plus the offset is 4, which selects readActiveArraySize.
        return (Rect) dispatch(new Object[]{this}, -1649952968, 1649952972, System.identityHashCode(this));
    }

    // The switch expression evaluates to key + keyOffset; noise does not affect the selected case.
    public static Object dispatch(Object[] args, int key, int keyOffset, int noise) {
        // Every case expects args[0] to be a Camera2Info, or the cast will throw.
        int notKeyOffset = ~keyOffset;
        // notKeyOffset and mixed are scratch values for the switch expression; they are recomputed
        // on every call and keep no state.
        int mixed = ~(notKeyOffset | key | noise);
        Object result;
        switch (key * 477 + keyOffset * -475 + (~(~key | keyOffset) | mixed) * -476 + mixed * 952 + ~(key | (notKeyOffset | ~noise)) * 476) {
            case 1:
                result = readFacing(args);
                break;
            case 2:
                result = readFocalLength(args);
                break;
            case 3:
                result = ((Camera2Info) args[0]).cameraId;
                break;
            case 4:
                result = readActiveArraySize(args);
                break;
            case 5:
                result = readPreviewSize(args);
                break;
            case 6:
                result = readSensorOrientation(args);
                break;
            case 7:
                result = readFpsRange(args);
                break;
            // Sums outside 1 to 7, including 0 from getOutputSize, land here and return a copy of
            // the preview size.
            default: {
                Camera2Info cameraInfo = (Camera2Info) args[0];
                result = new Size(cameraInfo.previewSize.getWidth(), cameraInfo.previewSize.getHeight());
                break;
            }
        }
        // Each public getter casts this back to its own type, so a key pair that lands on another
        // case fails with ClassCastException at the getter, not here.
        return result;
    }
}
