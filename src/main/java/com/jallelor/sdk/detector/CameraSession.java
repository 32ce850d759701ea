/*
 * Wraps a face-analysis Estimator in a per-camera session that turns each frame and its optional
 * face feature into a Packet carrying a FaceStatus. Every method, public or private, routes
 * through the static dispatch switch. The switch picks a handler from an opcode pair and passes
 * arguments in an Object array with the session first. processFrame reaches createResult, which
 * sends CAMERA1 sessions through evaluateFrame's timing and listener logic and other sessions
 * straight to buildFramePacket. Shared state is the engine and the last cropped bitmap, plus the
 * running flag, start time and faceDetected latch, which only CAMERA1 sessions use.
 */
package com.jallelor.sdk.detector;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.jallelor.sdk.cameray.CameraApi;
import com.jallelor.sdk.cameray.ExifData;
import com.jallelor.sdk.cameray.FrameListener;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.packet.FaceStatus;
import com.jallelor.sdk.packet.Packet;

public class CameraSession implements FrameProcessor {

  /**
   * Selects a handler by the sum of opId and value, so wcCount never changes the case; for example
   * 71054758 plus -71054754 gives 4, buildFramePacket. Any sum without its own case, including 0,
   * falls through to isCamera1. Each wcArgs array must hold the session at index 0 and the
   * handler's further arguments in order, or the casts throw.
   */
  public static Object dispatch(Object[] wcArgs, int opId, int value, int wcCount) {
    int o = opId;
    int clsId = value;
    int callCount = wcCount;
    Object clsEx = null;

    // evaluates to opId + value
    int fieldList = o * -167 + clsId * -167 + (~(~o | ~clsId) | ~(~clsId | ~callCount)) * 168 + ~(~o | ~clsId | callCount) * 168 + (~(o | ~clsId | callCount) | ~(clsId | ~o) | ~(~o | ~callCount)) * 168;
    switch (fieldList) {
    case 3:
      clsEx = createResult(wcArgs);
      break;
    case 7:
      clsEx = describeEngine(wcArgs);
      break;
    case 2:
      clsEx = checkTiming(wcArgs);
      break;
    case 10: {
      CameraSession session = (CameraSession) wcArgs[0];
      clsEx = session.engine.getRatio();
      break;
    }
    case 4:
      clsEx = buildFramePacket(wcArgs);
      break;
    case 11:
      clsEx = evaluateFrame(wcArgs);
      break;
    case 6: {
      CameraSession session = (CameraSession) wcArgs[0];
      float threshold = ((Number) wcArgs[1]).floatValue();
      session.engine.setThreshold(threshold);
      break;
    }
    case 1:
      clsEx = setActive(wcArgs);
      break;
    case 5: {
      CameraSession session = (CameraSession) wcArgs[0];
      session.engine.resetState();
      break;
    }
    case 12:
      clsEx = checkCapture(wcArgs);
      break;
    case 8: {
      CameraSession session = (CameraSession) wcArgs[0];
      Bitmap bitmap;
      bitmap = session.lastBitmap;
      clsEx = bitmap;
      break;
    }
    case 9:
      clsEx = releaseEngine(wcArgs);
      break;
    default:
      clsEx = isCamera1(wcArgs);
      break;

    }

    return clsEx;
  }

  private final Estimator engine;

  private final CameraApi cameraType;

  private final FrameProcessor.DetectorListener listener;

  /**
   * Cropped face region from the latest frame with a face, reset to null by a frame without one;
   * getBitmap returns it.
   */
  private Bitmap lastBitmap;

  /**
   * Written only by setActive on CAMERA1 sessions; while false, evaluateFrame builds no packet.
   */
  private boolean running = false;

  /**
   * Latched when stability is reached during a run, so the next idle frame calls listener.setFlag
   * without waiting for the timeout.
   */
  private boolean faceDetected = false;

  /**
   * Reset on every effective setActive call; evaluateFrame measures elapsed milliseconds from it.
   */
  private long startTime = 0L;

  public CameraSession(Context context, CameraApi cameraType, EngineConfig config, FrameProcessor.DetectorListener listener, FrameListener frameListener) {
    this.engine = new Estimator(context, config, frameListener);
    this.cameraType = cameraType;
    this.listener = listener;
  }

  private static Object releaseEngine(Object[] wcArgs) {
    CameraSession session = (CameraSession) wcArgs[0];
    ExifData exifData = (ExifData) wcArgs[1];
    session.engine.setCallback(exifData);
    return null;
  }

  private static Object createResult(Object[] wcArgs) {
    CameraSession session = (CameraSession) wcArgs[0];
    Bitmap bitmap = (Bitmap) wcArgs[1];
    FaceFeature feature = (FaceFeature) wcArgs[2];
    Object[] frameArgs = {session, bitmap, feature};
    // Case 0 is the CAMERA1 check; true routes to case 11, evaluateFrame, otherwise to case 4,
    // buildFramePacket.
    if ((Boolean) dispatch(new Object[]{session}, 2048028811, -2048028811, System.identityHashCode(session))) {
      return (Packet) dispatch(frameArgs, 1261117106, -1261117095, System.identityHashCode(session));
    }
    return (Packet) dispatch(frameArgs, 71054758, -71054754, System.identityHashCode(session));
  }

  private static Object buildFramePacket(Object[] wcArgs) {
    try {
      CameraSession session = (CameraSession) wcArgs[0];
      Bitmap bitmap = (Bitmap) wcArgs[1];
      FaceFeature feature = (FaceFeature) wcArgs[2];
      // Without a face, the engine's variance and histogram inputs are set to null so no earlier
      // face carries into this state.
      if (feature == null) {
        session.engine.accumulateVariance(null);
        session.engine.setHistogram(null);
        session.lastBitmap = null;
      } else {
        RectF bounds = (RectF) FaceFeature.dispatch(new Object[]{feature}, 750303276, -750303276, System.identityHashCode(feature));
        // Trims 30% of the face width from each side and 20% of the height from top and bottom;
        // bounds 100..300 by 50..250 give margins 60 and 40, so the crop sits at (160, 90) and is
        // 80 by 120.
        int marginX = (int) ((bounds.right - bounds.left) * 0.6 / 2.0);
        int marginY = (int) ((bounds.bottom - bounds.top) * 0.4 / 2.0);
        int cropX = (int) bounds.left + marginX;
        int cropY = (int) bounds.top + marginY;
        int cropWidth = (int) (bounds.right - bounds.left) - marginX * 2;
        int cropHeight = (int) (bounds.bottom - bounds.top) - marginY * 2;
        Bitmap preparedBitmap = session.lastBitmap = (Bitmap) BitmapUtils.dispatch(
            new Object[]{bitmap, cropX, cropY, cropWidth, cropHeight}, -1124354868, 1124354869, cropX);
        Histogram hist = new Histogram(preparedBitmap);
        session.engine.accumulateVariance(((Double) FaceFeature.dispatch(new Object[]{feature}, 1931782450, -1931782449, System.identityHashCode(feature))).doubleValue());
        session.engine.setHistogram(hist);
      }

      SessionState sessionState;
      // Passes the CAMERA1 flag into the state; applyState then sets nonLegacyCamera to its
      // inverse.
      sessionState = session.engine.buildState((Boolean) dispatch(new Object[]{session}, 2048028811, -2048028811, System.identityHashCode(session)));
      session.applyState(sessionState);
      // Checks run in priority order: NO_FACE, then TOO_BRIGHT, then TOO_FAR, then TOO_CLOSE, with
      // READY only when none applies.
      FaceStatus status = FaceStatus.READY;
      if (feature == null) {
        status = FaceStatus.NO_FACE;
      } else if (!session.engine.isTooBright()) {
        if (session.engine.isTooFar()) {
          status = FaceStatus.TOO_FAR;
        } else if (session.engine.isTooClose()) {
          status = FaceStatus.TOO_CLOSE;
        }
      } else {
        status = FaceStatus.TOO_BRIGHT;
      }
      return new Packet(status, sessionState);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Object evaluateFrame(Object[] wcArgs) {
    CameraSession session = (CameraSession) wcArgs[0];
    Bitmap bitmap = (Bitmap) wcArgs[1];
    FaceFeature feature = (FaceFeature) wcArgs[2];

    // Computed before the running check so both branches use the same elapsed time.
    long elapsed = System.currentTimeMillis() - session.startTime;
    if (session.running) {
      Packet result;
      // Case 4 builds the packet; the listener hears every faceless frame, but a face frame only
      // once checkStability (case 2) passes.
      result = (Packet) dispatch(new Object[]{session, bitmap, feature}, 71054758, -71054754, System.identityHashCode(session));

      if (feature == null) {
        session.listener.onUpdate();
      } else if ((Boolean) dispatch(new Object[]{session, elapsed}, -1677182186, 1677182188, System.identityHashCode(session))) {
        session.faceDetected = true;
        session.listener.onUpdate();
      }
      return result;
    }

    // When idle, returns null silently unless a face was latched, a face is present, or
    // checkTimeout (case 12) passes; any of these clears the latch and calls listener.setFlag.
    if (feature == null) {
      if (!session.faceDetected) {
        if (!(Boolean) dispatch(new Object[]{session, elapsed}, 1761672731, -1761672719, System.identityHashCode(session))) {
          return null;
        }
      }
    }
    session.faceDetected = false;
    session.listener.setFlag();
    return null;
  }

  private static Object isCamera1(Object[] wcArgs) {
    CameraSession session = (CameraSession) wcArgs[0];
    return session.cameraType == CameraApi.CAMERA1;
  }

  private static Object setActive(Object[] wcArgs) {
    CameraSession session = (CameraSession) wcArgs[0];
    boolean active = (Boolean) wcArgs[1];
    // Only CAMERA1 sessions are affected; for other camera types this is a no-op.
    if ((Boolean) dispatch(new Object[]{session}, 2048028811, -2048028811, System.identityHashCode(session))) {
      session.running = active;
      session.startTime = System.currentTimeMillis();
      if (active) {
        // Case 5 clears the engine state so each new run starts fresh.
        dispatch(new Object[]{session}, -1918713057, 1918713062, System.identityHashCode(session));
      }
    }
    return null;
  }

  private static Object checkTiming(Object[] wcArgs) {
    try {
      CameraSession session = (CameraSession) wcArgs[0];
      long elapsed = ((Number) wcArgs[1]).longValue();
      return session.engine.checkStability(elapsed);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static Object checkCapture(Object[] wcArgs) {
    try {
      CameraSession session = (CameraSession) wcArgs[0];
      long elapsed = ((Number) wcArgs[1]).longValue();
      return session.engine.checkTimeout(elapsed);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private synchronized void applyState(SessionState sessionState) {
    if (cameraType == CameraApi.CAMERA1) {
      sessionState.nonLegacyCamera = false;
    } else {
      sessionState.nonLegacyCamera = true;
    }
  }

  private static Object describeEngine(Object[] wcArgs) {
    CameraSession session = (CameraSession) wcArgs[0];
    String label = (String) Estimator.dispatch(new Object[]{session.engine}, -1895980186, 1895980186, System.identityHashCode(session.engine));
    return label;
  }

  @Override
  public final String getLabel() {
    // Case 7, describeEngine.
    return (String) dispatch(new Object[]{this}, -1268073972, 1268073979, System.identityHashCode(this));
  }

  @Override
  public final double getScore() {
    // Case 10 returns the engine's ratio.
    return ((Double) dispatch(new Object[]{this}, 1334923543, -1334923533, System.identityHashCode(this))).doubleValue();
  }

  @Override
  public final Bitmap getBitmap() {
    // Case 8 returns lastBitmap.
    return (Bitmap) dispatch(new Object[]{this}, -523249122, 523249130, System.identityHashCode(this));
  }

  private void reset() {
    // Case 5, engine.resetState.
    dispatch(new Object[]{this}, -1918713057, 1918713062, System.identityHashCode(this));
  }

  private boolean checkTimeout(long elapsed) throws EvalException {
    // Case 12, engine.checkTimeout.
    return (Boolean) dispatch(new Object[]{this, elapsed}, 1761672731, -1761672719, System.identityHashCode(this));
  }

  private boolean checkStability(long elapsed) throws EvalException {
    // Case 2, engine.checkStability.
    return (Boolean) dispatch(new Object[]{this, elapsed}, -1677182186, 1677182188, System.identityHashCode(this));
  }

  @Override
  public final void setFlag(boolean active) {
    // Case 1, setActive.
    dispatch(new Object[]{this, active}, -1024533723, 1024533724, System.identityHashCode(this));
  }

  private boolean hasFace() {
    // Case 0 returns whether the camera type is CAMERA1, the same result as isCamera1.
    return (Boolean) dispatch(new Object[]{this}, 2048028811, -2048028811, System.identityHashCode(this));
  }

  private Packet analyzeLegacy(Bitmap bitmap, FaceFeature feature) throws EvalException {
    // Case 11, evaluateFrame.
    return (Packet) dispatch(new Object[]{this, bitmap, feature}, 1261117106, -1261117095, System.identityHashCode(this));
  }

  private Packet analyzeFrame(Bitmap bitmap, FaceFeature feature) throws EvalException {
    // Case 4, buildFramePacket.
    return (Packet) dispatch(new Object[]{this, bitmap, feature}, 71054758, -71054754, System.identityHashCode(this));
  }

  @Override
  public final Packet processFrame(Bitmap bitmap, FaceFeature feature) throws EvalException {
    // Case 3, createResult, which chooses between cases 11 and 4.
    return (Packet) dispatch(new Object[]{this, bitmap, feature}, 101275780, -101275777, System.identityHashCode(this));
  }

  @Override
  public final void setThreshold(float threshold) {
    // Case 6 forwards the threshold to the engine.
    dispatch(new Object[]{this, threshold}, 1127391636, -1127391630, System.identityHashCode(this));
  }

  @Override
  public final void setCallback(ExifData exifData) {
    // Case 9 hands the EXIF data to engine.setCallback.
    dispatch(new Object[]{this, exifData}, 1920968168, -1920968159, System.identityHashCode(this));
  }

  // lets checked exceptions pass through the Object-returning helpers
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure makes this cast unchecked, so any Throwable leaves unchanged; the RuntimeException
    // return type lets callers write throw rethrow(thrown).
    throw (T) thrown;
  }
}
