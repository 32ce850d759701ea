/*
 * Holds a camera index and lens facing, and reports them through the interface getters along with
 * a fixed CameraApi.CAMERA1, the index as text and a toString description. Each getter puts this
 * into a one-element array and calls the static dispatch. Each getter passes its own constant
 * pair, and that pair picks one switch case. Each case also rewrites the static counters
 * branchSeed and branchState, which all instances share.
 */
package com.jallelor.sdk.cameray;

public final class Camera1Spec implements CameraSpec {
    // State used by the control-flow checks around each operation.
    private static int branchSeed = 1;
    private static int branchState;

    /**
     * Both fields are final and set only by the constructor. The dispatch cases read them directly
     * instead of going through the getters.
     */
    private final int index;
    private final LensFacing lensFacing;

    /**
     * The bitwise terms cancel out, so selector equals base + offset and mix never changes which
     * case runs. For example, getIndex passes 1679418036 and -1679418036, which sum to 0 and reach
     * the default case. args[0] must be a Camera1Spec, or the cast throws ClassCastException.
     */
    public static Object dispatch(Object[] args, int base, int offset, int mix) {
        int notBase = ~base;
        int selector = base * -381 + offset * 192 + notBase * -191 + (base | ~(offset | mix)) * 191
                + (~(notBase | offset) | ~(offset | ~mix)) * 191;
        switch (selector) {
            case 1: {
                Camera1Spec spec = (Camera1Spec) args[0];
                int unusedMod = 2 % 2;
                int seed = branchSeed;
                int low = seed & 0x5b;
                int high = -(-(seed ^ 0x5b | low));
                int next = (low & high) + (low | high);
                branchState = next % 128;
                int parity = next % 2;
                // Case 1 returns the stored lens facing unchanged, so a spec built with null
                // yields null.
                Object facing = spec.lensFacing;
                int after = ((seed | 0x71) << 1) - (seed ^ 0x71);
                branchState = after % 128;
                int afterParity = after % 2;
                return facing;
            }
            case 2: {
                Camera1Spec spec = (Camera1Spec) args[0];
                Object[] indexArgs = {spec};
                int unusedMod = 2 % 2;
                String text = new StringBuilder()
                        .append(((Integer) dispatch(indexArgs, 1679418036, -1679418036, System.identityHashCode(spec)))
                                .intValue()).toString();
                int seed = branchSeed;
                int next = -2 - ~(((seed | 0xe) << 1) - (seed ^ 0xe));
                branchState = next % 128;
                int parity = next % 2;
                return text;
            }
            case 3: {
                Camera1Spec spec = (Camera1Spec) args[0];
                int unusedMod = 2 % 2;
                int seed = branchSeed;
                int next = (seed ^ 0x45) + ((seed & 0x45) << 1);
                branchState = next % 128;
                int parity = next % 2;
                // Returns this constant no matter what the instance fields hold, although args[0]
                // is still cast.
                CameraApi cameraApi = CameraApi.CAMERA1;
                int state = branchState;
                int low = state & 0x55;
                int high = -(-(state | 0x55));
                int after = (low & high) + (high | low);
                branchSeed = after % 128;
                int afterParity = after % 2;
                return cameraApi;
            }
            case 4: {
                Camera1Spec spec = (Camera1Spec) args[0];
                int unusedMod = 2 % 2;
                // Produces text such as Camera1Spec{index=0, cameraLensFacing=...}, using the lens
                // facing's own string form, or "null" when it is null.
                String text = new StringBuilder("Camera1Spec{index=").append(spec.index).append(", cameraLensFacing=")
                        .append(spec.lensFacing).append('}').toString();
                int state = branchState;
                int next = ((state ^ 0x1d | state & 0x1d) << 1) - ~-(~state & 0x1d | state & ~0x1d) - 1;
                branchSeed = next % 128;
                int parity = next % 2;
                return text;
            }
            default: {
                Camera1Spec spec = (Camera1Spec) args[0];
                int unusedMod = 2 % 2;
                int seed = branchSeed;
                int low = seed & 0x19;
                int doubled = (seed ^ 0x19 | low) << 1;
                int negated = -((seed | 0x19) & ~low);
                int next = (doubled & negated) + (negated | doubled);
                int state = next % 128;
                branchState = state;
                int parity = next % 2;
                // The index is returned boxed as an Integer, and getIndex and case 2 unbox it.
                int specIndex = spec.index;
                int mixed = state & ~0x59 | ~state & 0x59;
                int carry = -(-((state & 0x59) << 1));
                int after = (mixed & carry) + (carry | mixed);
                branchSeed = after % 128;
                int afterParity = after % 2;
                return specIndex;
            }
        }
    }

    /**
     * No validation is done here: any int index and a null lensFacing are both accepted.
     */
    public Camera1Spec(final int index, final LensFacing lensFacing) {
        this.index = index;
        this.lensFacing = lensFacing;
    }

    @Override
    public final String toString() {
        // This pair sums to 4, which selects the description case.
        return (String) dispatch(new Object[]{this}, 1347616707, -1347616703, System.identityHashCode(this));
    }

    @Override
    public final CameraApi getCameraApi() {
        // This pair sums to 3, which selects the case returning CameraApi.CAMERA1.
        return (CameraApi) dispatch(new Object[]{this}, -130971300, 130971303, System.identityHashCode(this));
    }

    @Override
    public final String getIndexText() {
        // This pair sums to 2, which selects the case that turns the index into text.
        return (String) dispatch(new Object[]{this}, 885876556, -885876554, System.identityHashCode(this));
    }

    @Override
    public final LensFacing getLensFacing() {
        // This pair sums to 1, which selects the lens-facing case.
        return (LensFacing) dispatch(new Object[]{this}, 1016357246, -1016357245, System.identityHashCode(this));
    }

    @Override
    public final int getIndex() {
        // This pair sums to 0, which falls through to the default case returning the boxed index.
        return ((Integer) dispatch(new Object[]{this}, 1679418036, -1679418036, System.identityHashCode(this))).intValue();
    }
}
