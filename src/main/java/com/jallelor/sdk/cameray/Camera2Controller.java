/*
 * Runs one Camera2 device on a HandlerThread that start creates. start builds a two-buffer YUV
 * ImageReader and opens the camera. The capture session is built only once both the opened device
 * (onOpened) and the preview texture (onTextureUpdated) exist, and whichever arrives second
 * triggers startSession. The session feeds both the texture surface and the reader surface. Frames
 * reach listener.startCapture only while setEnabled(true) holds. lock guards setup and teardown,
 * and stop releases session, device, reader and thread, then reports onCameraClosed.
 */
package com.jallelor.sdk.cameray;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives one Camera2 device on its own HandlerThread: the preview runs into the texture the view
 * hands over, and every YUV frame of an ImageReader goes to the listener while capture is enabled.
 */
final class Camera2Controller implements CameraCallbacks, CameraCallbacks.CameraOwner {
    private static final String LOG_TAG = "Camera2Controller";

    /** Where a failure of the camera session goes. */
    interface ErrorListener {
        void onError(Exception exception);
    }

    /**
     * Sends every session failure to listener.onError with this controller as its source.
     */
    final ErrorListener errorListener;
    /**
     * Guards thread creation, cameraDevice, texture, captureSession and teardown, which run both
     * on callers' threads and on the camera handler.
     */
    private final Object lock = new Object();
    private final Context context;
    private final Camera2Info cameraInfo;
    private final CameraListener listener;
    private final FrameListener frameListener;
    private HandlerThread thread;
    private Handler handler;
    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private PreviewRequestBuilder requestBuilder;
    private ImageReader imageReader;
    private SurfaceTexture texture;
    /**
     * Volatile because setEnabled runs on the caller's thread while onImage reads it on the camera
     * handler.
     */
    private volatile boolean enabled;

    Camera2Controller(Context context, String cameraId, LensFacing lensFacing, CameraListener listener,
                      CameraConfig cameraConfig, FrameListener frameListener) {
        // Keeps the application context so the controller holds no Activity.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.frameListener = frameListener;
        this.errorListener = exception -> listener.onError(this, exception);
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
            float[] focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
            // Uses the first listed focal length, or null when the camera lists none.
            Float focalLength = focalLengths != null && focalLengths.length > 0 ? focalLengths[0] : null;
            cameraInfo = new Camera2Info(cameraId, lensFacing, characteristics, focalLength, cameraConfig);
        } catch (CameraException2 e) {
            // A CameraException2 from the lookup is rethrown as is, not wrapped again.
            throw rethrow(e);
        } catch (CameraAccessException | RuntimeException e) {
            // createSession declares CameraException2, so it reaches the factory's caller unwrapped.
            throw rethrow(new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, e.getLocalizedMessage(), e));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These static helpers let other classes of the package read lock and cameraDevice, set
     * captureSession and read LOG_TAG. They take no lock themselves.
     */
    static Object access$7900(Camera2Controller controller) {
        return controller.lock;
    }

    static CameraDevice access$6800(Camera2Controller controller) {
        return controller.cameraDevice;
    }

    static void access$6700(Camera2Controller controller, CameraCaptureSession session) {
        controller.captureSession = session;
    }

    /** Starts the repeating preview request on the configured session. */
    static void access$6600(Camera2Controller controller) throws CameraAccessException {
        // Needs captureSession, requestBuilder and handler set, which holds only after
        // startSession has run. Each completed capture goes to CaptureCompletedCallback.
        controller.captureSession.setRepeatingRequest(controller.requestBuilder.build(),
                new CaptureCompletedCallback(controller), controller.handler);
    }

    static String access$200() {
        return LOG_TAG;
    }

    /**
     * Each call reports onPreviewStarted with the given EXIF data.
     */
    void onCaptureResult(ExifData exifData) {
        listener.onPreviewStarted(exifData);
    }

    @Override
    public List<Size> getSupportedSizes() {
        // Returns a copy, so callers cannot change cameraInfo's list.
        return new ArrayList<>(cameraInfo.outputSizes);
    }

    @Override
    public CameraState2 getSource() {
        return cameraInfo;
    }

    @Override
    public CameraApi getCamera() {
        return CameraApi.CAMERA2;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void start() {
        synchronized (lock) {
            // A second start while the thread exists returns at once, so the camera opens only
            // once until stop clears the thread.
            if (thread != null) {
                return;
            }
            thread = new HandlerThread(LOG_TAG);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        Size previewSize = cameraInfo.getPreviewSize();
        // Two buffers with acquireLatestImage let a slow consumer skip frames instead of holding
        // up the reader.
        imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), ImageFormat.YUV_420_888, 2);
        imageReader.setOnImageAvailableListener(reader -> onImage(reader.acquireLatestImage()), handler);
        // Reported before openCamera, so the listener knows the size before any frame arrives.
        listener.onPreviewSize(cameraInfo, previewSize);
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Callbacks run on handler. onOpened records the device under lock and tries
            // startSession, which waits if the texture is not there yet.
            cameraManager.openCamera(cameraInfo.getCameraId(), new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    synchronized (lock) {
                        cameraDevice = camera;
                    }
                    startSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Both disconnect and error close the device. Disconnect reports a plain
                    // close, while error reports a CameraException2 carrying the numeric code.
                    camera.close();
                    listener.onCameraClosed();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    errorListener.onError(new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, "Camera error " + error));
                }
            }, handler);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            // Failures thrown by openCamera itself go to listener.onFailure, while later ones go
            // through errorListener.
            listener.onFailure(new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, "Failed to open camera", e));
        }
    }

    /** Configures a capture session once both the device and the preview texture are there. */
    private void startSession() {
        synchronized (lock) {
            // Called from both onOpened and onTextureUpdated, so the first caller returns here and
            // the second builds the session. A later texture update while the device is open
            // builds a new session.
            if (cameraDevice == null || texture == null) {
                return;
            }
            Size previewSize = cameraInfo.getPreviewSize();
            // Sizes the texture buffer to the preview size, so preview and reader frames share one
            // size.
            texture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(new Surface(texture));
            surfaces.add(imageReader.getSurface());
            try {
                // frameListener goes to the request builder, not to onImage.
                requestBuilder = new PreviewRequestBuilder(cameraDevice, cameraInfo, surfaces, frameListener, new RectF(0.25f, 0.25f, 0.75f, 0.75f));
                cameraDevice.createCaptureSession(surfaces, new SessionStateCallback(this), handler);
            } catch (CameraAccessException | RuntimeException e) {
                errorListener.onError(new CameraException2(CameraException2.ErrorCode.CAMERA_ERROR, "Failed to start preview", e));
            }
        }
    }

    private void onImage(Image image) {
        // acquireLatestImage returns null when no new image is ready.
        if (image == null) {
            return;
        }
        // The image is closed in finally even if the listener throws, which frees one of the
        // reader's two buffers. The frame must not be used after startCapture returns.
        try {
            if (enabled) {
                listener.startCapture(new ImageFrame(new PlaneImageReader(image), image.getTimestamp()));
            }
        } finally {
            image.close();
        }
    }

    @Override
    public void stop() {
        // Releases in reverse order of setup, under lock; quitSafely still lets messages already
        // due on the handler run.
        synchronized (lock) {
            if (captureSession != null) {
                captureSession.close();
                captureSession = null;
            }
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            if (imageReader != null) {
                imageReader.close();
                imageReader = null;
            }
            if (thread != null) {
                thread.quitSafely();
                thread = null;
            }
        }
        // Reported even when nothing was open, and outside the lock.
        listener.onCameraClosed();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Set before the listener hears of it, so the next frames already follow the new value.
        this.enabled = enabled;
        listener.setEnabled(enabled);
    }

    @Override
    public void post(Runnable r) {
        // Tears the camera down first, then runs r on the caller's thread; with a null r it only
        // stops.
        stop();
        if (r != null) {
            r.run();
        }
    }

    @Override
    public void onTextureUpdated(SurfaceTexture texture) {
        // Stored under lock because startSession on the handler thread reads it.
        synchronized (lock) {
            this.texture = texture;
        }
        startSession();
    }
}
