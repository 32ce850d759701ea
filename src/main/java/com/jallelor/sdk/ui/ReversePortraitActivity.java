/*
 * Activity variant whose getOrientation returns REVERSE_PORTRAIT. dispatch ignores its numeric
 * arguments and hands off to readOrientation, which reads the field between two counter steps.
 */
package com.jallelor.sdk.ui;

import com.jallelor.sdk.cameray.Orientation;

public final class ReversePortraitActivity extends SessionActivity {
    private static int statePrivate = 1;
    private static int switchState = 0;
    private Orientation orientation2 = Orientation.REVERSE_PORTRAIT;

    public static Object dispatch(Object[] args, int base, int offset, int hash) {
        return readOrientation(args);
    }

    /**
     * Both steps start from the same switchState value: next is that value plus 103 and after is
     * that value plus 25. From 0, statePrivate is set to 103 and then to 25.
     */
    private static Object readOrientation(Object[] args) {
        ReversePortraitActivity activity = (ReversePortraitActivity) args[0];
        int zero = 2 % 2;
        // counter updates whose parity guards deliberate faults
        int state = switchState;
        int common = state & 0x67;
        int combined = -(-(state ^ 0x67 | common));
        // common plus combined equals state plus 0x67, because common ^ combined plus twice their
        // overlap is their sum.
        int next = (common ^ combined) + ((common & combined) << 1);
        statePrivate = next % 128;
        int parity = next % 2;
        Orientation orientation = activity.orientation2;
        if (parity == 0) {
            int trap = 21 / 0;
        }
        int mask = state & 0x19;
        // mask - ~x - 1 equals mask + x, and (s & 0x19) + (s | 0x19) is s plus 25.
        int after = mask - ~(state ^ 0x19 | mask) - 1;
        statePrivate = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return orientation;
    }

    @Override
    public final Orientation getOrientation() {
        return ((Orientation) dispatch(new Object[]{
                this
        }, -1483699215, 1483699215, System.identityHashCode(this)));
    }
}
