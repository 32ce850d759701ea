/*
 * Drives one legacy android.hardware.Camera device. It opens the camera, sets preview format,
 * zoom, size, frame-rate range and metering area, and starts the preview. It wraps each preview
 * buffer in a YuvFrame for the listener, takes delayed still pictures and reads their EXIF data,
 * locks exposure and white balance, and releases the camera and its thread. Each instance method
 * of the outer class packs its receiver and arguments into an Object[] and calls the static
 * dispatch, which picks a private static handler from the key integers; every handler reads
 * args[0] as the controller. Camera work is posted to a HandlerThread made in the constructor, and
 * the handlers share the fields camera, surfaceTexture, previewSize, previewing, busy and
 * takingPicture plus two static counters common to all instances.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Size;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.exifinterface.media.ExifInterface;

import com.jallelor.sdk.core.Checkpoint;
import com.jallelor.sdk.core.ClassCache;
import com.jallelor.sdk.logging.IPLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance owns one camera id and one HandlerThread. The constructor starts that thread, and
 * only cameraCleanup quits it.
 */
public class Camera1Controller implements CameraCallbacks {
    // Flow counters, updated on every path; their parity selects branches.
    private static int flowCounter;
    /**
     * Tag passed to IPLog when a preview buffer cannot be wrapped or forwarded.
     */
    private static final String LOG_TAG;
    /**
     * Camera.Area coordinates run from -1000 to 1000 on each axis. So this 400-by-400 square is
     * centred in the frame and spans a fifth of each dimension (400 / 2000).
     */
    private static final Rect DEFAULT_FOCUS_AREA;
    /**
     * Static like flowCounter, so every instance and every thread that enters a handler reads and
     * rewrites the same pair.
     */
    private static int flowState;

    /**
     * Null until openPreview calls Camera.open, and null again after cameraCleanup releases it.
     * Most handlers return early without effect when it is null.
     */
    private Camera camera;
    /**
     * openPreview stores this before opening the camera, so configureCamera and startPreview can
     * attach it. A texture set while a camera is already open is only stored here.
     */
    private SurfaceTexture surfaceTexture;
    /**
     * Chosen by sizeSelector in configureCamera and left null when nothing is chosen.
     * onPreviewFrame reads its width and height to wrap each buffer, so it must describe the
     * buffers the camera delivers.
     */
    private Size previewSize;
    /**
     * True only after Camera.startPreview has returned in startPreview. cameraCleanup calls
     * stopPreview only when this is set, and clears it after a normal or graceful release.
     */
    private boolean previewing;
    /**
     * Written on the camera thread by configureCamera and read from other threads through
     * readFocalLength and PreviewInfo. It is volatile so those readers see the latest value. It is
     * null until the first configuration.
     */
    private volatile Float focalLength;
    /**
     * Guards against overlapping captures. scheduleTakePicture claims it with compareAndSet(false,
     * true), so a second request while one is pending does nothing. takePicture's failure and skip
     * paths and readExif's finally block set it back to false.
     */
    private final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Set by beginPictureTake. While it is true, takePicture starts no capture and instead clears
     * both this flag and busy.
     */
    private volatile boolean takingPicture = false;
    /**
     * Sent as the only metering area with weight 1000, the top of the Camera.Area weight range.
     */
    private Rect focusArea = Camera1Controller.DEFAULT_FOCUS_AREA;

    /**
     * Index passed to Camera.getCameraInfo in the constructor and to Camera.open in openPreview.
     */
    private final int cameraId;
    /**
     * Returned by getListener and, through the same key pair that listenerOf uses, by
     * PreviewInfo.getLensFacing.
     */
    private final LensFacing listener;
    /**
     * Receives frames, errors, warnings, EXIF data, exposure-lock results, picture-start and
     * camera-started notifications.
     */
    private final CameraListener callback;
    /**
     * Its selectPreviewSize chooses previewSize from the list of supported sizes converted to
     * android.util.Size.
     */
    private final CameraConfig sizeSelector;
    /**
     * Its countMatches returns an index into the camera's zoom ratios. A result of -1 leaves zoom
     * unchanged.
     */
    private final FrameListener zoomSelector;

    /**
     * Filled once in the constructor. Its orientation seeds PreviewInfo, and its
     * canDisableShutterSound flag decides whether configureCamera mutes the shutter.
     */
    private Camera.CameraInfo cameraInfo;
    /**
     * Built once from the sensor orientation and never replaced. Case 10 of dispatch returns this
     * same object.
     */
    private final PreviewInfo orientation;

    /**
     * Started in the constructor and quit in cameraCleanup. Once it is null, the post helpers
     * return without posting.
     */
    private HandlerThread cameraThread;
    /**
     * Bound to cameraThread's looper, so posted tasks run one at a time on that thread, in the
     * order they were posted.
     */
    private Handler cameraHandler;

    /**
     * A single instance, registered by openPreview and startPreview and removed by cameraCleanup
     * with setPreviewCallback(null).
     */
    private final Camera.PreviewCallback previewCallback;

    static {
        // Set before the mixing below reads flowCounter, which still holds its default 0 at this
        // point.
        flowState = 1;
        LOG_TAG = "\ud83c\udfa51 new";
        // Default value copied into focusArea by every new instance.
        DEFAULT_FOCUS_AREA = new Rect(-200, -200, 200, 200);
        int i = flowCounter;
        // Steps 66–68 reduce to flowCounter + 0x51. With flowCounter at its default 0: i1 = 162,
        // i2 = -81, and i3 = 81. flowState becomes 81 % 128 = 81, and because 81 is odd the branch
        // below is not taken.
        int i1 = (i ^ 0x51 | i & 0x51) << 1;
        int i2 = -(~i & 0x51 | i & ~0x51);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 88 / 0;
        }
    }

    public Camera1Controller(int cameraId, LensFacing listener, CameraListener callback, CameraConfig sizeSelector, FrameListener zoomSelector) {
        this.cameraId = cameraId;
        this.listener = listener;
        this.callback = callback;
        this.sizeSelector = sizeSelector;
        this.zoomSelector = zoomSelector;

        // CameraInfo is read before any open, so the constructor works even while another client
        // holds the camera.
        cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        // CameraInfo.orientation is the clockwise rotation of the sensor image in degrees (0, 90,
        // 180 or 270). It is boxed and kept for getOrientation.
        orientation = new PreviewInfo(cameraInfo.orientation);

        // A priority of -8 is Process.THREAD_PRIORITY_URGENT_DISPLAY; lower values run ahead of
        // normal threads.
        cameraThread = new HandlerThread("Camera1", -8);
        cameraThread.start();
        // The Handler can only be created after start(), because getLooper blocks until the thread
        // has a looper.
        cameraHandler = new Handler(cameraThread.getLooper());

        // The preview callback copies nothing. It hands the camera's own buffer and camera
        // reference, together with this and callback, to dispatch on whatever thread the camera
        // delivers frames.
        previewCallback = (data, camera) -> dispatch(new Object[]{this, callback, data, camera}, -1776448315, 1776448315,
                System.identityHashCode(this));
    }

    // Routes a call to the handler selected by the key arguments.
    public static Object dispatch(Object[] args, int op, int x, int y) {
        // notX and notY are the bitwise complements of x and y. The switch key is an arithmetic
        // and bitwise mix of op, x and y. Keys 1 to 26 pick a handler, and any other value runs
        // onPreviewFrame. Each handler unpacks args by position and casts, so a caller must supply
        // the element types that handler expects, or a ClassCastException is thrown.
        int notX = ~x;
        int notY = ~y;
        Object result;
        switch (op * 866 + x * -864 + (~(~op | notY) | notX) * -865 + ~(y | op) * 865 + (~(op | notY) | ~(notX | notY)) * 865) {
            case 1:
                result = runOnCameraThread(args);
                break;
            case 2:
                result = relayExposureLock(args);
                break;
            case 3:
                result = getCamera(args);
                break;
            case 4:
                result = postExposureLock(args);
                break;
            case 5:
                result = getListener(args);
                break;
            case 6:
                result = notifyPictureInfo(args);
                break;
            case 7:
                result = lockExposure(args);
                break;
            case 8:
                result = dispatchEvent(args);
                break;
            case 9:
                result = findFpsRange(args);
                break;
            case 10: {
                // Returns the PreviewInfo created in the constructor, typed as Object.
                Camera1Controller controller = (Camera1Controller) args[0];
                int i5 = 2 % 2;
                int i6 = flowCounter;
                int i7 = (i6 ^ 0x1b | i6 & 0x1b) << 1;
                int i8 = -(i6 & ~0x1b | ~i6 & 0x1b);
                int i9 = (i7 ^ i8) + ((i7 & i8) << 1);
                flowState = i9 % 128;
                int i10 = i9 % 2;
                result = controller.orientation;
                int i11 = (i6 & 0x46) + (i6 | 0x46) - 1;
                flowState = i11 % 128;
                int i12 = i11 % 2;
                break;
            }
            case 11:
                result = startPreview(args);
                break;
            case 12:
                result = releaseAndRun(args);
                break;
            case 13: {
                Camera1Controller controller = (Camera1Controller) args[0];
                int i5 = 2 % 2;
                // Builds a new list on each call. When no camera is open the list stays empty
                // rather than null.
                List<Size> sizes = new ArrayList<>();
                Camera camera = controller.camera;
                if (camera != null) {
                    int i6 = flowState;
                    int i7 = ((i6 | 0x6b) << 1) - (i6 ^ 0x6b);
                    flowCounter = i7 % 128;
                    int i8 = i7 % 2;
                    // getParameters returns a fresh Parameters snapshot each time. Each
                    // Camera.Size is copied into an android.util.Size with the same width and
                    // height, in the camera's order.
                    Iterator<Camera.Size> iterator = camera.getParameters().getSupportedPreviewSizes().iterator();
                    int i9 = flowCounter + 89;
                    flowState = i9 % 128;
                    int i10 = i9 % 2;
                    while (iterator.hasNext()) {
                        Camera.Size size = iterator.next();
                        sizes.add(new Size(size.width, size.height));
                        int i11 = flowState;
                        int i12 = i11 & 0x1d;
                        int i13 = i11 ^ 0x1d | i12;
                        int i14 = (i12 ^ i13) + ((i13 & i12) << 1);
                        flowCounter = i14 % 128;
                        int i15 = i14 % 2;
                    }
                }
                int i6 = flowCounter + 71;
                flowState = i6 % 128;
                int i7 = i6 % 2;
                result = sizes;
                break;
            }
            case 14:
                result = cameraCleanup(args);
                break;
            case 15:
                result = cameraApi(args);
                break;
            case 16:
                result = postTexture(args);
                break;
            case 17:
                result = readFocalLength(args);
                break;
            case 18:
                result = beginPictureTake(args);
                break;
            case 19:
                result = scheduleTakePicture(args);
                break;
            case 20:
                result = configureCamera(args);
                break;
            case 21:
                result = fetchPreviewSizes(args);
                break;
            case 22:
                result = openPreview(args);
                break;
            case 23:
                result = readExif(args);
                break;
            case 24:
                result = takePicture(args);
                break;
            case 25:
                result = notifySize(args);
                break;
            case 26:
                result = configureMeteringAreas(args);
                break;
            // Unmatched keys land here, so the previewCallback lambda and any other key the cases
            // do not cover run the preview-frame handler.
            default:
                result = onPreviewFrame(args);
                break;
        }
        return result;
    }

    /**
     * Returns the current camera reference, null before opening and after cleanup.
     */
    private static Object getCamera(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = (i1 & 0x65) + (i1 | 0x65);
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        Camera camera = controller.camera;
        if (i3 != 0) {
            throw null;
        }
        return camera;
    }

    /**
     * Returns the LensFacing value given to the constructor.
     */
    private static Object getListener(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 & 0x19;
        int i3 = ((i1 | 0x19) & ~i2) - ~-(-(i2 << 1)) - 1;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        LensFacing lensFacing = controller.listener;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return lensFacing;
    }

    /**
     * Returns the focal length that configureCamera stored from Camera.Parameters, or null if
     * configureCamera has not yet run.
     */
    private static Object readFocalLength(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 | 5;
        int i3 = i2 << 1;
        int i4 = -(~(i1 & 5) & i2);
        int i5 = (i3 & i4) + (i4 | i3);
        flowState = i5 % 128;
        int i6 = i5 % 2;
        Float f = controller.focalLength;
        if (i6 == 0) {
            throw null;
        }
        int i7 = flowState;
        int i8 = ((i7 | 0x58) << 1) - (i7 ^ 0x58) - 1;
        flowCounter = i8 % 128;
        if (i8 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return f;
    }

    /**
     * Lets a checked Throwable leave a method that declares none. The cast to T is erased, so the
     * original object is thrown unchanged. The RuntimeException return type lets callers write
     * throw sneakyThrow(th), which the compiler treats as the end of the path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Always throws; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Handles one preview buffer. It ignores null or empty input, wraps the buffer in a YuvFrame,
     * then runs the AND3 and AND14 checkpoints and forwards the frame. Any Exception on the way is
     * logged and reported to the listener as a null frame. Errors escape through the outer catch
     * unchanged.
     */
    private static Object onPreviewFrame(Object[] args) {
        try {
            Camera1Controller controller = (Camera1Controller) args[0];
            CameraListener cameraListener = (CameraListener) args[1];
            byte[] data = (byte[]) args[2];
            Camera camera = (Camera) args[3];
            int i = 2 % 2;
            int i1 = flowCounter;
            int i2 = i1 ^ 0x23;
            int i3 = -(-((i1 & 0x23) << 1));
            int i4 = (i2 & i3) + (i2 | i3);
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                throw null;
            }
            // A null camera or null buffer falls through to the final return with nothing
            // delivered, not even a null frame.
            if (camera != null && data != null) {
                int i5 = i1 ^ 0x55;
                int i6 = ((i1 & 0x55 | i5) << 1) - i5;
                flowState = i6 % 128;
                int i7 = i6 % 2;
                int length = data.length;
                if (i7 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // An empty buffer is ignored the same way; only non-empty buffers reach the
                // YuvFrame.
                if (length != 0) {
                    Throwable failure;
                    frameFailed: {
                        Throwable checkpointFailure;
                        checkpointFailed: {
                            YuvFrame frame;
                            Object[] checkpointArgs;
                            Object method;
                            try {
                                // The width and height come from previewSize, not from the buffer.
                                // If previewSize is null, the NullPointerException is caught as a
                                // frame failure below.
                                frame = new YuvFrame(controller.previewSize.getWidth(), controller.previewSize.getHeight(), data);
                                // Checkpoint.do is looked up by reflection under cache key
                                // 1936232862. The Method is loaded once on a cache miss, stored,
                                // and reused by every later frame and by openPreview.
                                Checkpoint checkpoint = Checkpoint.AND3;
                                try {
                                    checkpointArgs = new Object[]{checkpoint};
                                    method = ClassCache.methodCache.get(1936232862);
                                } catch (Throwable e) {
                                    checkpointFailure = e;
                                    break checkpointFailed;
                                }
                            } catch (Exception e) {
                                failure = e;
                                break frameFailed;
                            }
                            try {
                                // On a cache miss, ClassCache.loadClass supplies the class and
                                // getMethod finds a static do(Checkpoint). The result is stored so
                                // later calls skip the lookup.
                                if (method == null) {
                                    int i8 = 30 - TextUtils.indexOf("", '0', 0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    method = ((Class) ClassCache.loadClass(i8,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) + 62475),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 154))
                                            .getMethod("do", Checkpoint.class);
                                    ClassCache.methodCache.put(1936232862, method);
                                }
                                ((Method) method).invoke(null, checkpointArgs);
                            } catch (Throwable e) {
                                checkpointFailure = e;
                                break checkpointFailed;
                            }
                            try {
                                // The second checkpoint runs only after the first returned
                                // normally. Its reflective failures are unwrapped and rethrown
                                // inside this try, so an Exception cause becomes a frame failure.
                                Checkpoint checkpoint = Checkpoint.AND14;
                                try {
                                    Object[] nextArgs = {checkpoint};
                                    Object nextMethod = ClassCache.methodCache.get(1936232862);
                                    if (nextMethod == null) {
                                        int i8 = 31 - TextUtils.indexOf("", "", 0);
                                        char c = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 62476);
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        nextMethod = ((Class) ClassCache.loadClass(i8, c,
                                                155 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                                .getMethod("do", Checkpoint.class);
                                        ClassCache.methodCache.put(1936232862, nextMethod);
                                    }
                                    ((Method) nextMethod).invoke(null, nextArgs);
                                } catch (Throwable e) {
                                    // Method.invoke wraps anything the target throws in an
                                    // InvocationTargetException. Rethrowing the cause reports the
                                    // checkpoint's own exception rather than the wrapper.
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // Forwards the wrapped frame with the same key pair onFrameEvent
                                // uses. This happens only after both checkpoints succeeded, so a
                                // failed checkpoint delivers no real frame.
                                dispatch(new Object[]{controller, frame}, 583811848, -583811840, System.identityHashCode(controller));
                            } catch (Exception e) {
                                failure = e;
                                break frameFailed;
                            }
                            int i8 = flowState;
                            int i9 = i8 ^ 0xb;
                            int i10 = ((i8 & 0xb | i9) << 1) - i9;
                            flowCounter = i10 % 128;
                            int i11 = i10 % 2;
                            return null;
                        }
                        try {
                            // Failures from the first checkpoint are unwrapped the same way. If
                            // the cause is an Exception it is recorded as the frame failure; an
                            // Error propagates out of the method.
                            Throwable cause = checkpointFailure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw checkpointFailure;
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                    // The message includes the exception's toString, and the stack trace is also
                    // printed.
                    IPLog.dispatch(new Object[]{LOG_TAG, "Corrupt frame? " + failure.toString()}, -1288503715, 1288503716, (int) System.currentTimeMillis());
                    failure.printStackTrace();
                    // A null frame signals the failure to the listener, so onFrame implementations
                    // must accept null.
                    cameraListener.onFrame(null);
                    return null;
                }
            }
            int i5 = -2 - ~((i1 & 0x5a) + (i1 | 0x5a));
            flowState = i5 % 128;
            int i6 = i5 % 2;
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Hands the frame straight to the listener's onFrame on the calling thread.
     */
    private static Object dispatchEvent(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        CameraFrame cameraFrame = (CameraFrame) args[1];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = ((i1 ^ 0x49 | i1 & 0x49) << 1) - (~i1 & 0x49 | i1 & ~0x49);
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            controller.callback.onFrame(cameraFrame);
            ((Object) null).hashCode();
            throw null;
        }
        controller.callback.onFrame(cameraFrame);
        return null;
    }

    /**
     * Posts a task that calls openPreviewOnThread with the texture. After cleanup has nulled the
     * handler, the request is dropped and nothing is opened.
     */
    private static Object postTexture(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        SurfaceTexture texture = (SurfaceTexture) args[1];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 ^ 0x69;
        int i3 = (i1 & 0x69) << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        flowCounter = i5;
        int i6 = i4 % 2;
        Handler handler = controller.cameraHandler;
        if (handler == null) {
            int i7 = (i5 ^ 0x41) - ~-(-((i5 & 0x41) << 1)) - 1;
            flowState = i7 % 128;
            int i8 = i7 % 2;
            return null;
        }
        // Posting keeps Camera.open and its configuration on the camera thread, behind any work
        // already queued there.
        handler.post(() -> controller.openPreviewOnThread(texture));
        int i7 = flowState;
        int i8 = i7 & 0x11;
        int i9 = (i7 | 0x11) & ~i8;
        int i10 = i8 << 1;
        int i11 = (i9 & i10) + (i9 | i10);
        flowCounter = i11 % 128;
        if (i11 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Opens the camera if needed, configures it, runs the AND2 checkpoint, registers the preview
     * callback and starts the preview. Open and configuration failures reach the listener as a
     * CAMERA_ERROR.
     */
    private static Object openPreview(Object[] args) {
        try {
            Camera1Controller controller = (Camera1Controller) args[0];
            SurfaceTexture texture = (SurfaceTexture) args[1];
            int i = 2 % 2;
            int i1 = flowCounter;
            int i2 = i1 & 0x79;
            int i3 = -(-(i1 ^ 0x79 | i2));
            int i4 = (i2 & i3) + (i2 | i3);
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                controller.surfaceTexture = texture;
                Camera camera = controller.camera;
                ((Object) null).hashCode();
                throw null;
            }
            // The texture is stored even when nothing else changes, so a later startPreview or
            // configureCamera attaches it.
            controller.surfaceTexture = texture;
            // With a camera already open, this call only records the texture; the open camera is
            // not reconfigured here.
            if (controller.camera != null) {
                i1 += 93;
                flowState = i1 % 128;
                int i5 = i1 % 2;
                return null;
            }
            noPreviewSize: {
                try {
                    // Camera.open throws a RuntimeException when the camera is missing or held by
                    // another client; the catch below turns that into onError.
                    controller.camera = Camera.open(controller.cameraId);
                    // Uses the same key pair as openCamera. previewSize is read only after this
                    // call returns.
                    dispatch(new Object[]{controller}, -43645426, 43645446, System.identityHashCode(controller));
                    // A null previewSize means no usable size was chosen. The camera is handed to
                    // the resetPreview key pair first, then the listener gets an error, and the
                    // preview is not started.
                    if (controller.previewSize == null) {
                        dispatch(new Object[]{controller}, 420580517, -420580503, System.identityHashCode(controller));
                        controller.callback.onError(new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, "No preview size available!"));
                        break noPreviewSize;
                    }
                    // The AND2 checkpoint runs through the same cached reflective do method as in
                    // onPreviewFrame. A RuntimeException cause is reported as a failed open. Other
                    // failures leave through sneakyThrow.
                    Checkpoint checkpoint = Checkpoint.AND2;
                    try {
                        Object[] checkpointArgs = {checkpoint};
                        Object method = ClassCache.methodCache.get(1936232862);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ClassCache.loadClass(31
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (View.getDefaultSize(0, 0) + 62476), 154 - Color.red(0)))
                                    .getMethod("do", Checkpoint.class);
                            ClassCache.methodCache.put(1936232862, method);
                        }
                        ((Method) method).invoke(null, checkpointArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The preview callback is registered before the preview starts, so the first
                    // frames are not missed.
                    controller.camera.setPreviewCallback(controller.previewCallback);
                    Object[] startArgs = new Object[2];
                    Size size = controller.previewSize;
                    startArgs[0] = controller;
                    startArgs[1] = size;
                    // Passes the controller and the chosen previewSize, which is non-null here
                    // because the null case left the block above.
                    dispatch(startArgs, 1655388264, -1655388253, System.identityHashCode(controller));
                } catch (IOException | RuntimeException e) {
                    // On failure, the resetPreview key pair runs before the error is reported, so
                    // the listener sees the error only after that call returns.
                    dispatch(new Object[]{controller}, 420580517, -420580503, System.identityHashCode(controller));
                    controller.callback.onError(new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, "Failed to open camera", e));
                    return null;
                }
                int i5 = flowState + 74;
                int i6 = ~i5 + (i5 << 1);
                flowCounter = i6 % 128;
                int i7 = i6 % 2;
                return null;
            }
            int i5 = flowCounter;
            int i6 = i5 & ~7 | ~i5 & 7;
            int i7 = (i5 & 7) << 1;
            int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
            flowState = i8 % 128;
            int i9 = i8 % 2;
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Posts a task that calls releaseAndRunOnThread with the runnable. If the handler is already
     * null, the runnable is dropped and never runs.
     */
    private static Object runOnCameraThread(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        Runnable runnable = (Runnable) args[1];
        int i = 2 % 2;
        int i1 = flowCounter + 21;
        int i2 = i1 % 128;
        flowState = i2;
        hasHandler: {
            if (i1 % 2 == 0) {
                Handler handler = controller.cameraHandler;
                int i3 = 0 / 0;
                if (handler != null) {
                    break hasHandler;
                }
            } else if (controller.cameraHandler != null) {
                break hasHandler;
            }
            int i3 = i2 ^ 0x2f;
            int i4 = (i2 & 0x2f | i3) << 1;
            int i5 = -i3;
            int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }
        // The runnable therefore runs on the camera thread after every task posted before it.
        controller.cameraHandler.post(() -> controller.releaseAndRunOnThread(runnable));
        int i3 = -2 - ~(flowCounter + 86);
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Calls the resetPreview key pair, then runs the runnable on the current thread. If that
     * dispatch throws, the runnable is skipped.
     */
    private static Object releaseAndRun(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        Runnable runnable = (Runnable) args[1];
        int i = 2 % 2;
        int i1 = flowCounter + 5;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            dispatch(new Object[]{controller}, 420580517, -420580503, System.identityHashCode(controller));
            runnable.run();
            throw null;
        }
        dispatch(new Object[]{controller}, 420580517, -420580503, System.identityHashCode(controller));
        // Runs only after the dispatch above has returned, so the runnable sees its effects.
        runnable.run();
        int i2 = flowCounter;
        int i3 = ((i2 | 7) << 1) - (i2 ^ 7);
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Posts relayExposureLockOnThread with the requested state. After cleanup the request is
     * dropped without any callback.
     */
    private static Object postExposureLock(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        boolean locked = (Boolean) args[1];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = (i1 & 0x6e) + (i1 | 0x6e);
        int i3 = ~i2 + (i2 << 1);
        int i4 = i3 % 128;
        flowCounter = i4;
        if (i3 % 2 != 0) {
            Handler handler = controller.cameraHandler;
            throw null;
        }
        Handler handler = controller.cameraHandler;
        if (handler == null) {
            i4 += 101;
            flowState = i4 % 128;
            int i5 = i4 % 2;
            return null;
        }
        // The boolean is captured by the lambda, so the posted task applies the value requested at
        // call time.
        handler.post(() -> controller.relayExposureLockOnThread(locked));
        int i5 = flowCounter;
        int i6 = ((i5 ^ 3 | i5 & 3) << 1) - (~i5 & 3 | i5 & ~3);
        flowState = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 93 / 0;
        }
        return null;
    }

    /**
     * Copies the controller and boolean into a fresh array and forwards them with the same key
     * pair setPreviewingState uses.
     */
    private static Object relayExposureLock(Object[] args) {
        Object[] forwardArgs = new Object[2];
        Camera1Controller controller = (Camera1Controller) args[0];
        forwardArgs[0] = controller;
        Boolean locked = (Boolean) args[1];
        forwardArgs[1] = locked;
        // Unboxing here throws a NullPointerException if args[1] is null, before anything is
        // forwarded.
        locked.booleanValue();
        int i = 2 % 2;
        int i1 = flowState + 31;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        int identityHashCode = System.identityHashCode(controller);
        if (i2 != 0) {
            dispatch(forwardArgs, 1485752647, -1485752640, identityHashCode);
            throw null;
        }
        dispatch(forwardArgs, 1485752647, -1485752640, identityHashCode);
        return null;
    }

    /**
     * Requests a capture. It needs an open camera and a free busy flag, which it claims
     * atomically, then queues takePictureOnThread on the camera thread. With no camera, or a
     * capture already pending, it returns without effect.
     */
    private static Object scheduleTakePicture(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & ~0x6f | ~i1 & 0x6f;
        int i3 = -(-((i1 & 0x6f) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        flowCounter = i4 % 128;
        noHandler: {
            // Checking camera first means busy is not claimed when no camera is open.
            if (controller.camera != null
                    && (i4 % 2 != 0 ? controller.busy.compareAndSet(false, false) : controller.busy.compareAndSet(false, true))) {
                int i5 = flowState + 6;
                int i6 = ~i5 + (i5 << 1);
                flowCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    Handler handler = controller.cameraHandler;
                    int i7 = 53 / 0;
                    if (handler == null) {
                        break noHandler;
                    }
                } else if (controller.cameraHandler == null) {
                    break noHandler;
                }
                // The capture starts 480 ms later on the camera thread. A cleanup before then
                // quits the looper, and the queued task never runs.
                controller.cameraHandler.postDelayed(() -> controller.takePictureOnThread(), 480L);
                int i7 = flowCounter;
                int i8 = i7 ^ 0x2d;
                int i9 = ((i7 & 0x2d | i8) << 1) - ~-i8 - 1;
                flowState = i9 % 128;
                if (i9 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
        }
        int i5 = flowState;
        int i6 = i5 & 1;
        int i7 = ((i5 | 1) & ~i6) - ~(i6 << 1) - 1;
        flowCounter = i7 % 128;
        if (i7 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Starts a JPEG capture when a camera is open and takingPicture is false. Otherwise it clears
     * busy and takingPicture and captures nothing.
     */
    private static Object takePicture(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = (i1 & ~0x5b | ~i1 & 0x5b) + ((i1 & 0x5b) << 1);
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
        if (controller.camera != null) {
            int i4 = (i1 ^ 0x56) + ((i1 & 0x56) << 1) - 1;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            // A call while takingPicture is true falls through to the reset at the end, so it
            // captures nothing and releases both flags.
            if (!controller.takingPicture) {
                try {
                    // The listener hears onTakingPicture before the capture call, even if that
                    // call then fails.
                    controller.callback.onTakingPicture();
                    // In takePicture(shutter, raw, jpeg), only the JPEG callback is set; it calls
                    // onPictureTaken. Camera.takePicture stops the preview, and the camera does
                    // not restart it. On success busy stays claimed until readExif's finally block
                    // clears it.
                    controller.camera.takePicture(null, null, (data, camera) -> controller.onPictureTaken(data, camera));
                } catch (RuntimeException e) {
                    try {
                        // A failed capture is only a warning. The controller with a null size is
                        // then dispatched with the setPreviewSizeInternal key pair, and busy is
                        // released for a later attempt.
                        controller.callback.onWarning(CameraSession.FAILED_TO_TAKE_PICTURE, e);
                        dispatch(new Object[]{controller, null}, 1655388264, -1655388253, System.identityHashCode(controller));
                        controller.busy.set(false);
                        return null;
                    } catch (RuntimeException e2) {
                        controller.callback.onError(new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR,
                                "Failed to restart review after take picture failed", e2));
                        return null;
                    }
                }
                int i6 = flowState;
                int i7 = (i6 & 0x48) + (i6 | 0x48) - 1;
                flowCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    throw null;
                }
                return null;
            }
        }
        // Releasing both flags here lets the next scheduleTakePicture proceed.
        controller.busy.set(false);
        controller.takingPicture = false;
        int i4 = flowCounter;
        int i5 = ((i4 | 0xe) << 1) - (i4 ^ 0xe);
        int i6 = ~i5 + (i5 << 1);
        flowState = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Parses EXIF from the JPEG bytes, reports it, and in every case dispatches the
     * setPreviewSizeInternal key pair with a null size and clears busy.
     */
    private static Object readExif(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        byte[] data = (byte[]) args[1];
        Camera camera = (Camera) args[2];
        int i = 2 % 2;
        try {
            // ExifInterface reads from an in-memory stream over the JPEG bytes; a null array
            // throws before parsing.
            ExifInterface exifInterface = new ExifInterface(new ByteArrayInputStream(data));
            // The EXIF data goes out first with the onExif key pair, then true with the
            // setPreviewingState key pair.
            dispatch(new Object[]{controller, new ExifData(exifInterface)}, 294668668, -294668662, System.identityHashCode(controller));
            dispatch(new Object[]{controller, true}, 1485752647, -1485752640, System.identityHashCode(controller));
        } catch (IOException e) {
            // A parse failure becomes a FAILED_TO_READ_EXIF_DATA warning; the finally block still
            // runs before this return.
            controller.callback.onWarning(CameraSession.FAILED_TO_READ_EXIF_DATA, e);
            return null;
        } finally {
            // The finally block runs on success, after the IOException warning, and when a
            // RuntimeException escapes. So busy is always released once the picture bytes arrive.
            dispatch(new Object[]{controller, null}, 1655388264, -1655388253, System.identityHashCode(controller));
            controller.busy.set(false);
        }
        int i1 = flowCounter;
        int i2 = i1 & 0x71;
        int i3 = i2 - ~-(-(i1 ^ 0x71 | i2)) - 1;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    /**
     * Sets takingPicture to true; takePicture then skips captures until the flag is cleared.
     */
    private static Object beginPictureTake(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = ((i1 | 0x1c) << 1) - (i1 ^ 0x1c) - 1;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        controller.takingPicture = true;
        int i4 = flowState;
        int i5 = ((i4 | 0x7d) << 1) - (i4 ^ 0x7d);
        flowCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Always reports CAMERA1; the controller plays no part in the result.
     */
    private static Object cameraApi(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 & 0x73;
        int i3 = i2 + (i1 ^ 0x73 | i2);
        flowState = i3 % 128;
        int i4 = i3 % 2;
        CameraApi api = CameraApi.CAMERA1;
        if (i4 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return api;
    }

    /**
     * Returns the list produced by the same key pair fetchPreviewSizesList uses, unchanged.
     */
    private static Object fetchPreviewSizes(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & 0x5d;
        int i3 = i1 ^ 0x5d | i2;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            List sizes = (List) dispatch(new Object[]{controller}, -529683026, 529683039, System.identityHashCode(controller));
            throw null;
        }
        List sizes = (List) dispatch(new Object[]{controller}, -529683026, 529683039, System.identityHashCode(controller));
        int i5 = flowState + 81;
        flowCounter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return sizes;
    }

    /**
     * Passes the parsed EXIF data to the listener's onExifData on the calling thread.
     */
    private static Object notifyPictureInfo(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        ExifData exifData = (ExifData) args[1];
        int i = 2 % 2;
        int i1 = flowCounter;
        int i2 = i1 & 0x19;
        int i3 = (i1 | 0x19) & ~i2;
        int i4 = i2 << 1;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        flowState = i5 % 128;
        if (i5 % 2 == 0) {
            controller.callback.onExifData(exifData);
            throw null;
        }
        controller.callback.onExifData(exifData);
        return null;
    }

    /**
     * Sets auto-exposure and auto-white-balance locks to the same value in one setParameters call,
     * then reports the new state. With no camera it returns without any callback.
     */
    private static Object lockExposure(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        boolean locked = (Boolean) args[1];
        int i = 2 % 2;
        int i1 = flowCounter + 20;
        int i2 = ~i1 + (i1 << 1);
        int i3 = i2 % 128;
        flowState = i3;
        if (i2 % 2 == 0) {
            Camera camera = controller.camera;
            throw null;
        }
        Camera camera = controller.camera;
        if (camera == null) {
            i3 += 3;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return null;
        }
        try {
            // The changes go on a fresh Parameters snapshot, so only these two locks change
            // relative to the camera's current settings.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setAutoExposureLock(locked);
            parameters.setAutoWhiteBalanceLock(locked);
            controller.camera.setParameters(parameters);
            // onExposureLocked fires only after setParameters succeeded, so the listener never
            // hears of a lock state the camera rejected.
            controller.callback.onExposureLocked(locked);
        } catch (IllegalStateException e) {
            // Only IllegalStateException becomes a warning. Other RuntimeExceptions from
            // setParameters propagate to the caller.
            controller.callback.onWarning(CameraSession.FAILED_TO_LOCK_EXPOSURE, e);
            return null;
        }
        int i4 = flowCounter;
        int i5 = i4 & 0x51;
        int i6 = -(-(i4 | 0x51));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        flowState = i7 % 128;
        if (i7 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Stops and detaches the preview, releases the camera, and quits the camera thread. Stop or
     * detach failures (RuntimeException or IOException) become a FAILED_TO_STOP_GRACEFULLY
     * warning, and release still happens. Any other Throwable is rethrown after release.
     */
    private static Object cameraCleanup(Object[] args) {
        try {
            Camera1Controller controller = (Camera1Controller) args[0];
            int i = 2 % 2;
            int i1 = flowState;
            int i2 = (i1 ^ 0x7c) + ((i1 & 0x7c) << 1);
            int i3 = ~i2 + (i2 << 1);
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            released: {
                Throwable error;
                releaseFailed: {
                    Exception stopError;
                    stopFailed: {
                        // With no camera open, the stop and detach steps are skipped and only the
                        // thread is shut down.
                        Camera camera = controller.camera;
                        if (camera != null) {
                            int i5 = i1 & 0x6b;
                            int i6 = (i1 | 0x6b) & ~i5;
                            int i7 = i5 << 1;
                            int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
                            int i9 = i8 % 128;
                            flowCounter = i9;
                            int i10 = i8 % 2;
                            stopped: {
                                try {
                                    if (i10 != 0) {
                                        boolean wasPreviewing = controller.previewing;
                                        throw null;
                                    }
                                    // stopPreview is skipped when no preview was started, and
                                    // detaching still happens.
                                    if (!controller.previewing) {
                                        break stopped;
                                    }
                                } catch (RuntimeException e) {
                                    stopError = e;
                                    break stopFailed;
                                } catch (Throwable e) {
                                    error = e;
                                    break releaseFailed;
                                }
                                int i11 = (i9 & 0xd) + (i9 | 0xd);
                                flowState = i11 % 128;
                                int i12 = i11 % 2;
                                try {
                                    if (i12 == 0) {
                                        camera.stopPreview();
                                        ((Object) null).hashCode();
                                        throw null;
                                    }
                                    // The preview is stopped before the texture and callback are
                                    // detached, so no frame arrives after the callback is cleared.
                                    camera.stopPreview();
                                } catch (RuntimeException e) {
                                    stopError = e;
                                    break stopFailed;
                                } catch (Throwable e) {
                                    error = e;
                                    break releaseFailed;
                                }
                            }
                            try {
                                // Detaching the texture and the preview callback stops frames
                                // before release.
                                controller.camera.setPreviewTexture(null);
                                controller.camera.setPreviewCallback(null);
                            } catch (RuntimeException | IOException e) {
                                stopError = e;
                                break stopFailed;
                            } catch (Throwable e) {
                                error = e;
                                break releaseFailed;
                            }
                            int i11 = flowCounter + 11;
                            flowState = i11 % 128;
                            int i12 = i11 % 2;
                        }
                        // The camera is released and the field nulled, so later handlers see no
                        // camera.
                        Camera cameraToRelease = controller.camera;
                        if (cameraToRelease != null) {
                            int i5 = flowState;
                            int i6 = i5 ^ 0x63;
                            int i7 = ((i5 & 0x63 | i6) << 1) - i6;
                            flowCounter = i7 % 128;
                            int i8 = i7 % 2;
                            cameraToRelease.release();
                            controller.camera = null;
                            int i9 = flowCounter + 75;
                            flowState = i9 % 128;
                            int i10 = i9 % 2;
                        }
                        // HandlerThread.quit ends the looper without running queued tasks, so a
                        // pending delayed capture or posted open is discarded.
                        controller.cameraThread.quit();
                        controller.cameraThread = null;
                        controller.cameraHandler = null;
                        int i5 = flowState;
                        int i6 = (i5 & 0x36) + (i5 | 0x36);
                        int i7 = ~i6 + (i6 << 1);
                        flowCounter = i7 % 128;
                        int i8 = i7 % 2;
                        break released;
                    }
                    try {
                        // Even when stopping failed, this path still releases the camera and quits
                        // the thread before returning.
                        controller.callback.onWarning(CameraSession.FAILED_TO_STOP_GRACEFULLY, stopError);
                    } catch (Throwable e) {
                        error = e;
                        break releaseFailed;
                    }
                    Camera cameraToRelease = controller.camera;
                    if (cameraToRelease != null) {
                        cameraToRelease.release();
                        controller.camera = null;
                        int i5 = flowState + 108;
                        int i6 = ~i5 + (i5 << 1);
                        flowCounter = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    controller.cameraThread.quit();
                    controller.cameraThread = null;
                    controller.cameraHandler = null;
                    int i5 = flowCounter;
                    int i6 = i5 ^ 0x3f;
                    int i7 = (i5 & 0x3f | i6) << 1;
                    int i8 = -i6;
                    int i9 = (i7 & i8) + (i7 | i8);
                    flowState = i9 % 128;
                    if (i9 % 2 == 0) {
                        int i10 = 4 / 3;
                    }
                    break released;
                }
                // For an unexpected Throwable, release and thread shutdown still happen before the
                // error is rethrown. previewing keeps its old value on this path.
                Camera cameraToRelease = controller.camera;
                if (cameraToRelease != null) {
                    cameraToRelease.release();
                    controller.camera = null;
                    int i5 = flowState;
                    int i6 = i5 ^ 0x4b;
                    int i7 = (i5 & 0x4b | i6) << 1;
                    int i8 = -i6;
                    int i9 = ((i7 | i8) << 1) - (i7 ^ i8);
                    flowCounter = i9 % 128;
                    int i10 = i9 % 2;
                }
                controller.cameraThread.quit();
                controller.cameraThread = null;
                controller.cameraHandler = null;
                throw error;
            }
            // Reached after a normal release or a graceful-failure release, so previewing is
            // cleared only when cleanup finished.
            controller.previewing = false;
            int i5 = flowState;
            int i6 = (i5 ^ 0x47) + ((i5 & 0x47) << 1);
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Adds focusArea as the single metering area when the device supports at least one, returning
     * true. Otherwise it returns false and leaves the parameters untouched. It changes only the
     * passed Parameters object, not the camera.
     */
    private static Object configureMeteringAreas(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        Boolean applied = true;
        Camera.Parameters parameters = (Camera.Parameters) args[1];
        int i = 2 % 2;
        int i1 = -2 - ~(flowState + 36);
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        // A maximum of 0 means the device has no metering areas.
        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> areas = new ArrayList<>();
            // A new one-element list is built each time, so earlier metering areas are replaced,
            // not added to.
            areas.add(new Camera.Area(controller.focusArea, 1000));
            parameters.setMeteringAreas(areas);
            Rect area = controller.focusArea;
            int i3 = flowState;
            int i4 = i3 & 0x6b;
            int i5 = -(-(i3 ^ 0x6b | i4));
            int i6 = (i4 & i5) + (i5 | i4);
            flowCounter = i6 % 128;
            if (i6 % 2 != 0) {
                int i7 = 88 / 0;
            }
            return applied;
        }
        int i3 = flowCounter;
        int i4 = ((i3 | 0x26) << 1) - (i3 ^ 0x26) - 1;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }

    /**
     * Configures the open camera in two setParameters rounds. The first sets shutter sound, focal
     * length, NV21 format and zoom. The second sets preview size, texture, frame-rate range and
     * metering. It returns early, leaving previewSize null, when no preview size is selected.
     */
    private static Object configureCamera(Object[] args) {
        try {
            Camera1Controller controller = (Camera1Controller) args[0];
            int i = 2 % 2;
            int i1 = flowState;
            int i2 = (i1 & 0x23) + (i1 | 0x23);
            flowCounter = i2 % 128;
            if (i2 % 2 != 0) {
                Camera camera = controller.camera;
                throw null;
            }
            // No camera means nothing to configure; previewSize keeps its previous value.
            if (controller.camera == null) {
                int i3 = i1 & 0x5d;
                int i4 = ~i3 & (i1 | 0x5d);
                int i5 = i3 << 1;
                int i6 = (i4 & i5) + (i5 | i4);
                flowCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
            // The shutter is muted only where CameraInfo allows it; enableShutterSound(false) is
            // not called otherwise.
            if (controller.cameraInfo.canDisableShutterSound) {
                int i3 = flowState;
                int i4 = i3 & 9;
                int i5 = (i3 ^ 9 | i4) << 1;
                int i6 = -((i3 | 9) & ~i4);
                int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                flowCounter = i7 % 128;
                int i8 = i7 % 2;
                controller.camera.enableShutterSound(false);
                int i9 = flowState;
                int i10 = ((i9 ^ 0x59 | i9 & 0x59) << 1) - (~i9 & 0x59 | i9 & ~0x59);
                flowCounter = i10 % 128;
                int i11 = i10 % 2;
            }
            // The focal length comes from this snapshot and is stored for readFocalLength and
            // PreviewInfo.
            Camera.Parameters parameters = controller.camera.getParameters();
            controller.focalLength = parameters.getFocalLength();
            // 17 is the value of ImageFormat.NV21, the YUV layout each preview buffer then has.
            parameters.setPreviewFormat(17);
            parameters.isZoomSupported();
            if (parameters.isZoomSupported()) {
                int i3 = flowCounter;
                int i4 = i3 ^ 0x2b;
                int i5 = -(-((i3 & 0x2b) << 1));
                int i6 = (i4 & i5) + (i5 | i4);
                flowState = i6 % 128;
                int i7 = i6 % 2;
                // The zoom choice reads the focal length from a second fresh Parameters snapshot
                // and the list of zoom ratios. The returned index goes straight to setZoom unless
                // it is -1.
                int zoomIndex = controller.zoomSelector.countMatches(CameraApi.CAMERA1, controller.camera.getParameters().getFocalLength(),
                        parameters.getZoomRatios());
                if (zoomIndex != -1) {
                    int i8 = flowCounter;
                    int i9 = i8 & 0x29;
                    int i10 = i8 | 0x29;
                    int i11 = (i9 & i10) + (i10 | i9);
                    flowState = i11 % 128;
                    int i12 = i11 % 2;
                    parameters.setZoom(zoomIndex);
                    int i13 = flowCounter;
                    int i14 = (i13 & ~0x5b | ~i13 & 0x5b) + ((i13 & 0x5b) << 1);
                    flowState = i14 % 128;
                    if (i14 % 2 == 0) {
                        int i15 = 4 % 5;
                    }
                }
            }
            // The format and zoom are applied before size selection. If selection then yields
            // null, these settings remain in force.
            controller.camera.setParameters(parameters);
            CameraConfig config = controller.sizeSelector;
            CameraApi api = CameraApi.CAMERA1;
            // The candidate list comes from a nested dispatch with the same keys as
            // fetchPreviewSizesList, and may be empty when the camera reports no sizes.
            Size size = config.selectPreviewSize((List) dispatch(new Object[]{controller}, -529683026, 529683039, System.identityHashCode(controller)));
            controller.previewSize = size;
            // A null choice leaves previewSize null; openPreview checks for that and reports an
            // error.
            if (size == null) {
                int i3 = flowState;
                int i4 = i3 & 0x1d;
                int i5 = i4 - ~(i3 ^ 0x1d | i4) - 1;
                flowCounter = i5 % 128;
                if (i5 % 2 != 0) {
                    int i6 = 66 / 0;
                }
                return null;
            }
            // Width and height come from the same Size object that was just stored in previewSize.
            parameters.setPreviewSize(size.getWidth(), controller.previewSize.getHeight());
            // setPreviewTexture can throw IOException, which leaves through sneakyThrow unchanged.
            controller.camera.setPreviewTexture(controller.surfaceTexture);
            // Uses the same key pair as getFpsRange. A null result leaves the camera's default
            // frame-rate range in place.
            int[] fpsRange = (int[]) dispatch(new Object[]{controller}, 1875140665, -1875140656, System.identityHashCode(controller));
            if (fpsRange != null) {
                int i3 = flowCounter;
                int i4 = i3 & 0x47;
                int i5 = ((i3 ^ 0x47 | i4) << 1) - ~-((i3 | 0x47) & ~i4) - 1;
                flowState = i5 % 128;
                int i6 = i5 % 2;
                // Range values are frames per second times 1000, so {15000, 30000} means 15 to 30
                // fps.
                parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
                controller.previewSize.getWidth();
                controller.previewSize.getHeight();
                int i7 = fpsRange[1] / 1000;
                int i8 = flowState;
                int i9 = i8 & 0xf;
                int i10 = (i8 | 0xf) & ~i9;
                int i11 = i9 << 1;
                int i12 = (i10 ^ i11) + ((i10 & i11) << 1);
                flowCounter = i12 % 128;
                int i13 = i12 % 2;
            }
            ((Boolean) dispatch(new Object[]{controller, parameters}, -1517251608, 1517251634, System.identityHashCode(controller)))
                    .booleanValue();
            // Size, fps range and metering are applied together. An unsupported combination makes
            // setParameters throw a RuntimeException, which propagates through sneakyThrow.
            controller.camera.setParameters(parameters);
            int i3 = flowCounter;
            int i4 = ((i3 | 0x63) << 1) - (i3 ^ 0x63);
            flowState = i4 % 128;
            int i5 = i4 % 2;
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Scans the supported preview fps ranges in the order the camera lists them. It returns the
     * first range whose maximum is at least 30000 (30 fps). It returns null when the camera is
     * closed, no range qualifies, or the camera throws.
     */
    private static Object findFpsRange(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 + 53;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Camera camera = controller.camera;
            ((Object) null).hashCode();
            throw null;
        }
        Camera camera = controller.camera;
        // With no camera, null is returned and configureCamera keeps the default range.
        if (camera == null) {
            int i3 = ((i1 | 0x53) << 1) - (i1 ^ 0x53);
            int i4 = i3 % 128;
            flowCounter = i4;
            int i5 = i3 % 2;
            int i6 = ((i4 | 0x5b) << 1) - (i4 ^ 0x5b);
            flowState = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }
        searched: {
            Throwable error;
            failed: {
                Iterator<int[]> iterator;
                try {
                    // A RuntimeException from getParameters or the list is printed, and the search
                    // ends with null.
                    iterator = camera.getParameters().getSupportedPreviewFpsRange().iterator();
                } catch (RuntimeException e) {
                    error = e;
                    break failed;
                }
                int i3 = flowState;
                int i4 = (i3 ^ 0x66) + ((i3 & 0x66) << 1);
                int i5 = ~i4 + (i4 << 1);
                flowCounter = i5 % 128;
                int i6 = i5 % 2;
                while (true) {
                    exhausted: {
                        try {
                            if (!iterator.hasNext()) {
                                break exhausted;
                            }
                        } catch (RuntimeException e) {
                            error = e;
                            break;
                        }
                        int i7 = flowCounter + 37;
                        flowState = i7 % 128;
                        tooLow: {
                            int[] range;
                            if (i7 % 2 == 0) {
                                try {
                                    range = iterator.next();
                                    if (range[1] < 31638) {
                                        break tooLow;
                                    }
                                } catch (RuntimeException e) {
                                    error = e;
                                    break;
                                }
                            } else {
                                try {
                                    range = iterator.next();
                                    // Example: for ranges listed as [15000,15000], [15000,30000],
                                    // [30000,30000], the first is skipped and [15000,30000] is
                                    // returned.
                                    if (range[1] < 30000) {
                                        break tooLow;
                                    }
                                } catch (RuntimeException e) {
                                    error = e;
                                    break;
                                }
                            }
                            int i8 = flowState + 31;
                            int i9 = flowCounter = i8 % 128;
                            int i10 = i8 % 2;
                            int i11 = i9 + 123;
                            flowState = i11 % 128;
                            int i12 = i11 % 2;
                            // Returns the camera's own int[] for that range, with index 0 the
                            // minimum and index 1 the maximum.
                            return range;
                        }
                        int i8 = flowCounter;
                        int i9 = i8 & 0x63;
                        int i10 = -(-(i8 ^ 0x63 | i9));
                        int i11 = (i9 & i10) + (i10 | i9);
                        flowState = i11 % 128;
                        int i12 = i11 % 2;
                        continue;
                    }
                    int i7 = flowCounter + 19;
                    flowState = i7 % 128;
                    int i8 = i7 % 2;
                    break searched;
                }
            }
            // Iteration failures are only printed; the caller sees null and keeps the default
            // range.
            error.printStackTrace();
        }
        int i3 = flowCounter;
        int i4 = i3 & 0x67;
        int i5 = i4 + (i3 ^ 0x67 | i4);
        flowState = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Attaches the stored texture and the preview callback, then starts the preview and sets
     * previewing. If a size was passed, it dispatches that size with the same key pair as
     * onPreviewSizeChangedInternal. With no camera, or on any start failure, it returns without
     * notifying anyone.
     */
    private static Object startPreview(Object[] args) {
        Camera1Controller controller = (Camera1Controller) args[0];
        Size size = (Size) args[1];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & 0x31;
        int i3 = i1 ^ 0x31 | i2;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        int i5 = i4 % 128;
        flowCounter = i5;
        if (i4 % 2 != 0) {
            Camera camera = controller.camera;
            throw null;
        }
        Camera camera = controller.camera;
        if (camera == null) {
            int i6 = (i5 & 0x73) + (i5 | 0x73);
            flowState = i6 % 128;
            int i7 = i6 % 2;
            return null;
        }
        try {
            // Uses whatever surfaceTexture holds now, so a texture stored while the camera was
            // already open takes effect here.
            camera.setPreviewTexture(controller.surfaceTexture);
            controller.camera.setPreviewCallback(controller.previewCallback);
            controller.camera.startPreview();
            // Set only after startPreview returned, so cleanup stops only a preview that actually
            // started.
            controller.previewing = true;
        } catch (IOException | RuntimeException e) {
            // Start failures are printed, not reported. The caller gets null either way, and the
            // listener hears nothing.
            e.printStackTrace();
            return null;
        }
        // A null size still starts the preview but sends no size notification.
        if (size != null) {
            int i6 = flowCounter + 57;
            flowState = i6 % 128;
            int i7 = i6 % 2;
            try {
                // A RuntimeException thrown by that notification is printed. The preview keeps
                // running and previewing stays true.
                dispatch(new Object[]{controller, size}, -1432188274, 1432188299, System.identityHashCode(controller));
            } catch (RuntimeException e) {
                e.printStackTrace();
                return null;
            }
            int i8 = flowCounter;
            int i9 = ((i8 | 0x5d) << 1) - (i8 ^ 0x5d);
            flowState = i9 % 128;
            int i10 = i9 % 2;
        }
        int i6 = flowState + 125;
        flowCounter = i6 % 128;
        if (i6 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Tells the listener the camera has started, passing a state object and the given size.
     */
    private static Object notifySize(Object[] args) {
        Object[] stateArgs = new Object[1];
        Camera1Controller controller = (Camera1Controller) args[0];
        Size size = (Size) args[1];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & ~0x39 | ~i1 & 0x39;
        int i3 = -(-((i1 & 0x39) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        CameraListener cameraListener = controller.callback;
        stateArgs[0] = controller;
        // The state object comes from a dispatch with the same key pair getFrameTiming uses; the
        // size is passed through unchanged, including null.
        cameraListener.onCameraStarted((CameraState2) dispatch(stateArgs, -1505116220, 1505116230, System.identityHashCode(controller)), size);
        int i6 = flowState;
        int i7 = (i6 & 0x7b) - ~(i6 | 0x7b) - 1;
        flowCounter = i7 % 128;
        if (i7 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * The y argument here is the truncated current time, not an identity hash like the instance
     * wrappers use.
     */
    static LensFacing listenerOf(Camera1Controller controller) {
        return (LensFacing) dispatch(new Object[]{controller}, 776591313, -776591308, (int) System.currentTimeMillis());
    }

    /**
     * Can return null before configureCamera has stored a focal length.
     */
    static Float focalLengthOf(Camera1Controller controller) {
        return (Float) dispatch(new Object[]{controller}, 1641162843, -1641162826, (int) System.currentTimeMillis());
    }

    /**
     * Used by PreviewInfo to check whether a camera is open before reporting focal length.
     */
    static Camera cameraOf(Camera1Controller controller) {
        return (Camera) dispatch(new Object[]{controller}, 1158507547, -1158507544, (int) System.currentTimeMillis());
    }

    /**
     * Runs on the camera thread when posted by postTexture.
     */
    private void openPreviewOnThread(SurfaceTexture texture) {
        dispatch(new Object[]{this, texture}, -1069120656, 1069120678, System.identityHashCode(this));
    }

    private void releaseAndRunOnThread(Runnable runnable) {
        dispatch(new Object[]{this, runnable}, 485395007, -485394995, System.identityHashCode(this));
    }

    private void relayExposureLockOnThread(boolean locked) {
        dispatch(new Object[]{this, locked}, 1072281455, -1072281453, System.identityHashCode(this));
    }

    /**
     * Called by the camera with the JPEG bytes after takePicture.
     */
    private void onPictureTaken(byte[] data, Camera camera) {
        dispatch(new Object[]{this, data, camera}, -1329067030, 1329067053, System.identityHashCode(this));
    }

    /**
     * Runs on the camera thread when posted by scheduleTakePicture, 480 ms after the request.
     */
    private void takePictureOnThread() {
        dispatch(new Object[]{this}, -53048798, 53048822, System.identityHashCode(this));
    }

    private void onPreviewSizeChangedInternal(Size size) {
        dispatch(new Object[]{this, size}, -1432188274, 1432188299, System.identityHashCode(this));
    }

    private void setPreviewSizeInternal(Size size) {
        dispatch(new Object[]{this, size}, 1655388264, -1655388253, System.identityHashCode(this));
    }

    /**
     * Returns an int[] pair of scaled fps values, or null.
     */
    private int[] getFpsRange() {
        return (int[]) dispatch(new Object[]{this}, 1875140665, -1875140656, System.identityHashCode(this));
    }

    private void openCamera() throws IOException {
        dispatch(new Object[]{this}, -43645426, 43645446, System.identityHashCode(this));
    }

    private boolean applyParameters(Camera.Parameters parameters) {
        return (Boolean) dispatch(new Object[]{this, parameters}, -1517251608, 1517251634, System.identityHashCode(this));
    }

    private List<Size> fetchPreviewSizesList() {
        return (List) dispatch(new Object[]{this}, -529683026, 529683039, System.identityHashCode(this));
    }

    private void resetPreview() {
        dispatch(new Object[]{this}, 420580517, -420580503, System.identityHashCode(this));
    }

    private void setPreviewingState(boolean locked) {
        dispatch(new Object[]{this, locked}, 1485752647, -1485752640, System.identityHashCode(this));
    }

    private void onExif(ExifData exifData) {
        dispatch(new Object[]{this, exifData}, 294668668, -294668662, System.identityHashCode(this));
    }

    /**
     * The result of dispatch is cast to List. A handler returning another type would fail here
     * with ClassCastException.
     */
    @Override
    public final List<Size> getPreviewSizes() {
        return (List) dispatch(new Object[]{this}, 696216478, -696216457, System.identityHashCode(this));
    }

    @Override
    public final CameraState2 getFrameTiming() {
        return (CameraState2) dispatch(new Object[]{this}, -1505116220, 1505116230, System.identityHashCode(this));
    }

    @Override
    public final CameraApi getCameraType() {
        return (CameraApi) dispatch(new Object[]{this}, -1955005895, 1955005910, System.identityHashCode(this));
    }

    /**
     * Only forwards the controller itself; no other arguments are passed.
     */
    @Override
    public final void open() {
        dispatch(new Object[]{this}, -1823991770, 1823991788, System.identityHashCode(this));
    }

    /**
     * Like open, it forwards only the controller through its own key pair.
     */
    @Override
    public final void close() {
        dispatch(new Object[]{this}, 699463055, -699463036, System.identityHashCode(this));
    }

    @Override
    public final void setExposureLock(boolean locked) {
        dispatch(new Object[]{this, locked}, -662542930, 662542934, System.identityHashCode(this));
    }

    /**
     * The runnable is boxed into the args array with the controller and handed on unchanged.
     */
    @Override
    public final void release(Runnable runnable) {
        dispatch(new Object[]{this, runnable}, -2115790613, 2115790614, System.identityHashCode(this));
    }

    /**
     * The texture is forwarded as given, including null.
     */
    @Override
    public final void setPreviewTexture(SurfaceTexture surfaceTexture) {
        dispatch(new Object[]{this, surfaceTexture}, 1666936199, -1666936183, System.identityHashCode(this));
    }

    private void onFrameEvent(CameraFrame cameraFrame) {
        dispatch(new Object[]{this, cameraFrame}, 583811848, -583811840, System.identityHashCode(this));
    }

    /**
     * Exposes lens facing, focal length and sensor orientation for one controller. Lens facing and
     * focal length are read through Camera1Controller.dispatch on each call; orientation is the
     * value fixed at construction.
     */
    public final class PreviewInfo implements CameraState2 {
        /**
         * These static fields shadow the outer class's counters, so code in this class updates its
         * own pair.
         */
        private static int flowState = 1;
        private static int flowCounter;
        /**
         * Captures the enclosing controller at construction, so every query reads that
         * controller's current state.
         */
        private Camera1Controller parent = Camera1Controller.this;
        /**
         * Boxed from CameraInfo.orientation in the outer constructor and never changed afterwards.
         */
        private Integer orientation;

        // Routes a call to the handler selected by the key arguments.
        public static Object dispatch(Object[] args, int op, int x, int y) {
            // i3 and i4 are intermediate bit terms of the key. A key of 1 reads lens facing, 2
            // reads focal length, and any other value returns the stored orientation.
            int i3 = ~(~x | op);
            int i4 = ~(op | y);
            int i5 = op * 659 + x * -657 + (~(~op | x) | i3 | i4) * -658 + i3 * 658 + (i4 | i3) * 658;
            Object result;
            if (i5 != 1) {
                if (i5 != 2) {
                    PreviewInfo info = (PreviewInfo) args[0];
                    int i6 = 2 % 2;
                    int i7 = flowCounter;
                    int i8 = (i7 & 0x5d) + (i7 | 0x5d);
                    int i9 = i8 % 128;
                    flowState = i9;
                    int i10 = i8 % 2;
                    // Returns the orientation boxed at construction.
                    result = info.orientation;
                    int i11 = (i9 | 1) << 1;
                    int i12 = -(1 ^ i9);
                    int i13 = (i11 & i12) + (i12 | i11);
                    flowCounter = i13 % 128;
                    int i14 = i13 % 2;
                } else {
                    result = fetchFocalLength(args);
                }
            } else {
                result = fetchLensFacing(args);
            }
            return result;
        }

        /**
         * Protected but only called from the enclosing constructor here.
         */
        protected PreviewInfo(Integer orientation) {
            this.orientation = orientation;
        }

        /**
         * Returns null while the parent has no open camera. Otherwise it returns the parent's
         * stored focal length, which can still be null if configureCamera has not run.
         */
        private static Object fetchFocalLength(Object[] args) {
            Object[] cameraArgs = new Object[1];
            PreviewInfo info = (PreviewInfo) args[0];
            int i = 2 % 2;
            int i1 = flowCounter;
            int i2 = i1 & 0x3b;
            int i3 = ((i1 ^ 0x3b | i2) << 1) - ((i1 | 0x3b) & ~i2);
            flowState = i3 % 128;
            int i4 = i3 % 2;
            cameraArgs[0] = info.parent;
            // Uses the same key pair as cameraOf to read the parent's camera reference.
            if ((Camera) Camera1Controller.dispatch(cameraArgs, 1158507547, -1158507544, (int) System.currentTimeMillis()) == null) {
                int i5 = flowState;
                int i6 = i5 & 0x11;
                int i7 = ((i5 | 0x11) & ~i6) + (i6 << 1);
                flowCounter = i7 % 128;
                if (i7 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return null;
            }
            // Uses the same key pair as focalLengthOf; the Float is returned without change.
            Float f = (Float) Camera1Controller.dispatch(new Object[]{info.parent}, 1641162843, -1641162826,
                    (int) System.currentTimeMillis());
            int i5 = flowCounter;
            int i6 = i5 & 0x77;
            int i7 = -(-(i5 ^ 0x77 | i6));
            int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
            flowState = i8 % 128;
            if (i8 % 2 == 0) {
                throw null;
            }
            return f;
        }

        /**
         * Reads the parent's LensFacing through the same key pair as listenerOf.
         */
        private static Object fetchLensFacing(Object[] args) {
            Object[] controllerArgs = new Object[1];
            PreviewInfo info = (PreviewInfo) args[0];
            int i = 2 % 2;
            int i1 = flowCounter;
            int i2 = (i1 ^ 0x11) + ((i1 & 0x11) << 1);
            flowState = i2 % 128;
            int i3 = i2 % 2;
            controllerArgs[0] = info.parent;
            if (i3 == 0) {
                LensFacing lensFacing = (LensFacing) Camera1Controller.dispatch(controllerArgs, 776591313, -776591308, (int) System.currentTimeMillis());
                ((Object) null).hashCode();
                throw null;
            }
            // The value does not depend on whether a camera is open.
            return (LensFacing) Camera1Controller.dispatch(controllerArgs, 776591313, -776591308, (int) System.currentTimeMillis());
        }

        @Override
        public final LensFacing getLensFacing() {
            // Goes through PreviewInfo.dispatch, not the outer one; the result is cast to
            // LensFacing.
            return (LensFacing) dispatch(new Object[]{this}, -321317575, 321317576, System.identityHashCode(this));
        }

        @Override
        public final Float getFocalLength() {
            return (Float) dispatch(new Object[]{this}, 2133411900, -2133411898, System.identityHashCode(this));
        }

        @Override
        public final Integer getOrientation() {
            // Returns the sensor orientation in degrees captured at construction.
            return (Integer) dispatch(new Object[]{this}, -2025251055, 2025251055, System.identityHashCode(this));
        }
    }
}
