/*
 * Shows camera frames in a GLSurfaceView that is its own renderer: frames land in an external
 * texture, pass through a chain of GPU effects and are drawn only on request. Most entry points
 * pack the view and their arguments into an Object array and call the static dispatch, which picks
 * a static helper from three integer keys and returns its result. configureGl sets up GL.
 * startCameraPreview binds the camera texture and the effect pass. updateLayout computes crop
 * offsets and finally sets outputEnabled, which is what lets invokeCoreHook ask for redraws.
 * Pending draws are tracked by renderedFrames against drawCounter and gated by surfaceReady;
 * resetRenderState clears all three, releases the pass and closes the camera.
 */
package com.jallelor.sdk.effects;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.telephony.cdma.CdmaCellLocation;
import android.util.AttributeSet;
import android.util.Size;
import android.view.ViewConfiguration;

import com.jallelor.sdk.cache.BlurEffect;
import com.jallelor.sdk.cache.CropEffect;
import com.jallelor.sdk.cache.CropShader;
import com.jallelor.sdk.cache.FilterChain;
import com.jallelor.sdk.cache.FlashingShader;
import com.jallelor.sdk.cache.NormalizingShader;
import com.jallelor.sdk.cache.RenderPass;
import com.jallelor.sdk.cache.RoundCornersShader;
import com.jallelor.sdk.cache.SobelEffect;
import com.jallelor.sdk.cache.VignetteEffect;
import com.jallelor.sdk.cameray.CameraCallbacks;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.capture.SessionConfig;
import com.jallelor.sdk.core.ClassCache;
import com.jallelor.sdk.core.MethodKey;
import com.jallelor.sdk.animation2.FrameSize;
import com.jallelor.sdk.animation2.FrameTimer;
import com.jallelor.sdk.animation2.PreviewMath;
import com.jallelor.sdk.gl.GlPipeline;
import com.jallelor.sdk.gl.GlUtils;
import com.jallelor.sdk.logging.IPLog;
import com.jallelor.sdk.overlay.DefaultPreviewCallbacks;
import com.jallelor.sdk.animation3.PreviewCallbacks;
import com.jallelor.sdk.render2.Viewport;
import com.jallelor.sdk.utils.CameraMessage;
import com.jallelor.sdk.utils.OrientationUtils;

import java.lang.reflect.Method;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The view is both the surface and its Renderer, so the GL callbacks run on the GLSurfaceView
 * render thread while setters run on the caller's thread; onSurfaceCreated, onDrawFrame and
 * resetRenderState share the view's monitor.
 */
public class CameraPreviewView extends GLSurfaceView implements GLSurfaceView.Renderer {
    /**
     * The host supplies this through setPermissionsDelegate; requestPermissions calls it only when
     * one is set, so with no delegate a permission request is dropped.
     */
    public interface PermissionsDelegate {
        void askForPermissions();
    }

    // Counters whose parity decides every guarded branch below.
    private static int stateSeed = 1;
    /**
     * stateSwitch is the partner counter. Both are static, so every instance and thread advances
     * the same pair. Each update reduces a non-negative sum with % 128, which keeps both in
     * 0..127.
     */
    private static int stateSwitch;

    // Routes a call to its implementation; the case is chosen by the key pair.
    public static Object dispatch(Object[] args, int op, int salt, int id) {
        // mask equals op & ~salt by De Morgan. It feeds the selector below, a weighted sum of
        // bitwise mixes of op, salt and id, so the chosen case depends on all three keys and not
        // on op alone.
        int mask = ~(~op | salt);
        // Values 1 to 19 each pick one branch and return its result, null for the void helpers;
        // any other value reaches default. Helpers read the view from args[0] and cast later slots
        // to fixed types, so an array in the wrong layout fails with ClassCastException or
        // ArrayIndexOutOfBoundsException.
        switch (op * 71 + salt * -69 + (~(salt | id) | mask) * -140 + ~(op | salt | id) * 70
                + (~(op | id) | (~(~salt | op) | mask)) * 70) {
            case 1: return buildCropChain(args);
            case 2: return releaseTexture(args);
            case 3: return createFilters(args);
            case 4: return applyViewport(args);
            case 5: {
                // Asks FrameTimer, through its own dispatch, for a CameraMessage built from this
                // view's frameTracker; recordFrame in onDrawFrame feeds that same tracker.
                CameraPreviewView outer = (CameraPreviewView) args[0];
                int value = stateSeed + 0x21;
                stateSwitch = value % 128;
                Object message = (CameraMessage) FrameTimer.dispatch(new Object[]{outer.frameTracker}, 30349142,
                        -30349138, System.identityHashCode(outer.frameTracker));
                int next = stateSwitch + 0x57;
                stateSeed = next % 128;
                return message;
            }
            case 6: return invokeCoreHook(args);
            case 7: return configureGl(args);
            case 8: return requestPermissions(args);
            case 9: return buildFullChain(args);
            case 10: return queueFrameRedraw(args);
            case 11: return requestFrame(args);
            case 12: {
                CameraPreviewView inner = (CameraPreviewView) args[0];
                // Builds a three-stage chain of crop, Sobel and flashing effects from fields that
                // createFilters fills, so those fields are still null until createFilters has run.
                FilterChain chain = new FilterChain();
                FilterChain.dispatch(new Object[]{chain, inner.cropFilter}, 248909295, -248909295, System.identityHashCode(chain));
                FilterChain.dispatch(new Object[]{chain, inner.sobelFilter}, 248909295, -248909295, System.identityHashCode(chain));
                FilterChain.dispatch(new Object[]{chain, inner.flashingFilter}, 248909295, -248909295, System.identityHashCode(chain));
                stateSwitch = (stateSeed + 0x6d) % 128;
                return chain;
            }
            case 13: return computeSize(args);
            case 14: return createPreviewSize(args);
            case 15: return createDisplayConfig(args);
            case 16: return startCameraPreview(args);
            case 17: return markStartTime(args);
            case 18: return updateLayout(args);
            case 19: return updateElapsedTime(args);
            default: {
                // Unlike the numbered cases, this needs a Number in args[1]. It maps that int to a
                // second int through PreviewMath, then gives glRenderer the float arrays
                // PreviewMath produces for the original and the mapped value.
                CameraPreviewView view = (CameraPreviewView) args[0];
                int matrix = ((Number) args[1]).intValue();
                stateSeed = (stateSwitch + 0x2d) % 128;
                int mapped = ((Integer) PreviewMath.dispatch(new Object[]{matrix}, -795827720, 795827721, matrix)).intValue();
                PreviewCallbacks renderer = view.glRenderer;
                float[] first = (float[]) PreviewMath.dispatch(new Object[]{matrix}, 216147482, -216147480, matrix);
                renderer.onMatrixUpdated(first, (float[]) PreviewMath.dispatch(new Object[]{mapped}, 216147482, -216147480, mapped));
                stateSeed = (stateSwitch + 0xb) % 128;
                return null;
            }
        }
    }
    /**
     * Set once by configureGl and handed to every effect that createFilters builds.
     */
    private Context context;
    private VignetteEffect vignetteFilter;
    private RoundCornersShader roundCornersFilter;
    /**
     * Receives camera frames into textureId. It is created in startCameraPreview, released by
     * releaseTexture and checked with isReleased before each draw.
     */
    private SurfaceTexture cameraTexture;
    private int textureId;

    /**
     * Marked volatile because requestFrame reads it without the monitor from any calling thread,
     * while onSurfaceCreated and resetRenderState write it under the view's lock.
     */
    private volatile boolean surfaceReady;
    private PermissionsDelegate permissionsDelegate;
    /**
     * Holds the frame size and orientation. onSurfaceChanged writes the size, startCameraPreview
     * passes in the natural orientation, and layout and draw code read the values back through
     * FrameSize.dispatch.
     */
    private final FrameSize settings = new FrameSize();
    private CameraCallbacks cameraController;
    /**
     * renderedFrames counts requests made by requestFrame and drawCounter counts frames actually
     * drawn. For example, three requests before any draw leave renderedFrames 3 and drawCounter 0,
     * and onDrawFrame draws only while the two differ.
     */
    private int renderedFrames = 0;
    private int drawCounter = 0;
    private final FrameTimer frameTracker = new FrameTimer();
    /**
     * Stays false until the end of updateLayout, so invokeCoreHook does not ask for redraws before
     * a layout exists.
     */
    private boolean outputEnabled = false;
    private SessionConfig.ConfigListener filterStyle = SessionConfig.ConfigListener.CLEAR;
    private boolean mirrored;
    /**
     * Built by createDisplayConfig. updateLayout reads its width and height and onDrawFrame passes
     * it to the draw, so it must exist before either runs.
     */
    private Viewport displayConfig;
    /**
     * Set in startCameraPreview. Its dispatch results decide landscape handling, offsets versus
     * integer mode, blur or vignette stages and the pending layer chosen in createFilters.
     */
    private SessionConfig.ContextKey scaleMode;
    /**
     * Starts as DefaultPreviewCallbacks and is not reassigned in this class, so every layout,
     * timing and effect callback goes to that instance.
     */
    private PreviewCallbacks glRenderer = new DefaultPreviewCallbacks();
    /**
     * -1 marks a clock that has not started; markStartTime replaces it with the current time.
     */
    private long startTimeMillis = -1;
    /**
     * The effect pass from the pipeline dispatch in startCameraPreview. onDrawFrame draws through
     * it, markStartTime swaps its pending layer and resetRenderState releases it.
     */
    private RenderPass pipeline;
    private SobelEffect sobelFilter;
    private FlashingShader flashingFilter;
    private CropShader composedFilter;
    private NormalizingShader colorAdjustFilter;
    private CropEffect cropFilter;
    private BlurEffect blurFilter;
    /**
     * Becomes true on the first updateElapsedTime call and is cleared nowhere here, so onIdle
     * fires at most once per view.
     */
    private boolean timerStarted;

    public CameraPreviewView(Context context) {
        super(context);
        // Both constructors share initialize, so GL setup is the same whether the view is created
        // in code or inflated from XML.
        initialize(context);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context) {
        // Packs the view and the context in the two slots configureGl reads, in the same order.
        dispatch(new Object[]{this, context}, -1763114480, 1763114487, System.identityHashCode(this));
    }

    /**
     * Must run before the surface is attached, because GLSurfaceView fixes the context version and
     * renderer at setRenderer time.
     */
    private static Object configureGl(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        Context context = (Context) s[1];
        stateSwitch = (stateSeed + 1) % 128;
        this0.context = context;
        // Requests an OpenGL ES 2.0 context. GLSurfaceView accepts this only before setRenderer,
        // so these calls cannot be reordered.
        this0.setEGLContextClientVersion(2);
        // Keeps the EGL context across pause where the device allows it, so textures and shaders
        // need not be rebuilt on resume.
        this0.setPreserveEGLContextOnPause(true);
        // Registers the view itself as the Renderer. setRenderMode must follow this, since
        // GLSurfaceView rejects it while no renderer is set.
        this0.setRenderer(this0);
        // Render only when a frame is requested.
        this0.setRenderMode(0);
        int value = stateSeed + 0x35;
        stateSwitch = value % 128;
        if (value % 2 != 0) {
            int trap = 66 / 0;
        }
        return null;
    }

    /**
     * Stores the delegate that requestPermissions calls; passing null makes later permission
     * requests do nothing.
     */
    public void setPermissionsDelegate(PermissionsDelegate delegate) {
        int value = stateSeed + 13;
        int reduced = value % 128;
        stateSwitch = reduced;
        if (value % 2 != 0) {
            this.permissionsDelegate = delegate;
            throw null;
        }
        this.permissionsDelegate = delegate;
        int next = reduced + 0x63;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Boxes every argument into one array, with mirror autoboxed to Boolean; the receiving helper
     * unboxes it again, so this layout must match the one startCameraPreview reads.
     */
    public final void startRendering(CameraCallbacks controller, SessionConfig.ContextKey mode, Orientation naturalOrientation, boolean mirror) {
        dispatch(new Object[]{this, controller, mode, naturalOrientation, mirror}, 1434453495, -1434453479, System.identityHashCode(this));
    }

    private static Object startCameraPreview(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        CameraCallbacks controller = (CameraCallbacks) s[1];
        SessionConfig.ContextKey mode = (SessionConfig.ContextKey) s[2];
        Orientation naturalOrientation = (Orientation) s[3];
        boolean mirror = (Boolean) s[4];
        // The fields are assigned before the pipeline dispatch, so anything built from scaleMode,
        // mirrored or settings sees this call's values.
        this0.cameraController = controller;
        this0.scaleMode = mode;
        this0.mirrored = mirror;
        // Hands the natural orientation to settings; later isLandscape checks on the settings
        // orientation depend on it.
        FrameSize.dispatch(new Object[]{this0.settings, naturalOrientation}, 2116055767, -2116055765, System.identityHashCode(this0.settings));
        // Uses the same keys as getPipeline. The pass is kept in pipeline for drawing,
        // pending-layer swaps and release.
        RenderPass pass = (RenderPass) dispatch(new Object[]{this0}, 1571519153, -1571519150, System.identityHashCode(this0));
        this0.pipeline = pass;
        GlPipeline.dispatch(new Object[]{pass}, -749098976, 749098978, System.identityHashCode(pass));
        // 36197 is GL_TEXTURE_EXTERNAL_OES, the texture target for camera frames.
        this0.textureId = ((Integer) GlUtils.dispatch(new Object[]{36197}, -1244271153, 1244271153, 36197)).intValue();
        (this0.cameraTexture = new SurfaceTexture(this0.textureId)).setOnFrameAvailableListener(
                texture -> dispatch(new Object[]{this0, texture}, -569056478, 569056484, System.identityHashCode(this0)));
        // The frame listener is attached before the controller gets the texture, so the first
        // camera frame cannot arrive unobserved. Each frame dispatches the view and the texture,
        // the slot layout invokeCoreHook reads.
        controller.setPreviewTexture(this0.cameraTexture);
        int value = stateSwitch + 0x45;
        stateSeed = value % 128;
        if (value % 2 == 0) {
            int trap = 5 / 0;
        }
        return null;
    }

    /**
     * Forwards the rectangle and then the size, the slot order applyViewport reads: a Rect at
     * index 1 and a Size at index 2.
     */
    public final void setViewport(Rect onScreenImageRect, Size imageSize) {
        dispatch(new Object[]{this, onScreenImageRect, imageSize}, 849812915, -849812911, System.identityHashCode(this));
    }

    /**
     * Runs after a display Viewport can be computed; it ends by setting outputEnabled, which turns
     * on per-frame redraw requests.
     */
    private static Object updateLayout(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        Size imageSize = (Size) s[1];
        stateSeed = (stateSwitch + 0x61) % 128;
        // Runs the same dispatch as updateDisplayConfig with the image size, before
        // displayConfig's width and height are read below.
        dispatch(new Object[]{this0, imageSize}, -1642840781, 1642840796, System.identityHashCode(this0));
        // Gives the renderer the frame width and height from settings, together with displayConfig
        // and the mirror flag.
        this0.glRenderer.onLayoutRequested(
                ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -310252236, 310252237, System.identityHashCode(this0.settings))).intValue(),
                ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -475407344, 475407344, System.identityHashCode(this0.settings))).intValue(),
                this0.displayConfig, this0.mirrored);
        int w = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -310252236, 310252237, System.identityHashCode(this0.settings))).intValue();
        int h = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -475407344, 475407344, System.identityHashCode(this0.settings))).intValue();
        // Passes the same width and height to GlPipeline's static dispatch, with the width
        // doubling as its id key.
        GlPipeline.dispatch(new Object[]{w, h}, 557626001, -557626001, w);
        float offsetX;
        float offsetY;
        // Portrait trims horizontally and landscape trims vertically, so only one offset is
        // non-zero: half of the hidden fraction of the frame.
        if (!((Orientation) SessionConfig.ContextKey.dispatch(new Object[]{this0.scaleMode}, -1076871654, 1076871668, System.identityHashCode(this0.scaleMode))).isLandscape()) {
            int frameWidth = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -310252236, 310252237, System.identityHashCode(this0.settings))).intValue();
            // For example, frame width 1080 and displayed width 720 give (1080 - 720) / 1080 * 0.5
            // ≈ 0.167. The int difference is cast to float before dividing, so nothing truncates.
            // A frame width of 0 gives an infinite or NaN offset.
            offsetX = (float) (frameWidth - this0.displayConfig.width)
                    / ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -310252236, 310252237, System.identityHashCode(this0.settings))).intValue() * 0.5F;
            stateSeed = (stateSwitch + 0x15) % 128;
            offsetY = 0.0F;
        } else {
            int value = stateSwitch + 0x73;
            stateSeed = value % 128;
            float ratio;
            if (value % 2 == 0) {
                int frameHeight = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -475407344, 475407344, System.identityHashCode(this0.settings))).intValue();
                int shifted = this0.displayConfig.height + 1;
                // frameHeight - (height + 1) + 1 reduces to frameHeight - height, so both
                // landscape branches give the same ratio.
                ratio = (float) (frameHeight - shifted + 1)
                        / ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -475407344, 475407344, System.identityHashCode(this0.settings))).intValue();
            } else {
                float visible = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -475407344, 475407344, System.identityHashCode(this0.settings))).intValue()
                        - this0.displayConfig.height;
                ratio = visible / ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -475407344, 475407344, System.identityHashCode(this0.settings))).intValue();
            }
            // For example, frame height 1920 and displayed height 1440 give 480 / 1920 * 0.5 =
            // 0.125.
            offsetY = ratio * 0.5F;
            offsetX = 0.0F;
        }
        // This is the same sampling value createFilters uses to pick a pending layer. A
        // ValueVariant receives the computed offsets and a layout refresh. Anything else receives
        // an integer mode, and the offsets go unused.
        if (SessionConfig.ContextKey.dispatch(new Object[]{this0.scaleMode}, 1241347118, -1241347108, System.identityHashCode(this0.scaleMode)) instanceof SessionConfig.ValueKey.ValueVariant) {
            int value = stateSeed + 0x4b;
            stateSwitch = value % 128;
            if (value % 2 != 0) {
                this0.glRenderer.onPointChanged(offsetX, offsetY);
                this0.glRenderer.refreshLayout();
                ((Object) null).hashCode();
                throw null;
            }
            this0.glRenderer.onPointChanged(offsetX, offsetY);
            this0.glRenderer.refreshLayout();
            stateSwitch = (stateSeed + 3) % 128;
        } else {
            this0.glRenderer.applyMode(((Integer) SessionConfig.ContextKey.dispatch(new Object[]{this0.scaleMode}, 1761472297, -1761472293, System.identityHashCode(this0.scaleMode))).intValue());
            stateSeed = (stateSwitch + 0x21) % 128;
        }
        // Set last, after the renderer has its layout, so invokeCoreHook starts asking for redraws
        // only once layout is in place.
        this0.outputEnabled = true;
        int last = stateSwitch + 125;
        stateSeed = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * The result is cast to Size, so the selected helper must return one or null.
     */
    public final Size getPreviewSize() {
        return (Size) dispatch(new Object[]{this}, -2071771398, 2071771412, System.identityHashCode(this));
    }

    public final void setPreviewSize(Size previewSize) {
        dispatch(new Object[]{this, previewSize}, 697722693, -697722675, System.identityHashCode(this));
    }

    /**
     * Builds a new Size from the two integers in settings, width then height, so callers get a
     * snapshot that later surface changes do not alter.
     */
    private static Object createPreviewSize(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        int width = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -310252236, 310252237, System.identityHashCode(this0.settings))).intValue();
        int height = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -475407344, 475407344, System.identityHashCode(this0.settings))).intValue();
        Size size = new Size(width, height);
        int value = stateSeed + 101;
        stateSwitch = value % 128;
        if (value % 2 != 0) {
            int trap = 0 / 0;
        }
        return size;
    }

    private static Object computeSize(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        Size c = (Size) s[1];
        stateSwitch = (stateSeed + 0x1b) % 128;
        // A non-landscape orientation swaps the dimensions, so 1920x1080 becomes 1080x1920. A
        // landscape orientation returns the same Size object unchanged.
        if (!((Orientation) FrameSize.dispatch(new Object[]{this0.settings}, 1437730205, -1437730202, System.identityHashCode(this0.settings))).isLandscape()) {
            Size size = new Size(c.getHeight(), c.getWidth());
            int value = stateSeed + 0x3b;
            stateSwitch = value % 128;
            if (value % 2 != 0) {
                throw null;
            }
            return size;
        }
        int value = stateSeed + 0x5b;
        stateSwitch = value % 128;
        if (value % 2 != 0) {
            throw null;
        }
        return c;
    }

    /**
     * Its keys match the inner dispatch in applyViewport, so the size the renderer receives there
     * passes through the same helper.
     */
    private Size adjustSize(Size size) {
        return (Size) dispatch(new Object[]{this, size}, -1384643230, 1384643243, System.identityHashCode(this));
    }

    private static Object applyViewport(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        Rect onScreenImageRect = (Rect) s[1];
        Size size = (Size) s[2];
        int value = stateSeed + 0x71;
        stateSwitch = value % 128;
        boolean skip;
        if (value % 2 != 0) {
            skip = (Boolean) GlPipeline.dispatch(new Object[0], -773024851, 773024858, (int) System.currentTimeMillis());
            int trap = 2 / 0;
        } else {
            skip = (Boolean) GlPipeline.dispatch(new Object[0], -773024851, 773024858, (int) System.currentTimeMillis());
        }
        // When GlPipeline's dispatch reports true, the update is dropped and the renderer keeps
        // its previous preview size and rectangle.
        if (skip) {
            int next = stateSeed + 0x6b;
            stateSwitch = next % 128;
            if (next % 2 != 0) {
                int trap = 48 / 0;
            }
            return null;
        }
        // The rectangle is passed as given, but the size goes through the adjustSize dispatch
        // first.
        this0.glRenderer.onPreviewSizeChanged(onScreenImageRect,
                (Size) dispatch(new Object[]{this0, size}, -1384643230, 1384643243, System.identityHashCode(this0)));
        int next = stateSwitch + 0x39;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * onSurfaceChanged uses the same keys, so every surface size change asks again.
     */
    private void askForPermissions() {
        dispatch(new Object[]{this}, -994564447, 994564455, System.identityHashCode(this));
    }

    private static Object requestPermissions(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        int value = stateSwitch + 0x43;
        int reduced = value % 128;
        stateSeed = reduced;
        if (value % 2 == 0) {
            PermissionsDelegate delegate = this0.permissionsDelegate;
            throw null;
        }
        PermissionsDelegate delegate = this0.permissionsDelegate;
        // A null delegate is allowed and skips the call. Otherwise the delegate runs synchronously
        // on the calling thread, which is the GL thread when the request comes from
        // onSurfaceChanged.
        if (delegate != null) {
            stateSwitch = (reduced + 0x73) % 128;
            delegate.askForPermissions();
            int next = stateSwitch + 0x6b;
            stateSeed = next % 128;
            if (next % 2 == 0) {
                int quotient = 2 / 2;
            }
        }
        int last = stateSeed + 109;
        stateSwitch = last % 128;
        if (last % 2 != 0) {
            int trap = 43 / 0;
        }
        return null;
    }

    private static Object createFilters(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        // Reads the sampling value from scaleMode, so scaleMode must already be set. The value
        // both configures Effects and chooses the pending layer below.
        SessionConfig.ValueKey samplingMode = (SessionConfig.ValueKey) SessionConfig.ContextKey.dispatch(new Object[]{this0.scaleMode}, 1241347118, -1241347108, System.identityHashCode(this0.scaleMode));
        Effects effects = new Effects(samplingMode);
        // Every effect comes from the same Effects instance with this view's context and
        // glRenderer. Each cast fixes the class that kind must yield, and a mismatch fails with
        // ClassCastException.
        this0.cropFilter = (CropEffect) Effects.dispatch(new Object[]{effects, this0.context, Effects.Effect.CROP, this0.glRenderer}, 678977744, -678977742, System.identityHashCode(effects));
        this0.colorAdjustFilter = (NormalizingShader) Effects.dispatch(new Object[]{effects, this0.context, Effects.Effect.COLOR_ADJUSTMENT_LITE, this0.glRenderer}, 678977744, -678977742, System.identityHashCode(effects));
        this0.sobelFilter = (SobelEffect) Effects.dispatch(new Object[]{effects, this0.context, Effects.Effect.SOBEL_LITE, this0.glRenderer}, 678977744, -678977742, System.identityHashCode(effects));
        this0.composedFilter = (CropShader) Effects.dispatch(new Object[]{effects, this0.context, Effects.Effect.COMPOSED_LITE, this0.glRenderer}, 678977744, -678977742, System.identityHashCode(effects));
        this0.flashingFilter = (FlashingShader) Effects.dispatch(new Object[]{effects, this0.context, Effects.Effect.FLASHING_LITE, this0.glRenderer}, 678977744, -678977742, System.identityHashCode(effects));
        this0.vignetteFilter = (VignetteEffect) Effects.dispatch(new Object[]{effects, this0.context, Effects.Effect.VIGNETTE, this0.glRenderer}, 678977744, -678977742, System.identityHashCode(effects));
        this0.blurFilter = (BlurEffect) Effects.dispatch(new Object[]{effects, this0.context, Effects.Effect.BLUR_WITH_HOVAL, this0.glRenderer}, 678977744, -678977742, System.identityHashCode(effects));
        this0.roundCornersFilter = (RoundCornersShader) Effects.dispatch(new Object[]{effects, this0.context, Effects.Effect.ROUND_CORNERS_MASK, this0.glRenderer}, 678977744, -678977742, System.identityHashCode(effects));
        Orientation orientation = (Orientation) FrameSize.dispatch(new Object[]{this0.settings}, 1437730205, -1437730202, System.identityHashCode(this0.settings));
        // Seeds the pass with a float array that OrientationUtils derives from the settings
        // orientation, so the orientation must be set before this runs.
        RenderPass pl = new RenderPass((float[]) OrientationUtils.dispatch(new Object[]{orientation}, 1727034669, -1727034668, (int) System.currentTimeMillis()));
        // A ValueVariant takes the chain from getPostChain's keys; any other sampling value takes
        // the chain from getRenderChain's keys.
        if (samplingMode instanceof SessionConfig.ValueKey.ValueVariant) {
            int value = stateSeed + 0x65;
            stateSwitch = value % 128;
            if (value % 2 != 0) {
                pl.setPendingLayer((FilterChain) dispatch(new Object[]{this0}, -1897234316, 1897234325, System.identityHashCode(this0)));
                int trap = 93 / 0;
            } else {
                pl.setPendingLayer((FilterChain) dispatch(new Object[]{this0}, -1897234316, 1897234325, System.identityHashCode(this0)));
            }
            stateSeed = (stateSwitch + 0x39) % 128;
        } else {
            pl.setPendingLayer((FilterChain) dispatch(new Object[]{this0}, -1531814806, 1531814807, System.identityHashCode(this0)));
            stateSwitch = (stateSeed + 0x47) % 128;
        }
        int last = stateSwitch + 0x4d;
        stateSeed = last % 128;
        if (last % 2 == 0) {
            throw null;
        }
        // The pass is returned without being stored; the caller decides where it lives.
        return pl;
    }

    private static Object buildCropChain(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        FilterChain pipeline2 = new FilterChain();
        // Stages go in a fixed order: crop first, blur only when the scaleMode flag is false,
        // round corners last. The chain therefore has three or two stages.
        FilterChain.dispatch(new Object[]{pipeline2, this0.cropFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
        if (!((Boolean) SessionConfig.ContextKey.dispatch(new Object[]{this0.scaleMode}, -1836451112, 1836451121, System.identityHashCode(this0.scaleMode))).booleanValue()) {
            int value = stateSeed + 0x4d;
            stateSwitch = value % 128;
            if (value % 2 != 0) {
                FilterChain.dispatch(new Object[]{pipeline2, this0.blurFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
                int i = 76 / 0;
            } else {
                FilterChain.dispatch(new Object[]{pipeline2, this0.blurFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
            }
        }
        FilterChain.dispatch(new Object[]{pipeline2, this0.roundCornersFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
        int last = stateSwitch + 0x13;
        stateSeed = last % 128;
        if (last % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return pipeline2;
    }

    private static Object buildFullChain(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        FilterChain pipeline2 = new FilterChain();
        // Crop, Sobel and composed effects always come first. The scaleMode flag then adds
        // vignette plus blur when false, or colour adjustment alone when true, for five or four
        // stages.
        FilterChain.dispatch(new Object[]{pipeline2, this0.cropFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
        FilterChain.dispatch(new Object[]{pipeline2, this0.sobelFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
        FilterChain.dispatch(new Object[]{pipeline2, this0.composedFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
        if (!((Boolean) SessionConfig.ContextKey.dispatch(new Object[]{this0.scaleMode}, -1836451112, 1836451121, System.identityHashCode(this0.scaleMode))).booleanValue()) {
            int value = stateSeed + 27;
            stateSwitch = value % 128;
            if (value % 2 != 0) {
                FilterChain.dispatch(new Object[]{pipeline2, this0.vignetteFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
                FilterChain.dispatch(new Object[]{pipeline2, this0.blurFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
                int i = 66 / 0;
            } else {
                FilterChain.dispatch(new Object[]{pipeline2, this0.vignetteFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
                FilterChain.dispatch(new Object[]{pipeline2, this0.blurFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
            }
        } else {
            FilterChain.dispatch(new Object[]{pipeline2, this0.colorAdjustFilter}, 248909295, -248909295, System.identityHashCode(pipeline2));
            stateSwitch = (stateSeed + 0x1d) % 128;
        }
        stateSeed = (stateSwitch + 0x1b) % 128;
        return pipeline2;
    }

    /**
     * Only marks the surface ready. It is synchronized with onDrawFrame and resetRenderState, so
     * the flag change cannot interleave with a draw or a reset.
     */
    @Override
    public synchronized void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        int value = stateSeed + 97;
        stateSwitch = value % 128;
        if (value % 2 != 0) {
            this.surfaceReady = true;
        } else {
            this.surfaceReady = true;
        }
        stateSwitch = (stateSeed + 83) % 128;
    }

    /**
     * Runs on the GL thread on every size change. The new size is stored in settings before the
     * permission dispatch, so anything that dispatch reads sees the new dimensions.
     */
    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        int value = stateSwitch + 0x37;
        stateSeed = value % 128;
        if (value % 2 == 0) {
            FrameSize.dispatch(new Object[]{this.settings, width, height}, 647906496, -647906492, width);
            dispatch(new Object[]{this}, -994564447, 994564455, System.identityHashCode(this));
            throw null;
        }
        FrameSize.dispatch(new Object[]{this.settings, width, height}, 647906496, -647906492, width);
        dispatch(new Object[]{this}, -994564447, 994564455, System.identityHashCode(this));
        int next = stateSeed + 11;
        stateSwitch = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Synchronized so a reset cannot clear the counters or release the pipeline in the middle of a
     * draw.
     */
    @Override
    public synchronized void onDrawFrame(GL10 gl10) {
        int entry = stateSeed + 81;
        stateSwitch = entry % 128;
        if (entry % 2 == 0) {
            // Draws until every requested frame has been rendered.
            while (true) {
                while (true) {
                    // Nothing is drawn while the surface is not ready, for example after
                    // resetRenderState until onSurfaceCreated runs again.
                    if (this.surfaceReady) {
                        int current = stateSwitch;
                        stateSeed = (current + 0x1f) % 128;
                        // Equal counters mean no request is pending, so the method leaves without
                        // touching the texture.
                        if (this.drawCounter != this.renderedFrames) {
                            stateSeed = (current + 0x15) % 128;
                            int check = stateSwitch + 9;
                            stateSeed = check % 128;
                            if (check % 2 != 0) {
                                // A texture already freed by releaseTexture ends the draw before
                                // any GL work.
                                if (this.cameraTexture.isReleased()) {
                                    stateSwitch = (stateSeed + 0x7d) % 128;
                                    return;
                                }
                                GLES20.glClear(16384);
                                try {
                                    // Latches the newest camera frame into textureId. This must
                                    // happen on the thread that owns the GL context, which is
                                    // where onDrawFrame runs.
                                    this.cameraTexture.updateTexImage();
                                } catch (Exception e) {
                                    // A failed latch is logged and the frame is skipped without
                                    // being counted, so drawCounter still trails renderedFrames
                                    // and the next onDrawFrame tries again.
                                    IPLog.dispatch(new Object[]{"OpenGLRenderer", "updateTexImage() issue caught and handled"}, -499980130, 499980130, (int) System.currentTimeMillis());
                                    return;
                                }
                                int afterUpdate = (stateSwitch + 0x5d) % 128;
                                stateSeed = afterUpdate;
                                stateSwitch = (afterUpdate + 0x49) % 128;
                                // Counted before the draw, so a frame whose draw throws still
                                // counts as done.
                                this.drawCounter++;
                                GlPipeline activePipeline = this.pipeline;
                                int texture = this.textureId;
                                int width = ((Integer) FrameSize.dispatch(new Object[]{this.settings}, -310252236, 310252237, System.identityHashCode(this.settings))).intValue();
                                // The pass draws the external texture at the frame width and
                                // height from settings, together with displayConfig.
                                activePipeline.draw(texture, width, ((Integer) FrameSize.dispatch(new Object[]{this.settings}, -475407344, 475407344, System.identityHashCode(this.settings))).intValue(), this.displayConfig);
                                int height = ((Integer) FrameSize.dispatch(new Object[]{this.settings}, -475407344, 475407344, System.identityHashCode(this.settings))).intValue();
                                // RenderHooks receives the frame height, which also serves as the
                                // id key.
                                RenderHooks.dispatch(new Object[]{height}, -2099300730, 2099300730, height);
                                // The flush submits the queued commands before recordFrame, so the
                                // timer counts a frame whose commands are already submitted.
                                GLES20.glFlush();
                                // Feeds frameTracker, the tracker the CameraMessage branch of
                                // dispatch reads.
                                this.frameTracker.recordFrame();
                                int done = stateSwitch + 0x5b;
                                stateSeed = done % 128;
                                if (done % 2 == 0) {
                                    continue;
                                }
                                break;
                            }
                            this.cameraTexture.isReleased();
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }
                    int exit = stateSwitch + 0x45;
                    stateSeed = exit % 128;
                    if (exit % 2 == 0) {
                        int trap = 57 / 0;
                        return;
                    }
                    return;
                }
            }
        }
        ((Object) null).hashCode();
        throw null;
    }

    private static Object releaseTexture(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        int value = stateSwitch + 107;
        stateSeed = value % 128;
        if (value % 2 == 0) {
            SurfaceTexture surfaceTexture = this0.cameraTexture;
            ((Object) null).hashCode();
            throw null;
        }
        SurfaceTexture surfaceTexture = this0.cameraTexture;
        // The texture is null if startCameraPreview never ran, and then nothing happens. After
        // release, the isReleased check in onDrawFrame stops drawing.
        if (surfaceTexture != null) {
            surfaceTexture.release();
            stateSwitch = (stateSeed + 0x57) % 128;
        }
        return null;
    }

    /**
     * Returns whatever the dispatch yields; it does not read the pipeline field.
     */
    private RenderPass getPipeline() {
        return (RenderPass) dispatch(new Object[]{this}, 1571519153, -1571519150, System.identityHashCode(this));
    }

    /**
     * These keys are the same ones markStartTime uses for the chain it installs as the pending
     * layer.
     */
    private FilterChain getFilterChain() {
        return (FilterChain) dispatch(new Object[]{this}, 10878620, -10878608, System.identityHashCode(this));
    }

    private static Object markStartTime(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        int value = stateSwitch + 101;
        stateSeed = value % 128;
        if (value % 2 == 0) {
            this0.startTimeMillis = System.currentTimeMillis();
            this0.pipeline.setPendingLayer((FilterChain) dispatch(new Object[]{this0}, 10878620, -10878608, System.identityHashCode(this0)));
            int i = 36 / 0;
        } else {
            // Restarts the clock that updateElapsedTime measures from and swaps the pipeline's
            // pending layer. pipeline must already exist, as startCameraPreview creates it.
            this0.startTimeMillis = System.currentTimeMillis();
            this0.pipeline.setPendingLayer((FilterChain) dispatch(new Object[]{this0}, 10878620, -10878608, System.identityHashCode(this0)));
        }
        int next = stateSeed + 0x29;
        stateSwitch = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object updateElapsedTime(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        int value = stateSeed + 3;
        stateSwitch = value % 128;
        boolean started;
        if (value % 2 != 0) {
            // Before markStartTime runs, startTimeMillis is -1, so this value is the current epoch
            // time plus one millisecond rather than a short duration.
            long elapsedTime = System.currentTimeMillis() - this0.startTimeMillis;
            this0.glRenderer.onTimestamp(elapsedTime);
            started = this0.timerStarted;
        } else {
            long elapsedTime = System.currentTimeMillis() - this0.startTimeMillis;
            this0.glRenderer.onTimestamp(elapsedTime);
            started = this0.timerStarted;
        }
        // Only the first call reaches onIdle, because timerStarted is set just before it.
        if (!started) {
            stateSeed = (stateSwitch + 0xd) % 128;
            this0.timerStarted = true;
            this0.glRenderer.onIdle();
            stateSeed = (stateSwitch + 0x11) % 128;
        }
        int last = stateSwitch + 0x21;
        stateSeed = last % 128;
        if (last % 2 == 0) {
            int i = 82 / 0;
        }
        return null;
    }

    /**
     * Keys that createFilters uses for any sampling value other than ValueVariant.
     */
    private FilterChain getRenderChain() {
        return (FilterChain) dispatch(new Object[]{this}, -1531814806, 1531814807, System.identityHashCode(this));
    }

    /**
     * Keys that createFilters uses when the sampling value is a ValueVariant.
     */
    private FilterChain getPostChain() {
        return (FilterChain) dispatch(new Object[]{this}, -1897234316, 1897234325, System.identityHashCode(this));
    }

    private static Object createDisplayConfig(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        Size c = (Size) s[1];
        int value = stateSwitch + 75;
        stateSeed = value % 128;
        if (value % 2 != 0) {
            // PreviewMath combines the given Size with the frame width, height and orientation
            // into the Viewport that updateLayout and onDrawFrame read; the width also serves as
            // the id key.
            int width = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -310252236, 310252237, System.identityHashCode(this0.settings))).intValue();
            int height = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -475407344, 475407344, System.identityHashCode(this0.settings))).intValue();
            Orientation orientation = (Orientation) FrameSize.dispatch(new Object[]{this0.settings}, 1437730205, -1437730202, System.identityHashCode(this0.settings));
            this0.displayConfig = (Viewport) PreviewMath.dispatch(new Object[]{c, width, height, orientation}, 610622481, -610622481, width);
            return null;
        }
        int width = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -310252236, 310252237, System.identityHashCode(this0.settings))).intValue();
        int height = ((Integer) FrameSize.dispatch(new Object[]{this0.settings}, -475407344, 475407344, System.identityHashCode(this0.settings))).intValue();
        Orientation orientation = (Orientation) FrameSize.dispatch(new Object[]{this0.settings}, 1437730205, -1437730202, System.identityHashCode(this0.settings));
        this0.displayConfig = (Viewport) PreviewMath.dispatch(new Object[]{c, width, height, orientation}, 610622481, -610622481, width);
        throw null;
    }

    /**
     * updateLayout runs this same dispatch before it reads displayConfig.
     */
    private void updateDisplayConfig(Size size) {
        dispatch(new Object[]{this, size}, -1642840781, 1642840796, System.identityHashCode(this));
    }

    /**
     * invokeCoreHook runs these same keys once outputEnabled is true.
     */
    private void requestRedraw() {
        dispatch(new Object[]{this}, -2083314962, 2083314972, System.identityHashCode(this));
    }

    /**
     * The result is cast to CameraMessage, so the selected helper must return one or null.
     */
    public final CameraMessage getFrameMessage() {
        return (CameraMessage) dispatch(new Object[]{this}, 2132125757, -2132125752, System.identityHashCode(this));
    }

    public final void stopPipeline() {
        dispatch(new Object[]{this}, 2007515873, -2007515856, System.identityHashCode(this));
    }

    private static Object invokeCoreHook(Object[] s) {
        // Everything is wrapped, so any Throwable, checked or not, leaves through rethrow as the
        // same object.
        try {
            CameraPreviewView callback = (CameraPreviewView) s[0];
            SurfaceTexture surfaceTexture = (SurfaceTexture) s[1];
            int value = stateSeed + 0x11;
            stateSwitch = value % 128;
            boolean enabled;
            if (value % 2 != 0) {
                MethodKey methodKey = MethodKey.AND4;
                try {
                    Object[] hookArgs = {methodKey};
                    // The resolved Method is cached in ClassCache.methodCache under a fixed
                    // integer key, so class resolution and getMethod run only when the cache has
                    // no entry.
                    Object cached = ClassCache.methodCache.get(1936232862);
                    if (cached == null) {
                        // Resolves a class through ClassCache from three computed arguments and
                        // looks up its public do method that takes a MethodKey. Invoking it with a
                        // null receiver works only because that method is static.
                        cached = ((Class<?>) ClassCache.resolveClass((ViewConfiguration.getScrollBarSize() >> 8) + 31,
                                (char) (62476 - Color.blue(0)), Color.argb(0, 0, 0, 0) + 154))
                                .getMethod("do", MethodKey.class);
                        ClassCache.methodCache.put(1936232862, cached);
                    }
                    ((Method) cached).invoke(null, hookArgs);
                } catch (Throwable th) {
                    // Reflection wraps the callee's exception in InvocationTargetException, so its
                    // cause is unwrapped and thrown. A Throwable without a cause, such as a failed
                    // lookup, is thrown as it is.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                enabled = callback.outputEnabled;
                int i = 91 / 0;
            } else {
                MethodKey methodKey = MethodKey.AND4;
                try {
                    Object[] hookArgs = {methodKey};
                    Object cached = ClassCache.methodCache.get(1936232862);
                    if (cached == null) {
                        int classKey = Drawable.resolveOpacity(0, 0) + 31;
                        char classSeed = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 62476);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        cached = ((Class<?>) ClassCache.resolveClass(classKey, classSeed,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 154))
                                .getMethod("do", MethodKey.class);
                        ClassCache.methodCache.put(1936232862, cached);
                    }
                    ((Method) cached).invoke(null, hookArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                enabled = callback.outputEnabled;
            }
            // Frames that arrive before updateLayout has set outputEnabled are dropped without a
            // redraw; after that, each frame triggers the requestRedraw dispatch.
            if (enabled) {
                int next = stateSwitch + 0x57;
                stateSeed = next % 128;
                if (next % 2 == 0) {
                    dispatch(new Object[]{callback}, -2083314962, 2083314972, System.identityHashCode(callback));
                    ((Object) null).hashCode();
                    throw null;
                }
                dispatch(new Object[]{callback}, -2083314962, 2083314972, System.identityHashCode(callback));
            }
            stateSwitch = (stateSeed + 0x15) % 128;
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void pausePreview() {
        dispatch(new Object[]{this}, -1228271620, 1228271639, System.identityHashCode(this));
    }

    /**
     * delayMs doubles as the id key, so the selected case depends on the delay value as well as
     * the fixed keys.
     */
    public final void setFrameDelay(int delayMs) {
        dispatch(new Object[]{this, delayMs}, 1810839250, -1810839250, delayMs);
    }

    private static Object queueFrameRedraw(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        int value = stateSwitch + 0x61;
        stateSeed = value % 128;
        if (value % 2 == 0) {
            this0.queueEvent(() -> dispatch(new Object[]{this0}, 139749427, -139749416, System.identityHashCode(this0)));
            throw null;
        }
        // queueEvent runs the lambda later on the GL thread, so the dispatched work is ordered
        // with rendering and does not run on the caller's thread.
        this0.queueEvent(() -> dispatch(new Object[]{this0}, 139749427, -139749416, System.identityHashCode(this0)));
        stateSwitch = (stateSeed + 3) % 128;
        return null;
    }

    private static Object requestFrame(Object[] s) {
        CameraPreviewView this0 = (CameraPreviewView) s[0];
        int value = stateSeed + 0x41;
        stateSwitch = value % 128;
        if (value % 2 != 0) {
            boolean ready = this0.surfaceReady;
            int i = 98 / 0;
            if (!ready) {
                stateSwitch = (stateSeed + 73) % 128;
                return null;
            }
        } else if (!this0.surfaceReady) {
            stateSwitch = (stateSeed + 73) % 128;
            return null;
        }
        // The counter rises before requestRender, so onDrawFrame, which may start at once on the
        // GL thread, already sees a pending frame.
        this0.renderedFrames++;
        this0.requestRender();
        int next = stateSeed + 0x29;
        stateSwitch = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Forwards straight to glRenderer without keeping a copy in this view.
     */
    public void setHovalScaleFactor(float value) {
        int step = stateSwitch + 0x35;
        stateSeed = step % 128;
        if (step % 2 == 0) {
            this.glRenderer.setHovalScaleFactor(value);
            throw null;
        }
        this.glRenderer.setHovalScaleFactor(value);
    }

    /**
     * Forwards the flag to glRenderer; this view keeps no copy of it.
     */
    public void setLAEndAnimationFlag(boolean value) {
        int step = stateSwitch + 0x23;
        stateSeed = step % 128;
        if (step % 2 == 0) {
            this.glRenderer.setLAEndAnimationFlag(value);
            throw null;
        }
        this.glRenderer.setLAEndAnimationFlag(value);
        int next = stateSeed + 0x3f;
        stateSwitch = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Forwards the progress value to glRenderer unchanged, with no range check here.
     */
    public void setInnerBlurProgress(float innerBlurPxProgress) {
        stateSeed = (stateSwitch + 0x57) % 128;
        this.glRenderer.setInnerBlurProgress(innerBlurPxProgress);
        int next = stateSwitch + 3;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            int i = 48 / 0;
        }
    }

    /**
     * Unlike the other setters, this keeps the style in filterStyle as well as forwarding it to
     * the renderer's onResultReady.
     */
    public void setNaturalFilterStyle(SessionConfig.ConfigListener configListener) {
        stateSeed = (stateSwitch + 0x47) % 128;
        this.filterStyle = configListener;
        this.glRenderer.onResultReady(configListener);
        stateSeed = (stateSwitch + 0x43) % 128;
    }

    public final synchronized void resetRenderState() {
        int value = stateSwitch + 0x25;
        stateSeed = value % 128;
        // Clearing surfaceReady and both counters first makes onDrawFrame draw nothing and
        // requestFrame ignore requests until onSurfaceCreated sets the flag again.
        if (value % 2 == 0) {
            this.surfaceReady = false;
            this.drawCounter = 0;
            this.renderedFrames = 0;
        } else {
            this.surfaceReady = false;
            this.drawCounter = 0;
            this.renderedFrames = 0;
        }
        // pipeline is null if startCameraPreview never ran, and then the release is skipped.
        if (this.pipeline != null) {
            this.pipeline.release();
        }
        CameraCallbacks controller = this.cameraController;
        if (controller != null) {
            stateSeed = (stateSwitch + 123) % 128;
            // The controller receives a callback that dispatches on this view whenever the
            // controller invokes it.
            controller.closeCamera(() -> dispatch(new Object[]{this}, 1395058730, -1395058728, System.identityHashCode(this)));
            stateSeed = (stateSwitch + 15) % 128;
        }
        int last = stateSeed + 0x5b;
        stateSwitch = last % 128;
        if (last % 2 != 0) {
            int i3 = 25 / 0;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown without
     * being declared or wrapped. The RuntimeException return type lets callers write throw
     * rethrow(th), so the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
