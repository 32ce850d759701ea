/*
 * Activity variant that reports a fixed landscape orientation to its SessionActivity parent.
 * getOrientation calls the static dispatch, which ignores its numeric arguments. dispatch reads
 * the stored field while stepping two static counters kept modulo 128.
 */
package com.jallelor.sdk.ui;

import com.jallelor.sdk.cameray.Orientation;

public final class LandscapeActivity extends SessionActivity {
    private static int statePrivate = 1;
    private static int switchState = 0;
    /**
     * Set to LANDSCAPE and returned by each getOrientation call.
     */
    private Orientation orientation4 = Orientation.LANDSCAPE;

    public static Object dispatch(Object[] args, int base, int offset, int hash) {
        return readOrientation(args);
    }

    /**
     * sum is statePrivate plus 33. From the initial 1 it is 34, so switchState becomes 34, and
     * statePrivate then becomes 34 plus 105, stored as 11.
     */
    private static Object readOrientation(Object[] args) {
        LandscapeActivity activity = (LandscapeActivity) args[0];
        int zero = 2 % 2;
        // counter updates whose parity guards a deliberate fault
        int state = statePrivate;
        int sum = (state & ~0x21 | ~state & 0x21) + ((state & 0x21) << 1);
        int nextState = sum % 128;
        switchState = nextState;
        int parity = sum % 2;
        Orientation orientation = activity.orientation4;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int xored = nextState ^ 0x69;
        int carry = (nextState & 0x69) << 1;
        int after = (xored & carry) + (carry | xored);
        statePrivate = after % 128;
        int afterParity = after % 2;
        return orientation;
    }

    @Override
    public final Orientation getOrientation() {
        return ((Orientation) dispatch(new Object[]{this}, -1004452098, 1004452098, System.identityHashCode(this)));
    }
}
