/*
 * Declares one shared hub of Kotlin flows through which components read and publish state and
 * events. Each MutableStateFlow always holds a current value that new collectors receive at once.
 * Setting a value equal to the current one emits nothing, which suits state such as orientation,
 * counts, sizes and status. Each MutableSharedFlow carries discrete events such as frames,
 * packets, failures and results, with replay and buffering set by whoever creates it. A reset call
 * is declared, and implementations decide what it restores.
 */
package com.jallelor.sdk.events;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Size;

import com.jallelor.sdk.JalleLorState;
import com.jallelor.sdk.capture.CaptureResult;
import com.jallelor.sdk.capture.SensorTypes;
import com.jallelor.sdk.capture.ShortKey;
import com.jallelor.sdk.cameray.CameraApi;
import com.jallelor.sdk.cameray.CameraFrame;
import com.jallelor.sdk.cameray.CameraStatus;
import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.codec.CodecSelector;
import com.jallelor.sdk.face.model.FaceFeature;
import com.jallelor.sdk.session.SessionState;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateFlows {

    MutableStateFlow<String> getSessionId();

    MutableStateFlow<FlowEvents.FaceState> getDetectionState();

    MutableStateFlow<Orientation> getDeviceOrientation();

    MutableStateFlow<Integer> getFrameCount();

    MutableStateFlow<CameraApi> getCameraInfo();

    MutableStateFlow<Orientation> getOrientation();

    MutableStateFlow<FaceEvent.Mesh> getMeshState();

    MutableStateFlow<Size> getPreviewSize();

    /**
     * Bitmap does not override equals, so assigning the same Bitmap object again emits nothing
     * even if its pixels were redrawn. Assign a new object to notify collectors. The same holds
     * for the frame bitmap flow.
     */
    MutableStateFlow<Bitmap> getLastBitmap();

    MutableStateFlow<CropRegion> getCropRegion();

    MutableStateFlow<String> getToken();

    MutableStateFlow<Long> getTimestamp();

    MutableStateFlow<String> getMessage();

    MutableStateFlow<Bitmap> getFrameBitmap();

    MutableStateFlow<SensorTypes> getQualityState();

    MutableStateFlow<Integer> getAttemptCount();

    MutableSharedFlow<FaceFeature> getFeatureFlow();

    MutableStateFlow<Boolean> getReadyFlow();

    MutableSharedFlow<SurfaceTexture> getSurfaceFlow();

    MutableSharedFlow<String> getErrorFlow();

    /**
     * Despite the is-prefix, this returns a mutable flow of the running flag rather than a
     * Boolean. Read its value or collect it.
     */
    MutableStateFlow<Boolean> isRunning();

    MutableSharedFlow<ShortKey> getEventFlow();

    MutableSharedFlow<Outcome> getOutcomeFlow();

    MutableSharedFlow<AnalysisResult> getAnalysisFlow();

    MutableSharedFlow<PreviewState> getPreviewFlow();

    MutableSharedFlow<FrameEncoded> getEncodedFrameFlow();

    MutableSharedFlow<CaptureUpdate> getCaptureUpdateFlow();

    MutableSharedFlow<CameraFrame> getCameraFrameFlow();

    MutableSharedFlow<CaptureEvent> getCaptureEventFlow();

    MutableSharedFlow<CameraEvent> getCameraEventFlow();

    MutableSharedFlow<FramePacket> getPacketFlow();

    MutableSharedFlow<FlowEvents.Reading> getReadingFlow();

    MutableSharedFlow<FlowEvents.StateEvent> getStateEventFlow();

    MutableSharedFlow<FaceEvent.Event> getFaceEventFlow();

    MutableSharedFlow<FlowEvents.CollectionEvent> getCollectionEventFlow();

    MutableSharedFlow<Failure> getFailureFlow();

    /**
     * What this clears or replaces on each flow is set by the implementation, not by this
     * interface.
     */
    void reset();

    MutableSharedFlow<FaceEvent.PointSnapshot> getPointSnapshotFlow();

    MutableSharedFlow<FinalResult> getFinalResultFlow();

    MutableSharedFlow<CaptureState> getCaptureStateFlow();

    MutableSharedFlow<CaptureResult> getCaptureResultFlow();

    MutableStateFlow<JalleLorState> getState();

    MutableStateFlow<SessionState> getSessionState();

    MutableSharedFlow<Integer> getProgressFlow();

    MutableStateFlow<CameraStatus> getCameraStatus();

    MutableStateFlow<Size> getViewSize();

    MutableStateFlow<CodecSelector> getCodecSelector();
}
