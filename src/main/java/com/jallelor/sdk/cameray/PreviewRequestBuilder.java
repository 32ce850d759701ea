/*
 * Configures a Camera2 preview CaptureRequest.Builder. The constructor adds the given surfaces as
 * targets and sets continuous-picture autofocus and a frame-rate range. It also sets a crop region
 * when the scale exceeds 1, leaves AE and AWB unlocked, and sets a single AE metering rectangle.
 * After construction, callers can change the AE/AWB lock, remove a target surface and build the
 * request. Each of these goes through the static dispatch, whose selector works out to base +
 * offset. Along the way the shared static counters branchSeed and branchState are rewritten.
 */
package com.jallelor.sdk.cameray;

import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Range;
import android.view.Surface;

import java.util.List;

class PreviewRequestBuilder {

    // State used by the control-flow checks around each operation.
    private static int branchSeed = 1;
    private static int branchState;

    /**
     * This is the single builder that every operation changes. Each build() call turns its current
     * settings into a new CaptureRequest.
     */
    private final CaptureRequest.Builder requestBuilder;

    public static Object dispatch(Object[] args, int base, int offset, int mix) {
        int both = ~(~base | ~offset);
        int either = base | offset;
        // The bitwise terms cancel, leaving selector equal to base + offset, so mix has no effect.
        // For example, removeTarget passes 1768611807 and -1768611805, giving 2.
        int selector = base * -755 + offset * -755 + both * 1512 + (~(either | mix) | both) * -756 + (either | ~mix) * 756;
        switch (selector) {
            case 1:
                return applyLocks(args);
            case 2:
                return removeSurface(args);
            case 3: {
                PreviewRequestBuilder builder = (PreviewRequestBuilder) args[0];
                // CONTROL_AE_REGIONS takes an array, so the one rectangle is wrapped in a
                // one-element array. Setting it replaces any AE regions set before.
                MeteringRectangle[] regions = {(MeteringRectangle) args[1]};
                int unusedMod = 2 % 2;
                System.identityHashCode(builder);
                System.identityHashCode(builder);
                builder.requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, regions);
                int seed = branchSeed;
                int next = (seed ^ 0x5d) + ((seed & 0x5d) << 1);
                branchState = next % 128;
                int parity = next % 2;
                return null;
            }
            case 4: {
                RectF fraction = (RectF) args[0];
                Rect activeRegion = (Rect) args[1];
                int unusedMod = 2 % 2;
                // Scales fractions by the active region's width and height, truncating toward
                // zero. Negative offsets are clamped to 0, and sizes are capped at the full
                // region, with weight 1000. For example, fraction (0.25, 0.25, 0.75, 0.75) on a
                // 4000x3000 region gives x=1000, y=750, width=2000, height=1500.
                MeteringRectangle rectangle = new MeteringRectangle(Math.max(0, (int) (fraction.left * activeRegion.width())),
                        Math.max(0, (int) (fraction.top * activeRegion.height())),
                        Math.min(activeRegion.width(), (int) (fraction.width() * activeRegion.width())),
                        Math.min(activeRegion.height(), (int) (fraction.height() * activeRegion.height())), 1000);
                int next = branchSeed + 81;
                branchState = next % 128;
                int parity = next % 2;
                return rectangle;
            }
            default:
                // Any selector outside 1 to 4 lands here, including the 0 passed by build().
                return buildRequest(args);
        }
    }

    PreviewRequestBuilder(
            CameraDevice cameraDevice,
            Camera2Info cameraInfo,
            List<Surface> surfaces,
            FrameListener frameListener,
            RectF meteringRegion
                         ) throws CameraAccessException {
        // This field must be assigned first, because setAeAwbLock and applyMeteringRegion at the
        // end of the constructor read it through dispatch. A CameraAccessException from the device
        // propagates out of the constructor.
        requestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);

        // Every surface in the list becomes an output target, and an empty list adds none.
        for (final Surface surface : surfaces) {
            requestBuilder.addTarget(surface);
        }

        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

        final Range frameRateRange = (Range) Camera2Info.dispatch(new Object[]{cameraInfo}, 730546133, -730546126,
                System.identityHashCode(cameraInfo));
        // Lock FPS range to supplied bounds
        requestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, frameRateRange);

        // The frame listener turns a Float taken from cameraInfo into a scale factor. Only a value
        // above 1 leads to a crop, so a scale of 1 or less leaves SCALER_CROP_REGION unset by this
        // code.
        final double scale = frameListener.computeScale(CameraApi.CAMERA2,
                (Float) Camera2Info.dispatch(new Object[]{cameraInfo}, 1587090586, -1587090584,
                        System.identityHashCode(cameraInfo)));
        if (scale > 1d) {
            final Rect activeRegion = (Rect) Camera2Info.dispatch(new Object[]{cameraInfo}, -1649952968, 1649952972,
                    System.identityHashCode(cameraInfo));
            // CameraValueConverter derives the crop rectangle from the active-array rectangle and
            // the scale.
            final Rect cropRegion = (Rect) CameraValueConverter.dispatch(new Object[]{activeRegion, scale}, 755650863,
                    -755650860, (int) System.currentTimeMillis());
            requestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
        }

        // Starts with AE and AWB unlocked. The fractional metering region is then converted
        // against the same active-array rectangle that the crop uses.
        setAeAwbLock(false);
        applyMeteringRegion(toMeteringRectangle(meteringRegion,
                (Rect) Camera2Info.dispatch(new Object[]{cameraInfo}, -1649952968, 1649952972,
                        System.identityHashCode(cameraInfo))));
    }

    /**
     * Sets the AE and AWB lock keys to the same Boolean, so the two change together. args[1] is
     * the value boxed by setAeAwbLock.
     */
    private static Object applyLocks(Object[] args) {
        PreviewRequestBuilder builder = (PreviewRequestBuilder) args[0];
        Boolean lock = (Boolean) args[1];
        int unusedMod = 2 % 2;
        int state = branchState;
        int flipped = state ^ 3;
        int doubled = (state & 3 | flipped) << 1;
        int negated = -flipped;
        int next = (doubled & negated) + (doubled | negated);
        branchSeed = next % 128;
        if (next % 2 == 0) {
            builder.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, lock);
            builder.requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, lock);
            ((Object) null).hashCode();
            throw null;
        }
        builder.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, lock);
        builder.requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, lock);
        return null;
    }

    /**
     * A null surface skips removal entirely, but the shared counters are still updated.
     */
    private static Object removeSurface(Object[] args) {
        PreviewRequestBuilder builder = (PreviewRequestBuilder) args[0];
        Surface surface = (Surface) args[1];
        int unusedMod = 2 % 2;
        int seed = branchSeed;
        int next = ((seed | 0x40) << 1) - (seed ^ 0x40) - 1;
        int state = next % 128;
        branchState = state;
        int parity = next % 2;
        if (surface != null) {
            state += 62;
            int mixed = ~state + (state << 1);
            branchSeed = mixed % 128;
            if (mixed % 2 == 0) {
                builder.requestBuilder.removeTarget(surface);
                int trap = 58 / 0;
            } else {
                builder.requestBuilder.removeTarget(surface);
            }
        }
        int after = branchSeed + 27;
        branchState = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Returns a new CaptureRequest built from the current settings. Later changes to the builder
     * do not affect a request already returned.
     */
    private static Object buildRequest(Object[] args) {
        PreviewRequestBuilder builder = (PreviewRequestBuilder) args[0];
        int unusedMod = 2 % 2;
        int seed = branchSeed;
        int low = seed & 0x75;
        int next = ((seed | 0x75) & ~low) + (low << 1);
        branchState = next % 128;
        int parity = next % 2;
        CaptureRequest.Builder requestBuilder = builder.requestBuilder;
        if (parity != 0) {
            requestBuilder.build();
            throw null;
        }
        CaptureRequest request = requestBuilder.build();
        int after = branchState + 49;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            int trap = 87 / 0;
        }
        return request;
    }

    /**
     * This pair sums to 4, which selects the rectangle-conversion case. mix comes from the clock
     * but does not affect which case runs.
     */
    private static MeteringRectangle toMeteringRectangle(RectF r, Rect activeRegionRect) {
        return (MeteringRectangle) dispatch(new Object[]{r, activeRegionRect}, 293521442, -293521438,
                (int) System.currentTimeMillis());
    }

    final CaptureRequest build() {
        // This pair sums to 0, which reaches the default case and buildRequest.
        return (CaptureRequest) dispatch(new Object[]{this}, -1483343338, 1483343338, System.identityHashCode(this));
    }

    final void removeTarget(Surface surface) {
        // This pair sums to 2, which selects removeSurface.
        dispatch(new Object[]{this, surface}, 1768611807, -1768611805, System.identityHashCode(this));
    }

    private void applyMeteringRegion(MeteringRectangle meteringRect) {
        // This pair sums to 3, which selects the case that sets CONTROL_AE_REGIONS.
        dispatch(new Object[]{this, meteringRect}, -295448816, 295448819, System.identityHashCode(this));
    }

    final void setAeAwbLock(boolean lock) {
        // This pair sums to 1, which selects applyLocks. The boolean is autoboxed so that
        // applyLocks can cast it back to Boolean.
        dispatch(new Object[]{this, lock}, 70136775, -70136774, System.identityHashCode(this));
    }
}
