/*
 * Builds camera lists, hardware levels and sessions, sending every public call and every internal
 * hop through the static dispatch with its arguments packed into an Object array. createCamera
 * builds a Camera1 list from Camera.getCameraInfo or a Camera2 list from CameraManager.
 * createController reads the hardware level of a spec chosen from the Camera2 list, and
 * createSession always builds a Camera2Controller. Camera-service failures are printed and turned
 * into CameraException2 with CAMERA_ERROR. The class has no fields, so calls may come in any order
 * and from any instance.
 */
package com.jallelor.sdk.cameray;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link CameraFactory} backed by the Camera1 and Camera2 APIs.
 */
public class DefaultCameraFactory implements CameraFactory {

    /**
     * forceCameraApiLevel decides the list outright; a CAMERA2 request whose list comes back empty
     * is returned as is, with no fall back to Camera1.
     */
    @Override
    public final CameraSpecs createCamera(Context context, CameraApi forceCameraApiLevel) throws CameraException2 {
        // The keys sum to 5, which routes to doCreateCamera.
        return (CameraSpecs) dispatch(new Object[]{this, context, forceCameraApiLevel}, -1340788898, 1340788903, System.identityHashCode(this));
    }

    /**
     * Throws CameraException2 when the Camera2 list or the chosen camera's characteristics cannot
     * be read; otherwise returns a level or null.
     */
    @Override
    public final CameraFeatureLevel createController(Context context) throws CameraException2 {
        // The keys sum to 1, which routes to doGetFeatureLevel.
        return (CameraFeatureLevel) dispatch(new Object[]{this, context}, -471133147, 471133148, System.identityHashCode(this));
    }

    /**
     * All six values travel in one array, and doCreateSession reads them back by position, so the
     * order here and there must match.
     */
    @Override
    public final CameraCallbacks createSession(Context context, CameraSpec camera, CameraCallbacks.CameraListener listener, CameraConfig cameraConfig, FrameListener frameListener) throws CameraException2 {
        // The keys sum to 4, which routes to doCreateSession.
        return (CameraCallbacks) dispatch(new Object[]{this, context, camera, listener, cameraConfig, frameListener}, 1720157750, -1720157746, System.identityHashCode(this));
    }

    private static Object doGetFeatureLevel(Object[] args) throws CameraException2 {
        // The context sits at args[1] because createController packs the factory first.
        Context context = (Context) args[1];
        // The keys sum to 2, so the level is always read from the Camera2 list, whatever API the
        // caller forces elsewhere.
        CameraSpecs camera2Set = (CameraSpecs) dispatch(new Object[]{context}, 1625652605, -1625652603, (int) System.currentTimeMillis());
        // Only the id of the spec returned here is used below, to look up its characteristics.
        CameraSpec camera = (CameraSpec) CameraSpecs.dispatch(new Object[]{camera2Set}, -1697393294, 1697393297, System.identityHashCode(camera2Set));
        // With no camera picked from the set, the result is null rather than CAMERA1.
        if (camera == null) {
            return null;
        }
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (cameraManager != null) {
            Integer level;
            try {
                // Failures reading characteristics surface as CAMERA_ERROR instead of falling back
                // to CAMERA1.
                level = cameraManager.getCameraCharacteristics(camera.getCameraId()).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            } catch (CameraAccessException | RuntimeException e) {
                // The new exception carries the localized message only, not e as its cause, so the
                // printed trace is where the original stack shows.
                e.printStackTrace();
                throw new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, e.getLocalizedMessage());
            }
            if (level != null) {
                // The cases follow the Camera2 INFO_SUPPORTED_HARDWARE_LEVEL constants: 0 LIMITED,
                // 1 FULL, 2 LEGACY, 3 LEVEL_3, 4 EXTERNAL.
                switch (level.intValue()) {
                    case 0:
                        return CameraFeatureLevel.CAMERA2_LIMITED;
                    case 1:
                        return CameraFeatureLevel.CAMERA2_FULL;
                    case 2:
                        return CameraFeatureLevel.CAMERA2_LEGACY;
                    case 3:
                        return CameraFeatureLevel.CAMERA2_LEVEL3;
                    case 4:
                        return CameraFeatureLevel.CAMERA2_EXTERNAL;
                    // For example, a reported 3 returns CAMERA2_LEVEL3, while a reported 7 breaks
                    // out here and ends as CAMERA1.
                    default:
                        break;
                }
            }
        }
        // Reached when there is no CameraManager, no reported level, or an unknown level.
        return CameraFeatureLevel.CAMERA1;
    }

    private static Object doCreateCamera(Object[] args) {
        // Reads createCamera's array by position: factory, context, then the requested API.
        DefaultCameraFactory cameraFactory = (DefaultCameraFactory) args[0];
        Context context = (Context) args[1];
        CameraApi cameraApi = (CameraApi) args[2];
        // A null API yields null instead of a default set.
        if (cameraApi != null) {
            System.identityHashCode(cameraFactory);
            System.identityHashCode(cameraFactory);
            switch (cameraApi) {
                case CAMERA1:
                    // The keys sum to 0, which routes to the default case, doGetDefaultSet.
                    return (CameraSpecs) dispatch(new Object[0], 669220786, -669220786, (int) System.currentTimeMillis());
                case CAMERA2:
                    // The keys sum to 2, which routes to doGetCamera2Set.
                    return (CameraSpecs) dispatch(new Object[]{context}, 1625652605, -1625652603, (int) System.currentTimeMillis());
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Walks Camera1 indices 0 to n-1; with no cameras it returns an empty CAMERA1 set, not null.
     * Any dispatch sum without its own case also lands here, so args are never read on this route.
     */
    private static CameraSpecs doGetDefaultSet() {
        List<CameraSpec> list = new ArrayList<>();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            // A new CameraInfo for each index, filled in place by getCameraInfo before its facing
            // is read.
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            LensFacing lensFacing;
            // In Camera1, 0 is CAMERA_FACING_BACK, and every other value is treated as front.
            if (info.facing == 0) {
                lensFacing = LensFacing.BACK;
            } else {
                lensFacing = LensFacing.FRONT;
            }
            // The Camera1 index doubles as the camera id used to open it later.
            list.add(new Camera1Spec(i, lensFacing));
        }
        return new CameraSpecs(CameraApi.CAMERA1, list);
    }

    /**
     * Reads the context from args[0], unlike doGetFeatureLevel, because every caller of this route
     * packs a one-element array.
     */
    private static CameraSpecs doGetCamera2Set(Object[] args) throws CameraException2 {
        List<CameraSpec> list = new ArrayList<>();
        try {
            CameraManager cameraManager = (CameraManager) ((Context) args[0]).getSystemService(Context.CAMERA_SERVICE);
            // Without a CameraManager, the loop is skipped and an empty CAMERA2 set is returned,
            // not an error.
            if (cameraManager != null) {
                // The try wraps the whole loop, so a failure on any one id discards the cameras
                // already collected and throws.
                String[] cameraIdList = cameraManager.getCameraIdList();
                int length = cameraIdList.length;
                for (int i = 0; i < length; i++) {
                    String cameraId = cameraIdList[i];
                    // Cameras that report no LENS_FACING are skipped.
                    Integer num = cameraManager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
                    if (num != null) {
                        // The index comes from list.size(), so indices stay dense, 0..n-1, even
                        // after skipped cameras. For example, if the second of three ids is
                        // skipped, the third gets index 1.
                        list.add(new Camera2Spec(list.size(), wrapLensFacing(num.intValue()), cameraId));
                    }
                }
            }
            return new CameraSpecs(CameraApi.CAMERA2, list);
        } catch (CameraAccessException | RuntimeException e) {
            // RuntimeException is caught alongside CameraAccessException, so both end as
            // CAMERA_ERROR with only the localized message.
            e.printStackTrace();
            throw new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, e.getLocalizedMessage());
        }
    }

    private static LensFacing doWrapLensFacing(Object[] args) {
        // wrapLensFacing boxes an int, and reading through Number accepts that Integer. For
        // example, 1 gives BACK and so would 9, while 2 gives EXTERNAL.
        int value = ((Number) args[0]).intValue();
        // Camera2 LENS_FACING values: 0 FRONT, 1 BACK, 2 EXTERNAL. Unknown values fall back to
        // BACK.
        if (value == 0) {
            return LensFacing.FRONT;
        }
        if (value == 2) {
            return LensFacing.EXTERNAL;
        }
        return LensFacing.BACK;
    }

    /**
     * Packs the int into a one-element array so doWrapLensFacing can read it as args[0].
     */
    private static LensFacing wrapLensFacing(int lensFacing) {
        // The keys sum to 3, which routes to doWrapLensFacing.
        return (LensFacing)dispatch(new Object[]{lensFacing}, 962871820, -962871817, lensFacing);
    }

    /**
     * Uses the same key pair as doCreateCamera's CAMERA2 branch and doGetFeatureLevel, so all
     * three reach doGetCamera2Set.
     */
    private static CameraSpecs getCamera2Set(Context context) throws CameraException2 {
        return (CameraSpecs)dispatch(new Object[]{context}, 1625652605, -1625652603, (int) System.currentTimeMillis());
    }

    /**
     * Uses the same key pair as doCreateCamera's CAMERA1 branch, reaching doGetDefaultSet through
     * the default case.
     */
    private static CameraSpecs getDefaultSet() {
        return (CameraSpecs)dispatch(new Object[0], 669220786, -669220786, (int) System.currentTimeMillis());
    }

    /**
     * Routes a call by the sum of the first two keys; the third value does not affect the route.
     */
    public static Object dispatch(Object[] args, int base, int offset, int salt) {
        try {
            // The sum of base and offset picks the target, so the pairs used by callers must keep
            // summing to 1–5. Any other sum, including 0, falls through to the Camera1 list.
            switch (base + offset) {
                case 1:
                    return doGetFeatureLevel(args);
                case 2:
                    return doGetCamera2Set(args);
                case 3:
                    return doWrapLensFacing(args);
                case 4:
                    return doCreateSession(args);
                case 5:
                    return doCreateCamera(args);
                default:
                    // The default never reads args, so a wrong-shaped array on this route still
                    // returns a Camera1 list.
                    return doGetDefaultSet();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as CameraException2 leave unwrapped, so callers still see
            // the exception their signatures declare.
            throw rethrow(thrown);
        }
    }

    private static Object doCreateSession(Object[] args) {
        // Reads createSession's array by position, from 1 to 5, in the order createSession packed
        // it.
        Context context = (Context) args[1];
        CameraSpec cameraSpec = (CameraSpec) args[2];
        CameraCallbacks.CameraListener cameraListener = (CameraCallbacks.CameraListener) args[3];
        CameraConfig cameraConfig = (CameraConfig) args[4];
        FrameListener frameListener = (FrameListener) args[5];
        // Every spec gets a Camera2Controller: the Camera1 controller needs the hidden-name class
        // loader and stays out of the build, and a Camera1 index is the same device's Camera2 id.
        return new Camera2Controller(context, cameraSpec.getCameraId(), cameraSpec.getLensFacing(), cameraListener, cameraConfig, frameListener);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original throwable is thrown.
        // The RuntimeException return type only lets callers write throw rethrow(...); no value is
        // ever returned.
        throw (T) thrown;
    }
}
