/*
 * Holds a fixed camera description (orientation, lens facing and id) and reports CameraApi.CAMERA2
 * as its API. Every public getter and toString puts the instance in a one-element array and calls
 * dispatch with three ints, the last being the instance's identity hash. dispatch folds these ints
 * into a selector and runs one of five private branches, each of which reads a field and returns
 * it as Object. Those branches also rewrite two static counters that all instances share.
 */
package com.jallelor.sdk.cameray;

public final class Camera2Spec implements CameraSpec {

    /**
     * Static counters shared by every instance; each write stores a remainder of % 128, so the
     * stored values stay between -127 and 127.
     */
    private static int flowState = 1;

    private static int flowToggle;

    private final int orientation;

    private final LensFacing lensFacing;

    private final String cameraId;

    /**
     * Stores the values as given with no null or range check, so lensFacing and cameraId may be
     * null.
     */
    public Camera2Spec(int orientation, LensFacing lensFacing, String cameraId) {
        this.orientation = orientation;
        this.lensFacing = lensFacing;
        this.cameraId = cameraId;
    }

    @Override
    public final CameraApi getCameraApi() {
        // The cast must match the type returned by the branch that dispatch picks, or a
        // ClassCastException is thrown.
        return (CameraApi) dispatch(new Object[]{this}, -836742764, 836742768, System.identityHashCode(this));
    }

    @Override
    public final String getCameraId() {
        return (String) dispatch(new Object[]{this}, 1798540289, -1798540286, System.identityHashCode(this));
    }

    @Override
    public final LensFacing getLensFacing() {
        return (LensFacing) dispatch(new Object[]{this}, -1378763959, 1378763959, System.identityHashCode(this));
    }

    @Override
    public final int getOrientation() {
        // dispatch returns Object, so the Integer it yields is unboxed here.
        return ((Integer) dispatch(new Object[]{this}, 2069956893, -2069956892, System.identityHashCode(this))).intValue();
    }

    @Override
    public final String toString() {
        return (String) dispatch(new Object[]{this}, 1346659528, -1346659526, System.identityHashCode(this));
    }

    private static Object getLensFacing(Object[] objArr) {
        Camera2Spec camera2Spec = (Camera2Spec) objArr[0];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & 0x55;
        int i3 = ((i1 | 0x55) & ~i2) - ~-(-(i2 << 1)) - 1;
        flowToggle = i3 % 128;
        int i4 = i3 % 2;
        LensFacing r1 = camera2Spec.lensFacing;
        if (i4 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return r1;
    }

    private static Object getCameraId(Object[] objArr) {
        Camera2Spec camera2Spec = (Camera2Spec) objArr[0];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = i1 & 0x2f;
        int i3 = i1 ^ 0x2f | i2;
        int i4 = (i2 & i3) + (i2 | i3);
        flowToggle = i4 % 128;
        int i5 = i4 % 2;
        String r3 = camera2Spec.cameraId;
        if (i5 != 0) {
            int i6 = 29 / 0;
        }
        int i6 = (i1 & 0x26) + (i1 | 0x26) - 1;
        flowToggle = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 39 / 0;
        }
        return r3;
    }

    private static Object getOrientation(Object[] objArr) {
        Camera2Spec camera2Spec = (Camera2Spec) objArr[0];
        int i = 2 % 2;
        int i1 = flowToggle + 96;
        int i2 = ~i1 + (i1 << 1);
        int i3 = i2 % 128;
        flowState = i3;
        int i4 = i2 % 2;
        // The int field is boxed with Integer.valueOf before it is returned, because the result
        // passes through dispatch as Object.
        int orientation = camera2Spec.orientation;
        if (i4 == 0) {
            throw null;
        }
        i3 += 35;
        flowToggle = i3 % 128;
        int i5 = i3 % 2;
        return Integer.valueOf(orientation);
    }

    private static Object getApi(Object[] objArr) {
        Camera2Spec camera2Spec = (Camera2Spec) objArr[0];
        int i = 2 % 2;
        int i1 = flowState;
        int i2 = -2 - ~((i1 ^ 0x24) + ((i1 & 0x24) << 1));
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
        // The API is a constant and does not depend on any field of the instance.
        CameraApi cameraApi = CameraApi.CAMERA2;
        int i4 = flowState;
        int i5 = i4 ^ 0x25;
        int i6 = ((i4 & 0x25 | i5) << 1) - ~-i5 - 1;
        flowToggle = i6 % 128;
        if (i6 % 2 != 0) {
            int i7 = 60 / 0;
        }
        return cameraApi;
    }

    // Picks the accessor to run from a selector computed out of the three int arguments.
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        int selector = i * 530 + 1058 + i2 * 530 + (~(~i3 | i) | ~(i | i2)) * 529 + (~(i | i3) | ~i2) * 529;
        // Selectors 1 to 4 pick the orientation, text, id and API branches in turn; any other
        // value, including one that wrapped on int overflow, falls through to the lens facing
        // branch at the end.
        if (selector == 1) {
            return getOrientation(objArr);
        }
        if (selector == 2) {
            Camera2Spec camera2Spec = (Camera2Spec) objArr[0];
            int i4 = 2 % 2;
            // Only the id and lens facing go into the text, and orientation is left out; a null
            // field prints as null.
            String str = "Camera2Spec{id='" + camera2Spec.cameraId + "', cameraLensFacing=" + camera2Spec.lensFacing + '}';
            int i5 = flowToggle;
            int i6 = i5 & 0x21;
            int i7 = ((i5 ^ 0x21 | i6) << 1) - ~-((i5 | 0x21) & ~i6) - 1;
            flowState = i7 % 128;
            int i8 = i7 % 2;
            return str;
        }
        if (selector == 3) {
            return getCameraId(objArr);
        }
        if (selector == 4) {
            return getApi(objArr);
        }
        // Default branch: no selector check is made here, so every unmatched selector ends up in
        // this accessor.
        return getLensFacing(objArr);
    }
}
